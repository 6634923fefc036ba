/*
 * Fades in four centred blocks of the fallback interstitial (description, stars, store row, and
 * close/install buttons) through the interstitial's own FadeIn(); because it touches views, it has
 * to run on the main thread.
 */
package app.ads;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;

public class FadeInRunnable implements Runnable {

    public final FailedInterstitial interstitial;

    public FadeInRunnable(FailedInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        interstitial.FadeIn(interstitial.findViewById(R.id.adPersonalDescriptionCenter));
        interstitial.FadeIn(interstitial.findViewById(R.id.adPersonalLlStarCenter));
        interstitial.FadeIn(interstitial.findViewById(R.id.adPersonalLlPlayStoreCenter));
        interstitial.FadeIn(interstitial.findViewById(R.id.adPersonalLlCloseInstallBtnsCenter));
    }
}
