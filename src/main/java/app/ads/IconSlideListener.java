package app.ads;

import android.view.View;
import android.view.animation.Animation;

import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;

/**
 * Shows a card of the centre layout (icon or top ad) when its slide starts, so it may begin
 * hidden.
 */
public class IconSlideListener implements Animation.AnimationListener {

    public final FailedInterstitial interstitial;

    public final View view;

    public IconSlideListener(FailedInterstitial interstitial, View view) {
        this.interstitial = interstitial;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
