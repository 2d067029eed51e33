/*
 * Builds the touchpad panel: a rounded box whose raw Android touch events go straight to a
 * remembered GestureHelper backed by a TouchpadHandler, with a caption showing the connection
 * state. The two other methods forward to MyGamesPartsKt and SizeUtil.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInteropFilter_androidKt;
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;

/** The remote's touchpad panel: a drag moves the box's pointer (report 3, steps of at most ±127), a tap clicks (released after 80 ms), two fingers scroll. */
public final class UiHelpers {
    public static void touchpadPanel(HidGamepadManager manager, boolean connected, Modifier modifier, UiComposer composer, int changed) {
        composer.startReplaceGroup(-1262200183);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The two checks are joined with | rather than ||, so both always run. The composer then
        // records both values on every pass, which keeps its slot order stable.
        boolean inputsChanged = composer.changedInstance(manager) | composer.changedInstance(context);
        Object helper = composer.rememberedValue();
        // The helper is rebuilt only on first composition or when the manager or context instance
        // changes, so a gesture in progress survives ordinary recompositions.
        if (inputsChanged || helper == RememberSentinel.EMPTY) {
            helper = new GestureHelper(context, new TouchpadHandler(manager));
            composer.updateRememberedValue(helper);
        }
        GestureHelper gestures = (GestureHelper) helper;
        // The pad keeps its gestures from the scrolling screen around it
        RequestDisallowInterceptTouchEvent disallowIntercept = new RequestDisallowInterceptTouchEvent();
        // Every event is consumed by returning TRUE, so the pad receives the whole gesture stream.
        // The pointer count is stored before onTouchEvent, so the helper sees this event's finger
        // count while handling it.
        Modifier pad = PointerInteropFilter_androidKt.pointerInteropFilter(
                ComposePartsKt.background(modifier, connected ? su.c : su.b, ComposePartsKt.roundedShape(18.0f)), disallowIntercept, event -> {
                    disallowIntercept.invoke(true);
                    gestures.pointerCount = ((MotionEvent) event).getPointerCount();
                    gestures.detector.onTouchEvent((MotionEvent) event);
                    return Boolean.TRUE;
                });
        BoxKt.Box(pad, h2.j, false, Toolkit.scoped((scope, c, ch) -> {
            TextComposables.text(connected ? "Тачпад" : "Нет связи с приставкой", null, Palette.secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0,
                    AppTypography.bodySmall, (UiComposer) c, 0, 0, 131066);
            return Unit.INSTANCE;
        }), composer.composer, 48, 0);
        // Closes the replace group opened at the top; the start and end calls must stay balanced.
        composer.end(false);
    }

    /** My Games' toolbar (MyGamesPartsKt): explorer, games, file access, refresh; current tells which of the first two is shown. */
    public static void ToolbarContent(kotlin.jvm.functions.Function0 explorer, kotlin.jvm.functions.Function0 games, kotlin.jvm.functions.Function0 access,
            kotlin.jvm.functions.Function0 refresh, kotlin.jvm.functions.Function1 current, HubComposer composer, int changed) {
        MyGamesPartsKt.myGamesToolbar(explorer, games, access, refresh, current, composer.composer, 0);
    }

    /** IntSize to Size, packed (BitmapPainter's intrinsic size). */
    public static long toSize(long size) {
        // Forwards to SizeUtil, turning an integer width and height packed into one long into a
        // float size, also packed into a long.
        return SizeUtil.toSize(size);
    }
}
