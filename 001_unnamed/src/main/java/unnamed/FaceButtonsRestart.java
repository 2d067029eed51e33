package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts drawFaceButtons. */
public final class FaceButtonsRestart implements Function2 {
    public final float f;
    public final float f2;
    public final float f3;
    public final Function2 binaryOp;
    public final int changed;

    public FaceButtonsRestart(float f, float f2, float f3, Function2 binaryOp, int changed) {
        this.f = f;
        this.f2 = f2;
        this.f3 = f3;
        this.binaryOp = binaryOp;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ControlsComposables.drawFaceButtons(f, f2, f3, binaryOp, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
