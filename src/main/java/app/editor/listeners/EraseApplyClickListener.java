package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.sollevio.cutout.Activty.ImageEraseActivity;

import java.io.IOException;

/**
 * Handles the apply button of the erase screen: it commits the current edits to the result bitmap
 * and then starts a refresh.
 */
public final class EraseApplyClickListener implements View.OnClickListener {

    public final ImageEraseActivity activity;

    public EraseApplyClickListener(ImageEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ImageEraseActivity act = this.activity;
        // A click only counts while touchState is 0. Any other value drops the click with no
        // change.
        if (act.touchState != 0) {
            return;
        }
        // Mode 2 needs its paths redrawn and its tinted overlay rebuilt. Every other mode only
        // updates the result bitmap.
        if (act.toolMode == 2) {
            act.redrawPaths(true);
            // The original image is loaded from imageUri on first use and then cached. If loading
            // fails while the screen shows a scaled-down copy, which needs it to cut at full size,
            // the user is told, the overlay is put back and nothing is applied.
            if (act.originalBitmap == null) {
                try {
                    act.originalBitmap = MediaStore.Images.Media.getBitmap(act.getContentResolver(), act.imageUri);
                } catch (IOException e) {
                    if (act.isScaled) {
                        Toast.makeText(act, "Image not found", Toast.LENGTH_SHORT).show();
                        act.redrawPaths(false);
                        return;
                    }
                }
            }
            act.updateResultBitmap(act.originalBitmap);
            // Base image, then a green tint, then the current mask on top
            Bitmap maskCopy = act.workBitmap.copy(act.workBitmap.getConfig(), false);
            act.workCanvas.drawBitmap(act.baseBitmap, 0.0f, 0.0f, null);
            act.workCanvas.drawColor(Color.argb(150, 0, 255, 20));
            act.workCanvas.drawBitmap(maskCopy, 0.0f, 0.0f, null);
        } else {
            if (act.originalBitmap == null) {
                try {
                    act.originalBitmap = MediaStore.Images.Media.getBitmap(act.getContentResolver(), act.imageUri);
                } catch (IOException e) {
                    if (act.isScaled) {
                        Toast.makeText(act, "Image not found", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            act.updateResultBitmap(act.originalBitmap);
        }
        // This runs for every mode, after the result bitmap has been updated.
        act.new ProcessImageTask().execute(new String[0]);
        act.highlightTool(11);
    }
}
