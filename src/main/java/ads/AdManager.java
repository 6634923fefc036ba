// Stand-in for the ad SDK's manager: no network ad ever loads, native containers stay empty and
// callbacks run; its house-ad fallback is the app's own FailedInterstitial.
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Settings and house-ad data live in the "ad_pref" SharedPreferences: EXTRA_DATA holds a JSON
 * object (its "failedInterstitial" entry feeds FailedInterstitial) and PERSONAL_ADS a JSON array of
 * {packageName, appName, iconUrl, description}.
 */
public class AdManager {

    /** Key in ad_pref of the personal ads, a JSON array string. */
    public static final String PERSONAL_ADS = "PERSONAL_ADS";

    /** Placement names of the native containers. */
    public static final String MAIN_SCREEN_AD = "main_screen";
    public static final String BACK_SCREEN_AD = "back_screen";
    public static final String NATIVE_AD_ID = "native";
    public static final String NATIVE_AD_TYPE = "native";

    /** Ad unit ids; none is configured here. */
    public static String nativeAdId = "";
    public static String nativeBannerId = "";
    public static String altNativeId = "";

    /** 0 means off. */
    public static int adsEnabled = 0;
    public static int admobEnabled = 0;
    public static int showCounter = 0;

    public static Context appContext;
    public static SharedPreferences prefs;
    /** The activity that last asked for the manager or came to the front. */
    public static Activity currentActivity;

    /** The FailedInterstitial layout shown next, 1..6. */
    public static int failedAdIndex = 1;
    public static boolean adShowing = false;

    public static AdManager instance;

    public String adUnitId = "";
    public String altAdUnitId = "";
    public ArrayList<String> platformSequence = new ArrayList<>();

    /** Run by onAdClosed once the house ad is closed. */
    public AdListener pendingCallback;

    public interface AdCallback {
        void onAdReady();
    }

    public interface AdListener {
        void onComplete();
    }

    public interface Callback {
        void onFinished();
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        if (appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            // The screen in front is the current activity.
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    currentActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
        prefs = appContext.getSharedPreferences("ad_pref", 0);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
        return instance;
    }

    public void showNative(View container, String adId, String altAdId) {
    }

    public void showNativeAd(ViewGroup container, String adId, String altAdId) {
    }

    public void showNativeBanner(ViewGroup container, String adId, String altAdId) {
    }

    public void loadNativeAd(ViewGroup container, String adId, String altAdId) {
    }

    public void loadAd(Activity activity, AdCallback callback, int adIndex, String network) {
        callback.onAdReady();
    }

    public void showAdFromNetwork(Activity activity, AdCallback callback, int adIndex, String network) {
        callback.onAdReady();
    }

    public void showInterstitial(Activity activity, Callback callback, int adIndex, String network) {
        showInterstitial(activity, callback::onFinished);
    }

    public void showInterstitial(Activity activity, AdListener callback, int adIndex, String network) {
        showInterstitial(activity, callback);
    }

    /**
     * Opens FailedInterstitial when house-ad data is stored, and runs the callback when it is
     * closed; otherwise runs the callback at once.
     */
    public void showInterstitial(Activity activity, AdListener callback) {
        getInstance(activity);
        boolean houseAdStored;
        try {
            houseAdStored = new JSONObject(prefs.getString("EXTRA_DATA", "")).has("failedInterstitial");
        } catch (Exception e) {
            houseAdStored = false;
        }
        if (houseAdStored || getPersonalAds().size() != 0) {
            pendingCallback = callback;
            activity.startActivity(new Intent(activity, FailedInterstitial.class));
        } else {
            callback.onComplete();
        }
    }

    public void onAdClosed() {
        AdListener callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onComplete();
        }
    }

    /** The stored personal ads; empty when none are stored or the data is bad. */
    public ArrayList<PersonalAdData> getPersonalAds() {
        ArrayList<PersonalAdData> ads = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(PERSONAL_ADS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                PersonalAdData ad = new PersonalAdData();
                ad.packageName = item.getString("packageName");
                ad.appName = item.getString("appName");
                ad.iconUrl = item.getString("iconUrl");
                ad.description = item.getString("description");
                ads.add(ad);
            }
        } catch (Exception e) {
            ads.clear();
        }
        return ads;
    }
}
