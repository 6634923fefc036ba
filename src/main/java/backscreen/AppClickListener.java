/*
 * Item-click handler for a list of personal ads. The clicked position indexes apps directly, so
 * that list must match the adapter's items in the same order.
 */
package backscreen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import ads.PersonalAdData;

import java.util.List;

/**
 * Opens the tapped app's store page: the market link, or the web store page when no store app
 * handles it.
 */
public class AppClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final List<PersonalAdData> apps;

    public AppClickListener(Activity activity, List<PersonalAdData> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside apps throws IndexOutOfBoundsException; a null packageName becomes the
        // text "null" in the link.
        String packageName = apps.get(position).packageName;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // This second start is outside the try, so if nothing handles the https link either,
            // the exception reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
