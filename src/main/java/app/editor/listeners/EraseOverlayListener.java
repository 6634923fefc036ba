/*
 * Click handler that switches the erase screen to tool mode 4. It shows the threshold controls
 * instead of the width controls, with brush mode 2 and pan off.
 */
package app.editor.listeners;

import android.view.View;

import com.sollevio.cutout.Activty.ImageEraseActivity;

public class EraseOverlayListener implements View.OnClickListener {
    public final ImageEraseActivity activity;

    public EraseOverlayListener(ImageEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clear the seed when switching in from another mode
        if (activity.toolMode != 4) {
            // A repeat click while already in mode 4 keeps seedValid as it was.
            activity.seedValid = false;
        }

        activity.widthContainer.setVisibility(View.INVISIBLE);
        activity.thresholdContainer.setVisibility(View.VISIBLE);
        activity.bgButtonsContainer.setVisibility(View.INVISIBLE);

        // As in the other mode switches, toolMode changes before redrawPaths(false), so the redraw
        // runs under mode 4.
        if (activity.toolMode == 2) {
            activity.toolMode = 4;
            activity.redrawPaths(false);
        }

        activity.brushView.setMode(2);
        activity.toolMode = 4;
        activity.highlightTool(4);
        activity.drawingView.setPan(false);
        activity.panMode = false;

        activity.brushView.invalidate();
    }
}
