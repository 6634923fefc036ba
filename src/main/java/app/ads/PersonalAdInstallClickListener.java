package app.ads;

import android.os.CountDownTimer;

import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;

import java.util.List;

import ads.PersonalAdData;

/**
 * Install (or icon) tap on a personal ad: opens the store page of the ad at position.
 */
public class PersonalAdInstallClickListener extends PlayStoreClickListener {

    public PersonalAdInstallClickListener(FailedInterstitial interstitial, CountDownTimer timer, List<PersonalAdData> items, int position) {
        super(new StoreHolder(interstitial, timer, items, position));
    }
}
