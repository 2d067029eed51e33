package unnamed;

import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import androidx.profileinstaller.ProfileInstaller;

import java.io.IOException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Kinds 0 and 1 write the baseline profile (ProfileInstaller). Kind 2 is HidGamepadManager's
 * "G-Pad layout" RFCOMM server; kind 3 retries the HID app registration.
 */
public final class BackgroundTask implements Runnable {
    public final byte kind;
    public final Context context;
    public final HidGamepadManager manager;
    public final Object target;

    public BackgroundTask(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
        this.manager = null;
        this.target = null;
    }

    public BackgroundTask(HidGamepadManager manager, BluetoothHidDevice hid, byte kind) {
        this.kind = kind;
        this.context = null;
        this.manager = manager;
        this.target = hid;
    }

    public BackgroundTask(HidGamepadManager manager, BluetoothServerSocket socket, byte kind) {
        this.kind = kind;
        this.context = null;
        this.manager = manager;
        this.target = socket;
    }

    @Override
    public final void run() {
        // Kind 0 hands a kind 1 task to a new pool with at most one thread and a zero keep-alive.
        // That thread ends once idle. Kind 1 writes the profile on the calling thread.
        switch (this.kind) {
            case 0:
                LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                new ThreadPoolExecutor(0, 1, 0L, timeUnit, linkedBlockingQueue).execute(new BackgroundTask(this.context, (byte) 1));
                return;
            case 2:
                this.serveLayout((BluetoothServerSocket) this.target);
                return;
            case 3:
                this.manager.registerHidApp((BluetoothHidDevice) this.target);
                return;
            default:
                Context context = this.context;
                ProfileInstaller.writeProfile(context);
                return;
        }
    }

    /**
     * Accepts the TV box's connections one at a time and publishes each message's controller type
     * on the manager's info flow, until the socket is closed (HidGamepadManager.unregister) or
     * fails; a failed socket is dropped so that the next update() listens again.
     */
    public final void serveLayout(BluetoothServerSocket server) {
        HidGamepadManager manager = this.manager;
        while (manager.layoutServerSocket == server) {
            BluetoothSocket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                if (manager.layoutServerSocket == server) {
                    Log.w("HidGamepad", "layout accept failed", e);
                    manager.layoutServerSocket = null;
                }
                return;
            }
            try {
                ControllerType type = LayoutService.read(socket.getInputStream());
                Log.i("HidGamepad", "layout " + type);
                if (type != null) {
                    manager.infoFlow.setValue(type);
                }
            } catch (IOException e) {
                Log.w("HidGamepad", "layout read failed", e);
            } finally {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
