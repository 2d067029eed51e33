package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

import androidx.core.app.ServiceCompat;

/**
 * Holds one byte. The field is final, so it never changes after construction.
 *
 * <p>The same name carries G-Pad's notification and service helpers (statics, which do not clash
 * with the byte holder): the compat builder's API 29 defaults, and GamepadService's foreground
 * start as a connected device with notification id 1.
 */
public final class ByteWrapper {
    public final byte value;

    public ByteWrapper(byte b) {
        this.value = b;
    }

    public static void setContextual(Notification.Action.Builder builder) { builder.setContextual(false); }

    public static void setAllowSystemActions(Notification.Builder builder) { builder.setAllowSystemGeneratedContextualActions(true); }

    public static void setBubbleMetadata(Notification.Builder builder) { builder.setBubbleMetadata(null); }

    public static void startForegroundQ(Service service, Notification notification) { ServiceCompat.startForeground(service, 1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE); }

    public static void startForegroundU(Service service, Notification notification) { ServiceCompat.startForeground(service, 1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE); }
}
