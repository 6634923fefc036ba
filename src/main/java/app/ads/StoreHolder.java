package app.ads;

import android.os.CountDownTimer;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

import java.util.List;

import ads.PersonalAdData;

/**
 * Load listener of the personal ad's icon, carrying the ad the layout shows; once the icon loads,
 * a tap on it opens the app's store page (PlayStoreClickListener).
 */
public class StoreHolder implements RequestListener {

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
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        interstitial.findViewById(R.id.Personalad_app_icon).setOnClickListener(new PlayStoreClickListener(this));
        return false;
    }
}
