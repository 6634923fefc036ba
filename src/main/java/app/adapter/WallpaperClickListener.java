/*
 * Sets the image at the tapped position as the device wallpaper. It decodes the file at full size
 * as ARGB_8888, hands the bitmap to WallpaperManager and then suggests desired dimensions of half
 * the display width and height. A toast reports success, or failure when an IOException is thrown.
 * The full-image dialog is dismissed in either case.
 */
package app.adapter;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

public class WallpaperClickListener implements View.OnClickListener {
    public final CreationItemClickListener item;
    public final Dialog dialog;

    public WallpaperClickListener(CreationItemClickListener item, Dialog dialog) {
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The path comes from the adapter list at the position captured when the viewer opened.
        String filepath = item.adapter.paths.get(item.position);
        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(item.adapter.activity);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        item.adapter.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap tempBitmap = BitmapFactory.decodeFile(filepath, options);
            myWallpaperManager.setBitmap(tempBitmap);
            // Called after setBitmap; for example, a 1080 by 2340 display suggests 540 by 1170.
            myWallpaperManager.suggestDesiredDimensions(width / 2, height / 2);
            Toast.makeText(item.adapter.activity, "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(item.adapter.activity, "Wallpaper not set", Toast.LENGTH_LONG).show();
        }
        // This runs after the try block, so the dialog also closes after the failure notice.
        dialog.dismiss();
    }
}
