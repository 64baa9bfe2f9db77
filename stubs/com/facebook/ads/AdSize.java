// Stand-in for the ad service's SDK (com.facebook.ads), which can't be had here: the banner sizes used.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
