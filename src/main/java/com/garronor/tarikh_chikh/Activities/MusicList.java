/*
 * Shows one album's songs. Catalog rows whose third field equals the "id" extra go into the static
 * ALBUM_SONGS, which the player later reads by index. A copy of that list, with banners mixed in,
 * feeds MusicListAdapter. Rows are bound again on each resume.
 */
package com.garronor.tarikh_chikh.Activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.garronor.tarikh_chikh.Adapters.MusicListAdapter;
import com.garronor.tarikh_chikh.Config;
import com.garronor.tarikh_chikh.Items.MusicItem;
import com.garronor.tarikh_chikh.R;

import java.util.ArrayList;
import java.util.List;

public class MusicList extends Activity {

    public static InterstitialAd M_InterstitialAd;
    // the opened album's songs, in catalog order: the player's "position" indexes this list
    public static List<MusicItem> ALBUM_SONGS = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        M_InterstitialAd = new InterstitialAd(this, Config.Interstitial_id);
        M_InterstitialAd.loadAd();

        String id = getIntent().getStringExtra("id");
        // The list is replaced rather than cleared on every create, so the player always indexes
        // the last opened album. With no "id" extra, equals(null) is false, so no row matches and
        // the list stays empty.
        ALBUM_SONGS = new ArrayList<>();
        for (String row : getResources().getStringArray(R.array.songs)) {
            String[] f = row.split("\\|");
            if (f[2].equals(id)) {
                ALBUM_SONGS.add(new MusicItem(f[0], f[1], f[2]));
            }
        }
        // Banners go into this copy only, so song indexes and adapter positions differ. With
        // banners at 0 and 5, slot 6 holds song index 4.
        List<Object> items = new ArrayList<Object>(ALBUM_SONGS);
        AlbumList.addBanners(this, items);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MusicListAdapter(this, items));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from the player: bind the rows again so the play marker follows PlayerActivity.MEDIA_NAME
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
