package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * Stands in for the TV box as RFCOMM peer of G-Pad, through Robolectric's Bluetooth socket shadows
 * (register {@link Device} and {@link Socket} with {@code @Config(shadows = ...)}).
 *
 * <p>Voice service: the phone connects to the box with createRfcommSocketToServiceRecord; the box
 * reads one frame ("GPD1" int, u16 length, UTF-8 text), records the text and answers with
 * {@link #reply} (or, per its mode, stays silent or hangs up without answering).
 *
 * <p>Layout service: the box connects to the phone's "G-Pad layout" server socket and writes a
 * message ({@link #sendLayout}); the message's bytes are the caller's.
 */
public final class TvBoxRfcomm {
    /** How the box answers a voice frame. */
    public enum Mode { REPLY, SILENT, HANG_UP }

    /** The box's voice service UUID, taken from the phone at setup (VoiceProtocol.SERVICE_UUID). */
    public static volatile UUID voiceService;
    public static volatile Mode mode = Mode.REPLY;
    public static volatile int reply = 0;
    /** Texts of the frames the box received, in order; frames with another header are recorded as "!" + header. */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** Sockets the phone opened to the box. */
    public static final List<BluetoothSocket> sockets = Collections.synchronizedList(new ArrayList<>());

    public static void reset(UUID voiceServiceUuid) {
        voiceService = voiceServiceUuid;
        mode = Mode.REPLY;
        reply = 0;
        received.clear();
        sockets.clear();
    }

    /** The box connects to the phone's layout server socket and sends one message; returns the box's end. */
    public static BluetoothSocket sendLayout(BluetoothServerSocket server, BluetoothDevice box, byte[] message) throws IOException {
        BluetoothSocket socket = shadowOf(server).deviceConnected(box);
        OutputStream out = shadowOf(socket).getInputStreamFeeder();
        out.write(message);
        out.flush();
        return socket;
    }

    static void serveVoice(BluetoothSocket socket) {
        sockets.add(socket);
        ShadowBluetoothSocket shadow = shadowOf(socket);
        Thread box = new Thread(() -> {
            try {
                DataInputStream in = new DataInputStream(shadow.getOutputStreamSink());
                int header = in.readInt();
                byte[] text = new byte[in.readUnsignedShort()];
                in.readFully(text);
                received.add(header == 0x47504431 ? new String(text, "UTF-8") : "!" + Integer.toHexString(header));
                OutputStream out = shadow.getInputStreamFeeder();
                if (mode == Mode.REPLY) {
                    out.write(reply);
                    out.flush();
                } else if (mode == Mode.HANG_UP) {
                    out.close();
                } else {
                    // Silent: keep the connection open without answering
                    Thread.sleep(Long.MAX_VALUE);
                }
            } catch (IOException | InterruptedException ignored) {
                // The phone closed the socket
            }
        }, "tv-box-voice");
        box.setDaemon(true);
        box.start();
    }

    /** The phone's Bluetooth devices: an RFCOMM socket to the box's voice service reaches the box. */
    @Implements(BluetoothDevice.class)
    public static class Device extends ShadowBluetoothDevice {
        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            // Unlike Android, where this call only makes an unconnected socket and nothing reaches
            // the peer before connect(), a socket for the voice UUID is handed here at once to an
            // in-process box thread that waits for its frame.
            BluetoothSocket socket = super.createRfcommSocketToServiceRecord(uuid);
            if (uuid.equals(voiceService)) {
                // each connect gets a socket of its own, as from a real box (the shadow hands out one static socket)
                socket = Shadow.newInstanceOf(BluetoothSocket.class);
                serveVoice(socket);
            }
            return socket;
        }
    }

    /** Closing a socket ends its streams, as on a device, so a blocked read returns. */
    @Implements(BluetoothSocket.class)
    public static class Socket extends ShadowBluetoothSocket {
        @Implementation
        @Override
        protected void close() throws IOException {
            super.close();
            getInputStreamFeeder().close();
            getOutputStream().close();
        }
    }
}
