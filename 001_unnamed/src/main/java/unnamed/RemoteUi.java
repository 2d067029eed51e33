package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import kotlin.Unit;

/** The remote's keys: one key button (pressed while touched), the buttons panel (arrows and OK), and the row arrangements. */
public class RemoteUi {
    public static final Arrangement.Horizontal arrangeStart = Arrangement.INSTANCE.getSpaceBetween();
    public static final Arrangement.Vertical arrangeTop = Arrangement.INSTANCE.getTop();

    /** A rounded key with its label; touching it holds the key on the box (only while connected). */
    public static void remoteButton(RemoteKey key, String label, HidGamepadManager manager, boolean connected, Modifier modifier,
            UiComposer composer, int changed) {
        composer.startReplaceGroup(-1262311210);
        Modifier keyModifier = SuspendingPointerInputFilterKt.pointerInput(
                ComposePartsKt.background(ComposePartsKt.height(modifier, 48.0f), connected ? su.c : su.b, ComposePartsKt.roundedShape(14.0f)),
                new kotlin.Pair(key, connected), new RemotePress(manager, key, connected));
        BoxKt.Box(keyModifier, h2.j, false, Toolkit.scoped((scope, c, ch) -> {
            TextComposables.text(label, null, connected ? Palette.primaryText : Palette.secondaryText, 0L, 0L, new TextAlignment(3), 0L, 0, false, 1, 0,
                    AppTypography.labelMedium, (UiComposer) c, 0, 0, 113658);
            return Unit.INSTANCE;
        }), composer.composer, 48, 0);
        composer.end(false);
    }

    /** Arrows around OK, on the given height. */
    public static void buttonsPanel(HidGamepadManager manager, boolean connected, Modifier modifier, UiComposer composer, int changed) {
        composer.startReplaceGroup(-1262243911);
        ColumnKt.Column(modifier, Arrangement.INSTANCE.getSpaceEvenly(), h2.s, Toolkit.scoped((scope, c, ch) -> {
            UiComposer col = (UiComposer) c;
            remoteButton(RemoteKey.DPAD_UP, "▲", manager, connected, ComposePartsKt.width(Modifier.Companion, 96.0f), col, 0);
            RowKt.Row(Modifier.Companion, CommonUi.spacedBy(12.0f), h2.p, Toolkit.scoped((rowScope, r, rch) -> {
                UiComposer row = (UiComposer) r;
                remoteButton(RemoteKey.DPAD_LEFT, "◀", manager, connected, ComposePartsKt.width(Modifier.Companion, 96.0f), row, 0);
                remoteButton(RemoteKey.DPAD_CENTER, "OK", manager, connected, ComposePartsKt.width(Modifier.Companion, 96.0f), row, 0);
                remoteButton(RemoteKey.DPAD_RIGHT, "▶", manager, connected, ComposePartsKt.width(Modifier.Companion, 96.0f), row, 0);
                return Unit.INSTANCE;
            }), col.composer, 0, 0);
            remoteButton(RemoteKey.DPAD_DOWN, "▼", manager, connected, ComposePartsKt.width(Modifier.Companion, 96.0f), col, 0);
            return Unit.INSTANCE;
        }), composer.composer, 0, 0);
        composer.end(false);
    }
}
