// Stand-in for the ad SDK's app-open ad manager: it only keeps the names of the ad screens.
package com.pesonal.adsdk;

import java.util.ArrayList;

public class AppOpenManager {
    /** Simple names of the screens that show ads. */
    public static ArrayList<String> activityNames = new ArrayList<>();
}
