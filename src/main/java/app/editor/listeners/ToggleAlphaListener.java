/*
 * Click handler that toggles soft edges on the erase screen; the button shows the state as full
 * opacity when on and 0.55 alpha when off.
 */
package app.editor.listeners;

import android.view.View;

import com.sollevio.cutout.Activty.ImageEraseActivity;

public class ToggleAlphaListener implements View.OnClickListener {

    public final ImageEraseActivity activity;

    public ToggleAlphaListener(ImageEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageEraseActivity act = this.activity;
        if (act.softEdgeOn) {
            act.softEdgeOn = false;
            act.softEdgeButton.setAlpha(0.55f);
        } else {
            act.softEdgeOn = true;
            act.softEdgeButton.setAlpha(1.0f);

            // Only switching on highlights tool 8.
            act.highlightTool(8);
        }
    }
}
