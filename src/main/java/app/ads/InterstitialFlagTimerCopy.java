package app.ads;

import android.os.CountDownTimer;

import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;

// Keeps the interstitial's close action locked while the countdown runs.
public class InterstitialFlagTimerCopy extends CountDownTimer {

    public final FailedInterstitial interstitial;

    public InterstitialFlagTimerCopy(FailedInterstitial interstitial, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.interstitial = interstitial;
    }

    /**
     * Set on every tick, so the lock begins only after start() runs.
     */
    @Override
    public void onTick(long l) {
        interstitial.closeLocked = true;
    }

    /**
     * Exit listeners that finish their timer directly may run this early.
     */
    @Override
    public void onFinish() {
        interstitial.closeLocked = false;
    }
}
