// Stand-in for the ad service's SDK (com.facebook.ads), which can't be had here: loadAd() makes the
// ad ready at once, and show() shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    /**
     * Both arguments are ignored, while the real ad loads by placement id.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        return loaded;
    }
}
