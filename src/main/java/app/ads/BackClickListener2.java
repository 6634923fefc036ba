package app.ads;

import android.view.View;

import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;

public class BackClickListener2 implements View.OnClickListener {

    public final FailedInterstitial interstitial;

    public BackClickListener2(FailedInterstitial interstitial)
    {
        this.interstitial = interstitial;
    }

    @Override
    public void onClick(View v) {
        // Sends the view click through the same path as the system back key.
        interstitial.onBackPressed();
    }
}
