// Stand-in for the ad service's SDK (com.facebook.ads), which can't be had here: a banner is a plain
// solid strip of the banner's height, shown once loaded. No ad is fetched.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // placementId is dropped here, while the real banner loads ads by it.
        this.adSize = adSize;
    }

    public void loadAd() {
        setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), Math.round(adSize.height * density));
    }
}
