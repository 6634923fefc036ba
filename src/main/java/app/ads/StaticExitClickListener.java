package app.ads;

import android.os.CountDownTimer;
import android.view.View;

import adsdata.AdManager;
import clicktracking.AdClickTracker;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;
import clickparams.TrackingParams;

/**
 * Exit handler without ad data; clicks are tracked under AdManager's default key and value.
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
        TrackingParams trackingParams=new TrackingParams();
        trackingParams.value =AdManager.defaultTrackingValue;
        trackingParams.key=AdManager.defaultTrackingKey;
        AdClickTracker.trackClick(interstitial.activity, trackingParams);
        // The timer may be null.
        if(timer !=null){
            timer.onFinish();
        }
        AdManager.adShowing =false;
        // The transition override must follow finish() to replace its exit animation.
        interstitial.finish();
        interstitial.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.fadeout);
    }
}
