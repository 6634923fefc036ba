/*
 * Glide listener for the full image; when the image is ready it hands itself to a new
 * ExitClickListener, which reads the interstitial, ad data and timer from this object's fields at
 * click time. Returning false keeps Glide's default display and error handling.
 */
package app.ads;

import android.os.CountDownTimer;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

/**
 * Only onResourceReady() makes the full image clickable; onLoadFailed() leaves it without an exit handler. The timer may be
 * null.
 */
public class ImageLoadListener implements RequestListener {

    public final FailedInterstitial interstitial;

    public final QurekaAdData adData;

    public final CountDownTimer timer;

    public ImageLoadListener(FailedInterstitial interstitial, QurekaAdData adData, CountDownTimer countDownTimer) {
        this.interstitial = interstitial;
        this.adData = adData;
        this.timer = countDownTimer;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The handler is bound only after a successful load, so the image becomes clickable
        // together with its appearance; the final fields guarantee the handler later sees the same
        // values.
        interstitial.findViewById(R.id.ivFullImage).setOnClickListener(new ExitClickListener(this));
        return false;
    }
}
