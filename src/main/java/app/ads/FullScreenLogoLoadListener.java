/*
 * Glide listener for the full-screen logo: on success it wires a FullScreenLogoExitClickListener,
 * which reads the interstitial, ad data and timer kept here; on failure it hides the logo. Both
 * callbacks return false, so Glide still delivers the image or the error to its target.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

public class FullScreenLogoLoadListener implements RequestListener {


    public final FailedInterstitial interstitial;

    public final QurekaAdData adData;

    /**
     * May be null; the exit handler checks for null before calling onFinish().
     */
    public final CountDownTimer timer;

    public FullScreenLogoLoadListener(FailedInterstitial interstitial, QurekaAdData adData, CountDownTimer countDownTimer) {
        this.interstitial = interstitial;
        this.adData = adData;
        this.timer = countDownTimer;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // onLoadFailed() hides the full-screen logo and leaves it without an exit handler.
        interstitial.findViewById(R.id.ivLogoFullScreen).setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // A new handler is set on each successful load, replacing any earlier listener on the same
        // view.
        interstitial.findViewById(R.id.ivLogoFullScreen).setOnClickListener(new FullScreenLogoExitClickListener(this));
        return false;
    }
}
