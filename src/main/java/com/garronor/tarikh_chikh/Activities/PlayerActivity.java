/*
 * Plays the song picked in MusicList, found by the "position" index into MusicList.ALBUM_SONGS.
 * The player is kept in a static field, so playback outlives this screen. A "stat" of "A" takes
 * over the adapter's running player. Any other value releases the old player and starts the song's
 * raw resource. One button toggles pause and play and relabels itself after each tap.
 */
package com.garronor.tarikh_chikh.Activities;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garronor.tarikh_chikh.Adapters.MusicListAdapter;
import com.garronor.tarikh_chikh.Items.MusicItem;
import com.garronor.tarikh_chikh.R;

public class PlayerActivity extends Activity {

    public static MediaPlayer MEDIA_PLAYER;
    /**
     * This is the name of the last song started here. It is left unchanged when a running player
     * is taken over.
     */
    public static String MEDIA_NAME = "";
    private Button playPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // Position defaults to 0 when the extra is missing. The list must hold that index, or get
        // throws.
        MusicItem song = MusicList.ALBUM_SONGS.get(getIntent().getIntExtra("position", 0));
        if ("A".equals(getIntent().getStringExtra("stat"))) {
            // the song already playing: take over its player, don't restart it
            MEDIA_PLAYER = MusicListAdapter.RESUMED_MEDIA_PLAYER;
        } else {
            if (MEDIA_PLAYER != null) {
                // The old player is released before it is replaced, so two songs never play at
                // once and its resources are freed.
                MEDIA_PLAYER.release();
            }
            // The song field names a raw resource, and its id is looked up at run time.
            int resId = getResources().getIdentifier(song.getSong(), "raw", getPackageName());
            MEDIA_PLAYER = MediaPlayer.create(this, resId);
            MEDIA_PLAYER.start();
            MEDIA_NAME = song.getName();
        }

        ((TextView) findViewById(R.id.song_name)).setText(song.getName());
        playPause = findViewById(R.id.play_pause);
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MEDIA_PLAYER.isPlaying()) {
                    MEDIA_PLAYER.pause();
                } else {
                    MEDIA_PLAYER.start();
                }
                // The label is refreshed after the toggle, so it reads the player's new state.
                showState();
            }
        });
        showState();
    }

    // the button's word tells what a tap will do
    private void showState() {
        playPause.setText(MEDIA_PLAYER.isPlaying() ? R.string.pause : R.string.play);
    }
}
