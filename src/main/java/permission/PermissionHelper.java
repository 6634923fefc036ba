package permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The image permission: READ_MEDIA_IMAGES from API 33, READ_EXTERNAL_STORAGE before.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 100;

    /**
     * True when the permission is held; otherwise asks for it and returns false. Before API 23
     * it is granted at install.
     */
    public static boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
        return false;
    }
}
