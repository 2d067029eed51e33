/*
 * Holds the single daemon executor that layout sends run on, and a check of the runtime Bluetooth
 * permission.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The hub's side of the G-Pad layout service: one "pad-sender" thread sends the controller type of
 * each launched game to the bonded G-Pad phones (PadSendTask), so a slow or absent phone never
 * holds up the launch.
 */
public final class PadThreads {
    private PadThreads() {}

    /**
     * One thread runs the sends one at a time, in the order they were submitted; as a daemon
     * thread it never keeps the process alive.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "pad-sender");
        thread.setDaemon(true);
        return thread;
    });

    /** Bonded devices and RFCOMM sockets need BLUETOOTH_CONNECT from Android 12; before that the install-time permission is enough. */
    public static boolean hasBluetoothPermission(Context context) {
        // The result of Permissions.check is compared with 0, which is
        // PackageManager.PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT < 31 || Permissions.check(context, "android.permission.BLUETOOTH_CONNECT") == 0;
    }
}
