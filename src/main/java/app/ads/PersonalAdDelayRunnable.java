/*
 * A Runnable that can be posted to a handler; when it runs, it calls the interstitial's slideUp on
 * two buttons.
 */
package app.ads;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;

/**
 * Slides the personal ad's install and close buttons up into view.
 */
public class PersonalAdDelayRunnable implements Runnable {

    public final FailedInterstitial interstitial;

    public PersonalAdDelayRunnable(FailedInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        // The views are looked up when run executes, so both buttons must be in the interstitial's
        // layout by then.
        interstitial.slideUp(interstitial.findViewById(R.id.adPersonalInstallBtn), 1000);
        interstitial.slideUp(interstitial.findViewById(R.id.adPersonalCloseBtn), 1000);
    }
}
