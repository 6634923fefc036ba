/*
 * AdManager callback for the erase screen; it keeps no state, and its onFinished returns
 * immediately.
 */
package app.editor.listeners;

import com.sollevio.cutout.Activty.ImageEraseActivity;

import ads.AdManager;

public class MediaCallbackListener implements AdManager.Callback {
    public MediaCallbackListener(ImageEraseActivity imageEraseActivity) {
    }

    @Override
    public void onFinished() {
    }
}
