package app.ads;

import android.os.CountDownTimer;
import android.view.View;

import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;

import java.util.List;

import ads.PersonalAdData;

/**
 * Install (or icon) tap on a personal ad: opens the store page of the ad at position.
 */
public class PersonalAdInstallClickListener implements View.OnClickListener {

    public final StoreHolder holder;

    public PersonalAdInstallClickListener(FailedInterstitial interstitial, CountDownTimer timer, List<PersonalAdData> items, int position) {
        this.holder = new StoreHolder(interstitial, timer, items, position);
    }

    @Override
    public void onClick(View v) {
        new PlayStoreClickListener(holder).onClick(v);
    }
}
