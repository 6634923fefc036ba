/*
 * Click handler that cancels the dialog it was built with; Dialog.cancel also runs the dialog's
 * cancel listener, which dismiss would not.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.sollevio.cutout.Activty.ImageEditActivity;

/**
 * A class representing the DialogCancelListener for {@link ImageEditActivity}.
 */
public class DialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelListener(ImageEditActivity editActivty, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
