/*
 * Connects to one bonded device's RFCOMM layout service, writes the controller type through
 * LayoutService and closes the socket, all on the thread that runs it. The tasks of one batch
 * share the cancelled flag: a SecurityException sets it, and every later task returns before
 * opening a socket. A connection or write error affects only the device at hand.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sends one controller type to one bonded phone over G-Pad's "G-Pad layout" RFCOMM service, in
 * the message LayoutService reads. A phone without G-Pad listening refuses the connection, which
 * is only logged. The flag is shared by the tasks of one launch: once Bluetooth is refused to the
 * hub, the remaining tasks of that launch are skipped.
 */
public final class PadSendTask implements Runnable {
    public final AtomicBoolean cancelled;
    public final BluetoothDevice device;
    public final ControllerType type;
    public final byte variant;

    public PadSendTask(AtomicBoolean cancelled, BluetoothDevice device, ControllerType type, byte variant) {
        this.cancelled = cancelled;
        this.device = device;
        this.type = type;
        this.variant = variant;
    }

    @Override
    public final void run() {
        // This is checked first, so tasks queued behind a permission failure return without
        // opening a socket.
        if (this.cancelled.get()) {
            return;
        }
        BluetoothSocket socket = null;
        try {
            socket = this.device.createRfcommSocketToServiceRecord(LayoutService.SERVICE_UUID);
            socket.connect();
            LayoutService.write(socket.getOutputStream(), this.type);
            Log.i("PadSender", "layout " + this.type + " sent to " + this.device.getAddress());
        } catch (SecurityException e) {
            this.cancelled.set(true);
            Log.w("PadSender", "no bluetooth permission", e);
        } catch (IOException e) {
            Log.d("PadSender", "no G-Pad layout service on " + this.device.getAddress() + ": " + e);
        } finally {
            // socket stays null when createRfcommSocketToServiceRecord itself threw, so there is
            // nothing to close.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
