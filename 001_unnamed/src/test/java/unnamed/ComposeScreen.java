/*
 * Drives an activity's Compose UI in Robolectric tests. root finds the Compose view under
 * android.R.id.content; dump, nodes and press read its unmerged semantics tree, while
 * handlerBounds walks the LayoutNode tree to reach canvas-drawn controls. touch, drag, key and
 * clickInPopup inject events, then advance the paused main looper so recomposition, layout and
 * posted callbacks run before the next assertion. wakeUiDispatcher and forgetViewModelFactory
 * reset JVM-wide state that one test otherwise leaves to the next.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.ModifierInfo;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.lifecycle.ViewModelProvider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.ContinuationInterceptor;
import org.robolectric.util.ReflectionHelpers;
import static org.robolectric.Shadows.shadowOf;

/** Reads an activity's Compose screen through its semantics tree and touches it with real MotionEvents. */
public final class ComposeScreen {
    private ComposeScreen() {
    }

    /** Lets the main looper run frames and posted work for the given time. */
    public static void idle(long millis) {
        // idleFor moves the main looper's clock forward and runs whatever falls due, so
        // SystemClock.uptimeMillis advances by the same amount and later event times reflect the
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Frames for a second, laying out what a screen swap left pending (Robolectric leaves it). */
    public static void frames(Activity activity) {
        // 250 steps of 4 ms make one second; after each step any pending measure or layout is
        // forced, since no draw pass would run it.
        for (int i = 0; i < 250; i++) {
            idle(4);
            if (root(activity).getHasPendingMeasureOrLayout()) {
                root(activity).measureAndLayoutForTest();
            }
        }
    }

    /** A key pressed and released (the remote's D-pad, OK, Back), then frames. */
    public static void key(Activity activity, int code) {
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
        frames(activity);
    }

    public static ViewRootForTest root(Activity activity) {
        // Returns null when no ViewRootForTest lies under the content view, which makes callers
        // fail with a NullPointerException.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return find(content);
    }

    private static ViewRootForTest find(View view) {
        // Searches depth-first in child order; the first ViewRootForTest found is returned, and
        // its own children are not searched.
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen as text: one line a semantics node, indented by depth, with its texts and actions. */
    public static String dump(Activity activity) {
        StringBuilder out = new StringBuilder();
        dump(root(activity).getSemanticsOwner().getUnmergedRootSemanticsNode(), 0, out);
        return out.toString();
    }

    private static void dump(SemanticsNode node, int depth, StringBuilder out) {
        StringBuilder line = new StringBuilder();
        // Properties are matched by key name; those not named here add nothing to the line.
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            String name = entry.getKey().getName();
            Object value = entry.getValue();
            switch (name) {
                case "Text":
                case "EditableText":
                case "ContentDescription":
                case "Role":
                case "Selected":
                case "ToggleableState":
                case "StateDescription":
                    line.append(' ').append(name).append('=').append(value);
                    break;
                case "Disabled":
                    line.append(" [disabled]");
                    break;
                case "OnClick":
                    line.append(" [clickable]");
                    break;
                default:
                    break;
            }
        }
        // A node with nothing listed is left out, but its children still get depth + 1, so
        // indentation follows real tree depth; the root always prints. An example line at depth 2
        // is '    node Text=[OK] [clickable] @40,300 200x48'.
        if (line.length() > 0 || depth == 0) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            Rect bounds = node.getBoundsInRoot();
            out.append("node").append(line).append(" @").append((int) bounds.getLeft()).append(',').append((int) bounds.getTop())
                    .append(' ').append((int) bounds.getWidth()).append('x').append((int) bounds.getHeight()).append('\n');
        }
        for (SemanticsNode child : node.getChildren()) {
            dump(child, depth + 1, out);
        }
    }

    /** The nodes whose text or content description contains the given text. */
    public static List<SemanticsNode> nodes(Activity activity, String text) {
        List<SemanticsNode> found = new ArrayList<>();
        collect(root(activity).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, found);
        return found;
    }

    private static void collect(SemanticsNode node, String text, List<SemanticsNode> found) {
        // A node matching on both text and description is added once, because of the break.
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            String name = entry.getKey().getName();
            // Matching is a case-sensitive substring test on the value's string form.
            if ((name.equals("Text") || name.equals("ContentDescription")) && String.valueOf(entry.getValue()).contains(text)) {
                found.add(node);
                break;
            }
        }
        // Children are searched even when the parent matched, so the list holds ancestors before
        // their descendants, in pre-order.
        for (SemanticsNode child : node.getChildren()) {
            collect(child, text, found);
        }
    }

    /** Presses the middle of the first node showing text, holds it for holdMillis, and lets go. */
    public static void press(Activity activity, String text, long holdMillis) {
        List<SemanticsNode> found = nodes(activity, text);
        if (found.isEmpty()) {
            throw new AssertionError("no node shows \"" + text + "\" on:\n" + dump(activity));
        }
        Rect bounds = found.get(0).getBoundsInRoot();
        // The first match in pre-order is pressed, which is the enclosing node when both it and a
        // child show the text.
        touch(activity, bounds.getLeft() + bounds.getWidth() / 2, bounds.getTop() + bounds.getHeight() / 2, holdMillis);
    }

    public static void click(Activity activity, String text) {
        // A 50 ms hold makes a tap rather than a long press.
        press(activity, text, 50);
    }

    /** A finger down at (x, y) of the Compose root, held, then up at the same place. */
    public static void touch(Activity activity, float x, float y, long holdMillis) {
        View view = root(activity).getView();
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle(holdMillis);
        long up = SystemClock.uptimeMillis();
        // The up keeps the down's downTime so the two events form one gesture; its event time is
        // the clock after the hold.
        event = MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle(100);
    }

    /** A finger down at (x0, y0), moved in the given number of steps to (x1, y1), then up there. */
    public static void drag(Activity activity, float x0, float y0, float x1, float y1, int steps) {
        View view = root(activity).getView();
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Example: from x 0 to 100 in 4 steps, the moves land at 25, 50, 75 and 100, the last
        // equal to the up position. With steps at 0 or below, no move is sent and the up lands
        // straight at (x1, y1).
        for (int i = 1; i <= steps; i++) {
            idle(20);
            event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle(20);
        event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle(100);
    }

    /** The bounds in the root of each layout node taking touches through a pointerInput handler of that class (canvas-drawn controls have no semantics). */
    public static List<Rect> handlerBounds(Activity activity, Class<?> handler) {
        List<Rect> found = new ArrayList<>();
        try {
            ViewRootForTest root = root(activity);
            // The root LayoutNode is fetched by calling getRoot reflectively; a reflection failure
            // becomes an AssertionError.
            collect((LayoutNode) root.getClass().getMethod("getRoot").invoke(root), handler, found);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return found;
    }

    private static void collect(LayoutNode node, Class<?> handler, List<Rect> found) {
        for (ModifierInfo info : node.getModifierInfo()) {
            // A node counts when one of its modifiers is a SuspendPointerInputElement whose
            // handler is an instance of the given class; the break adds each node at most once.
            if (info.getModifier() instanceof SuspendPointerInputElement
                    && handler.isInstance(((SuspendPointerInputElement) info.getModifier()).getPointerInputEventHandler())) {
                found.add(LayoutCoordinatesKt.boundsInRoot(info.getCoordinates()));
                break;
            }
        }
        // Children go in z-order and are visited even under a matching node, so nested handlers
        // each add their bounds.
        for (LayoutNode child : node.getZSortedChildren().asMutableList()) {
            collect(child, handler, found);
        }
    }

    /** Clicks the first node showing text in a window of its own (a popup such as a dropdown menu). */
    public static void clickInPopup(String text) {
        // WindowManagerGlobal's private mViews holds every window's root view, the activity's
        // included; the loop works on a copy of that list.
        List<View> windows = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View window : new ArrayList<>(windows)) {
            // The first window in list order whose semantics contain the text is the one clicked,
            // so text that the activity screen also shows can match there first.
            ViewRootForTest popup = find(window);
            List<SemanticsNode> found = new ArrayList<>();
            if (popup != null) {
                collect(popup.getSemanticsOwner().getUnmergedRootSemanticsNode(), text, found);
            }
            if (!found.isEmpty()) {
                Rect bounds = found.get(0).getBoundsInRoot();
                View view = popup.getView();
                long down = SystemClock.uptimeMillis();
                // Bounds are in the popup's own root coordinates, which is why the events go to
                // the popup's view and not the activity's.
                float x = bounds.getLeft() + bounds.getWidth() / 2;
                float y = bounds.getTop() + bounds.getHeight() / 2;
                MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
                view.dispatchTouchEvent(event);
                event.recycle();
                idle(50);
                event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
                view.dispatchTouchEvent(event);
                event.recycle();
                idle(300);
                return;
            }
        }
        throw new AssertionError("no popup shows \"" + text + "\"");
    }

    /**
     * Measures and places what changed, as the device's next draw pass does: Robolectric does not draw,
     * and a change inside a scrolling column only invalidates the view.
     */
    public static void layout(Activity activity) {
        // Forces measure and placement at once, then runs 50 ms of posted work so callbacks
        // triggered by the new layout run too.
        root(activity).measureAndLayoutForTest();
        idle(50);
    }

    /**
     * Compose's AndroidUiDispatcher.Main is one per JVM. When a test ends with its dispatch posted,
     * Robolectric drops the message with the test's looper queue and the dispatcher waits for it
     * forever: flows collected by a later test's screen (collectAsState) never recompose it. Its frame
     * callback goes with the choreographers' reset the same way. This posts both again; with nothing
     * queued they do nothing.
     */
    public static void wakeUiDispatcher() {
        AndroidUiDispatcher dispatcher = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        // The private dispatchCallback serves both as a Runnable for the handler and as the
        // choreographer's frame callback, hence the two casts.
        Object dispatch = ReflectionHelpers.getField(dispatcher, "dispatchCallback");
        new Handler(Looper.getMainLooper()).post((Runnable) dispatch);
        dispatcher.getChoreographer().postFrameCallback((android.view.Choreographer.FrameCallback) dispatch);
    }

    /**
     * Lifecycle's AndroidViewModelFactory keeps the first Application it was given for the whole JVM,
     * so a later test's MainViewModel (and the manager it builds) would get an earlier test's
     * Application, with that test's preferences. Forgets it, as a new process would.
     */
    public static void forgetViewModelFactory() {
        // Clearing the private static _instance makes the next factory lookup build a new one from
        // the current Application. The field is found by name, so renaming it in the library
        // breaks this call.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
    }
}
