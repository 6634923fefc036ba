package app.sticker.style;

import com.sollevio.cutout.Activty.ImageEditActivity;

/**
 * Carries the activity so that FontAdapter clicks can call applyTextStyle.
 */
public final class ActivityFontListener implements FontAdapter.FontItemListener {
    public final ImageEditActivity activity;

    public ActivityFontListener(ImageEditActivity activity) {
        this.activity = activity;
    }
}
