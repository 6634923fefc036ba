/*
 * Counts down on the interstitial's timer text and, when time is up, hides that number and shows
 * the close icon in its place.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;

public class CloseButtonTimer extends CountDownTimer {

    public final FailedInterstitial interstitial;

    public CloseButtonTimer(FailedInterstitial interstitial, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.interstitial = interstitial;
    }

    /**
     * Adding 1000 before dividing rounds the whole seconds up, so 4300 ms left shows 5 and 300 ms
     * left shows 1; the shown value is never below 1.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        ((TextView) interstitial.findViewById(R.id.tvTimer)).setText(
                new StringBuilder()
                        .append((millisUntilFinished + 1000L) / 1000L)
                        .toString()
        );
    }

    @Override
    public void onFinish() {
        interstitial.findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
        interstitial.findViewById(R.id.tvTimer).setVisibility(View.GONE);
    }
}
