/*
 * Reads a device identifier through the telephony service under the fixed "imei" key, yielding
 * null when the permission check fails or the read throws.
 */
package device.identity;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.DeviceIdReader;

public class ImeiProvider extends IdProvider {

    private static final String imeiKey = "imei";

    private Context context;

    public ImeiProvider(Context context) {
        super(imeiKey);
        this.context = context;
    }

    @Override
    public String getImei() {
        // The service is looked up again on every call instead of being kept in a field.
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        try {
            // Only read the device id when the phone state permission is granted
            deviceId = PermissionUtils.checkPermission(context, Manifest.permission.READ_PHONE_STATE) ? DeviceIdReader.getDeviceId(tm) : null;
        }catch (Exception e) {}
        // Null stands for both a denied permission and any exception swallowed above, so callers
        // must handle it.
        return deviceId;
    }
}
