package app.ads;

import android.os.CountDownTimer;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;
import l4.r_2;
import b5.e_2;
import c5.i_2;
import i4.a;

/**
 * Only a() makes the full image clickable; b() leaves it without an exit handler. The timer may be
 * null.
 */
public class ImageLoadListener implements e_2 {

    public final FailedInterstitial interstitial;

    public final QurekaAdData adData;

    public final CountDownTimer timer;

    public ImageLoadListener(FailedInterstitial interstitial, QurekaAdData adData, CountDownTimer countDownTimer) {
        this.interstitial = interstitial;
        this.adData = adData;
        this.timer = countDownTimer;
    }

    @Override
    public boolean b(r_2 e, Object o, i_2 target, boolean b) {
        return false;
    }

    @Override
    public boolean a(Object o, Object o2, i_2 target, a dataSource, boolean b) {
        // Each call replaces any earlier listener on the image.
        interstitial.findViewById(R.id.ivFullImage).setOnClickListener(new ExitClickListener(this));
        return false;
    }
}
