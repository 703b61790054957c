/*
 * True only when the context holds the permission; checkSelfPermission needs API 23 or later.
 */
package device.identity;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {

    public static boolean checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
