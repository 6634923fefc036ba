package app.ads;

import android.os.CountDownTimer;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;
import l4.r_2;
import b5.e_2;
import c5.i_2;
import i4.a;

import java.util.List;

import ads.PersonalAdData;

/**
 * Load listener of the personal ad's icon, carrying the ad the layout shows; once the icon loads,
 * a tap on it opens the app's store page (PlayStoreClickListener).
 */
public class StoreHolder implements e_2 {

    public final FailedInterstitial interstitial;

    public final CountDownTimer timer;

    public final List<PersonalAdData> items;

    public final int position;

    public StoreHolder(FailedInterstitial interstitial, CountDownTimer timer, List<PersonalAdData> items, int position) {
        this.interstitial = interstitial;
        this.timer = timer;
        this.items = items;
        this.position = position;
    }

    @Override
    public boolean b(r_2 e, Object o, i_2 target, boolean b) {
        return false;
    }

    @Override
    public boolean a(Object o, Object o2, i_2 target, a dataSource, boolean b) {
        interstitial.findViewById(R.id.Personalad_app_icon).setOnClickListener(new PlayStoreClickListener(this));
        return false;
    }
}
