/*
 * Composes one row of game controls sized from the available space. The ControlMode in stateFlow
 * picks the left control area: a selector box, a selector box plus an analog stick, or a stick
 * alone, with sticks bound to the view model through remembered GamepadAction instances. A system
 * bar follows, labelled with the device type (prefixed when deviceFlow holds null) and the mode,
 * then either face buttons for SEGA6 or a button layout for other types. The shared content
 * function goes to every selector, bar and button part.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class DeviceStatusPanel implements Function3 {
    public final Function2 content;
    public final HidGamepadManager viewModel;
    public final Function0 onDisconnect;
    public final Function0 onSend;
    public final DeviceType mode;
    public final Function1 onSelect;
    public final Function0 onAction;
    /**
     * Holds a ControlMode; its ordinal 0, 1 or 2 picks the layout, the mode label and, for SEGA6,
     * the control width.
     */
    public final State stateFlow;
    /**
     * Holds the selected DeviceType or null; here null only changes the label text.
     */
    public final State deviceFlow;

    public DeviceStatusPanel(Function2 binaryOp, HidGamepadManager hidGamepadManager, Function0 onDisconnect, Function0 onSend, DeviceType deviceType, Function1 effect, Function0 onAction, State stateFlow, State deviceFlow) {
        this.content = binaryOp;
        this.viewModel = hidGamepadManager;
        this.onDisconnect = onDisconnect;
        this.onSend = onSend;
        this.mode = deviceType;
        this.onSelect = effect;
        this.onAction = onAction;
        this.stateFlow = stateFlow;
        this.deviceFlow = deviceFlow;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // If the caller left bits 1–2 (mask 6) clear, they are filled in here: 4 when the scope
        // changed, 2 when not.
        if ((changed & 6) == 0) {
            changed |= composer.changedParam(scope) ? 4 : 2;
        }
        // The second flag is false only when changed & 0x13 equals 18; when shouldExecute says no,
        // the else branch skips to the group end instead of recomposing.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // Example: a 250 dp max size gives 155 dp, which is kept; 400 dp gives 248, cut to
            // 200; 150 dp gives 93, raised to 130.
            float scaled = scope.maxSizeDp() * 0.62F;
            // Control size is kept between 130 and 200 dp
            float size = ((DpValue) RangeUtils.coerceIn(new DpValue(scaled), new DpValue(130.0F), new DpValue(200.0F))).value;
            ScreenDensity density = scope.density;
            long constraints = scope.constraints;
            // With unbounded width maxWidth is infinite, which makes the SEGA6 value computed
            // below infinite too.
            float maxWidth = ConstraintsUtil.hasBoundedWidth(constraints) ? density.toDp(ConstraintsUtil.getMaxWidth(constraints)) : Float.POSITIVE_INFINITY;
            float maxSize = scope.maxSizeDp();
            Modifier fillModifier = gk.n;
            Alignment.Vertical alignment = h2.p;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer.composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier rowModifier = o41.V(composer, fillModifier);
            // Opens the row node: a new node is created on first insertion, otherwise the existing
            // one is reused; the four updates below then set its policy, locals, key hash and
            // modifier in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Function2 setPolicy = h2.B;
            CoreHelpers.update(setPolicy, composer, rowPolicy);
            Function2 setLocals = h2.A;
            CoreHelpers.update(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = h2.C;
            CoreHelpers.update(setKeyHash, composer, keyHashValue);
            CoreHelpers.applyKeyHash(composer);
            Function2 setModifier = h2.z;
            CoreHelpers.update(setModifier, composer, rowModifier);
            State modeState = this.stateFlow;
            // Ordinal 0 gives a selector box at 1.08 × size, 1 gives a selector box plus a stick
            // inside a box, and 2 gives a stick at 1.05 × size.
            int ordinal = ((ControlMode) modeState.getValue()).ordinal();
            Function2 content = this.content;
            Modifier modifier = Modifier.Companion;
            if (ordinal != 0) {
                HidGamepadManager manager = this.viewModel;
                Object empty = RememberSentinel.EMPTY;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.startReplaceGroup(294560133);
                        composer.endGroup(false);
                        r7.m();
                        return null;
                    }
                    composer.startReplaceGroup(294564161);
                    float stickSize = size * 1.05F;
                    // The GamepadAction is rebuilt only when the manager changed or nothing was
                    // remembered yet, so recompositions reuse the same callback; it takes byte 0
                    // here and byte 1 in the combined layout.
                    boolean managerChanged = composer.changed(manager);
                    Object action = composer.rememberedValue();
                    if (managerChanged || action == empty) {
                        action = new GamepadAction(manager, (byte) 0);
                        composer.updateRememberedValue(action);
                    }
                    ControlsComposables.drawAnalogStick(stickSize, (Function2) action, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(541680757);
                    ControlsComposables.drawSelectorBox(size, content, composer, 0);
                    p10.g(composer, gk.P(16.0F));
                    Modifier boxModifier = y00.I(modifier, 0.0F, size * 0.45F, 0.0F, 13);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(h2.j, false);
                    int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap boxLocals = composer.currentLocals();
                    Modifier boxMaterialized = o41.V(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    CoreHelpers.update(setPolicy, composer, boxPolicy);
                    CoreHelpers.update(setLocals, composer, boxLocals);
                    CoreHelpers.update(setKeyHash, composer, boxKeyHash);
                    CoreHelpers.applyKeyHash(composer);
                    CoreHelpers.update(setModifier, composer, boxMaterialized);
                    // Example: size 200 gives a 164 dp stick in the combined layout.
                    float stickSize = 0.82F * size;
                    boolean managerChanged = composer.changed(manager);
                    Object action = composer.rememberedValue();
                    if (managerChanged || action == empty) {
                        action = new GamepadAction(manager, (byte) 1);
                        composer.updateRememberedValue(action);
                    }
                    ControlsComposables.drawAnalogStick(stickSize, (Function2) action, composer, 0);
                    // Closes the box node first, then the replace group.
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(294561229);
                ControlsComposables.drawSelectorBox(size * 1.08F, content, composer, 0);
                composer.endGroup(false);
            }
            p10.g(composer, RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true));
            DeviceType selected = (DeviceType) deviceFlow.getValue();
            DeviceType deviceType = this.mode;
            // Example: with deviceFlow null the label is the fixed prefix plus
            // DeviceType.label(mode); otherwise it is the label alone. Either way the text comes
            // from this.mode, not from the selected value.
            String str = selected == null ? "Авто · ".concat(DeviceType.label(deviceType)) : DeviceType.label(deviceType);
            ControlMode controlMode = (ControlMode) modeState.getValue();
            int labelOrdinal = controlMode.ordinal();
            String str2;
            // The mode label follows the same ordinal order as the layout choice above.
            if (labelOrdinal != 0) {
                if (labelOrdinal != 1) {
                    if (labelOrdinal != 2) {
                        r7.m();
                        return null;
                    }
                    str2 = "Стик";
                } else {
                    str2 = "Крест + стик";
                }
            } else {
                str2 = "Крестовина";
            }
            ControlsComposables.drawSystemBar(content, this.onDisconnect, this.onSend, str, this.onSelect, str2, this.onAction, composer, 0);
            p10.g(composer, RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true));
            // SEGA6 gets face buttons whose first argument is computed from the row width and the
            // control width; every other type gets the button layout at 1.08 × size.
            if (deviceType == DeviceType.SEGA6) {
                composer.startReplaceGroup(542693899);
                List list = ControlMode.g;
                int widthOrdinal = ((ControlMode) modeState.getValue()).ordinal();
                float controlWidth;
                if (widthOrdinal != 0) {
                    if (widthOrdinal != 1) {
                        if (widthOrdinal != 2) {
                            r7.m();
                            return null;
                        }
                        controlWidth = 1.05F * size;
                    } else {
                        // Matches the combined layout: a selector at size, a stick at 0.82 × size,
                        // plus 16.
                        controlWidth = 1.82F * size + 16.0F;
                    }
                } else {
                    controlWidth = size * 1.08F;
                }
                // Example: maxWidth 800, size 200, ordinal 0 gives controlWidth 216, so min(328,
                // 454) = 328; a negative result is clamped to 0 below.
                float fMin = Math.min(maxWidth / 2.0F - 72.0F, maxWidth - controlWidth - 130.0F);
                ControlsComposables.drawFaceButtons(fMin < 0.0F ? 0.0F : fMin, maxSize, size * 0.45F, content, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(543527861);
                ControlsComposables.drawButtonLayout(size * 1.08F, deviceType, content, composer, 0);
                composer.endGroup(false);
            }
            // Closes the row node opened before the control area.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
