/*
 * Checks that ImeiProvider returns the device id only while READ_PHONE_STATE is granted, and null
 * once it is denied.
 */
package device.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImeiProviderTest {
	@Test
	public void deviceIdOnlyWithPhoneStatePermission() {
		Application app = RuntimeEnvironment.getApplication();
		// A fixed id on the shadow TelephonyManager, so the provider reads this value.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("867530900000001");
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		assertEquals("867530900000001", new ImeiProvider(app).getImei());

		// A fresh provider after denial, so the null result cannot come from an earlier read.
		shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		assertNull(new ImeiProvider(app).getImei());
	}
}
