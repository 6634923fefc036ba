/*
 * One static method: it parses params.openLink and starts an ACTION_VIEW intent; nothing catches
 * ActivityNotFoundException.
 */
package clicktracking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import model.TrackingParams;

/**
 * Opens a tapped ad's link.
 */
public class AdClickTracker {

    public static void openAd(Activity activity, TrackingParams params) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(params.openLink)));
    }
}
