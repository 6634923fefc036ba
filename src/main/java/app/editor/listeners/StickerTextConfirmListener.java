/*
 * Confirm handler for the sticker text dialog: it writes the typed text into the selected text
 * sticker, if there is one, and then closes the dialog.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.sollevio.cutout.Activty.ImageEditActivity;

import sticker.TextSticker;

public class StickerTextConfirmListener implements View.OnClickListener {

    public final ImageEditActivity activity;

    public final EditText text;

    public final Dialog dialog;

    public StickerTextConfirmListener(ImageEditActivity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.text = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only a TextSticker accepts text. With any other sticker or none selected, the typed text
        // is dropped and the dialog still closes.
        if (this.activity.stickerView.getCurrentSticker() instanceof TextSticker) {
            this.activity.currentText = (TextSticker) this.activity.stickerView.getCurrentSticker();
            this.activity.editText = this.text.getText().toString();
            this.activity.currentText.setText(this.activity.editText);
            // refresh comes before invalidate so that the redraw uses the sticker's new text.
            this.activity.currentText.refresh();
            this.activity.stickerView.invalidate();
        }
        this.dialog.dismiss();
    }
}
