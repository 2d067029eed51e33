package unnamed;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.TimerTask;

/** Closes the voice socket when the exchange with the box outlasts its timeout, which ends a blocked connect or read. */
public final class SocketTimeoutTask extends TimerTask {
    public final BluetoothSocket socket;

    public SocketTimeoutTask(BluetoothSocket socket) {
        this.socket = socket;
    }

    @Override
    public final void run() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
