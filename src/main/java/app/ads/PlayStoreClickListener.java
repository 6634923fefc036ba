/*
 * Opens the store page for the packageName of holder.items at holder.position: it first tries a
 * web URL, then the market: scheme, and shows a toast if neither can be opened. The countdown is
 * ended before any attempt, but the ad flag is cleared and the interstitial closed only after a
 * launch succeeds.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.sollevio.cutout.R;
import ads.AdManager;

public class PlayStoreClickListener implements View.OnClickListener {

    public final StoreHolder holder;

    public PlayStoreClickListener(StoreHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CountDownTimer countDownTimer=holder.timer;
        if(countDownTimer!=null){
            // Runs even if both launches later fail, so the timer's end state applies whatever
            // happens next.
            countDownTimer.onFinish();
        }
        try {
            holder.interstitial.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ holder.items.get(holder.position).packageName+"&hl=en")));
            AdManager.adShowing =false;
            holder.interstitial.finish();
            holder.interstitial.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.fadeout);
        } catch (ActivityNotFoundException e){
            try {
                holder.interstitial.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ holder.items.get(holder.position).packageName)));
                AdManager.adShowing =false;
                holder.interstitial.finish();
                holder.interstitial.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.fadeout);
            } catch (Exception e2){
                Toast.makeText(holder.interstitial.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        }

    }
}
