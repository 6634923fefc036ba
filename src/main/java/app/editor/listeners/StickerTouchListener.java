/*
 * Touch listener that, on any touch, hides the sticker view's selection and controls, redraws it
 * and takes the active sticker out of edit mode.
 */
package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.sollevio.cutout.Activty.ImageEditActivity;

public class StickerTouchListener implements View.OnTouchListener {

    public final ImageEditActivity activity;

    public StickerTouchListener(ImageEditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.stickerView.hideSelection = true;
        this.activity.stickerView.hideControls = true;
        this.activity.stickerView.invalidate();
        if (this.activity.activeSticker != null) {
            this.activity.activeSticker.setInEdit(false);
        }
        int index = ImageEditActivity.DEFAULT_INDEX;
        // Returning false leaves the event unconsumed, so it still reaches the view's own touch
        // handling.
        return false;
    }
}
