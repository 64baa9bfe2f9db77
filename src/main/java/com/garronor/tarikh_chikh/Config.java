package com.garronor.tarikh_chikh;

public class Config {

    // the adapters count taps here: an interstitial shows at 0, the count goes back to 0 after Interstitial_interval
    public static int Count = 0;
    /**
     * With 3, taps count 1, 2, 3, and the fourth sets the count back to 0.
     */
    public static int Interstitial_interval = 3;

    // the ad service's placement ids
    public static final String Banner_id = "YOUR_BANNER_PLACEMENT_ID";
    public static final String Interstitial_id = "YOUR_INTERSTITIAL_PLACEMENT_ID";
}
