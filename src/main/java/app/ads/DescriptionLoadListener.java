/*
 * Glide listener for the centred app icon on the fallback interstitial; if the icon fails to load
 * it removes the icon's card and enlarges the description text. Returning false from both
 * callbacks leaves Glide's default handling in place.
 */
package app.ads;

import android.view.View;
import android.widget.TextView;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

/**
 * Only onLoadFailed() changes the layout; onResourceReady() leaves the icon visible.
 */
public class DescriptionLoadListener implements RequestListener {

    public final FailedInterstitial interstitial;

    public DescriptionLoadListener(FailedInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // GONE, unlike INVISIBLE, frees the icon's space, and the description is then set to size
        // 35 (scaled pixels, the default unit of setTextSize(float)) to fill it.
        interstitial.findViewById(R.id.cvPersonalImageIconCenter).setVisibility(View.GONE);
        ((TextView) interstitial.findViewById(R.id.adPersonalDescriptionCenter)).setTextSize(35);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
