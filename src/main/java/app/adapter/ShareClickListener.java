/*
 * Shares the image at the tapped position through the system chooser. The file path is turned into
 * a content URI with FileProvider under the authority shown and attached as EXTRA_STREAM along
 * with a text line. The full-image dialog closes once the chooser has started.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {
    public final CreationItemClickListener item;
    public final Dialog dialog;

    public ShareClickListener(CreationItemClickListener item, Dialog dialog) {
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Cut Out" + " Create By : " + "https://play.google.com/store/apps/developer?id=Sample+Studio");
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the provider's configured paths.
        Uri screenShotUri = FileProvider.getUriForFile(item.adapter.activity, "com.sollevio.cutout.provider", new File(item.adapter.paths.get(item.position)));
        intent.putExtra(Intent.EXTRA_STREAM, screenShotUri);
        item.adapter.activity.startActivity(Intent.createChooser(intent, "Share Image using"));
        dialog.dismiss();
    }
}
