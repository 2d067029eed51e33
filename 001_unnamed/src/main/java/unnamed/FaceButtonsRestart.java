/*
 * Captures drawFaceButtons' sizes, input key, callback and changed flags so Compose can rerun that
 * call on its own when its scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts drawFaceButtons. */
public final class FaceButtonsRestart implements Function2 {
    public final float width;
    public final float height;
    public final float inputKey;
    public final Function2 binaryOp;
    public final int changed;

    public FaceButtonsRestart(float width, float height, float inputKey, Function2 binaryOp, int changed) {
        this.width = width;
        this.height = height;
        this.inputKey = inputKey;
        this.binaryOp = binaryOp;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORing bit 0 into changed marks the rerun as forced, so drawFaceButtons does not skip;
        // updateChangedFlags then adjusts the rest of the flags for a restart.
        ControlsComposables.drawFaceButtons(width, height, inputKey, binaryOp, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
