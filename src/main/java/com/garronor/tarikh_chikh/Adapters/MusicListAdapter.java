/*
 * Fills a RecyclerView with the songs of one album, mixed with banners: indices divisible by 5
 * hold AdView objects and all others hold MusicItem entries. A play icon shows only on the row
 * whose name equals PlayerActivity.MEDIA_NAME, the song loaded in the player. A tap starts
 * PlayerActivity with the song's index in the ad-free song list and a flag: "A" reuses the player
 * that is already loaded, "B" stops any playing song first. Both branches advance the Config.Count
 * interstitial counter, which AlbumListAdapter also uses, and show MusicList's interstitial.
 * Playback state lives in static fields of PlayerActivity and in RESUMED_MEDIA_PLAYER here, shared
 * across screens.
 */
package com.garronor.tarikh_chikh.Adapters;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garronor.tarikh_chikh.Activities.MusicList;
import com.garronor.tarikh_chikh.Activities.PlayerActivity;
import com.garronor.tarikh_chikh.Config;
import com.garronor.tarikh_chikh.Items.MusicItem;
import com.garronor.tarikh_chikh.R;
import com.facebook.ads.AdView;

import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Must hold an AdView at each index divisible by 5 and a MusicItem elsewhere; binding casts by
     * position and throws ClassCastException on a mismatch.
     */
    private final List<Object> recyclerViewItems;
    /**
     * Set only when the tapped song is the one already loaded, to the same MediaPlayer object
     * PlayerActivity holds, so the player screen can keep using it.
     */
    public static MediaPlayer RESUMED_MEDIA_PLAYER;
    private static final int BANNER_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;

    public MusicListAdapter(Context context, List<Object> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems=recyclerViewItems;
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private TextView menuItemName;
        private LinearLayout linearLayout;
        private ImageView imageView;

        MenuItemViewHolder(View view) {
            super(view);
            menuItemName = view.findViewById(R.id.name);
            linearLayout = view.findViewById(R.id.lyt_parent);
            imageView=view.findViewById(R.id.play_circle);
        }
    }

    @Override
    public int getItemCount() {
        // Counts ad slots too, since they live in the same list.
        return recyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        //every 5th position, starting at 0, holds an Ad
        if (position % 5 == 0) {
            return BANNER_AD_VIEW_TYPE;
        }
        return MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                // attachToRoot is false because RecyclerView attaches the row itself.
                View menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
                return new MenuItemViewHolder(menuItemLayoutView);

            case BANNER_AD_VIEW_TYPE:
                // fall through
            default:
                View bannerLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container_2, parent, false);
                return new AdViewHolder(bannerLayoutView);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        //switch statement to implement the ViewHolder based on its viewType
        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:
                MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) viewHolder;
                final MusicItem menuItem = (MusicItem) recyclerViewItems.get(position);

                menuItemViewHolder.menuItemName.setText(menuItem.getName());
                // Both branches set visibility because holders are recycled, and a row could
                // otherwise keep the icon from the song it showed before.
                if(!PlayerActivity.MEDIA_NAME.equals(menuItem.getName())){
                    menuItemViewHolder.imageView.setVisibility(View.INVISIBLE);
                } else {
                    menuItemViewHolder.imageView.setVisibility(View.VISIBLE);
                }


                // open the player for the tapped song; "A" resumes the current song, "B" starts a new one
                menuItemViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (menuItem.getName().equals(PlayerActivity.MEDIA_NAME)) {
                            // Keeps a handle to the live player before launching, so the "A" path
                            // can carry on with it.
                            RESUMED_MEDIA_PLAYER=PlayerActivity.MEDIA_PLAYER;
                            Intent in = new Intent(context, PlayerActivity.class);
                            // Converts the adapter position to an index in the song-only list by
                            // removing the ads before it (position / 5) and the ad at 0. Example:
                            // position 1 → 0, position 4 → 3, position 6 → 6 − 1 − 1 = 4, position
                            // 9 → 7.
                            in.putExtra("position", (position - (position / 5)) - 1);
                            in.putExtra("stat", "A");
                            context.startActivity(in);

                            // Same pacing as in AlbumListAdapter: show at 0 if loaded, count up to
                            // Interstitial_interval, then reset to 0; with interval 3 the ad
                            // appears on taps 1, 5, 9.
                            if (Config.Count == 0) {
                                if (MusicList.M_InterstitialAd.isAdLoaded()) {
                                    MusicList.M_InterstitialAd.show();
                                    Config.Count++;
                                }
                            } else if (Config.Count != 0 && Config.Count < Config.Interstitial_interval) {
                                Config.Count++;
                            } else if (Config.Count == Config.Interstitial_interval) {
                                Config.Count = 0;
                            }
                        } else {
                            // MEDIA_PLAYER is null until some song has been played, hence the
                            // check; a playing song is stopped so it does not run alongside the
                            // new one.
                            if(PlayerActivity.MEDIA_PLAYER!=null) {
                                if (PlayerActivity.MEDIA_PLAYER.isPlaying())
                                    PlayerActivity.MEDIA_PLAYER.stop();
                            }
                            Intent in = new Intent(context, PlayerActivity.class);
                            in.putExtra("position", (position - (position / 5)) - 1);
                            // "B" tells PlayerActivity to start a new song instead of resuming the
                            // current one.
                            in.putExtra("stat", "B");
                            context.startActivity(in);

                            if (Config.Count == 0) {
                                if (MusicList.M_InterstitialAd.isAdLoaded()) {
                                    MusicList.M_InterstitialAd.show();
                                    Config.Count++;
                                }
                            } else if (Config.Count != 0 && Config.Count < Config.Interstitial_interval) {
                                Config.Count++;
                            } else if (Config.Count == Config.Interstitial_interval) {
                                Config.Count = 0;
                            }
                        }
                    }
                });
                break;

            case BANNER_AD_VIEW_TYPE:
                // fall through
            default:
                AdViewHolder bannerAdViewHolder = (AdViewHolder) viewHolder;
                // The same AdView instance is reused each time this slot is bound.
                AdView adView = (AdView) recyclerViewItems.get(position);
                ViewGroup adCardView = (ViewGroup) bannerAdViewHolder.itemView;

                // A recycled container may still hold the ad from the slot it showed before.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }

                // A view can have only one parent, so it is detached first; otherwise addView
                // throws IllegalStateException.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                adCardView.addView(adView);
        }
    }

    /**
     * Holds only the empty banner container; the AdView is added during binding.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View view) {
            super(view);
        }
    }
}
