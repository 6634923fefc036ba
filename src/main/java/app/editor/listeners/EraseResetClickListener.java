/*
 * Click handler that passes every click to the erase activity's resetMode and holds no other
 * state.
 */
package app.editor.listeners;

import android.view.View;

import com.sollevio.cutout.Activty.ImageEraseActivity;

public class EraseResetClickListener implements View.OnClickListener {

    public final ImageEraseActivity activity;

    public EraseResetClickListener(ImageEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resetMode();
    }
}
