/*
 * Click handler that turns on panning for the drawing view and sets brush mode 0.
 */
package app.editor.listeners;

import android.view.View;

import com.sollevio.cutout.Activty.ImageEraseActivity;

public class PanModeListener implements View.OnClickListener {

    public final ImageEraseActivity activity;

    public PanModeListener(ImageEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageEraseActivity act = this.activity;
        // toolMode and panel visibility are left unchanged, so the previous tool is still selected
        // when another handler turns pan off.
        act.drawingView.setPan(true);
        act.panMode = true;
        act.highlightTool(2);
        act.brushView.setMode(0);
        act.brushView.invalidate();
    }
}
