/*
 * Carries out a confirmed delete from the saved-images viewer. It deletes the image file at the
 * chosen position and drops its path from the adapter's list. It then sends a media-scanner
 * broadcast for that path, refreshes the grid, and closes both the confirmation dialog and the
 * full-image dialog. A toast follows when the list becomes empty.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public class ConfirmDeleteClickListener implements View.OnClickListener {
    public final DeleteClickListener deleteListener;
    public final Dialog dialog;

    public ConfirmDeleteClickListener(DeleteClickListener deleteListener, Dialog dialogdelete) {
        this.deleteListener = deleteListener;
        this.dialog = dialogdelete;
    }

    @Override
    public void onClick(View v) {

        // The path is read before it is removed, since remove shifts later entries down and the
        // same index would then name the next image.
        File fdelete = new File(deleteListener.item.adapter.paths.get(deleteListener.item.position));
        if (fdelete.exists()) {
            fdelete.delete();
        }
        deleteListener.item.adapter.paths.remove(deleteListener.item.position);
        // The broadcast still uses the deleted file's path, because fdelete keeps it after the
        // list entry is gone.
        deleteListener.item.adapter.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(String.valueOf(fdelete)))));
        deleteListener.item.adapter.notifyDataSetChanged();

        if (deleteListener.item.adapter.paths.size() == 0) {
            Toast.makeText(deleteListener.item.adapter.activity, "No Image Found..", Toast.LENGTH_LONG).show();
        }

        // The confirmation closes first, then the full-image dialog held by the
        // DeleteClickListener.
        dialog.dismiss();
        deleteListener.dialog.dismiss();

    }
}
