/*
 * Mutable holder for a native ad's text, image, media and rating assets. Extras starts as an empty
 * Bundle and the rest as null or false; starRating is boxed so it can be null.
 */
package ads.mediation;

import android.os.Bundle;

import java.util.List;

import adsdk.AdContent;
import nativead.NativeAdAssets;

public class NativeAdData {
    public String advertiser;
    public String body;
    public String callToAction;
    public Bundle extras = new Bundle();
    public String headline;
    public NativeAdAssets.Image icon;
    public List<NativeAdAssets.Image> images;
    public AdContent mediaContent;
    public Object mediaView;
    public boolean overrideClickHandling;
    public boolean overrideImpressionRecording;
    public String price;
    public Double starRating;
    public String store;

    public NativeAdData() {
    }
}
