package app.ads;

import android.os.CountDownTimer;
import android.view.View;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;
import l4.r_2;
import b5.e_2;
import c5.i_2;
import i4.a;

/**
 * The timer may be null.
 */
public class LogoLoadListener implements e_2 {


    public final FailedInterstitial interstitial;

    public final QurekaAdData adData;

    public final CountDownTimer timer;

    public LogoLoadListener(FailedInterstitial interstitial, QurekaAdData adData, CountDownTimer countDownTimer) {
        this.interstitial = interstitial;
        this.adData = adData;
        this.timer = countDownTimer;
    }

    @Override
    public boolean b(r_2 e, Object o, i_2 target, boolean b) {
        // b() hides the logo and leaves it without an exit handler.
        interstitial.findViewById(R.id.ivLogo).setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(Object o, Object o2, i_2 target, a dataSource, boolean b) {
        // Only here does the logo become an exit button; this replaces any earlier listener.
        interstitial.findViewById(R.id.ivLogo).setOnClickListener(new LogoExitClickListener(this));
        return false;
    }
}
