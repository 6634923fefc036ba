package app.ads;

import android.view.View;

import adsdata.AdManager;
import clicktracking.AdClickTracker;

import com.sollevio.cutout.R;
import clickparams.TrackingParams;

/**
 * Exit handler for the full image; ad data and timer come from the attaching listener.
 */
public class ExitClickListener implements View.OnClickListener {

    public final ImageLoadListener holder;

    public ExitClickListener(ImageLoadListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TrackingParams trackingParams=new TrackingParams();
        trackingParams.value = holder.adData.trackingValue;
        trackingParams.key= holder.adData.trackingKey;
        AdClickTracker.trackClick(holder.interstitial.activity, trackingParams);
        if(holder.timer !=null){
            holder.timer.onFinish();
        }
        AdManager.adShowing =false;
        // The transition override must follow finish() to replace its exit animation.
        holder.interstitial.finish();
        holder.interstitial.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.fadeout);
    }
}
