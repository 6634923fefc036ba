package com.sollevio.cutout.Activty;

import android.app.Activity;

import ads.AdManager;

/**
 * Back on the editor: shows the exit interstitial, then closes the screen.
 */
public class ExitHelper {
    /**
     * Acts on the ad manager's current activity, the editor whose back key calls this.
     */
    public static void showExitAd() {
        Activity activity = AdManager.currentActivity;
        AdManager.getInstance(activity).showInterstitial(activity, activity::finish);
    }
}
