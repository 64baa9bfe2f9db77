/*
 * Fills a RecyclerView from one mixed list in which index 0 and every fifth index after it hold a
 * Facebook AdView, and all other indices hold AlbumItem entries. getItemViewType picks the row
 * kind from the position alone, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the element to match, so the caller must build the list in exactly that
 * pattern. Tapping an album opens MusicList for that album and advances the click counter
 * Config.Count, which MusicListAdapter also uses, to decide when AlbumList's interstitial ad
 * appears.
 */
package com.garronor.tarikh_chikh.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garronor.tarikh_chikh.Activities.AlbumList;
import com.garronor.tarikh_chikh.Activities.MusicList;
import com.garronor.tarikh_chikh.Config;
import com.garronor.tarikh_chikh.Items.AlbumItem;
import com.garronor.tarikh_chikh.R;
import com.facebook.ads.AdView;

import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Elements are cast by position, so an AdView must sit at each index divisible by 5 and an
     * AlbumItem everywhere else, or binding throws ClassCastException.
     */
    private final List<Object> recyclerViewItems;
    private static final int BANNER_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;

    public AlbumListAdapter(Context context,  List<Object> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems=recyclerViewItems;
    }

    /**
     * Caches the row's image, title and clickable container from menu_item_container so binding
     * does not repeat the view lookups.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView menuItemImage;
        private TextView menuItemName;
        private LinearLayout linearLayout;

        MenuItemViewHolder(View view) {
            super(view);
            menuItemImage =  view.findViewById(R.id.image);
            menuItemName = view.findViewById(R.id.name);
            linearLayout = view.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Holds only the empty banner container; the actual AdView is inserted into it during binding.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the ad slots, because ads are elements of the same list.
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
                View menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_container, parent, false);
                return new MenuItemViewHolder(menuItemLayoutView);

            case BANNER_AD_VIEW_TYPE:
                // fall through
            default:
                View bannerLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
                return new AdViewHolder(bannerLayoutView);

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        //switch statement to implement the ViewHolder based on its viewType
        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:
                MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) viewHolder;
                final AlbumItem menuItem = (AlbumItem) recyclerViewItems.get(position);

                String imgName = menuItem.getImageName();
                // Resolves the drawable by its name at runtime; getIdentifier returns 0 when no
                // drawable has that name.
                int resourceId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());

                menuItemViewHolder.menuItemImage.setImageResource(resourceId);
                menuItemViewHolder.menuItemName.setText(menuItem.getName());

                // open the album's song list on click
                menuItemViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent in = new Intent(context, MusicList.class);
                        // The album id tells MusicList which album's songs to load.
                        in.putExtra("id", menuItem.getId());
                        context.startActivity(in);

                        // Interstitial pacing: at 0 the ad is shown only if loaded, and the
                        // counter moves to 1 only then, so an unloaded ad is retried on the next
                        // tap. With Interstitial_interval 3, taps go 0 (show) →1 →2 →3 →0, so the
                        // ad appears on taps 1, 5, 9 and so on.
                        if (Config.Count == 0) {
                            if (AlbumList.M_InterstitialAd.isAdLoaded()) {
                                AlbumList.M_InterstitialAd.show();
                                Config.Count++;
                            }
                        } else if (Config.Count != 0 && Config.Count < Config.Interstitial_interval) {
                            Config.Count++;
                        } else if (Config.Count == Config.Interstitial_interval) {
                            Config.Count = 0;
                        }
                    }
                });
                break;

            case BANNER_AD_VIEW_TYPE:
            default:
                AdViewHolder bannerAdViewHolder = (AdViewHolder) viewHolder;
                // The same AdView instance is reused every time this slot is bound.
                AdView adView = (AdView) recyclerViewItems.get(position);
                ViewGroup adCardView = (ViewGroup) bannerAdViewHolder.itemView;

                // A recycled holder may still contain the ad from the slot it showed before.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }

                // A view can have only one parent, so addView would throw IllegalStateException if
                // the ad were still attached to another container.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                adCardView.addView(adView);
        }
    }
}
