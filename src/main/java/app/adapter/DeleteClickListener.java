/*
 * Asks for confirmation before a saved image is deleted. "No" only dismisses the confirmation
 * dialog. "Yes" hands this listener and the new dialog to ConfirmDeleteClickListener. That
 * listener reaches the adapter and position through item, then closes both the confirmation and
 * the full-image dialog kept in dialog.
 */
package app.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.sollevio.cutout.R;

public class DeleteClickListener implements View.OnClickListener {
    public final CreationItemClickListener item;
    public final Dialog dialog;

    public DeleteClickListener(CreationItemClickListener item, Dialog dialog) {
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A new confirmation dialog is built on each click, owned by the creation adapter's
        // activity.
        final Dialog dialogdelete = new Dialog(item.adapter.activity, android.R.style.Theme_Translucent);
        dialogdelete.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogdelete.setContentView(R.layout.delete_image_dialog);
        // A transparent window, so only the layout's own background shows.
        dialogdelete.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogdelete.setCanceledOnTouchOutside(true);

        ImageView bt_yes = dialogdelete.findViewById(R.id.delete_yes);
        dialogdelete.findViewById(R.id.delete_no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogdelete.dismiss();
            }
        });
        // Passing this gives the confirm step both the item to delete and the full-image dialog to
        // close.
        bt_yes.setOnClickListener(new ConfirmDeleteClickListener(this, dialogdelete));
        dialogdelete.show();
    }
}
