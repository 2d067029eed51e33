/*
 * Runs one of three suspend bodies, picked by the branch byte fixed at construction: 0 applies an
 * initial selection update to a state, 1 sends text to the manager's host device over a Bluetooth
 * RFCOMM socket and returns the one-byte reply, and 2 sets the activity's orientation from a
 * screen-mode state. invoke copies the instance through create with the same branch and fields,
 * then runs invokeSuspend on the copy at once; none of the bodies contains a suspension point.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.welrobex.gpad.MainActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Timer;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class VoiceConnectCoroutine extends SuspendBlock implements Function2<Object, Object, Object> {
    /**
     * branch selects which casts and which body apply to first and second; create passes it on
     * unchanged.
     */
    public final byte branch;
    public final Object first, second;

    public VoiceConnectCoroutine(MainActivity mainActivity, MutableState state, Continuation continuation) {
        super(2, continuation);
        branch = 2;
        this.first = mainActivity;
        this.second = state;
    }

    /**
     * Note the order: second comes before first, matching how create passes them.
     */
    public VoiceConnectCoroutine(Object secondValue, Object firstValue, Continuation continuation, byte b) {
        super(2, continuation);
        branch = b;
        this.second = secondValue;
        this.first = firstValue;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        byte b = branch;
        Unit unit = UnitValue.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        // Only branch 1 returns the body's result, which is the reply as an Integer; the other
        // branches return Unit.
        switch (b) {
            case 0:
                ((VoiceConnectCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 1:
                return ((VoiceConnectCoroutine) create(continuation, scope)).invokeSuspend(unit);
            default:
                ((VoiceConnectCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        byte b = branch;
        Object secondValue = second;
        Object firstValue = first;
        switch (b) {
            case 0:
                return new VoiceConnectCoroutine((MutableState) secondValue, (Function2) firstValue, continuation, (byte) 0);
            case 1:
                return new VoiceConnectCoroutine((HidGamepadManager) secondValue, (String) firstValue, continuation, (byte) 1);
            default:
                return new VoiceConnectCoroutine((MainActivity) firstValue, (MutableState) secondValue, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.branch) {
                case 0:
                    Ref.throwOnFailure(result);
                    ControlsComposables.updateSelection((MutableState) this.second, (Function2) this.first, UpdateSource.INITIAL);
                    return UnitValue.INSTANCE;
                case 1: {
                    Ref.throwOnFailure(result);
                    // The device is read once up front, and later steps compare against it.
                    BluetoothDevice bluetoothDevice = ((HidGamepadManager) this.second).hostDevice;
                    if (bluetoothDevice == null) {
                        throw new IOException("Приставка отключена");
                    }
                    BluetoothSocket socket = bluetoothDevice.createRfcommSocketToServiceRecord(VoiceProtocol.SERVICE_UUID);
                    // A daemon timer thread, so a pending timeout never keeps the process alive;
                    // the finally block cancels it whatever the outcome.
                    Timer timer = new Timer("voice-timeout", true);
                    try {
                        // Closes the socket if the exchange takes longer than 10 seconds
                        timer.schedule(new SocketTimeoutTask(socket), 10000L);
                        HidGamepadManager manager = (HidGamepadManager) this.second;
                        String text = (String) this.first;
                        int reply;
                        try {
                            socket.connect();
                            CoroutineContext jobContext = this.context;
                            // The connect call blocks, so the job is checked for cancellation
                            // right after it.
                            JobKt.ensureActive(jobContext);
                            BluetoothDevice currentDevice = manager.hostDevice;
                            // Fails if the manager's host device was cleared or replaced during
                            // the connect, by comparing addresses.
                            if (!Strings.areEqual(currentDevice != null ? currentDevice.getAddress() : null, bluetoothDevice.getAddress())) {
                                throw new IOException("Приставка сменилась");
                            }
                            DataOutputStream dataOutputStream = new DataOutputStream(socket.getOutputStream());
                            byte[] bytes = VoiceProtocol.normalize(text).getBytes(TextCharsets.CHARSET);
                            // Frame: a fixed int marker, the byte count as a two-byte short, then
                            // the bytes; for example, 5 encoded bytes make an 11-byte frame.
                            if (bytes.length != 0) {
                                dataOutputStream.writeInt(0x47504431);
                                dataOutputStream.writeShort(bytes.length);
                                dataOutputStream.write(bytes);
                                dataOutputStream.flush();
                            } else {
                                Errors.illegalArgument("Failed requirement.");
                            }
                            // The reply is a single byte read as unsigned, so 0 to 255, and the
                            // read blocks until it arrives or the socket is closed.
                            reply = new DataInputStream(socket.getInputStream()).readUnsignedByte();
                        } catch (Throwable th) {
                            try {
                                socket.close();
                            } catch (Throwable th2) {
                                Strings.addSuppressed(th, th2);
                            }
                            throw th;
                        }
                        socket.close();
                        return new Integer(reply);
                    } finally {
                        timer.cancel();
                    }
                }
                default: {
                    Ref.throwOnFailure(result);
                    Activity activity = (MainActivity) this.first;
                    State state = (MutableState) this.second;
                    // Requests orientation constant 7 for REMOTE and 6 for any other mode, read
                    // from the state at the time of the call.
                    activity.setRequestedOrientation((ScreenMode) state.getValue() == ScreenMode.REMOTE ? 7 : 6);
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
