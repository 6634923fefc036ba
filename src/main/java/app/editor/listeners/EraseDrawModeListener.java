/*
 * Click handler that puts the erase screen into tool mode 2, with width controls, no pan and brush
 * mode 1, and tints the work canvas on entry.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.sollevio.cutout.Activty.ImageEraseActivity;

public class EraseDrawModeListener implements View.OnClickListener {

    public final ImageEraseActivity activity;

    public EraseDrawModeListener(ImageEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageEraseActivity act = this.activity;
        // This is skipped when mode 2 is already active, so the green tint is not layered a second
        // time.
        if (act.toolMode != 2) {
            // maskCopy is taken before any drawing, so the final draw lays those pixels over the
            // base image and the alpha-150 green tint.
            Bitmap maskCopy = act.workBitmap.copy(act.workBitmap.getConfig(), false);
            act.workCanvas.drawBitmap(act.baseBitmap, 0.0f, 0.0f, null);
            act.workCanvas.drawColor(Color.argb(150, 0, 255, 20));
            act.workCanvas.drawBitmap(maskCopy, 0.0f, 0.0f, null);
        }
        act.widthContainer.setVisibility(View.VISIBLE);
        act.thresholdContainer.setVisibility(View.INVISIBLE);
        act.bgButtonsContainer.setVisibility(View.INVISIBLE);
        act.drawingView.setPan(false);
        act.panMode = false;
        act.toolMode = 2;
        act.highlightTool(3);
        act.brushView.setMode(1);
        act.brushView.invalidate();
    }
}
