/*
 * Builds the Compose UI of an on-screen game controller: an analog stick, a D-pad box, face-button
 * sets for four DeviceType layouts, shoulder pill buttons, system keys, a connection chip, and
 * drawSettingsPanel, which joins these to a HidGamepadManager and to values read through
 * ControllerPrefs. The methods taking a UiComposer share one pattern: they fold per-argument
 * change bits into i2, run their body or call composer.Q(), keep objects in slots read by
 * composer.K() and filled through composer.e0 when a slot holds RememberSentinel.EMPTY, and
 * register a restart object when composer.r() returns a scope. In drawSelectorBox,
 * drawButtonLayout and drawFaceButtons, a pressed-key set starting as up.e is given both to the
 * touch handler and to the drawing code. updatePressedKeys, updateHeldKeys and updateActiveKeys
 * compare an old and a new key set and report each differing key to a Function2 of key and Boolean
 * before storing the new set.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ControlsComposables {
    public static final int stable = 0;
    /**
     * Each colour is l70.c applied to a fixed number. buildLayout reuses colorY, colorX, colorB
     * and colorA in cases 0 and 3, and in case 3 it gives colorY to "TB" and colorX to "TA".
     */
    public static final long colorY = l70.c(4294959647L);
    public static final long colorB = l70.c(4294912811L);
    public static final long colorX = l70.c(4280472575L);
    public static final long colorA = l70.c(4281073498L);
    public static final long colorTriangle = l70.c(4282244020L);
    public static final long colorCircle = l70.c(4294925926L);
    public static final long colorCross = l70.c(4286162687L);
    public static final long colorSquare = l70.c(4294282198L);
    public static final long colorLayoutLeft = l70.c(4290298073L);
    public static final long colorLayoutRight = l70.c(4287604479L);
    public static final long colorAccent = l70.c(4294505706L);

    /**
     * Draws the analog stick base with a knob inside it. Position and pressed flag live in state
     * slots that are created only the first time, when the slot still holds the RememberSentinel.EMPTY sentinel.
     */
    public static final void drawAnalogStick(float size, Function2 onMove, UiComposer composer, int i) {
        composer.W(2054905832);
        // Each argument gets a two-bit field in i2. size uses 2 or 4 and onMove uses 16 or 32,
        // taking the higher value when composer.c or composer.h reports the argument as changed.
        // With i = 0 and neither reported, i2 = 2 | 16 = 18. With only onMove reported, i2 = 2 |
        // 32 = 34.
        int i2 = (composer.c(size) ? 4 : 2) | i | (composer.h(onMove) ? 32 : 16);
        // 0x13 keeps the value 1 and the low bits 2 and 16, so the second argument of composer.N
        // is false only when i2 & 0x13 equals 18: neither argument was reported and the 1 bit is
        // clear. 34 & 0x13 = 2, so a changed onMove gives true. When composer.N returns false, the
        // body is skipped and composer.Q() runs.
        if (composer.N(i2 & 1, (i2 & 0x13) != 18)) {
            Object offsetSlot = composer.K();
            Object empty = RememberSentinel.EMPTY;
            // The offset starts as dd0(0L) and the pressed flag as Boolean.FALSE. Both slots are
            // filled only on the pass that finds RememberSentinel.EMPTY, so later passes reuse the
            // same MutableState objects that the StickOrGridTouchHandler and the knob offset
            // lambda are built around.
            if (offsetSlot == empty) {
                offsetSlot = x10.u(new dd0(0L));
                composer.e0(offsetSlot);
            }
            MutableState offsetState = (MutableState) offsetSlot;
            Object pressedSlot = composer.K();
            if (pressedSlot == empty) {
                pressedSlot = x10.u(Boolean.FALSE);
                composer.e0(pressedSlot);
            }
            MutableState pressedState = (MutableState) pressedSlot;
            // With size = 100 the knob is 42 across. knobSize is part of the handler key below, so
            // a new size rebuilds the StickOrGridTouchHandler.
            float knobSize = 0.42F * size;
            Modifier sized = gk.G(Modifier.Companion, size);
            zd[] baseColors = new zd[2];
            long baseStart = su.c;
            baseColors[0] = new zd(baseStart);
            long baseEnd = su.b;
            baseColors[1] = new zd(baseEnd);
            Brush baseBrush = w31.l(y00.D(baseColors), 0L, 0.0F, 14);
            Shape circle = RoundedCornerShapeKt.getCircleShape();
            // pressedState is read here and again for both knob gradient colours, so the outline
            // and the knob change colour together whenever that one flag changes.
            Modifier base = gk.i(o41.w(sized, baseBrush, circle, 4), 2.0F,
                    ((Boolean) pressedState.getValue()).booleanValue() ? zd.b(su.e, 0.8F) : su.d, circle);
            // (i2 & 0x70) == 32 means onMove was reported changed, and composer.c(knobSize) adds
            // the derived size. Either one replaces the remembered handler with a new object,
            // while offsetState and pressedState carry over unchanged.
            boolean handlerChanged = (i2 & 0x70) == 32 | composer.c(knobSize);
            Object handlerSlot = composer.K();
            if (handlerChanged || handlerSlot == empty) {
                handlerSlot = new StickOrGridTouchHandler(onMove, pressedState, knobSize, offsetState);
                composer.e0(handlerSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
            // Unit.INSTANCE is the pointerInput key, so the key itself is the same on every pass
            // and only the handler object can differ.
            Modifier withInput = SuspendingPointerInputFilterKt.pointerInput(base, Unit.INSTANCE, handler);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(h2.j, false);
            // emit the layout node for the stick base
            int compoundKey = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            Modifier materialized = o41.V(composer, withInput);
            bg.c.getClass();
            composer.X();
            if (composer.S) {
                composer.k();
            } else {
                composer.h0();
            }
            // The four q20.r calls give h2.B the measure policy, h2.A the locals map, h2.C the
            // compound key hash and, after q20.m, h2.z the materialized modifier. The same
            // sequence follows composer.X() in each layout block of this class and is closed by
            // composer.p(true) once the children are emitted.
            q20.r(h2.B, composer, measurePolicy);
            q20.r(h2.A, composer, locals);
            Integer keyHash = compoundKey;
            q20.r(h2.C, composer, keyHash);
            q20.m(composer);
            q20.r(h2.z, composer, materialized);
            // For size 100, inset = (100 - 42) / 2 = 29, the margin that centres a 42-wide knob in
            // a 100-wide base. The offset lambda is rebuilt only when inset changes, and it keeps
            // the same offsetState.
            float inset = (size - knobSize) / 2.0F;
            boolean insetChanged = composer.c(inset);
            Object offsetLambda = composer.K();
            if (insetChanged || offsetLambda == empty) {
                offsetLambda = new gi(inset, offsetState, (byte) 0);
                composer.e0(offsetLambda);
            }
            Function1 knobOffset = (Function1) offsetLambda;
            Modifier knob = gk.G(ComposePartsKt.offsetPx(Modifier.Companion, knobOffset), knobSize);
            // When pressed, the knob gradient runs from su.e to l70.c(4280264796L). When released,
            // it runs from l70.c(4280956504L) to su.c, which is also the first colour of the base
            // gradient.
            long knobStart = ((Boolean) pressedState.getValue()).booleanValue() ? su.e : l70.c(4280956504L);
            zd knobStartColor = new zd(knobStart);
            long knobEnd = ((Boolean) pressedState.getValue()).booleanValue() ? l70.c(4280264796L) : baseStart;
            BoxKt.Box(gk.i(o41.w(knob, w31.l(y00.D(new zd[]{knobStartColor, new zd(knobEnd)}), 0L, 0.0F, 14), circle, 4), 1.0F,
                    zd.b(zd.c, 0.15F), circle), composer.composer, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        // When composer.r() returns an object, it gets a StickOrSelectorRestart built from the original arguments and
        // the caller's unchanged i, not the computed i2.
        RestartScope r = composer.r();
        if (r != null) {
            // Byte 0 tags this StickOrSelectorRestart as coming from the stick. drawSelectorBox
            // builds the same class with byte 1.
            r.d = new StickOrSelectorRestart(size, onMove, i, (byte) 0);
        }
    }

    /**
     * Face button drawn through a cached TextMeasurer text measurer and a FaceCapDrawer draw callback.
     */
    public static final void drawButton(ButtonModel gqVar, boolean z, float f, Modifier modifier, UiComposer composer, int i) {
        composer.W(-856944467);
        // The fields are gqVar 2/4, z 16/32, f 128/256 and modifier 1024/2048, each taking the
        // higher value when its check reports a change.
        int i2 = i | (composer.f(gqVar) ? 4 : 2) | (composer.g(z) ? 32 : 16) | (composer.c(f) ? 256 : 128)
                | (composer.f(modifier) ? 2048 : 1024);
        // 0x493 keeps the low bit of every field plus the value 1. 1170 = 2 + 16 + 128 + 1024 is
        // the pattern with nothing changed, so a single changed argument is enough to run the
        // body.
        if (composer.N(i2 & 1, (i2 & 0x493) != 1170)) {
            FontFamily.Resolver fontResolver = (FontFamily.Resolver) composer.j(CompositionLocalsKt.getLocalFontFamilyResolver());
            Density density = (Density) composer.j(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.j(CompositionLocalsKt.getLocalLayoutDirection());
            // The measurer key covers the font resolver, density, layout direction ordinal and the
            // constant 8, which is the same 8 handed to TextMeasurer as its cache size. A new
            // TextMeasurer then changes the FaceCapDrawer key through composer.f(textMeasurer).
            boolean measurerChanged = composer.f(fontResolver) | composer.f(density) | composer.d(layoutDirection.ordinal())
                    | composer.d(8);
            Object measurerSlot = composer.K();
            Object empty = RememberSentinel.EMPTY;
            if (measurerChanged || measurerSlot == empty) {
                measurerSlot = new TextMeasurer(fontResolver, density, layoutDirection, 8);
                composer.e0(measurerSlot);
            }
            TextMeasurer textMeasurer = (TextMeasurer) measurerSlot;
            Modifier sized = gk.G(modifier, f);
            // FaceCapDrawer is rebuilt when gqVar's field is 4, z's field is 32, or the measurer
            // differs. f and modifier only reach the size modifier, so resizing keeps the
            // remembered draw callback.
            boolean drawChanged = (i2 & 0xe) == 4 | (i2 & 0x70) == 32 | composer.f(textMeasurer);
            Object drawSlot = composer.K();
            if (drawChanged || drawSlot == empty) {
                drawSlot = new FaceCapDrawer(gqVar, z, textMeasurer);
                composer.e0(drawSlot);
            }
            CommonUi.canvas(sized, (Function1) drawSlot, composer, 0);
        } else {
            composer.Q();
        }
        RestartScope r = composer.r();
        if (r != null) {
            // ButtonDrawOp carries byte 2 here, byte 0 from drawFaceButton and byte 1 from
            // drawButtonShape, so each of the three drawing methods gets its own tag.
            r.d = new ButtonDrawOp(gqVar, z, f, modifier, i, (byte) 2);
        }
    }

    /**
     * Lays out a column from top to bottom: a box holding the str label and its dropdown menu, a 6
     * spacer, the str2 label, a weighted spacer, SELECT and START separated by 28, a 20 spacer,
     * the label bound to onExit, and a last weighted spacer. binaryOp reaches only the two key
     * buttons, and effect and onMenuAction reach only the menu content.
     */
    public static final void drawSystemBar(Function2 binaryOp, Function0 onExit, Function0 onMenuAction, String str, Function1 effect, String str2,
            Function0 onSecondClick, UiComposer composer, int i) {
        composer.W(1965819019);
        // There are seven two-bit fields, one per argument in order, from 2/4 for binaryOp up to
        // 524288/1048576 for onSecondClick.
        int i2 = i | (composer.h(binaryOp) ? 4 : 2) | (composer.h(onExit) ? 32 : 16) | (composer.h(onMenuAction) ? 256 : 128)
                | (composer.f(str) ? 2048 : 1024) | (composer.h(effect) ? 16384 : 8192) | (composer.f(str2) ? 131072 : 65536)
                | (composer.h(onSecondClick) ? 1048576 : 524288);
        // 0x92493 is all seven low bits plus the value 1. 599186 = 2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288 is the pattern with nothing changed, so the body is skipped only when
        // every argument is unchanged and the 1 bit is clear.
        if (composer.N(i2 & 1, (i2 & 0x92493) != 599186)) {
            Modifier rowModifier = y00.I(gk.m, 0.0F, 6.0F, 0.0F, 13);
            Alignment.Horizontal verticalAlignment = h2.s;
            MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), verticalAlignment, composer.composer, 48);
            int compoundKey = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            Modifier materialized = o41.V(composer, rowModifier);
            bg.c.getClass();
            composer.X();
            if (composer.S) {
                composer.k();
            } else {
                composer.h0();
            }
            Function2 setMeasurePolicy = h2.B;
            q20.r(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocals = h2.A;
            q20.r(setLocals, composer, locals);
            Integer keyHash = compoundKey;
            Function2 setCompoundKey = h2.C;
            q20.r(setCompoundKey, composer, keyHash);
            q20.m(composer);
            Function2 setModifier = h2.z;
            q20.r(setModifier, composer, materialized);
            // expanded starts false. It is shared by both FaceLayoutMenuToggle objects and by
            // FaceLayoutMenuContent, which all receive the same MutableState.
            Object expandedSlot = composer.K();
            Object empty = RememberSentinel.EMPTY;
            if (expandedSlot == empty) {
                expandedSlot = x10.u(Boolean.FALSE);
                composer.e0(expandedSlot);
            }
            MutableState expanded = (MutableState) expandedSlot;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(h2.f, false);
            int boxCompoundKey = Long.hashCode(composer.T);
            CompositionLocalMap boxLocals = composer.l();
            Modifier base = Modifier.Companion;
            Modifier boxMaterialized = o41.V(composer, base);
            composer.X();
            if (composer.S) {
                composer.k();
            } else {
                composer.h0();
            }
            q20.r(setMeasurePolicy, composer, boxPolicy);
            q20.r(setLocals, composer, boxLocals);
            q20.r(setCompoundKey, composer, boxCompoundKey);
            q20.m(composer);
            q20.r(setModifier, composer, boxMaterialized);
            Object openSlot = composer.K();
            if (openSlot == empty) {
                openSlot = new FaceLayoutMenuToggle(expanded, (byte) 0);
                composer.e0(openSlot);
            }
            // i2 >> 9 moves str's field (2048 or 1024) down to 4 or 2, & 0xe keeps it, and 0x30
            // marks the click field as given. For example, a changed str gives 4 | 0x30 = 52, so
            // drawLabel skips its own composer.f and composer.h checks.
            drawLabel(str, (Function0) openSlot, composer, i2 >> 9 & 0xe | 0x30);
            boolean booleanValue = (Boolean) expanded.getValue();
            Object dismissSlot = composer.K();
            if (dismissSlot == empty) {
                dismissSlot = new FaceLayoutMenuToggle(expanded, (byte) 1);
                composer.e0(dismissSlot);
            }
            // Both FaceLayoutMenuToggle objects wrap the same expanded state and are built once. Byte 0 goes to the
            // label and byte 1 is passed to the dropdown menu next to the current expanded value.
            ComposePartsKt.dropdownMenu(booleanValue, (Function0) dismissSlot,
                    (Function3) gk.y(973113516, new FaceLayoutMenuContent(onMenuAction, effect, expanded), composer), composer.composer, 0);
            // This closes the inner box right after the menu, so the spacers and labels that
            // follow are added to the outer column rather than to the box.
            composer.p(true);
            p10.g(composer, gk.G(base, 6.0F));
            // i2 >> 15 turns str2's field (131072 or 65536) into 4 or 2 and onSecondClick's field
            // (1048576 or 524288) into 32 or 16. & 0x7e keeps both, so drawLabel receives real
            // change bits for both of its arguments.
            drawLabel(str2, onSecondClick, composer, i2 >> 15 & 0x7e);
            p10.g(composer, ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true));
            // binaryOp's field, 4 or 2, shifted left by 6 becomes 256 or 128, and & 0x380 keeps it
            // in drawKeyButton's third field. 0x36 fills the first two fields, so drawKeyButton
            // skips checking the literal label and key. With those bits set, (i2 & 0x70) in
            // drawKeyButton is 48 and never 32, so only a changed binaryOp rebuilds
            // SystemKeyPressCallback.
            int keyFlags = i2 << 6 & 0x380 | 0x36;
            drawKeyButton("SELECT", uu.SELECT, binaryOp, composer, keyFlags);
            p10.g(composer, gk.G(base, 28.0F));
            drawKeyButton("START", uu.START, binaryOp, composer, keyFlags);
            p10.g(composer, gk.G(base, 20.0F));
            // i2 & 0x70 forwards onExit's 16 or 32 as drawLabel's click field, and 6 fills its
            // text field for the literal label. This means every drawLabel call in this method
            // supplies both fields.
            drawLabel("Выйти", onExit, composer, i2 & 0x70 | 6);
            p10.g(composer, ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true));
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope r = composer.r();
        if (r != null) {
            r.d = new SystemBarRestart(binaryOp, onExit, onMenuAction, str, effect, str2, onSecondClick, i);
        }
    }

    public static final void drawConnectionStatus(boolean z, String str, UiComposer composer, int i) {
        composer.W(-1392220963);
        int i2 = i | (composer.g(z) ? 4 : 2) | (composer.f(str) ? 32 : 16);
        if (composer.N(i2 & 1, (i2 & 0x13) != 18)) {
            // The chip colour j is su.e when z is true and su.i otherwise. The background, the
            // border, the dot and the text all derive from j.
            long j = z ? su.e : su.i;
            long background = zd.b(j, 0.12F);
            Shape dkVar = RoundedCornerShapeKt.RoundedCornerShape(50);
            Modifier m80Var = Modifier.Companion;
            Modifier chip = y00.H(gk.i(o41.x(m80Var, background, dkVar), 1.0F, zd.b(j, 0.6F), dkVar), 12.0F, 6.0F);
            Alignment.Vertical verticalAlignment = h2.p;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer.composer, 48);
            int compoundKey = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            Modifier materialized = o41.V(composer, chip);
            bg.c.getClass();
            composer.X();
            if (composer.S) {
                composer.k();
            } else {
                composer.h0();
            }
            q20.r(h2.B, composer, rowPolicy);
            q20.r(h2.A, composer, locals);
            Integer keyHash = compoundKey;
            q20.r(h2.C, composer, keyHash);
            q20.m(composer);
            q20.r(h2.z, composer, materialized);
            BoxKt.Box(o41.x(gk.G(m80Var, 8.0F), j, RoundedCornerShapeKt.getCircleShape()), composer.composer, 0);
            p10.g(composer, gk.P(8.0F));
            // There are three outcomes. When z is false, the fixed "no link" text is shown
            // whatever str holds. When z is true and str is null, a fixed fallback name is shown.
            // Otherwise str itself is shown.
            TextComposables.text(z ? str == null ? "Приставка" : str : "Нет связи с приставкой",
                    null, j, 0L, 0L, null, 0L, 0, false, 1, 0, ControllerTextStyles.d, composer, 0, 24576, 114682);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope r = composer.r();
        if (r != null) {
            r.d = new ConnectionStatusRestart(z, str, i);
        }
    }

    public static final void drawSettingsPanel(HidGamepadManager hidGamepadManager, Function0 onClose, Function0 onMenu, UiComposer composer, int i) {
        // getClass() throws NullPointerException at once for a null manager or onClose. onMenu has
        // no such check and is passed on unchanged.
        hidGamepadManager.getClass();
        onClose.getClass();
        composer.W(1143675885);
        int i2 = i | (composer.h(hidGamepadManager) ? 4 : 2) | (composer.h(onClose) ? 32 : 16) | (composer.h(onMenu) ? 256 : 128);
        if (composer.N(i2 & 1, (i2 & 0x93) != 146)) {
            // The State objects that w10.e returns for the manager's state and connectedDevice
            // feed drawConnectionStatus below. The one for info, taken further down, feeds the
            // face-layout effect.
            State connectionState = w10.e(hidGamepadManager.state, composer);
            State deviceName = w10.e(hidGamepadManager.connectedDevice, composer);
            View view = (View) composer.j(AndroidCompositionLocals_androidKt.getLocalView());
            ProvidableCompositionLocal contextLocal = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = (Context) composer.j(contextLocal);
            Object K = composer.K();
            Object w31Var = RememberSentinel.EMPTY;
            // The KeyVibrator is built from the first context only and reused afterwards.
            if (K == w31Var) {
                K = new KeyVibrator(context);
                composer.e0(K);
            }
            KeyVibrator vf0Var = (KeyVibrator) K;
            boolean feedbackChanged = composer.h(vf0Var) | composer.h(view);
            Object K1 = composer.K();
            // The feedback action is rebuilt when either the KeyVibrator or the view changes.
            if (feedbackChanged || K1 == w31Var) {
                K1 = new KeyFeedback(vf0Var, view);
                composer.e0(K1);
            }
            Function0 performFeedback = (Function0) K1;
            boolean viewChanged = composer.h(view);
            Object K2 = composer.K();
            // KeepScreenOnEffect is built from the view alone, and o41.b receives that same view
            // next to it, so a different view produces a new effect object.
            if (viewChanged || K2 == w31Var) {
                K2 = new KeepScreenOnEffect(view);
                composer.e0(K2);
            }
            o41.b(view, (Function1) K2, composer);
            Context context2 = (Context) composer.j(contextLocal);
            Object K3 = composer.K();
            // The ControllerPrefs is built once. The three preference reads below happen only on the first
            // pass, so later stored changes are not reloaded while these slots live.
            if (K3 == w31Var) {
                K3 = new ControllerPrefs(context2);
                composer.e0(K3);
            }
            ControllerPrefs iqVar = (ControllerPrefs) K3;
            Object K4 = composer.K();
            if (K4 == w31Var) {
                // face_mode goes through ControllerPrefs.a and may stay null. In that case the
                // layout falls back to mutableState3 further down. The stored string is read only
                // when this slot is first filled.
                K4 = x10.u(ControllerPrefs.a(iqVar.a.getString("face_mode", null)));
                composer.e0(K4);
            }
            MutableState mutableState = (MutableState) K4;
            Object K5 = composer.K();
            if (K5 == w31Var) {
                iqVar.getClass();
                ControlMode stored = null;
                // "left_controls" is matched against ControlMode entry names. The first exact match wins.
                Iterator it = ControlMode.g.iterator();
                while (it.hasNext()) {
                    ControlMode candidate = (ControlMode) it.next();
                    if (y00.d(candidate.name(), iqVar.a.getString("left_controls", null))) {
                        stored = candidate;
                        break;
                    }
                }
                // When no entry matches, the left controls default to DPAD_STICK. mutableState2 is
                // later handed both to LeftControlsCycler and to DeviceStatusPanel.
                K5 = x10.u(stored == null ? ControlMode.DPAD_STICK : stored);
                composer.e0(K5);
            }
            MutableState mutableState2 = (MutableState) K5;
            Object K6 = composer.K();
            if (K6 == w31Var) {
                DeviceType wf0Var = ControllerPrefs.a(iqVar.a.getString("face_layout", null));
                // face_layout uses the same ControllerPrefs.a conversion as face_mode, but here a
                // null result becomes DeviceType.STANDARD, so mutableState3 never starts out null.
                K6 = x10.u(wf0Var == null ? DeviceType.STANDARD : wf0Var);
                composer.e0(K6);
            }
            MutableState mutableState3 = (MutableState) K6;
            State detectedState = w10.e(hidGamepadManager.info, composer);
            ControllerType detectedValue = (ControllerType) detectedState.getValue();
            // HostFaceLayoutEffect is rebuilt when the detected State object or the prefs object
            // differs. o41.h receives the current ControllerType value next to it, and the effect
            // holds mutableState3 together with iqVar.
            boolean detectionChanged = composer.f(detectedState) | composer.h(iqVar);
            Object K7 = composer.K();
            if (detectionChanged || K7 == w31Var) {
                K7 = new HostFaceLayoutEffect(detectedState, iqVar, mutableState3, null);
                composer.e0(K7);
            }
            o41.h((Function2) K7, composer, detectedValue);
            // A non-null face_mode value wins. Otherwise the face_layout value is used, which
            // started as STANDARD when nothing was stored. The result wf0Var2 is handed to
            // DeviceStatusPanel.
            DeviceType wf0Var2 = (DeviceType) mutableState.getValue();
            if (wf0Var2 == null) {
                wf0Var2 = (DeviceType) mutableState3.getValue();
            }
            boolean settingsChanged = composer.h(iqVar);
            Object K8 = composer.K();
            if (settingsChanged || K8 == w31Var) {
                // StateUpdateCallback with byte 8 pairs the prefs object with the face_mode state.
                // drawPillButton builds the same class with byte 7 around its own pressed flag.
                K8 = new StateUpdateCallback(iqVar, mutableState, (byte) 8);
                composer.e0(K8);
            }
            Function1 effect = (Function1) K8;
            boolean settingsChanged2 = composer.h(iqVar);
            Object K9 = composer.K();
            if (settingsChanged2 || K9 == w31Var) {
                // LeftControlsCycler is rebuilt only when the prefs object differs, and it always
                // wraps the one remembered mutableState2.
                K9 = new LeftControlsCycler(iqVar, mutableState2);
                composer.e0(K9);
            }
            Function0 leftControlsAction = (Function0) K9;
            boolean feedbackFlag = composer.f(performFeedback);
            int managerFlags = i2 & 0xe;
            // managerFlags is 4 when the manager was reported changed, and || then skips a second
            // composer.h call. The four bi callbacks below use this same condition, so the key
            // callback and the shoulder callbacks are rebuilt under identical rules.
            boolean keyChanged = feedbackFlag | (managerFlags == 4 || composer.h(hidGamepadManager));
            Object K10 = composer.K();
            if (keyChanged || K10 == w31Var) {
                K10 = new ControllerKeyCallback(performFeedback, hidGamepadManager);
                composer.e0(K10);
            }
            Function2 binaryOp = (Function2) K10;
            Modifier pqVar = gk.n;
            zd[] backgroundColors = new zd[3];
            long topColor = l70.c(4278849568L);
            backgroundColors[0] = new zd(topColor);
            long middleColor = su.a;
            backgroundColors[1] = new zd(middleColor);
            long bottomColor = l70.c(4278653454L);
            backgroundColors[2] = new zd(bottomColor);
            Modifier background = y00.H(WindowInsetsPadding_androidKt.safeDrawingPadding(o41.w(pqVar, w31.m(y00.D(backgroundColors), 0.0F, 0.0F, 14), null, 6)), 18.0F, 10.0F);
            // The outer column has two children: a full-width row with the shoulder buttons and
            // the status chip, then a boxWithConstraints with weight 1 and fill true, which takes
            // the height left over by the row.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), h2.r, composer.composer, 0);
            int compoundKey = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            Modifier materialized = o41.V(composer, background);
            bg.c.getClass();
            composer.X();
            if (composer.S) {
                composer.k();
            } else {
                composer.h0();
            }
            Function2 setMeasurePolicy = h2.B;
            q20.r(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = h2.A;
            q20.r(setLocals, composer, locals);
            Integer keyHash = compoundKey;
            Function2 setCompoundKey = h2.C;
            q20.r(setCompoundKey, composer, keyHash);
            q20.m(composer);
            Function2 setModifier = h2.z;
            q20.r(setModifier, composer, materialized);
            Modifier fillWidth = gk.l;
            Alignment.Vertical verticalAlignment = h2.p;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer.composer, 48);
            int rowCompoundKey = Long.hashCode(composer.T);
            CompositionLocalMap rowLocals = composer.l();
            Modifier rowMaterialized = o41.V(composer, fillWidth);
            composer.X();
            if (composer.S) {
                composer.k();
            } else {
                composer.h0();
            }
            q20.r(setMeasurePolicy, composer, rowPolicy);
            q20.r(setLocals, composer, rowLocals);
            q20.r(setCompoundKey, composer, rowCompoundKey);
            q20.m(composer);
            q20.r(setModifier, composer, rowMaterialized);
            // The bi byte differs per button: 1 for L2, 2 for L1, 3 for R1 and 0 for R2. Each
            // callback gets the same feedback action and manager.
            boolean l2Changed = composer.f(performFeedback) | (managerFlags == 4 || composer.h(hidGamepadManager));
            Object K11 = composer.K();
            if (l2Changed || K11 == w31Var) {
                K11 = new bi(performFeedback, hidGamepadManager, (byte) 1);
                composer.e0(K11);
            }
            // 54 = 0x36 marks the label and z fields as given, so drawPillButton checks only
            // effect. L2 and L1 pass true for z and R1 and R2 pass false, which chooses between
            // the two l70.f shapes.
            drawPillButton("L2", true, (Function1) K11, composer, 54);
            p10.g(composer, gk.P(10.0F));
            boolean l1Changed = composer.f(performFeedback) | (managerFlags == 4 || composer.h(hidGamepadManager));
            Object K12 = composer.K();
            if (l1Changed || K12 == w31Var) {
                K12 = new bi(performFeedback, hidGamepadManager, (byte) 2);
                composer.e0(K12);
            }
            drawPillButton("L1", true, (Function1) K12, composer, 54);
            Modifier m80Var = Modifier.Companion;
            // Equal weights on both sides of the status chip split the free row width evenly, so
            // the chip sits midway between the L and R pairs.
            p10.g(composer, RowScopeInstance.INSTANCE.weight(m80Var, 1.0f, true));
            // Only ConnectionState.CONNECTED counts as connected. Every other state shows the "no link" text.
            drawConnectionStatus((ConnectionState) connectionState.getValue() == ConnectionState.CONNECTED, (String) deviceName.getValue(), composer, 0);
            p10.g(composer, RowScopeInstance.INSTANCE.weight(m80Var, 1.0f, true));
            boolean r1Changed = composer.f(performFeedback) | (managerFlags == 4 || composer.h(hidGamepadManager));
            Object K13 = composer.K();
            if (r1Changed || K13 == w31Var) {
                K13 = new bi(performFeedback, hidGamepadManager, (byte) 3);
                composer.e0(K13);
            }
            drawPillButton("R1", false, (Function1) K13, composer, 54);
            p10.g(composer, gk.P(10.0F));
            boolean r2Changed = composer.f(performFeedback) | (managerFlags == 4 || composer.h(hidGamepadManager));
            Object K14 = composer.K();
            if (r2Changed || K14 == w31Var) {
                K14 = new bi(performFeedback, hidGamepadManager, (byte) 0);
                composer.e0(K14);
            }
            drawPillButton("R2", false, (Function1) K14, composer, 54);
            composer.p(true);
            // DeviceStatusPanel receives binaryOp, the manager, onClose, onMenu, the resolved
            // layout, the face_mode callback, the left-controls action and both mutable states, so
            // everything chosen above reaches the main area through this one object.
            CommonUi.boxWithConstraints(ColumnScopeInstance.INSTANCE.weight(fillWidth, 1.0F, true), null,
                    gk.y(-1667532383, new DeviceStatusPanel(binaryOp, hidGamepadManager, onClose, onMenu, wf0Var2, effect, leftControlsAction,
                            mutableState2, mutableState), composer), composer, 3072, 6);
            // This closes the outer column. The shoulder row was already closed by the
            // composer.p(true) right after R2.
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope r = composer.r();
        if (r != null) {
            r.d = new SettingsPanelRestart(hidGamepadManager, onClose, onMenu, i);
        }
    }

    public static final void drawSelectorBox(float f, Function2 binaryOp, UiComposer composer, int i) {
        composer.W(-453972451);
        int i2 = (composer.c(f) ? 4 : 2) | i | (composer.h(binaryOp) ? 32 : 16);
        if (composer.N(i2 & 1, (i2 & 0x13) != 18)) {
            Object K = composer.K();
            Object w31Var = RememberSentinel.EMPTY;
            if (K == w31Var) {
                // The pressed set starts as up.e. DpadTouchHandler and DpadCrossDrawer both
                // receive this same MutableState.
                K = x10.u(up.e);
                composer.e0(K);
            }
            MutableState mutableState = (MutableState) K;
            Modifier sized = gk.G(Modifier.Companion, f);
            // Only binaryOp is a key. A new f resizes the box but keeps the old DpadTouchHandler handler and
            // state.
            boolean handlerChanged = (i2 & 0x70) == 32;
            Object K2 = composer.K();
            if (handlerChanged || K2 == w31Var) {
                K2 = new DpadTouchHandler(mutableState, binaryOp);
                composer.e0(K2);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) K2;
            Modifier withInput = SuspendingPointerInputFilterKt.pointerInput(sized, Unit.INSTANCE, handler);
            // DpadCrossDrawer has no key, so it is built once. It is constructed from the state
            // object alone, so it needs no rebuild when binaryOp or f changes.
            Object K3 = composer.K();
            if (K3 == w31Var) {
                K3 = new DpadCrossDrawer(mutableState);
                composer.e0(K3);
            }
            CommonUi.canvas(withInput, (Function1) K3, composer, 48);
        } else {
            composer.Q();
        }
        RestartScope r = composer.r();
        if (r != null) {
            r.d = new StickOrSelectorRestart(f, binaryOp, i, (byte) 1);
        }
    }

    // reports released keys as false and newly pressed keys as true, then stores the new set
    public static final void updatePressedKeys(MutableState state, Function2 binaryOp, Set set) {
        // Equal sets return before any callback or write, so passing the same set again, including
        // two empty sets, reports nothing. Otherwise releases are reported before presses: going
        // from {A} to {B} calls binaryOp(A, false), then binaryOp(B, true), then stores {B}.
        Set current = (Set) state.getValue();
        if (set.equals(current)) {
            return;
        }
        for (uu key : (Set<uu>) lr0.z(current, (Iterable) set)) {
            binaryOp.invoke(key, Boolean.FALSE);
        }
        for (uu key : (Set<uu>) lr0.z(set, (Iterable) current)) {
            binaryOp.invoke(key, Boolean.TRUE);
        }
        // The state is written last, so while the callbacks run, state still returns the old set.
        state.setValue(set);
    }

    public static final void drawFaceButton(ButtonModel gqVar, boolean z, float f, Modifier modifier, UiComposer composer, int i) {
        long j = gqVar.color;
        composer.W(707203094);
        int i2 = i | (composer.f(gqVar) ? 4 : 2) | (composer.g(z) ? 32 : 16) | (composer.c(f) ? 256 : 128)
                | (composer.f(modifier) ? 2048 : 1024);
        if (composer.N(i2 & 1, (i2 & 0x493) != 1170)) {
            // The dispatch is on the ordinal of gqVar.style. 1 draws through drawButton, 0 draws a
            // bordered circle with the label inline, and 2 draws through drawButtonShape. Each
            // branch sits in its own composer.V group that is closed by composer.p(false).
            int i3 = gqVar.style.ordinal();
            if (i3 == 1) {
                composer.V(1017346945);
                // i2 & 0x1ffe keeps the four argument fields (2 up to 2048) and drops the value 1,
                // so the child sees the change bits this method computed for gqVar, z, f and
                // modifier.
                drawButton(gqVar, z, f, modifier, composer, i2 & 0x1ffe);
                composer.p(false);
            } else if (i3 == 0) {
                composer.V(1017349658);
                Modifier sized = gk.G(modifier, f);
                // When pressed, the circle is filled with the button colour j and the border is
                // drawn at strength 1.0. When released, the fill is su.c and the border uses 0.55.
                // The label also switches, to su.a when pressed and to j when released.
                long fill = z ? j : su.c;
                Shape circle = RoundedCornerShapeKt.getCircleShape();
                Modifier bordered = gk.i(o41.x(sized, fill, circle), 2.0F, zd.b(j, z ? 1.0F : 0.55F), circle);
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(h2.j, false);
                int compoundKey = Long.hashCode(composer.T);
                CompositionLocalMap locals = composer.l();
                Modifier materialized = o41.V(composer, bordered);
                bg.c.getClass();
                composer.X();
                if (composer.S) {
                    composer.k();
                } else {
                    composer.h0();
                }
                q20.r(h2.B, composer, measurePolicy);
                q20.r(h2.A, composer, locals);
                Integer keyHash = compoundKey;
                q20.r(h2.C, composer, keyHash);
                q20.m(composer);
                q20.r(h2.z, composer, materialized);
                String str = gqVar.label;
                TextStyle style = ControllerTextStyles.c;
                TextComposables.text(str, null, z ? su.a : j, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130042);
                composer.p(true);
                composer.p(false);
            } else if (i3 == 2) {
                composer.V(1017344702);
                drawButtonShape(gqVar, z, f, modifier, composer, i2 & 0x1ffe);
                composer.p(false);
            } else {
                composer.V(1017343929);
                composer.p(false);
                r7.m();
                return;
            }
        } else {
            composer.Q();
        }
        RestartScope r = composer.r();
        if (r != null) {
            r.d = new ButtonDrawOp(gqVar, z, f, modifier, i, (byte) 0);
        }
    }

    public static final void drawButtonLayout(float f, DeviceType wf0Var, Function2 binaryOp, UiComposer composer, int i) {
        composer.W(-42146539);
        // wf0Var is compared through composer.d on its ordinal. Its 16/32 field only takes part in
        // the skip test, because the effect and the handler use binaryOp's 256 instead.
        int i2 = (composer.c(f) ? 4 : 2) | i | (composer.d(wf0Var.ordinal()) ? 32 : 16) | (composer.h(binaryOp) ? 256 : 128);
        if (composer.N(i2 & 1, (i2 & 0x93) != 146)) {
            // buildLayout runs on every executed pass and returns a new FaceLayout each time, and
            // that object is what composer.h checks in the handler key below.
            FaceLayout hqVar = buildLayout(wf0Var);
            // f2 is the size handed to each drawFaceButton. For f = 300 and hqVar.b = 0.25, f2 =
            // 75.
            float f2 = hqVar.b * f;
            Object K = composer.K();
            Object w31Var = RememberSentinel.EMPTY;
            if (K == w31Var) {
                K = x10.u(up.e);
                composer.e0(K);
            }
            MutableState mutableState = (MutableState) K;
            // 256 means binaryOp was reported changed. It is the only argument flag that rebuilds
            // the FaceLayoutChangeEffect and the FaceLayoutTouchHandler.
            int callbackFlags = i2 & 0x380;
            boolean callbackChanged = callbackFlags == 256;
            Object K2 = composer.K();
            if (callbackChanged || K2 == w31Var) {
                K2 = new FaceLayoutChangeEffect(mutableState, binaryOp);
                composer.e0(K2);
            }
            // The FaceLayoutChangeEffect is keyed on the layout value, so switching layouts runs it again with
            // the same pressed-set state.
            o41.h((Function2) K2, composer, wf0Var);
            Modifier sized = gk.G(Modifier.Companion, f);
            boolean handlerChanged = callbackFlags == 256 | composer.h(hqVar);
            Object K3 = composer.K();
            if (handlerChanged || K3 == w31Var) {
                K3 = new FaceLayoutTouchHandler(hqVar, mutableState, binaryOp);
                composer.e0(K3);
            }
            // wf0Var is the pointerInput key, so switching layouts restarts pointer input for this
            // box, while the remembered pressed set carries over.
            Modifier withInput = SuspendingPointerInputFilterKt.pointerInput(sized, wf0Var, (PointerInputEventHandler) K3);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(h2.f, false);
            int compoundKey = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            Modifier materialized = o41.V(composer, withInput);
            bg.c.getClass();
            composer.X();
            if (composer.S) {
                composer.k();
            } else {
                composer.h0();
            }
            q20.r(h2.B, composer, measurePolicy);
            q20.r(h2.A, composer, locals);
            Integer keyHash = compoundKey;
            q20.r(h2.C, composer, keyHash);
            q20.m(composer);
            q20.r(h2.z, composer, materialized);
            composer.V(1938756429);
            // each button is placed at its relative position, centred on that point
            for (ButtonModel gqVar : (List<ButtonModel>) hqVar.a) {
                // The pressed set is read for each button inside the loop, and a button is drawn
                // pressed when its key is in the set.
                Set pressed = (Set) mutableState.getValue();
                uu key = gqVar.key;
                long j = gqVar.position;
                boolean contains = pressed.contains(key);
                // For example, f = 300, a button at (0.5, 0.81) and f2 = 75 give x = 150, y = 243
                // and half = 37.5, so o41.Z receives 112.5 and 205.5.
                float x = Float.intBitsToFloat((int) (j >> 32)) * f;
                float half = f2 / 2.0F;
                drawFaceButton(gqVar, contains, f2, o41.Z(x - half, Float.intBitsToFloat((int) (j & 0xffffffffL)) * f - half),
                        composer, 0);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope r = composer.r();
        if (r != null) {
            r.d = new ButtonLayoutRestart(f, wf0Var, binaryOp, i);
        }
    }

    /**
     * This has the same body as updatePressedKeys. An equal set returns at once, keys only in the
     * old set are sent with false, keys only in the new set are sent with true, and then the new
     * set is stored.
     */
    public static final void updateHeldKeys(MutableState state, Function2 binaryOp, Set set) {
        Set current = (Set) state.getValue();
        if (set.equals(current)) {
            return;
        }
        for (uu key : (Set<uu>) lr0.z(current, (Iterable) set)) {
            binaryOp.invoke(key, Boolean.FALSE);
        }
        for (uu key : (Set<uu>) lr0.z(set, (Iterable) current)) {
            binaryOp.invoke(key, Boolean.TRUE);
        }
        state.setValue(set);
    }

    public static final void drawLabel(String str, Function0 onClick, UiComposer composer, int i) {
        composer.W(-1595178452);
        int i2;
        // Each field is computed only when the caller left it at zero. The text field is 6 and the
        // click field is 0x30. Every call from drawSystemBar fills both, so neither composer check
        // runs for those labels.
        if ((i & 6) == 0) {
            i2 = i | (composer.f(str) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.h(onClick) ? 32 : 16;
        }
        if (composer.N(i2 & 1, (i2 & 0x13) != 18)) {
            long background = su.b;
            Shape shape = ComposePartsKt.roundedShape(14.0F);
            // onClick is handed to l70.j while the chip modifier is built. Both the background and
            // the border use a 14 rounded shape from ComposePartsKt.roundedShape.
            Modifier chip = y00.H(l70.j(gk.i(o41.x(Modifier.Companion, background, shape), 1.0F, su.d, ComposePartsKt.roundedShape(14.0F)), false, null, onClick, 15),
                    12.0F, 5.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(h2.f, false);
            int compoundKey = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            Modifier materialized = o41.V(composer, chip);
            bg.c.getClass();
            composer.X();
            if (composer.S) {
                composer.k();
            } else {
                composer.h0();
            }
            q20.r(h2.B, composer, measurePolicy);
            q20.r(h2.A, composer, locals);
            Integer keyHash = compoundKey;
            q20.r(h2.C, composer, keyHash);
            q20.m(composer);
            q20.r(h2.z, composer, materialized);
            TextStyle style = ControllerTextStyles.d;
            TextComposables.text(str, null, su.g, 0L, 0L, null, 0L, 0, false, 1, 0, style, composer, i2 & 0xe, 24576, 114682);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope r = composer.r();
        if (r != null) {
            r.d = new LabelRestart(i, str, onClick);
        }
    }

    public static final void drawKeyButton(String str, uu uuVar, Function2 binaryOp, UiComposer composer, int i) {
        composer.W(-2093228507);
        int i2;
        // As in drawLabel, each of the three fields is filled here only when the caller left it at
        // zero. drawSystemBar fills the label and key fields with 0x36.
        if ((i & 6) == 0) {
            i2 = (composer.f(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.d(uuVar.ordinal()) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composer.h(binaryOp) ? 256 : 128;
        }
        if (composer.N(i2 & 1, (i2 & 0x93) != 146)) {
            Object K = composer.K();
            Object w31Var = RememberSentinel.EMPTY;
            if (K == w31Var) {
                K = x10.u(Boolean.FALSE);
                composer.e0(K);
            }
            MutableState mutableState = (MutableState) K;
            // The local pressed flag, false at first, chooses the fill (su.f pressed, su.c
            // released) and the text colour (su.a pressed, su.g released). SystemKeyPressCallback
            // receives this same state.
            Modifier button = gk.i(o41.x(gk.H(64.0F, 26.0F), ((Boolean) mutableState.getValue()).booleanValue() ? su.f : su.c,
                    ComposePartsKt.roundedShape(11.0F)), 1.0F, su.d, ComposePartsKt.roundedShape(11.0F));
            // The SystemKeyPressCallback callback is rebuilt for a new key or binaryOp. A label change alone keeps it.
            boolean callbackChanged = (i2 & 0x70) == 32 | (i2 & 0x380) == 256;
            Object K2 = composer.K();
            if (callbackChanged || K2 == w31Var) {
                K2 = new SystemKeyPressCallback(binaryOp, uuVar, mutableState);
                composer.e0(K2);
            }
            Function1 onPress = (Function1) K2;
            // A new PressHandler is created on every executed pass around the remembered onPress,
            // while the pointerInput key stays Unit.INSTANCE.
            PressHandler m4Var = new PressHandler(onPress);
            Modifier withInput = SuspendingPointerInputFilterKt.pointerInput(button, Unit.INSTANCE, m4Var);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(h2.j, false);
            int compoundKey = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            Modifier materialized = o41.V(composer, withInput);
            bg.c.getClass();
            composer.X();
            if (composer.S) {
                composer.k();
            } else {
                composer.h0();
            }
            q20.r(h2.B, composer, measurePolicy);
            q20.r(h2.A, composer, locals);
            Integer keyHash = compoundKey;
            q20.r(h2.C, composer, keyHash);
            q20.m(composer);
            q20.r(h2.z, composer, materialized);
            TextStyle style = ComposePartsKt.textStyleWithSize(ControllerTextStyles.d, p10.u(10));
            TextComposables.text(str, null, ((Boolean) mutableState.getValue()).booleanValue() ? su.a : su.g, 0L, 0L, null, 0L, 0, false, 0, 0,
                    style, composer, i2 & 0xe, 0, 131066);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope r = composer.r();
        if (r != null) {
            r.d = new KeyButtonRestart(str, uuVar, binaryOp, i);
        }
    }

    /**
     * Button grid of size f by f2. f3 is the pointer input key and is passed to the StickOrGridTouchHandler and the SegaButtonsGrid
     * content.
     */
    public static final void drawFaceButtons(float f, float f2, float f3, Function2 binaryOp, UiComposer composer, int i) {
        composer.W(1736972307);
        // The fields are f 2/4, f2 16/32, f3 128/256 and binaryOp 1024/2048. heightChanged only
        // feeds this mask, so a new height resizes the box without touching the handler.
        int i2 = i | (composer.c(f) ? 4 : 2);
        boolean heightChanged = composer.c(f2);
        int i3 = i2 | (heightChanged ? 32 : 16) | (composer.c(f3) ? 256 : 128) | (composer.h(binaryOp) ? 2048 : 1024);
        if (composer.N(i3 & 1, (i3 & 0x493) != 1170)) {
            Object K = composer.K();
            Object w31Var = RememberSentinel.EMPTY;
            if (K == w31Var) {
                // The label map is built once from the SEGA6 layout and has no key, so later
                // passes reuse it as it is.
                Iterable buttons = buildLayout(DeviceType.SEGA6).a;
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(buttons, 10));
                // collectionSizeOrDefault gives the list size, or 10 for a non-collection, and
                // mapCapacity scales it. The result is then raised to at least 16, so a small
                // layout still gets 16.
                if (capacity < 16) {
                    capacity = 16;
                }
                Map linkedHashMap = new LinkedHashMap<>(capacity);
                for (Object obj : buttons) {
                    // Entries keep layout order. Two buttons with the same label would leave only
                    // the later one in the map.
                    linkedHashMap.put(((ButtonModel) obj).label, obj);
                }
                composer.e0(linkedHashMap);
                K = linkedHashMap;
            }
            Map map = (Map) K;
            Object K2 = composer.K();
            if (K2 == w31Var) {
                K2 = x10.u(up.e);
                composer.e0(K2);
            }
            MutableState mutableState = (MutableState) K2;
            Modifier sized = gk.H(f, f2);
            Object inputKey = Float.valueOf(f3);
            // The handler key is f3's field 256, the map object and binaryOp's field 2048. f and
            // f2 are not part of it. f3 is also the pointerInput key, so a new f3 both rebuilds
            // the handler and restarts pointer input.
            boolean handlerChanged = (i3 & 0x380) == 256 | composer.h(map) | (i3 & 0x1c00) == 2048;
            Object K3 = composer.K();
            if (handlerChanged || K3 == w31Var) {
                K3 = new StickOrGridTouchHandler(f3, map, mutableState, binaryOp);
                composer.e0(K3);
            }
            // SegaButtonsGrid gets the same f3, map and pressed set as the handler, so the drawing
            // and the touch handling share one state.
            CommonUi.boxWithConstraints(SuspendingPointerInputFilterKt.pointerInput(sized, inputKey, (PointerInputEventHandler) K3), null,
                    gk.y(2006055037, new SegaButtonsGrid(f3, map, mutableState), composer), composer, 3072, 6);
        } else {
            composer.Q();
        }
        RestartScope r = composer.r();
        if (r != null) {
            r.d = new FaceButtonsRestart(f, f2, f3, binaryOp, i);
        }
    }

    /**
     * This is a third copy of the same comparison. Released keys are reported before pressed ones,
     * and the state is set only after both loops finish.
     */
    public static final void updateActiveKeys(MutableState state, Function2 binaryOp, Set set) {
        Set current = (Set) state.getValue();
        if (set.equals(current)) {
            return;
        }
        for (uu key : (Set<uu>) lr0.z(current, (Iterable) set)) {
            binaryOp.invoke(key, Boolean.FALSE);
        }
        for (uu key : (Set<uu>) lr0.z(set, (Iterable) current)) {
            binaryOp.invoke(key, Boolean.TRUE);
        }
        state.setValue(set);
    }

    public static final void drawPillButton(String str, boolean z, Function1 effect, UiComposer composer, int i) {
        composer.W(1567215674);
        // Only effect is checked here, as 128/256. The str and z fields rely on the bits the
        // caller passes in i, and drawSettingsPanel supplies them with 54.
        int i2 = i | (composer.h(effect) ? 256 : 128);
        if (composer.N(i2 & 1, (i2 & 0x93) != 146)) {
            Object K = composer.K();
            Object w31Var = RememberSentinel.EMPTY;
            if (K == w31Var) {
                K = x10.u(Boolean.FALSE);
                composer.e0(K);
            }
            MutableState mutableState = (MutableState) K;
            Shape dkVar;
            // z true gives l70.f(0, 0, 10), and z false gives l70.f(16, 6, 5). The same shape is
            // used for both the fill and the border.
            if (z) {
                dkVar = l70.f(0.0F, 0.0F, 10);
            } else {
                dkVar = l70.f(16.0F, 6.0F, 5);
            }
            // When pressed, su.e is used for both fill and border. When released, the fill is su.c
            // with an su.d border, and the text switches between su.a and su.f.
            Modifier button = gk.i(o41.x(gk.H(96.0F, 44.0F), ((Boolean) mutableState.getValue()).booleanValue() ? su.e : su.c, dkVar),
                    1.0F, ((Boolean) mutableState.getValue()).booleanValue() ? su.e : su.d, dkVar);
            boolean callbackChanged = (i2 & 0x380) == 256;
            Object K2 = composer.K();
            if (callbackChanged || K2 == w31Var) {
                // This is rebuilt only when effect's field is 256, and the local pressed state
                // carries over.
                K2 = new StateUpdateCallback(effect, mutableState, (byte) 7);
                composer.e0(K2);
            }
            Function1 onPress = (Function1) K2;
            PressHandler m4Var = new PressHandler(onPress);
            Modifier withInput = SuspendingPointerInputFilterKt.pointerInput(button, Unit.INSTANCE, m4Var);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(h2.j, false);
            int compoundKey = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            Modifier materialized = o41.V(composer, withInput);
            bg.c.getClass();
            composer.X();
            if (composer.S) {
                composer.k();
            } else {
                composer.h0();
            }
            q20.r(h2.B, composer, measurePolicy);
            q20.r(h2.A, composer, locals);
            Integer keyHash = compoundKey;
            q20.r(h2.C, composer, keyHash);
            q20.m(composer);
            q20.r(h2.z, composer, materialized);
            TextStyle style = ControllerTextStyles.b;
            TextComposables.text(str, null, ((Boolean) mutableState.getValue()).booleanValue() ? su.a : su.f, 0L, 0L, null, 0L, 0, false, 0, 0,
                    style, composer, 6, 0, 131066);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope r = composer.r();
        if (r != null) {
            r.d = new PillButtonRestart(str, z, effect, i);
        }
    }

    public static final void drawButtonShape(ButtonModel gqVar, boolean z, float f, Modifier modifier, UiComposer composer, int i) {
        composer.W(-1673114784);
        int i2 = (composer.f(gqVar) ? 4 : 2) | i | (composer.g(z) ? 32 : 16) | (composer.c(f) ? 256 : 128)
                | (composer.f(modifier) ? 2048 : 1024);
        if (composer.N(i2 & 1, (i2 & 0x493) != 1170)) {
            Modifier sized = gk.G(modifier, f);
            // RippleDrawer depends only on gqVar and z. f and modifier affect just the size
            // modifier, so a resize keeps the remembered drawer.
            boolean drawChanged = (i2 & 0xe) == 4 | (i2 & 0x70) == 32;
            Object K = composer.K();
            if (drawChanged || K == RememberSentinel.EMPTY) {
                K = new RippleDrawer(gqVar, z);
                composer.e0(K);
            }
            CommonUi.canvas(sized, (Function1) K, composer, 0);
        } else {
            composer.Q();
        }
        RestartScope r = composer.r();
        if (r != null) {
            r.d = new ButtonDrawOp(gqVar, z, f, modifier, i, (byte) 1);
        }
    }

    /**
     * Paints a soft shadow disc, then one of two styles. When z is true it draws a ring and a
     * filled cap. When z is false it draws a thin ring, a dark body and a coloured rim. For a
     * canvas 200 wide, b = 100, the shadow radius is 100, the cap or body radius is 88 and the rim
     * radius is 86.
     */
    public static final void drawStick(CanvasScope eoVar, long j, boolean z) {
        // b is half of the width of the canvas size, so every radius below is a fraction of it.
        float b = PackedSize.width(eoVar.d()) / 2.0F;
        long T = eoVar.T();
        float f = 0.04F * b;
        // The shadow centre comes from T and the packed pair (0, f), where f = 0.04 * b. For b =
        // 100 that pair is (0, 4).
        long shadowCenter = dd0.f(T, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(f) & 0xffffffffL);
        zd[] shadowColors = new zd[2];
        long black = zd.b;
        long shadow = zd.b(black, 0.4F);
        shadowColors[0] = new zd(shadow);
        long transparent = zd.f;
        shadowColors[1] = new zd(transparent);
        CanvasScope.drawCircle(eoVar, w31.l(y00.D(shadowColors), shadowCenter, b, 8), b, shadowCenter, null, 120);
        // When z is true, the ring colour comes from j through two l70.B steps with black and is
        // drawn at radius 0.9 * b with the packed offset (0, 0.02 * b). A cap of radius 0.88 * b
        // follows, and the method returns before any unpressed drawing.
        if (z) {
            zd[] capColors = new zd[2];
            long dimmed = l70.B(j, black, 0.12F);
            long ring = l70.B(dimmed, black, 0.3F);
            long zeroBits = Float.floatToRawIntBits(0.0F);
            CanvasScope.drawCircle(eoVar, ring, b * 0.9F, dd0.f(T, Float.floatToRawIntBits(0.02F * b) & 0xffffffffL | zeroBits << 32), null, 120);
            long light = l70.B(dimmed, zd.c, 0.08F);
            capColors[0] = new zd(light);
            capColors[1] = new zd(dimmed);
            List capList = y00.D(capColors);
            int yBits = (int) (T & 0xffffffffL);
            // The gradient runs from y - b to y + b, where y is the low 32 bits of T. For y = 100
            // and b = 100 that is 0 to 200, which covers the whole cap.
            CanvasScope.drawCircle(eoVar, w31.m(capList, Float.intBitsToFloat(yBits) - b, Float.intBitsToFloat(yBits) + b, 8), b * 0.88F, T, null,
                    120);
            return;
        }
        // When z is false, a stroked ring is drawn at 0.9 * b with width 0.06 * b, followed by a
        // body of radius 0.88 * b between two fixed colours.
        CanvasScope.drawCircle(eoVar, zd.b(j, 0.12F), b * 0.9F, T, new StrokeStyle(0.06F * b, 30), 104);
        zd[] bodyColors = new zd[2];
        long bodyTop = l70.c(4282007111L);
        bodyColors[0] = new zd(bodyTop);
        long bodyBottom = l70.c(4279506459L);
        bodyColors[1] = new zd(bodyBottom);
        List bodyList = y00.D(bodyColors);
        int yBits = (int) (T & 0xffffffffL);
        CanvasScope.drawCircle(eoVar, w31.m(bodyList, Float.intBitsToFloat(yBits) - b, Float.intBitsToFloat(yBits) + b, 8), b * 0.88F, T, null, 120);
        zd[] rimColors = new zd[2];
        long rimTop = zd.b(j, 0.45F);
        rimColors[0] = new zd(rimTop);
        long rimBottom = zd.b(j, 0.8F);
        rimColors[1] = new zd(rimBottom);
        // The rim is a stroke of width f (0.04 * b) at radius 0.86 * b. Its gradient uses j at two
        // strengths over the same vertical span as the body.
        CanvasScope.drawCircle(eoVar, w31.m(y00.D(rimColors), Float.intBitsToFloat(yBits) - b, Float.intBitsToFloat(yBits) + b, 8), b * 0.86F, T,
                new StrokeStyle(f, 30), 104);
    }

    /**
     * Maps a touch j inside an f-sized square to D-pad keys, measured from the square's centre
     * with y growing downward. For f = 100 and a touch at (80, 50), dx = 30 and dy = 0, giving
     * angle 0 and DPAD_RIGHT alone. At (85, 85), dx = dy = 35, giving angle 45, which is outside
     * every cardinal window, so the result is DPAD_RIGHT with DPAD_DOWN.
     */
    public static final Set getDpadDirections(long j, float f) {
        float f2 = f / 2.0f;
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32)) - f2;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L)) - f2;
        // touches close to the centre press nothing
        if (((float) Math.hypot(intBitsToFloat, intBitsToFloat2)) < f * 0.1f) {
            return up.e;
        }
        double degrees = Math.toDegrees(Math.atan2(intBitsToFloat2, intBitsToFloat));
        // atan2 gives -180 to 180, and adding 360 then taking % 360 maps the result into 0 up to
        // 360. For example, straight up (dx = 0, dy = -30) gives -90 and then 270, which is
        // DPAD_UP.
        double d = (degrees + 360) % 360;
        // The cardinal checks run first and each claims plus or minus 22.5 degrees around 0, 90,
        // 180 or 270, boundaries included. Only angles left over reach the diagonal tests.
        if (isAngleNear(d, 0.0d)) {
            return w10.u(uu.DPAD_RIGHT);
        }
        if (isAngleNear(d, 90.0d)) {
            return w10.u(uu.DPAD_DOWN);
        }
        if (isAngleNear(d, 180.0d)) {
            return w10.u(uu.DPAD_LEFT);
        }
        if (isAngleNear(d, 270.0d)) {
            return w10.u(uu.DPAD_UP);
        }
        // A leftover angle such as 30 falls between 22.5 and 67.5 and gives the two keys of that
        // quadrant. The same holds for 120, 210 and 300 in the later quadrants.
        if (d < 90.0d) {
            return lr0.A(new uu[]{uu.DPAD_RIGHT, uu.DPAD_DOWN});
        }
        if (d < 180.0d) {
            return lr0.A(new uu[]{uu.DPAD_DOWN, uu.DPAD_LEFT});
        }
        if (d < 270.0d) {
            return lr0.A(new uu[]{uu.DPAD_LEFT, uu.DPAD_UP});
        }
        return lr0.A(new uu[]{uu.DPAD_UP, uu.DPAD_RIGHT});
    }

    // true when the angle lies within 22.5 degrees of the target direction
    public static final boolean isAngleNear(double d, double d2) {
        // (d - d2 + 540) % 360 - 180 folds the signed gap into -180 to 180, so wrap-around works.
        // For d = 350 and d2 = 0: 890 % 360 = 170, and 170 - 180 = -10, which counts as near. At d
        // = 67.5 and d2 = 90 the gap is exactly -22.5, which still passes.
        return Math.abs((((d - d2) + 540.0d) % 360.0d) - 180.0d) <= 22.5d;
    }

    // positions are packed as two floats (x in the high bits, y in the low bits), relative to the layout size
    public static final FaceLayout buildLayout(DeviceType wf0Var) {
        // Switches on the DeviceType ordinal. Cases 0, 1 and 3 build four buttons and case 2
        // builds six, and any other ordinal goes to the default branch.
        int ordinal = wf0Var.ordinal();
        uu uuVar = uu.B;
        uu uuVar2 = uu.A;
        uu uuVar3 = uu.Y;
        uu uuVar4 = uu.X;
        switch (ordinal) {
            case 0: {
                ButtonModel[] elements = new ButtonModel[4];
                // Case 0 places Y at the top (0.5, 0.19), X on the left (0.19, 0.5), B on the
                // right (0.81, 0.5) and A at the bottom (0.5, 0.81). Each label sends the key of
                // the same name.
                ButtonModel buttonY = new ButtonModel(uuVar3, "Y", colorY,
                        (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.19F) & 0xffffffffL, 32);
                ButtonModel buttonX = new ButtonModel(uuVar4, "X", colorX,
                        (long) Float.floatToRawIntBits(0.19F) << 32 | Float.floatToRawIntBits(0.5F) & 0xffffffffL, 32);
                elements[0] = buttonY;
                elements[1] = buttonX;
                elements[2] = new ButtonModel(uuVar, "B", colorB,
                        (long) Float.floatToRawIntBits(0.81F) << 32 | Float.floatToRawIntBits(0.5F) & 0xffffffffL, 32);
                elements[3] = new ButtonModel(uuVar2, "A", colorA,
                        (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.81F) & 0xffffffffL, 32);
                List D = y00.D(elements);
                // Cases 0 and 1 pass the same three floats, 0.38, 0.25 and 0.25. drawButtonLayout
                // reads hqVar.b and multiplies it by f to size each button.
                return new FaceLayout(D, 0.38f, 0.25f, 0.25f);
            }
            case 1: {
                ButtonModel[] elements = new ButtonModel[4];
                FaceButtonStyle style = FaceButtonStyle.SONY;
                // The same keys and positions as case 0, with empty labels and a PlayStationShape for each
                // button.
                ButtonModel triangle = new ButtonModel(uuVar3, "", colorTriangle,
                        (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.19F) & 0xffffffffL, style,
                        PlayStationShape.TRIANGLE);
                ButtonModel square = new ButtonModel(uuVar4, "", colorSquare,
                        (long) Float.floatToRawIntBits(0.19F) << 32 | Float.floatToRawIntBits(0.5F) & 0xffffffffL, style,
                        PlayStationShape.SQUARE);
                ButtonModel circle = new ButtonModel(uuVar, "", colorCircle,
                        (long) Float.floatToRawIntBits(0.81F) << 32 | Float.floatToRawIntBits(0.5F) & 0xffffffffL, style,
                        PlayStationShape.CIRCLE);
                elements[0] = triangle;
                elements[1] = square;
                elements[2] = circle;
                elements[3] = new ButtonModel(uuVar2, "", colorCross,
                        (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.81F) & 0xffffffffL, style,
                        PlayStationShape.CROSS);
                List D2 = y00.D(elements);
                return new FaceLayout(D2, 0.38f, 0.25f, 0.25f);
            }
            case 2: {
                // Case 2 has a top row at y 0.3 and a bottom row at y 0.72, each with x at 0.2,
                // 0.5 and 0.8. The labels do not match their keys: top X, Y and Z send L1, Y and
                // R1, and bottom A, B and C send X, A and B. colorLayoutLeft colours the top row
                // and colorLayoutRight the bottom row.
                ButtonModel buttonX = new ButtonModel(uu.L1, "X", colorLayoutLeft,
                        (long) Float.floatToRawIntBits(0.2F) << 32 | Float.floatToRawIntBits(0.3F) & 0xffffffffL, 48);
                ButtonModel buttonY = new ButtonModel(uuVar3, "Y", colorLayoutLeft,
                        (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.3F) & 0xffffffffL, 48);
                ButtonModel buttonZ = new ButtonModel(uu.R1, "Z", colorLayoutLeft,
                        (long) Float.floatToRawIntBits(0.8F) << 32 | Float.floatToRawIntBits(0.3F) & 0xffffffffL, 48);
                ButtonModel buttonA = new ButtonModel(uuVar4, "A", colorLayoutRight,
                        (long) Float.floatToRawIntBits(0.2F) << 32 | Float.floatToRawIntBits(0.72F) & 0xffffffffL, 48);
                ButtonModel buttonB = new ButtonModel(uuVar2, "B", colorLayoutRight,
                        (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.72F) & 0xffffffffL, 48);
                ButtonModel[] elements = new ButtonModel[6];
                ButtonModel buttonC = new ButtonModel(uuVar, "C", colorLayoutRight,
                        (long) Float.floatToRawIntBits(0.8F) << 32 | Float.floatToRawIntBits(0.72F) & 0xffffffffL, 48);
                elements[0] = buttonX;
                elements[1] = buttonY;
                elements[2] = buttonZ;
                elements[3] = buttonA;
                elements[4] = buttonB;
                elements[5] = buttonC;
                List D3 = y00.D(elements);
                return new FaceLayout(D3, 0.27f, 0.2f, 0.2f);
            }
            case 3: {
                ButtonModel[] elements = new ButtonModel[4];
                // Case 3 is a two-by-two grid at 0.29 and 0.71. TB sends X, TA sends Y, B sends A
                // and A sends B.
                elements[0] = new ButtonModel(uuVar4, "TB", colorY,
                        (long) Float.floatToRawIntBits(0.29F) << 32 | Float.floatToRawIntBits(0.29F) & 0xffffffffL, 32);
                elements[1] = new ButtonModel(uuVar3, "TA", colorX,
                        (long) Float.floatToRawIntBits(0.71F) << 32 | Float.floatToRawIntBits(0.29F) & 0xffffffffL, 32);
                elements[2] = new ButtonModel(uuVar2, "B", colorB,
                        (long) Float.floatToRawIntBits(0.29F) << 32 | Float.floatToRawIntBits(0.71F) & 0xffffffffL, 32);
                elements[3] = new ButtonModel(uuVar, "A", colorA,
                        (long) Float.floatToRawIntBits(0.71F) << 32 | Float.floatToRawIntBits(0.71F) & 0xffffffffL, 32);
                List D4 = y00.D(elements);
                return new FaceLayout(D4, 0.34f, 0.25f, 0.19f);
            }
            default:
                r7.m();
                return null;
        }
    }

    /** Sets a selection to what select makes of its current value and the reason for the update. */
    public static final void updateSelection(MutableState selection, Function2 select, UpdateSource source) {
        // select receives the current value and the source, and its result is written back even
        // when it equals the old value.
        selection.setValue(select.invoke(selection.getValue(), source));
    }
}
