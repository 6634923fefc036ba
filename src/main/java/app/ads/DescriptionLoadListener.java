package app.ads;

import android.view.View;
import android.widget.TextView;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;
import l4.r_2;
import b5.e_2;
import c5.i_2;
import i4.a;

/**
 * Only b() changes the layout; a() leaves the icon visible.
 */
public class DescriptionLoadListener implements e_2 {

    public final FailedInterstitial interstitial;

    public DescriptionLoadListener(FailedInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public boolean b(r_2 e, Object o, i_2 target, boolean b) {
        // Without the icon card, the description is enlarged to 35 sp to fill the centre layout.
        interstitial.findViewById(R.id.cvPersonalImageIconCenter).setVisibility(View.GONE);
        ((TextView) interstitial.findViewById(R.id.adPersonalDescriptionCenter)).setTextSize(35);
        return false;
    }

    @Override
    public boolean a(Object o, Object o2, i_2 target, a dataSource, boolean b) {
        return false;
    }
}
