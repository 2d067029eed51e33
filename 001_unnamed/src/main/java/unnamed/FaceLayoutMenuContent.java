/*
 * Emits the menu's items on each composition in a fixed order: the automatic item first, then one
 * item per DeviceType in declaration order labelled by DeviceType.label, then the menu action
 * last. Every item first writes false to expanded and only then runs its callback, so the menu is
 * already closing when the choice or the action takes effect.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The face-layout menu: "Авто" (follow the host), each layout, and the menu action. */
public final class FaceLayoutMenuContent implements Function3 {
    public final Function0 onMenuAction;
    public final Function1 effect;
    public final MutableState expanded;

    public FaceLayoutMenuContent(Function0 onMenuAction, Function1 effect, MutableState expanded) {
        this.onMenuAction = onMenuAction;
        this.effect = effect;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        ComposePartsKt.dropdownMenuItem("Авто", () -> pick(null), composer.composer, 0);
        for (DeviceType type : DeviceType.values()) {
            ComposePartsKt.dropdownMenuItem(DeviceType.label(type), () -> pick(type), composer.composer, 0);
        }
        ComposePartsKt.dropdownMenuItem("Пульт", () -> {
            expanded.setValue(Boolean.FALSE);
            onMenuAction.invoke();
            return Unit.INSTANCE;
        }, composer.composer, 0);
        return Unit.INSTANCE;
    }

    /**
     * Shared by the automatic item and the layout items; the automatic item's null reaches effect
     * unchanged.
     */
    private Unit pick(DeviceType type) {
        expanded.setValue(Boolean.FALSE);
        effect.invoke(type);
        return Unit.INSTANCE;
    }
}
