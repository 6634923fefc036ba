package helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.adapter.FilterType;
import filters.ResourceHelper;
import imaging.ImageHelper;

public class TextFormatter {

    /** Renders the type's filter over the bitmap and shows the result in the view. */
    public static void applyFilter(Context context, FilterType type, ImageHelper helper, Bitmap bitmap, ImageView view) {
        view.setImageBitmap(helper.getFilteredBitmap(bitmap, ResourceHelper.createFilter(context, type)));
    }

    /** Sets the click listener of two views of the activity. */
    public static void bindClicks(Activity activity, int firstId, View.OnClickListener firstListener, int secondId, View.OnClickListener secondListener) {
        activity.findViewById(firstId).setOnClickListener(firstListener);
        activity.findViewById(secondId).setOnClickListener(secondListener);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
