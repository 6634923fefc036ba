/*
 * Click handler that switches the erase screen to tool mode 7, with the width controls shown, pan
 * off and brush mode 3.
 */
package app.editor.listeners;

import android.view.View;

import com.sollevio.cutout.Activty.ImageEraseActivity;

public class EraseModeClickListener implements View.OnClickListener {

    public final ImageEraseActivity activity;

    public EraseModeClickListener(ImageEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageEraseActivity act = this.activity;
        act.widthContainer.setVisibility(View.VISIBLE);
        act.thresholdContainer.setVisibility(View.INVISIBLE);
        act.bgButtonsContainer.setVisibility(View.INVISIBLE);
        // toolMode is set before redrawPaths(false) so that the redraw already sees mode 7 when
        // leaving mode 2.
        if (act.toolMode == 2) {
            act.toolMode = 7;
            act.redrawPaths(false);
        }
        act.drawingView.setPan(false);
        act.panMode = false;
        // It is set again here so every starting mode, not only 2, ends in mode 7.
        act.toolMode = 7;
        act.highlightTool(7);
        act.brushView.setMode(3);
        act.brushView.invalidate();
    }
}
