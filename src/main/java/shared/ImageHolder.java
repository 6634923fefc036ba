package shared;

import android.graphics.Bitmap;

/**
 * Hands the saved image from the editor to ActShareImage: the bitmap and the file it was written to.
 */
public class ImageHolder {
    public static Bitmap bitmap;
    public static String path;
}
