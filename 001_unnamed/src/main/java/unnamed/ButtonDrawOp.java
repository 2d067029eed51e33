/*
 * A deferred call that redraws one button. The kind byte selects drawFaceButton (0),
 * drawButtonShape (1) or drawButton (any other value). Each is passed the captured button, enabled
 * flag, size and modifier, plus the composer given as the first invoke argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ButtonDrawOp implements Function2 {
    public final byte kind;
    public final ButtonModel button;
    public final boolean enabled;
    public final float size;
    public final Modifier modifier;

    /**
     * The int argument is not stored. Only the kind and the four drawing inputs are kept for
     * invoke.
     */
    public ButtonDrawOp(ButtonModel button, boolean enabled, float size, Modifier modifier, int i, byte kind) {
        this.kind = kind;
        this.button = button;
        this.enabled = enabled;
        this.size = size;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                // The changed-flags argument is derived from the constant 1 rather than from the
                // second invoke argument, which is never read.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ControlsComposables.drawFaceButton(this.button, this.enabled, this.size, this.modifier, composer, changed);
                return UnitValue.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ControlsComposables.drawButtonShape(this.button, this.enabled, this.size, this.modifier, composer2, changed2);
                return UnitValue.INSTANCE;
            default:
                UiComposer composer3 = (UiComposer) obj;
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
                ControlsComposables.drawButton(this.button, this.enabled, this.size, this.modifier, composer3, changed3);
                return UnitValue.INSTANCE;
        }
    }
}
