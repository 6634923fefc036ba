/*
 * Click handler that carries its own interstitial, ad data and optional timer instead of reading
 * them from a load listener, so it can be attached to a view directly. On click it reports the
 * ad's type and link through AdClickTracker, ends the countdown, clears AdManager.adShowing and
 * closes the interstitial with a fade.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;

import ads.AdManager;
import clicktracking.AdClickTracker;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;
import model.TrackingParams;

public class ImageExitClickListener implements View.OnClickListener {

    public final FailedInterstitial interstitial;

    public final QurekaAdData adData;

    public final CountDownTimer timer;

    public ImageExitClickListener(FailedInterstitial interstitial, QurekaAdData adData, CountDownTimer countDownTimer) {
        this.interstitial = interstitial;
        this.adData = adData;
        this.timer = countDownTimer;
    }

    @Override
    public void onClick(View v) {
        TrackingParams trackingParams=new TrackingParams();
        trackingParams.type = adData.type;
        trackingParams.openLink= adData.openLink;
        AdClickTracker.openAd(interstitial.activity, trackingParams);
        if(timer !=null){
            timer.onFinish();
        }
        AdManager.adShowing =false;
        interstitial.finish();
        interstitial.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.fadeout);
    }
}
