/*
 * Drives the real activities under Robolectric, from the launcher intent through list taps into
 * the player. Tap results are checked as the intents they send. Playback is checked through
 * ShadowMediaPlayer states, and list rows through bound view holders. The shared static fields are
 * reset before each test.
 */
package com.garronor.tarikh_chikh;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.garronor.tarikh_chikh.Activities.AlbumList;
import com.garronor.tarikh_chikh.Activities.MusicList;
import com.garronor.tarikh_chikh.Activities.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void reset() {
        // The activities keep the tap count, player and song name in static fields that outlive a
        // test. Each test therefore starts with a zero count and nothing playing.
        Config.Count = 0;
        PlayerActivity.MEDIA_NAME = "";
        PlayerActivity.MEDIA_PLAYER = null;
        // the test is the device's decoder: every song lasts 10 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    private static View slot(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list has no real window, so it is measured and laid out by hand at 1080 by 1920.
        // Without a layout no view holder is bound and the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // taps a row and starts what the tap asked for
    private static Intent tap(Activity activity, int position) {
        slot(activity, position).performClick();
        // Robolectric records the intent instead of starting the activity, so callers build the
        // target themselves, as player() does.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static PlayerActivity player(Intent sent) {
        // setup() runs create, start and resume, so the song is already playing or taken over when
        // this returns.
        return Robolectric.buildActivity(PlayerActivity.class, sent).setup().get();
    }

    private static ActivityController<MusicList> openAlbum(String id) {
        return Robolectric.buildActivity(MusicList.class, new Intent().putExtra("id", id)).setup();
    }

    private static AlbumList launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest's launcher entry is AlbumList, then builds it from that same
        // intent.
        assertEquals(AlbumList.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(AlbumList.class, launcher).setup().get();
    }

    @Test
    public void launcherShowsAlbumsAndOpensOne() {
        AlbumList albumList = launch();
        // Slot 0 is a banner, so the second album lands at slot 2, and its id "2" is what the tap
        // sends.
        assertTrue(((ViewGroup) slot(albumList, 0)).getChildAt(0) instanceof AdView);
        assertEquals("Second Album", text(slot(albumList, 2), R.id.name));
        assertNotNull(((ImageView) slot(albumList, 2).findViewById(R.id.image)).getDrawable());

        Intent sent = tap(albumList, 2);
        assertEquals(MusicList.class.getName(), sent.getComponent().getClassName());
        assertEquals("2", sent.getStringExtra("id"));
    }

    @Test
    public void interstitialCounter() {
        AlbumList albumList = launch();
        // Three taps raise the count to 1, 2 and 3. The fourth wraps it back to 0.
        for (int count = 1; count <= Config.Interstitial_interval; count++) {
            tap(albumList, 1);
            assertEquals(count, Config.Count);
        }
        tap(albumList, 1);
        assertEquals(0, Config.Count);

        // This ad is never loaded, and with the count at 0 the test expects a tap to leave the
        // count unchanged.
        AlbumList.M_InterstitialAd = new InterstitialAd(albumList, Config.Interstitial_id);
        tap(albumList, 1);
        assertEquals(0, Config.Count);
    }

    @Test
    public void songListShowsTheAlbumsSongsOnly() {
        MusicList musicList = openAlbum("1").get();
        // A null entry marks a banner. Banners at 0 and 5 put album "1"'s six songs in slots 1 to
        // 4 and 6 to 7.
        String[] rows = {null, "Song One", "Song Two", "Song Three", "Song Four", null, "Song Five", "Song Six"};
        for (int slot = 0; slot < rows.length; slot++) {
            if (rows[slot] == null) {
                assertTrue(((ViewGroup) slot(musicList, slot)).getChildAt(0) instanceof AdView);
            } else {
                assertEquals(rows[slot], text(slot(musicList, slot), R.id.name));
            }
        }
        assertEquals(6, MusicList.ALBUM_SONGS.size());

        Intent sent = tap(musicList, 6);
        assertEquals(PlayerActivity.class.getName(), sent.getComponent().getClassName());
        // Slot 6 minus the two banners before it gives song index 4. "B" is sent because nothing
        // is playing yet.
        assertEquals(4, sent.getIntExtra("position", -1));
        assertEquals("B", sent.getStringExtra("stat"));
    }

    @Test
    public void playerPlaysTheTappedSong() {
        MusicList musicList = openAlbum("2").get();
        PlayerActivity player = player(tap(musicList, 1));
        MediaPlayer first = PlayerActivity.MEDIA_PLAYER;
        assertTrue(first.isPlaying());
        assertEquals("Song Seven", text(player.getWindow().getDecorView(), R.id.song_name));

        Intent sent = tap(musicList, 2);
        // The tap alone must stop the first player, before the next player screen is built.
        assertEquals(State.STOPPED, shadowOf(first).getState());
        player(sent);
        assertTrue(PlayerActivity.MEDIA_PLAYER.isPlaying());
        assertEquals("Song Eight", PlayerActivity.MEDIA_NAME);
    }

    @Test
    public void reopeningThePlayingSongKeepsItsPlayer() {
        ActivityController<MusicList> controller = openAlbum("1");
        player(tap(controller.get(), 6));
        MediaPlayer playing = PlayerActivity.MEDIA_PLAYER;
        // Pausing and resuming runs MusicList.onResume, which binds the rows again. Only slot 6,
        // the playing song, should then show its marker.
        controller.pause().resume();
        for (int slot : new int[] {1, 6, 7}) {
            int marker = slot(controller.get(), slot).findViewById(R.id.play_circle).getVisibility();
            assertEquals(slot == 6 ? View.VISIBLE : View.INVISIBLE, marker);
        }

        Intent sent = tap(controller.get(), 6);
        // Tapping the playing song sends "A", so the same MediaPlayer must keep running rather
        // than restart.
        assertEquals("A", sent.getStringExtra("stat"));
        Button button = player(sent).findViewById(R.id.play_pause);
        assertSame(playing, PlayerActivity.MEDIA_PLAYER);
        assertEquals(State.STARTED, shadowOf(playing).getState());

        // Each click flips the player's state, and the label names what the next click will do.
        button.performClick();
        assertEquals(State.PAUSED, shadowOf(playing).getState());
        assertEquals("Play", button.getText().toString());
        button.performClick();
        assertTrue(playing.isPlaying());
        assertEquals("Pause", button.getText().toString());
    }
}
