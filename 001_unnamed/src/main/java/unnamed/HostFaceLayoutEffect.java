/*
 * Used as an effect body: it reads the detected controller type and, if there is one, passes
 * info.name() to ControllerPrefs.a. A non-null DeviceType is written to faceLayout, which
 * recomposes its readers, and is also stored by name under face_layout. A null type or no
 * detection leaves both as they were.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs when the host tells its face layout: that layout becomes face_layout (state and preference). */
public final class HostFaceLayoutEffect implements Function2 {
    public final State detected;
    public final ControllerPrefs prefs;
    public final MutableState faceLayout;
    public final Object unused;

    public HostFaceLayoutEffect(State detected, ControllerPrefs prefs, MutableState faceLayout, Object unused) {
        this.detected = detected;
        this.prefs = prefs;
        this.faceLayout = faceLayout;
        this.unused = unused;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        ControllerType info = (ControllerType) detected.getValue();
        DeviceType type = info == null ? null : ControllerPrefs.a(info.name());
        if (type != null) {
            faceLayout.setValue(type);
            prefs.put("face_layout", type.name());
        }
        return Unit.INSTANCE;
    }
}
