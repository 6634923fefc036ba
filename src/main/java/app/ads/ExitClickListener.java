/*
 * Click handler put on the full image once ImageLoadListener has loaded it; it reports the ad's
 * type and link through AdClickTracker with the interstitial's activity, then ends the countdown,
 * clears AdManager.adShowing and closes the interstitial with a fade.
 */
package app.ads;

import android.view.View;

import ads.AdManager;
import clicktracking.AdClickTracker;

import com.sollevio.cutout.R;
import model.TrackingParams;

public class ExitClickListener implements View.OnClickListener {

    public final ImageLoadListener holder;

    public ExitClickListener(ImageLoadListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TrackingParams trackingParams=new TrackingParams();
        trackingParams.type = holder.adData.type;
        trackingParams.openLink= holder.adData.openLink;
        AdClickTracker.openAd(holder.interstitial.activity, trackingParams);
        if(holder.timer !=null){
            holder.timer.onFinish();
        }
        AdManager.adShowing =false;
        holder.interstitial.finish();
        holder.interstitial.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.fadeout);
    }
}
