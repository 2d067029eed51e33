/*
 * Composes the main remote-control screen inside a constraints scope. A scrollable column, at most
 * 420 dp wide, holds a header with status and a power key, two mode tabs, the touchpad or buttons
 * panel, navigation and volume key rows, a voice-input row with its transcript, and a bottom row
 * of two labels. The HID manager, connection flag and shared mode state come from the constructor
 * and are passed down to every key and panel. Click actions are kept in composer slots and rebuilt
 * only when their inputs change.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.content.Context;
import androidx.activity.result.ActivityResultLauncher;

import java.util.Iterator;

public final class ControlsScreen implements Function3 {
    /**
     * Shared boolean state. true shows the touchpad panel and false the buttons panel. It is also
     * passed to each tab's action and label.
     */
    public final MutableState mode;
    /**
     * The voice recognizer. Its status drives the voice button, the cancel button and the
     * transcript line.
     */
    public final VoiceRecognizer taskRunner;
    public final HidGamepadManager manager;
    public final Function0 onDeviceClick;
    /**
     * A connection flag fixed at construction. It enables the keys and chooses the status and
     * voice texts.
     */
    public final boolean connected;
    public final Context context;
    public final Function0 onGamepadClick;
    public final ActivityResultLauncher settings;

    public ControlsScreen(HidGamepadManager manager, boolean connected, VoiceRecognizer taskRunner, Function0 onDeviceClick, MutableState mode, Context context, ActivityResultLauncher settings, Function0 onGamepadClick) {
        this.manager = manager;
        this.connected = connected;
        this.taskRunner = taskRunner;
        this.onDeviceClick = onDeviceClick;
        this.mode = mode;
        this.context = context;
        this.settings = settings;
        this.onGamepadClick = onGamepadClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float coerceAtLeast;
        // Node setters applied to every layout node below in one fixed order: measure policy,
        // locals, key hash, then modifier.
        Function2 setModifier = h2.z;
        Function2 setKeyHash = h2.C;
        Function2 setLocals = h2.A;
        Function2 setMeasurePolicy = h2.B;
        TextStyle bodyMedium = AppTypography.bodyMedium;
        Modifier background = Toolkit.fillWidth;
        TextStyle bodySmall = AppTypography.bodySmall;
        TextStyle labelMedium = AppTypography.labelMedium;
        TextStyle titleLarge = AppTypography.titleLarge;
        Alignment.Vertical alignTop = Alignment.Companion.getTop();
        Arrangement.Horizontal hMid = RemoteUi.arrangeStart;
        Alignment.Vertical alignCenter = h2.p;
        ConstraintsScope mBoxWithConstraints = (ConstraintsScope) obj;
        UiComposer composer = (UiComposer) obj2;
        // obj3 is the caller's changed-flags int. Its bits in mask 6 describe the scope argument.
        int intValue = ((Number) obj3).intValue();
        mBoxWithConstraints.getClass();
        // When the caller passed no flags for the scope, they are worked out here: 4 if the scope
        // changed, 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(mBoxWithConstraints) ? 4 : 2;
        }
        // The body is skipped only when (intValue & 0x13) equals 18, meaning the bits for 16 and 2
        // are set and bit 1 is clear, and the composer allows skipping. In that case
        // skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
            // Panel height is the scope's max size minus 484 dp, clamped to 160..330 dp. For
            // example, 700 gives 216; 500 gives 16, raised to 160; 900 gives 416, lowered to 330.
            float density = mBoxWithConstraints.maxSizeDp() - 484.0f;
            coerceAtLeast = ((DpValue) RangeUtils.coerceIn(new DpValue(density), new DpValue(160.0f), new DpValue(330.0f))).value;

            // Outer column modifier: width capped at 420 dp with no minimum (NaN), then
            // Toolkit.fillWidth, a vertical scroll using remembered scroll state, and 20 dp
            // padding.
            Modifier padding20 = CommonUi.padding(CommonUi.verticalScroll(ComposePartsKt.widthIn(Modifier.Companion, Float.NaN, 420.0f).then(background), CommonUi.rememberScroll(composer), true), 20.0f);

            // Column children sit 12 dp apart.
            Arrangement.HorizontalOrVertical arrangement = CommonUi.spacedBy(12.0f);
            Alignment.Horizontal centerSmallGroupVScroll = h2.r;

            MeasurePolicy vScrollRow = ColumnKt.columnMeasurePolicy(arrangement, centerSmallGroupVScroll, composer.composer, 6);
            // Before startNode, each node reads the composite key hash and the current locals,
            // then writes them into the node after it is created or reused.
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap CompositeLocal = composer.currentLocals();
            Modifier materialized = o41.V(composer, padding20);
            bg.c.getClass();
            // Every node follows this order: startNode, then createNode on first insertion or
            // useNode when reusing, then the four setter updates. A matching composer.end(true)
            // closes it, and dropping an end or reordering these steps leaves the groups
            // unbalanced.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            CoreHelpers.update(setMeasurePolicy, composer, vScrollRow);
            CoreHelpers.update(setLocals, composer, CompositeLocal);
            CoreHelpers.update(setKeyHash, composer, Integer.valueOf(keyHash));
            CoreHelpers.applyKeyHash(composer);
            CoreHelpers.update(setModifier, composer, materialized);
            // The header row centres its children vertically.
            MeasurePolicy hMidRow = RowKt.rowMeasurePolicy(hMid, alignCenter, composer.composer, 48);
            int keyHash2 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap CompositeLocal2 = composer.currentLocals();
            Modifier materialized2 = o41.V(composer, background);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            CoreHelpers.update(setMeasurePolicy, composer, hMidRow);
            CoreHelpers.update(setLocals, composer, CompositeLocal2);
            CoreHelpers.update(setKeyHash, composer, Integer.valueOf(keyHash2));
            CoreHelpers.applyKeyHash(composer);
            CoreHelpers.update(setModifier, composer, materialized2);
            Modifier baseModifier = Modifier.Companion;
            // The status block takes weight 1, so it fills the header width left over by the 52 dp
            // power key. onDeviceClick is bound to this block here.
            Modifier clickableArea = l70.j(RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true), false, null, this.onDeviceClick, 15);
            Modifier devicePadding = y00.H(clickableArea, 0.0f, 6.0f);
            MeasurePolicy hSmallRow = ColumnKt.columnMeasurePolicy(RemoteUi.arrangeTop, centerSmallGroupVScroll, composer.composer, 0);
            int keyHash3 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap CompositeLocal3 = composer.currentLocals();
            Modifier materialized3 = o41.V(composer, devicePadding);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            CoreHelpers.update(setMeasurePolicy, composer, hSmallRow);
            CoreHelpers.update(setLocals, composer, CompositeLocal3);
            CoreHelpers.update(setKeyHash, composer, Integer.valueOf(keyHash3));
            CoreHelpers.applyKeyHash(composer);
            CoreHelpers.update(setModifier, composer, materialized3);
            TextComposables.text("Sunfield", null, Palette.titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleLarge, composer, 6, 0, 131066);
            boolean isConnected = this.connected;
            // Both the status text and its colour follow the connection flag: primary colour when
            // connected, secondary when not.
            TextComposables.text(isConnected ? "Пульт подключён" : "Нажмите для подключения", null, isConnected ? Palette.primaryText : Palette.secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066);
            // Closes the status column. The end after the power key closes the header row.
            composer.end(true);
            RemoteKey powerKey = RemoteKey.POWER;
            Modifier powerSize = Toolkit.size(baseModifier, 52.0f);
            Object params = HidGamepadManager.Companion;
            // The power key shares the header row, is 52 dp in size and is enabled by the
            // connection flag.
            RemoteUi.remoteButton(powerKey, "Выключить приставку", this.manager, isConnected, powerSize, composer, 25142);
            composer.end(true);
            // The tab row has 8 dp gaps and is top-aligned. It holds one equal-width, 48 dp high
            // button per tab.
            MeasurePolicy centerAlignment = RowKt.rowMeasurePolicy(CommonUi.spacedBy(8.0f), alignTop, composer.composer, 6);
            int keyHash4 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap CompositeLocal4 = composer.currentLocals();
            Modifier materialized4 = o41.V(composer, background);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            CoreHelpers.update(setMeasurePolicy, composer, centerAlignment);
            CoreHelpers.update(setLocals, composer, CompositeLocal4);
            CoreHelpers.update(setKeyHash, composer, Integer.valueOf(keyHash4));
            CoreHelpers.applyKeyHash(composer);
            CoreHelpers.update(setModifier, composer, materialized4);
            // A keyed group wraps the tab loop so the remembered slots of both tabs keep stable
            // positions.
            composer.startGroup(-1847354041);
            // Each pair is (mode value the tab stands for, label). true is the touchpad tab,
            // matching the panel choice further down.
            Pair[] tabs = {new Pair(Boolean.TRUE, "Тачпад"), new Pair(Boolean.FALSE, "Кнопки")};
            Iterator it = y00.D(tabs).iterator();
            while (true) {
                if (it.hasNext()) {
                    Pair tab = (Pair) it.next();
                    boolean booleanValue = (Boolean) tab.getFirst();
                    String str = (String) tab.getSecond();

                    // All three change checks run on every pass, joined with | rather than ||,
                    // because each one reads its own composer slot in order.
                    boolean managerChanged = composer.changedInstance(this.manager);
                    boolean modeChanged = composer.changed(this.mode);
                    boolean selectedChanged = composer.changedBoolean(booleanValue);
                    MutableState mode = this.mode;
                    boolean needCompare = managerChanged | modeChanged | selectedChanged;
                    Object remembered = composer.rememberedValue();
                    // RememberSentinel.EMPTY marks a slot never filled. The action is then built once and
                    // reused until an input changes.
                    if (needCompare || remembered == RememberSentinel.EMPTY) {
                        remembered = new ModeSelectAction(this.manager, booleanValue, mode);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onSelect = (Function0) remembered;
                    // Each tab button gets weight 1 and 48 dp height. Its label content receives
                    // the tab's value, its label and the mode state.
                    Widgets.simpleButton(onSelect, Toolkit.height(RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true), 48.0f), false, null, null, null, Toolkit.composableLambda(-1381534422, new TabLabelContent(booleanValue, str, mode), composer), composer, 805306368, 508);
                } else {
                    break;
                }
            }
            composer.end(false);
            composer.end(true);
            // The mode state picks the panel, and both panels get the clamped height and the
            // connection flag. The two different group keys keep the slots of each panel apart
            // when the mode switches.
            if ((Boolean) this.mode.getValue()) {
                composer.startGroup(-1450239349);
                Modifier L2 = Toolkit.requiredHeight(background, coerceAtLeast);
                HidGamepadManager panelManager = this.manager;
                boolean panelConnected = this.connected;
                Object params2 = HidGamepadManager.Companion;
                UiHelpers.touchpadPanel(panelManager, panelConnected, L2, composer, 8);
                composer.end(false);
            } else {
                composer.startGroup(-1450236406);
                Modifier L3 = Toolkit.requiredHeight(background, coerceAtLeast);
                HidGamepadManager panelManager2 = this.manager;
                boolean panelConnected2 = this.connected;
                Object params3 = HidGamepadManager.Companion;
                RemoteUi.buttonsPanel(panelManager2, panelConnected2, L3, composer, 8);
                composer.end(false);
            }
            // Navigation row: back, home and play/pause keys, each weight 1, with 10 dp gaps.
            MeasurePolicy centerAlignment2 = RowKt.rowMeasurePolicy(CommonUi.spacedBy(10.0f), alignTop, composer.composer, 6);
            int keyHash5 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap CompositeLocal5 = composer.currentLocals();
            Modifier navPadding = o41.V(composer, baseModifier);
            bg.c.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            CoreHelpers.update(setMeasurePolicy, composer, centerAlignment2);
            CoreHelpers.update(setLocals, composer, CompositeLocal5);
            CoreHelpers.update(setKeyHash, composer, Integer.valueOf(keyHash5));
            CoreHelpers.applyKeyHash(composer);
            CoreHelpers.update(setModifier, composer, navPadding);
            RemoteUi.remoteButton(RemoteKey.BACK, "Назад", this.manager, this.connected, RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true), composer, 566);
            RemoteUi.remoteButton(RemoteKey.HOME, "Домой", this.manager, this.connected, RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true), composer, 566);
            RemoteUi.remoteButton(RemoteKey.PLAY_PAUSE, "Пауза", this.manager, this.connected, RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true), composer, 566);
            composer.end(true);
            // Volume row: down, mute and up keys with the same weights and gaps as the navigation
            // row.
            MeasurePolicy volPadding = RowKt.rowMeasurePolicy(CommonUi.spacedBy(10.0f), alignTop, composer.composer, 6);
            int keyHash6 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap CompositeLocal6 = composer.currentLocals();
            Modifier volumePadding = o41.V(composer, baseModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            CoreHelpers.update(setMeasurePolicy, composer, volPadding);
            CoreHelpers.update(setLocals, composer, CompositeLocal6);
            CoreHelpers.update(setKeyHash, composer, Integer.valueOf(keyHash6));
            CoreHelpers.applyKeyHash(composer);
            CoreHelpers.update(setModifier, composer, volumePadding);
            RemoteKey volumeDownKey = RemoteKey.VOLUME_DOWN;
            Modifier volGap = RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true);
            RemoteUi.remoteButton(volumeDownKey, "Тише", this.manager, this.connected, volGap, composer, 566);
            RemoteUi.remoteButton(RemoteKey.MUTE, "Без звука", this.manager, this.connected, RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true), composer, 566);
            RemoteUi.remoteButton(RemoteKey.VOLUME_UP, "Громче", this.manager, this.connected, RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true), composer, 566);
            composer.end(true);
            // Voice row: the voice button takes weight 1 and is 56 dp high, with an optional
            // cancel button beside it.
            MeasurePolicy gamepadRowOrTextPadding = RowKt.rowMeasurePolicy(hMid, alignCenter, composer.composer, 48);
            int keyHash7 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap CompositeLocal7 = composer.currentLocals();
            Modifier gamepadModifier = o41.V(composer, background);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            CoreHelpers.update(setMeasurePolicy, composer, gamepadRowOrTextPadding);
            CoreHelpers.update(setLocals, composer, CompositeLocal7);
            CoreHelpers.update(setKeyHash, composer, Integer.valueOf(keyHash7));
            CoreHelpers.applyKeyHash(composer);
            CoreHelpers.update(setModifier, composer, gamepadModifier);
            VoiceRecognizer taskRunner = this.taskRunner;

            // busy means any status other than IDLE, and recording means only SENDING or
            // RECOGNIZING. Any other non-IDLE status therefore shows the cancel button while the
            // voice button stays enabled when connected.
            boolean busy = taskRunner.getStatus() != RecognitionState.IDLE;
            boolean recording;
            if (taskRunner.getStatus() != RecognitionState.SENDING && taskRunner.getStatus() != RecognitionState.RECOGNIZING) {
                recording = false;
            } else {
                recording = true;
            }
            // Voice input is available only while connected and not already capturing or sending
            boolean enabled = isConnected && !recording;
            Modifier attachModifier = Toolkit.height(RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true), 56.0f);

            Shape shape = CornerShapes.roundedCorners(20.0f);
            // The start action is rebuilt when the recognizer, context or settings launcher
            // instance changes. All three checks run so their slots stay aligned.
            boolean inputsChanged = composer.changedInstance(taskRunner);
            Context context = this.context;
            inputsChanged |= composer.changedInstance(context);
            ActivityResultLauncher settings = this.settings;
            inputsChanged |= composer.changedInstance(settings);

            Object startAction = composer.rememberedValue();
            if (inputsChanged || startAction == RememberSentinel.EMPTY) {
                startAction = new VoiceStartAction(taskRunner, context, settings, (byte) 9);
                composer.updateRememberedValue(startAction);
            }

            Widgets.shapedButton((Function0) startAction, attachModifier,
                    enabled,
                    shape,
                    null,
                    null,
                    null,
                    null,
                    Toolkit.composableLambda(-1992393133, new VoiceButtonContent(isConnected, recording, taskRunner), composer),
                    composer, 805306368, 496);

            // The cancel button and its remembered action exist only while busy. The empty group
            // in the else branch keeps the group structure stable when busy flips.
            if (busy) {
                composer.startGroup(1008188074);
                boolean runnerChanged = composer.changedInstance(taskRunner);
                Object taskResetRecord = composer.rememberedValue();
                if (runnerChanged || taskResetRecord == RememberSentinel.EMPTY) {
                    taskResetRecord = new VoiceCancelAction(taskRunner, (byte) 14);
                    composer.updateRememberedValue(taskResetRecord);
                }

                Widgets.simpleButton((Function0) taskResetRecord, null, false, null, null, null, Toolkit.cancelContent, composer, 805306368, 510);
                composer.end(false);
            } else {
                composer.startGroup(1189188959);
                composer.end(false);
            }

            composer.end(true);
            // When disconnected, a fixed prompt replaces the transcript. Otherwise the transcript
            // state is read, so changes to it recompose this screen.
            String voiceText = isConnected ? (String) taskRunner.transcript.getValue() : "Подключите приставку для голосового ввода";
            TextComposables.text(voiceText, null, Palette.primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 131066);

            // Bottom row modifier: Palette.panelBackground with 18 dp rounded corners and 4 dp
            // padding. Its two children take weight 1 each.
            Modifier titleBackground = CommonUi.padding(o41.x(background, Palette.panelBackground, CornerShapes.roundedCorners(18.0f)), 4.0f);
            MeasurePolicy titleCenter = RowKt.rowMeasurePolicy(hMid, alignCenter, composer.composer, 48);
            int titleKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap titleLocals = composer.currentLocals();
            Modifier titleMod = o41.V(composer, titleBackground);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            CoreHelpers.update(setMeasurePolicy, composer, titleCenter);
            CoreHelpers.update(setLocals, composer, titleLocals);
            CoreHelpers.update(setKeyHash, composer, Integer.valueOf(titleKeyHash));
            CoreHelpers.applyKeyHash(composer);
            CoreHelpers.update(setModifier, composer, titleMod);
            long highlight = Palette.highlight;
            // The first label uses textOnHighlight with the highlight value and 14 dp corners. The
            // second uses highlight as its text colour and is bound to onGamepadClick.
            TextComposables.text("Пульт", CommonUi.padding(o41.x(RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true), highlight, CornerShapes.roundedCorners(14.0f)), 15.0f), Palette.textOnHighlight, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, labelMedium, composer, 6, 0, 130040);
            TextComposables.text("Gamepad", CommonUi.padding(l70.j(RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true), false, null, this.onGamepadClick, 15), 15.0f), highlight, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, labelMedium, composer, 6, 0, 130040);

            // The first end closes the bottom row and the second closes the outer scrolling
            // column.
            composer.end(true);
            composer.end(true);
        } else {
            // On a skipped pass the content emitted earlier stays unchanged.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
