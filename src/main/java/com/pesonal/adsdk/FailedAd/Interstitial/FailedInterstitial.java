/*
 * An Android screen that shows a fallback full-screen ad, choosing one of several layouts from the
 * shared counter AdManager.failedAdIndex and then advancing that counter so the next show uses the
 * next layout. Ad content comes from AdManager's personal-ad list or from a JSON object in the
 * "EXTRA_DATA" preference of "ad_pref". Each show method reveals one layout container, loads
 * images with Glide, and wires click listeners that receive this activity and a CountDownTimer. A
 * close is blocked while tvTimer is visible or closeLocked is set, and leaving always goes through
 * finish() with the fade transition.
 */
package com.pesonal.adsdk.FailedAd.Interstitial;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import clicktracking.AdClickTracker;

import com.sollevio.cutout.R;
import com.pesonal.adsdk.AppOpenManager;

import ads.AdManager;
import ads.PersonalAdData;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.ads.IconSlideListener;
import app.ads.StoreHolder;
import app.ads.PersonalAdInstallClickListener;
import app.ads.PersonalAdDelayRunnable;
import app.ads.InterstitialFlagTimer;
import app.ads.FadeInRunnable;
import app.ads.DescriptionLoadListener;
import app.ads.BackClickListener;
import app.ads.QurekaAdData;
import app.ads.CloseButtonTimer;
import app.ads.BannerLoadListener;
import app.ads.LogoLoadListener;
import app.ads.ImageExitClickListener;
import app.ads.FullScreenLogoLoadListener;
import app.ads.TimerExitClickListener;
import app.ads.ImageLoadListener;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import model.TrackingParams;

import org.json.JSONObject;

/**
 * Activity that hosts every fallback layout in one content view; the show methods only toggle
 * which container is visible, so they share the ivClose and tvTimer views.
 */
public class FailedInterstitial extends AppCompatActivity {
    public String logTag = "Jordan-FailedInterstitial";
    /**
     * Set to this in onCreate before any show method runs; the listeners and the close path use it
     * for Glide, click tracking and the exit transition.
     */
    public Activity activity;
    /**
     * When true, onBackPressed ignores the request, even after the countdown has ended.
     */
    public boolean closeLocked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.failed_interstitial);
        activity = this;
        // The simple class name is added only once, so repeated shows do not put duplicates into
        // the shared activityNames list.
        if (!AppOpenManager.activityNames.contains(getClass().getSimpleName())) {
            AppOpenManager.activityNames.add(getClass().getSimpleName());
        }
        // Marks an ad as on screen; onBackPressed and the direct-exit click handlers clear it
        // again.
        AdManager.adShowing = true;
        // Dispatch on the counter: 1, 2, 3, 4 and 5 each pick a layout, and any other value, 6
        // included, falls through to the final else branch.
        if (AdManager.failedAdIndex == 1) {
            showQurekaWithBanner();
        } else if (AdManager.failedAdIndex == 2) {
            List<PersonalAdData> personalAdData = AdManager.getInstance(FailedInterstitial.this).getPersonalAds();
            // An empty personal-ad list closes at once through onBackPressed instead of showing an
            // empty layout.
            if (personalAdData.size() != 0) {
                Log.e(logTag, "showPersonalAd: ");
                showPersonalAd(personalAdData);
            } else {
                onBackPressed();
            }
        } else if (AdManager.failedAdIndex == 3) {
            // getInstance is called before AdManager.appContext is read; the result is only
            // checked for null, and a null result throws NullPointerException.
            Objects.requireNonNull(AdManager.getInstance(activity));
            SharedPreferences sharedPreferences = AdManager.appContext.getSharedPreferences("ad_pref", 0);
            QurekaAdData qurekaAdData;
            try {
                // A missing preference gives the default "", which the JSONObject constructor
                // rejects, so the catch below sets the data to null and the screen closes.
                JSONObject extraData = new JSONObject(sharedPreferences.getString("EXTRA_DATA", ""));
                if (extraData.has("failedInterstitial")) {
                    // A missing inner object or any missing string field throws JSONException, so
                    // a partial entry is treated the same as no entry.
                    JSONObject adObject = extraData.getJSONObject("failedInterstitial")
                            .getJSONObject("predchampFullInterstitial");
                    qurekaAdData = new QurekaAdData();
                    qurekaAdData.title = adObject.getString("title");
                    qurekaAdData.banners = adObject.getString("banners");
                    qurekaAdData.openLink = adObject.getString("openLink");
                    qurekaAdData.type = adObject.getString("type");
                    qurekaAdData.logo = adObject.getString("logo");
                    qurekaAdData.callToAction = adObject.getString("callToAction");
                } else {
                    qurekaAdData = null;
                }
            } catch (Exception e) {
                Log.e("TAG", "getQuizData: ", e);
                qurekaAdData = null;
            }
            // Only a fully parsed entry is shown; null in any of the three ways above leads to
            // onBackPressed.
            if (qurekaAdData != null) {
                shoPredchampFull(qurekaAdData);
            } else {
                onBackPressed();
            }
        } else if (AdManager.failedAdIndex == 4) {
            Objects.requireNonNull(AdManager.getInstance(activity));
            SharedPreferences sharedPreferences = AdManager.appContext.getSharedPreferences("ad_pref", 0);
            QurekaAdData qurekaAdData;
            try {
                // Same parsing as the branch above, but this layout also reads subtitle and
                // description, so entries without them are rejected.
                JSONObject extraData = new JSONObject(sharedPreferences.getString("EXTRA_DATA", ""));
                if (extraData.has("failedInterstitial")) {
                    JSONObject adObject = extraData.getJSONObject("failedInterstitial")
                            .getJSONObject("predchampWithBanner");
                    qurekaAdData = new QurekaAdData();
                    qurekaAdData.title = adObject.getString("title");
                    qurekaAdData.subtitle = adObject.getString("subtitle");
                    qurekaAdData.banners = adObject.getString("banners");
                    qurekaAdData.openLink = adObject.getString("openLink");
                    qurekaAdData.type = adObject.getString("type");
                    qurekaAdData.logo = adObject.getString("logo");
                    qurekaAdData.description = adObject.getString("description");
                    qurekaAdData.callToAction = adObject.getString("callToAction");
                } else {
                    qurekaAdData = null;
                }
            } catch (Exception e) {
                Log.e("TAG", "getQuizData: ", e);
                qurekaAdData = null;
            }
            if (qurekaAdData != null) {
                showPredChampWithBanner(qurekaAdData);
            } else {
                onBackPressed();
            }
        } else if (AdManager.failedAdIndex == 5) {
            // Same empty-list rule as case 2, but this branch shows the centered personal layout.
            List<PersonalAdData> personalAdData = AdManager.getInstance(FailedInterstitial.this).getPersonalAds();
            if (personalAdData.size() != 0) {
                Log.e(logTag, "showPersonalAdCenter: ");
                showPersonalAdCenter(personalAdData);
            } else {
                onBackPressed();
            }
        } else {
            Objects.requireNonNull(AdManager.getInstance(activity));
            SharedPreferences sharedPreferences = AdManager.appContext.getSharedPreferences("ad_pref", 0);
            QurekaAdData qurekaAdData;
            try {
                // The final else branch parses the same way from a different key and shows the
                // full-screen layout.
                JSONObject extraData = new JSONObject(sharedPreferences.getString("EXTRA_DATA", ""));
                if (extraData.has("failedInterstitial")) {
                    JSONObject adObject = extraData.getJSONObject("failedInterstitial")
                            .getJSONObject("qurekaFullInterstitial");
                    qurekaAdData = new QurekaAdData();
                    qurekaAdData.title = adObject.getString("title");
                    qurekaAdData.banners = adObject.getString("banners");
                    qurekaAdData.openLink = adObject.getString("openLink");
                    qurekaAdData.type = adObject.getString("type");
                    qurekaAdData.logo = adObject.getString("logo");
                    qurekaAdData.callToAction = adObject.getString("callToAction");
                } else {
                    qurekaAdData = null;
                }
            } catch (Exception e) {
                Log.e("TAG", "getQuizData: ", e);
                qurekaAdData = null;
            }
            if (qurekaAdData != null) {
                showQurekaFull(qurekaAdData);
            } else {
                onBackPressed();
            }
        }
        // Rotate to the next failed ad layout for the following show
        AdManager.failedAdIndex++;
        // The counter runs 1 to 6 and wraps: after a show with index 6 it becomes 7 and is reset
        // to 1. It advances even when the show closed at once, because finish() does not stop
        // onCreate.
        if (AdManager.failedAdIndex > 6) {
            AdManager.failedAdIndex = 1;
        }
        // This runs after the chosen show method, so it replaces any ivClose listener that method
        // set; the close button ends up calling onBackPressed.
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows one random personal ad in the centered layout with entrance animations. Callers
     * already check the list is not empty, so the fallback to showQurekaWithBanner only runs when
     * the method is reached some other way.
     */
    private void showPersonalAdCenter(final List<PersonalAdData> personalAdData) {
        if (personalAdData.isEmpty()) {
            showQurekaWithBanner();
            return;
        }
        // The close icon is hidden here and tvTimer is not shown, so closing from this layout
        // relies on the layout's own close button.
        findViewById(R.id.ivClose).setVisibility(View.GONE);
        findViewById(R.id.llPersonalAdCenter).setVisibility(View.VISIBLE);
        // The flag timer runs 4000 ms with 1000 ms ticks and is handed to both install listeners
        // below.
        CountDownTimer interstitialFlagTimer = new InterstitialFlagTimer(FailedInterstitial.this, 4000, 1000).start();
        // nextInt(size) picks an index from 0 to size-1, and the same position feeds the icon, the
        // description and the install listeners.
        int position = new Random().nextInt(personalAdData.size());
        try {
            View iconView = findViewById(R.id.cvPersonalImageIconCenter);
            Animation zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
            zoomIn.setFillAfter(true);
            iconView.startAnimation(zoomIn);
            // Both cards slide from 1.5 times their own height below their resting place up to it
            // over 2000 ms, and fill-after keeps them at the end position.
            Animation iconSlide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            iconSlide.setDuration(2000);
            iconSlide.setFillAfter(true);
            iconSlide.setAnimationListener(new IconSlideListener(this, iconView));
            iconSlide.setFillEnabled(true);
            iconView.startAnimation(iconSlide);
            View topAdView = findViewById(R.id.cvTopAd);
            Animation topAdSlide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            topAdSlide.setDuration(2000);
            topAdSlide.setFillAfter(true);
            topAdSlide.setAnimationListener(new IconSlideListener(this, topAdView));
            topAdSlide.setFillEnabled(true);
            topAdView.startAnimation(topAdSlide);
            // Posted 2200 ms after start, which is 200 ms after both 2000 ms slides have finished.
            new Handler().postDelayed(new FadeInRunnable(this), 2200);

            // Icons are cached on disk with DiskCacheStrategy.ALL, and the listener reacts to the
            // icon load result.
            Glide.with(activity).load(personalAdData.get(position).iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new DescriptionLoadListener(this)).into(findViewById(R.id.Personalad_app_iconCenter));
            ((TextView) findViewById(R.id.adPersonalInstallBtnCenter)).setText("Install Now");
            // The icon card and the install button get the same kind of listener with the same
            // timer and position. The rating set just above is nextInt(3)+3, which gives 3, 4 or 5
            // stars.
            findViewById(R.id.cvPersonalImageIconCenter).setOnClickListener(
                    new PersonalAdInstallClickListener(this, interstitialFlagTimer, personalAdData, position));

            ((TextView) findViewById(R.id.adPersonalDescriptionCenter)).setText(personalAdData.get(position).description);
            ((RatingBar) findViewById(R.id.ad_starsPersonalCenter)).setRating(new Random().nextInt(3) + 3);
            findViewById(R.id.adPersonalInstallBtnCenter).setOnClickListener(
                    new PersonalAdInstallClickListener(this, interstitialFlagTimer, personalAdData, position));

            findViewById(R.id.adPersonalCloseBtnCenter).setOnClickListener(new BackClickListener(this));

        } catch (Exception e) {
            // Any failure while binding the views, such as a missing view or a bad list entry,
            // ends the screen through onBackPressed.
            onBackPressed();
        }
    }


    /**
     * Fades the given view in with R.anim.fade_in and sets it VISIBLE only when the animation
     * ends.
     */
    public void FadeIn(View view) {
        Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fade_in);
        view.startAnimation(slideDown);
        // The listener is attached after startAnimation, but the callbacks only fire on later
        // frames, so onAnimationEnd still runs.
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shows the full-screen layout with a random logo and a random banner from the comma-separated
     * lists, under a 3-second countdown that blocks closing.
     */
    private void showQurekaFull(final QurekaAdData qurekaAdData) {
        Log.e(logTag, "showQurekaFull: ");
        findViewById(R.id.ivClose).setVisibility(View.GONE);
        findViewById(R.id.tvTimer).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvTimer)).setText("3");
        // The first tick and onFinish are handled by CloseButtonTimer. Its text starts at "3" so
        // the count shows before that first tick.
        CountDownTimer timer = new CloseButtonTimer(FailedInterstitial.this, 3000, 1000).start();
        // split drops trailing empty strings, so "a.png,b.png" gives two entries, while an
        // all-comma string such as "," gives an empty array and leads to onBackPressed.
        String[] arrayList = qurekaAdData.logo.split(",");
        if (arrayList.length == 0) {
            onBackPressed();
            return;
        }
        String[] arrayListBanner = qurekaAdData.banners.split(",");
        if (arrayListBanner.length == 0) {
            onBackPressed();
            return;
        }
        findViewById(R.id.llQurekaWithInterstitial).setVisibility(View.VISIBLE);
        // One entry is chosen at random, for example nextInt(2) returns 0 or 1 for two logos, and
        // the listener gets the ad data and the timer.
        Glide.with(activity).load(arrayList[new Random().nextInt(arrayList.length)]).listener(new FullScreenLogoLoadListener(this, qurekaAdData, timer)).into(findViewById(R.id.ivLogoFullScreen));
        ((TextView) findViewById(R.id.adTitleFullScreen)).setText(qurekaAdData.title);
        ((Button) findViewById(R.id.adPlayGameFullScreen)).setText(qurekaAdData.callToAction);
        findViewById(R.id.adPlayGameFullScreen).setOnClickListener(new TimerExitClickListener(this, qurekaAdData, timer));
        // The top block slides down into place over 1500 ms and becomes visible when the slide
        // starts.
        slideDown(findViewById(R.id.llTopFullscreen), 1500);
        Glide.with(activity).load(arrayListBanner[new Random().nextInt(arrayListBanner.length)]).listener(new ImageLoadListener(this, qurekaAdData, timer)).into(findViewById(R.id.ivFullImage));
        findViewById(R.id.ivClose).setOnClickListener(new BackClickListener(this));
    }

    /**
     * Shows the banner-with-details layout. The banner list is checked and loaded before the logo
     * list, so a banner may start loading even if the logo check then closes the screen.
     */
    private void showPredChampWithBanner(final QurekaAdData qurekaAdData) {
        Log.e(logTag, "showPredChampWithBanner: ");
        String[] arrayListBanner = qurekaAdData.banners.split(",");
        if (arrayListBanner.length == 0) {
            onBackPressed();
            return;
        }
        findViewById(R.id.ivClose).setVisibility(View.GONE);
        findViewById(R.id.tvTimer).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvTimer)).setText("3");
        CountDownTimer timer = new CloseButtonTimer(FailedInterstitial.this, 3000, 1000).start();
        // The banner is chosen at random from the split list, with the same example as in
        // showQurekaFull.
        Glide.with(activity).load(arrayListBanner[new Random().nextInt(arrayListBanner.length)]).listener(new BannerLoadListener(this, qurekaAdData, timer)).into(findViewById(R.id.adBannerQureka));
        String[] arrayList = qurekaAdData.logo.split(",");
        if (arrayList.length == 0) {
            onBackPressed();
            return;
        }
        findViewById(R.id.llGameQurekaWithBanner).setVisibility(View.VISIBLE);

        Glide.with(activity).load(arrayList[new Random().nextInt(arrayList.length)]).listener(new LogoLoadListener(this, qurekaAdData, timer)).into(findViewById(R.id.ivLogo));
        ((TextView) findViewById(R.id.adTitleadQurekaTitle)).setText(qurekaAdData.title);
        ((TextView) findViewById(R.id.adSubTitleQureka)).setText(qurekaAdData.subtitle);
        ((TextView) findViewById(R.id.adInstallBtn0Qureka)).setText(qurekaAdData.callToAction);
        // Both call-to-action buttons in this layout get the same exit listener with the same
        // timer.
        findViewById(R.id.adInstallBtn0Qureka).setOnClickListener(new ImageExitClickListener(this, qurekaAdData, timer));
        ((TextView) findViewById(R.id.adDescQureka)).setText(qurekaAdData.description);
        ((TextView) findViewById(R.id.adInstallBtnQureka)).setText(qurekaAdData.callToAction);
        findViewById(R.id.adInstallBtnQureka).setOnClickListener(new ImageExitClickListener(this, qurekaAdData, timer));
        findViewById(R.id.ivClose).setOnClickListener(new BackClickListener(this));
    }

    /**
     * Shows one random personal ad in the standard layout under a 3000 ms flag timer.
     */
    private void showPersonalAd(final List<PersonalAdData> personalAdData) {
        if (personalAdData.isEmpty()) {
            showQurekaWithBanner();
            return;
        }
        findViewById(R.id.llPersonalAd).setVisibility(View.VISIBLE);
        // This timer is shared by the icon load listener and the install listener, so both act on
        // the same countdown.
        CountDownTimer interstitialFlagTimer = new InterstitialFlagTimer(this, 3000, 1000).start();
        // The random index selects both the icon and the description, keeping them from the same
        // ad.
        int position = new Random().nextInt(personalAdData.size());
        try {
            Glide.with(activity).load(personalAdData.get(position).iconUrl)
                    .listener(new StoreHolder(this, interstitialFlagTimer, personalAdData, position)).into(findViewById(R.id.Personalad_app_icon));
            ((TextView) findViewById(R.id.adPersonalDescription)).setText(personalAdData.get(position).description);
            ((RatingBar) findViewById(R.id.ad_starsPersonal)).setRating(new Random().nextInt(3) + 3);
            ((TextView) findViewById(R.id.adPersonalInstallBtn)).setText("Install Now");
            findViewById(R.id.adPersonalInstallBtn).setOnClickListener(
                    new PersonalAdInstallClickListener(this, interstitialFlagTimer, personalAdData, position));
            findViewById(R.id.adPersonalCloseBtn).setOnClickListener(new BackClickListener(this));
            // Posted 800 ms after the views are bound.
            new Handler().postDelayed(new PersonalAdDelayRunnable(this), 800);
        } catch (Exception e) {
            onBackPressed();
        }
    }

    /**
     * Parses the "qurekaWithBanner" entry itself, unlike the other Qureka layouts, because it is
     * also the fallback for an empty personal list.
     */
    public final void showQurekaWithBanner() {
        Objects.requireNonNull(AdManager.getInstance(activity));
        SharedPreferences sharedPreferences = AdManager.appContext.getSharedPreferences("ad_pref", 0);
        QurekaAdData loadedAdData;
        try {
            // Empty preference, a missing key or a missing field all end in null here, and null
            // closes the screen below.
            JSONObject extraData = new JSONObject(sharedPreferences.getString("EXTRA_DATA", ""));
            if (extraData.has("failedInterstitial")) {
                JSONObject adObject = extraData.getJSONObject("failedInterstitial").getJSONObject("qurekaWithBanner");
                loadedAdData = new QurekaAdData();
                loadedAdData.title = adObject.getString("title");
                loadedAdData.subtitle = adObject.getString("subtitle");
                loadedAdData.banners = adObject.getString("banners");
                loadedAdData.openLink = adObject.getString("openLink");
                loadedAdData.type = adObject.getString("type");
                loadedAdData.logo = adObject.getString("logo");
                loadedAdData.description = adObject.getString("description");
                loadedAdData.callToAction = adObject.getString("callToAction");
            } else {
                loadedAdData = null;
            }
        } catch (Exception e) {
            // Unlike the other branches, only the exception message is logged here, not the full
            // stack trace.
            Log.e("TAG", "getQuizData: " + e.getMessage());
            loadedAdData = null;
        }
        // The final copy is needed because the anonymous listeners below capture it.
        final QurekaAdData qurekaAdData = loadedAdData;

        if (qurekaAdData == null) {
            onBackPressed();
            return;
        }
        Log.e(logTag, "showQurekaAdWithBanner: ");
        findViewById(R.id.ivClose).setVisibility(View.GONE);
        findViewById(R.id.tvTimer).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvTimer)).setText("3");
        // The countdown runs 3000 ms with 1000 ms ticks, and adding 1000 before dividing rounds
        // the seconds left up.
        CountDownTimer timer = new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                ((TextView) findViewById(R.id.tvTimer)).setText("" + (millisUntilFinished + 1000) / 1000);
            }

            @Override
            public void onFinish() {
                // Showing ivClose and hiding tvTimer is what lets onBackPressed close the screen.
                findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
                findViewById(R.id.tvTimer).setVisibility(View.GONE);
            }

        }.start();
        // Same all-comma rule as in showQurekaFull; the timer is already running when this check
        // runs.
        String[] arrayList = qurekaAdData.logo.split(",");
        if (arrayList.length == 0) {
            onBackPressed();
            return;
        }
        String[] arrayListBanner = qurekaAdData.banners.split(",");
        if (arrayListBanner.length == 0) {
            onBackPressed();
            return;
        }
        findViewById(R.id.llGameQurekaWithBanner).setVisibility(View.VISIBLE);
        // The logo becomes clickable only after it has loaded; a failed load hides it. Returning
        // false lets Glide finish updating the target as usual.
        Glide.with(activity).load(arrayList[new Random().nextInt(arrayList.length)]).listener(new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                findViewById(R.id.ivLogo).setOnClickListener(new ImageExitClickListener(FailedInterstitial.this, qurekaAdData, timer));
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                findViewById(R.id.ivLogo).setVisibility(View.GONE);
                return false;
            }
        }).into(findViewById(R.id.ivLogo));
        ((TextView) findViewById(R.id.adTitleadQurekaTitle)).setText(qurekaAdData.title);
        ((TextView) findViewById(R.id.adSubTitleQureka)).setText(qurekaAdData.subtitle);
        ((TextView) findViewById(R.id.adInstallBtn0Qureka)).setText(qurekaAdData.callToAction);
        // The click is tracked with the ad's type and openLink, then the timer's onFinish swaps
        // tvTimer for ivClose before the screen finishes.
        findViewById(R.id.adInstallBtn0Qureka).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackingParams trackingParams = new TrackingParams();
                trackingParams.type = qurekaAdData.type;
                trackingParams.openLink = qurekaAdData.openLink;
                AdClickTracker.openAd(FailedInterstitial.this.activity, trackingParams);
                if (timer != null) {
                    timer.onFinish();
                }
                // This path clears adShowing and finishes without going through onBackPressed,
                // so the timer and closeLocked checks do not apply here.
                AdManager.adShowing = false;
                // finish() is followed by overridePendingTransition, so the fade-in and fadeout
                // animations are used for this exit.
                finish();
                activity.overridePendingTransition(android.R.anim.fade_in, R.anim.fadeout);
            }
        });
        // The banner is made clickable only once it has loaded; on failure nothing changes and the
        // banner stays unclickable.
        Glide.with(activity).load(arrayListBanner[new Random().nextInt(arrayListBanner.length)]).listener(new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                findViewById(R.id.adBannerQureka).setOnClickListener(new ImageExitClickListener(FailedInterstitial.this, qurekaAdData, timer));
                return false;

            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {

                return false;

            }
        }).into(findViewById(R.id.adBannerQureka));
        ((TextView) findViewById(R.id.adDescQureka)).setText(qurekaAdData.description);
        ((TextView) findViewById(R.id.adInstallBtnQureka)).setText(qurekaAdData.callToAction);
        // Same tracking and exit steps as the first call-to-action button.
        findViewById(R.id.adInstallBtnQureka).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackingParams trackingParams = new TrackingParams();
                trackingParams.type = qurekaAdData.type;
                trackingParams.openLink = qurekaAdData.openLink;
                AdClickTracker.openAd(FailedInterstitial.this.activity, trackingParams);
                if (timer != null) {
                    timer.onFinish();
                }
                AdManager.adShowing = false;
                finish();
                activity.overridePendingTransition(android.R.anim.fade_in, R.anim.fadeout);
            }
        });
        // onCreate sets ivClose's listener again after this method returns, with the same
        // onBackPressed call.
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Same flow as showQurekaFull, fed with the "predchampFullInterstitial" entry; it differs only
     * in its log line.
     */
    private void shoPredchampFull(final QurekaAdData qurekaAdData) {
        Log.e(logTag, "shoPredchampFull: ");
        findViewById(R.id.ivClose).setVisibility(View.GONE);
        findViewById(R.id.tvTimer).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvTimer)).setText("3");
        CountDownTimer timer = new CloseButtonTimer(FailedInterstitial.this, 3000, 1000).start();
        // The timer is started before these checks, as in showQurekaFull.
        String[] arrayList = qurekaAdData.logo.split(",");
        if (arrayList.length == 0) {
            onBackPressed();
            return;
        }
        String[] arrayListBanner = qurekaAdData.banners.split(",");
        if (arrayListBanner.length == 0) {
            onBackPressed();
            return;
        }
        findViewById(R.id.llQurekaWithInterstitial).setVisibility(View.VISIBLE);
        Glide.with(activity).load(arrayList[new Random().nextInt(arrayList.length)]).listener(new FullScreenLogoLoadListener(this, qurekaAdData, timer)).into(findViewById(R.id.ivLogoFullScreen));
        ((TextView) findViewById(R.id.adTitleFullScreen)).setText(qurekaAdData.title);
        ((Button) findViewById(R.id.adPlayGameFullScreen)).setText(qurekaAdData.callToAction);
        findViewById(R.id.adPlayGameFullScreen).setOnClickListener(new TimerExitClickListener(this, qurekaAdData, timer));
        slideDown(findViewById(R.id.llTopFullscreen), 1500);
        Glide.with(activity).load(arrayListBanner[new Random().nextInt(arrayListBanner.length)]).listener(new ImageLoadListener(this, qurekaAdData, timer)).into(findViewById(R.id.ivFullImage));
        findViewById(R.id.ivClose).setOnClickListener(new BackClickListener(this));
    }

    /**
     * Replaces the default back handling without calling super, so this method is the only back
     * path and it ends with finish().
     */
    @Override
    public void onBackPressed() {
        // While the countdown text is visible the request is ignored; a timer's onFinish hides it
        // and shows ivClose.
        if (findViewById(R.id.tvTimer).getVisibility() == View.VISIBLE) {
            return;
        }
        // Checked after the timer, so a locked screen stays open even once the countdown is over.
        if (closeLocked) {
            return;
        }
        AdManager.adShowing = false;
        finish();
        activity.overridePendingTransition(android.R.anim.fade_in, R.anim.fadeout);
        // AdManager is told the ad closed only after adShowing is cleared and the activity is
        // finishing.
        AdManager.getInstance(FailedInterstitial.this).onAdClosed();
    }

    /**
     * Slides the view up from five times its own height below its place over offSet ms, making it
     * visible when the animation starts and holding the end position.
     */
    public void slideUp(View view, int offSet) {
        Animation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 5.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(offSet);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        });
        animation.setFillEnabled(true);
        view.startAnimation(animation);
    }

    /**
     * Slides the view down from twice its own height above its place over offSet ms; for example
     * showQurekaFull passes 1500, so the top block arrives after 1.5 seconds.
     */
    public void slideDown(View view, int offSet) {
        Animation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -2.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(offSet);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        });
        animation.setFillEnabled(true);
        view.startAnimation(animation);
    }

}
