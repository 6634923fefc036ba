/*
 * Ends the optional countdown, clears the shared AdManager.adShowing flag and then finishes the
 * interstitial with a fade-in/fade-out transition on its activity; no click is reported to
 * AdClickTracker.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;

import ads.AdManager;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;

/**
 * Exit handler without ad data: it closes the interstitial and opens no link.
 */
public class StaticExitClickListener implements View.OnClickListener {


    public final FailedInterstitial interstitial;

    public final CountDownTimer timer;

    public StaticExitClickListener(FailedInterstitial interstitial, CountDownTimer countDownTimer) {
        this.interstitial = interstitial;
        this.timer = countDownTimer;
    }

    @Override
    public void onClick(View v) {
        // The constructor accepts a null timer, so it is checked here before onFinish() is called.
        if(timer !=null){
            timer.onFinish();
        }
        AdManager.adShowing =false;
        interstitial.finish();
        interstitial.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.fadeout);
    }
}
