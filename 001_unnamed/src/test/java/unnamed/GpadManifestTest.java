/*
 * Reads the merged manifest through Robolectric's package manager. The launch intent for the app's
 * package must resolve to its MainActivity, and GamepadService must be unexported and declared
 * with the connectedDevice foreground service type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G-Pad's manifest: the launcher is MainActivity and the gamepad service runs in the foreground. */
@RunWith(RobolectricTestRunner.class)
public class GpadManifestTest {
    @Test
    public void launcherIsMainActivityAndServiceIsPrivateConnectedDevice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.welrobex.gpad", context.getPackageName());
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage("com.welrobex.gpad");
        assertEquals("com.welrobex.gpad.MainActivity", launcher.getComponent().getClassName());
        // GET_META_DATA is passed, but only exported and the foreground service type are checked.
        // getServiceInfo throws NameNotFoundException if the service is not declared.
        ServiceInfo service = context.getPackageManager().getServiceInfo(
                new ComponentName(context, "com.welrobex.gpad.hid.GamepadService"), PackageManager.GET_META_DATA);
        assertEquals(false, service.exported);
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE, service.getForegroundServiceType());
    }
}
