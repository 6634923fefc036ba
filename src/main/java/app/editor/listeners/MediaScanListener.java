/*
 * Scan-completed listener for MediaScannerConnection that keeps no state. onScanCompleted receives
 * the scanned path and its content Uri and returns immediately.
 */
package app.editor.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.sollevio.cutout.Activty.ImageEditActivity;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(ImageEditActivity activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
