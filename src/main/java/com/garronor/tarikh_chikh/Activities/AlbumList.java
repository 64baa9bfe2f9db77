/*
 * Builds the opening album list. Each row of the albums string array becomes an AlbumItem, banners
 * are mixed in, and AlbumListAdapter shows the result. MusicList reuses addBanners, so both lists
 * get the same banner layout. Each create replaces the static interstitial and loads it.
 */
package com.garronor.tarikh_chikh.Activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.garronor.tarikh_chikh.Adapters.AlbumListAdapter;
import com.garronor.tarikh_chikh.Config;
import com.garronor.tarikh_chikh.Items.AlbumItem;
import com.garronor.tarikh_chikh.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumList extends Activity {

    public static InterstitialAd M_InterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        M_InterstitialAd = new InterstitialAd(this, Config.Interstitial_id);
        M_InterstitialAd.loadAd();

        List<Object> items = new ArrayList<>();
        for (String row : getResources().getStringArray(R.array.albums)) {
            // The pipe is escaped because split takes a regex. Each row must hold id, name and
            // image name in that order, or f[2] is out of bounds.
            String[] f = row.split("\\|");
            items.add(new AlbumItem(f[0], f[1], f[2]));
        }
        addBanners(this, items);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AlbumListAdapter(this, items));
    }

    // a loaded banner in every 5th slot, starting at 0, as the adapters expect
    static void addBanners(Context context, List<Object> items) {
        // The bound is read again after each insert, so banners count toward the size. Three
        // albums get one banner at 0, because 5 < 4 fails. Six songs get banners at 0 and 5,
        // because 5 < 7 holds. An empty list gets none.
        for (int i = 0; i < items.size(); i += 5) {
            AdView adView = new AdView(context, Config.Banner_id, AdSize.BANNER_HEIGHT_50);
            adView.loadAd();
            items.add(i, adView);
        }
    }
}
