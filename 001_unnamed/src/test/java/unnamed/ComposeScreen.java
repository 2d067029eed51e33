package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import static org.robolectric.Shadows.shadowOf;

/** Reads an activity's Compose screen through its semantics tree and touches it with real MotionEvents. */
public final class ComposeScreen {
    private ComposeScreen() {
    }

    /** Lets the main looper run frames and posted work for the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static ViewRootForTest root(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return find(content);
    }

    private static ViewRootForTest find(View view) {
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
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            String name = entry.getKey().getName();
            if ((name.equals("Text") || name.equals("ContentDescription")) && String.valueOf(entry.getValue()).contains(text)) {
                found.add(node);
                break;
            }
        }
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
        touch(activity, bounds.getLeft() + bounds.getWidth() / 2, bounds.getTop() + bounds.getHeight() / 2, holdMillis);
    }

    public static void click(Activity activity, String text) {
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
        event = MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle(100);
    }

    /** Lays the screen out now: Robolectric draws no frames, where Compose would measure and place what changed, so bounds lag behind. */
    public static void layout(Activity activity) {
        root(activity).measureAndLayoutForTest();
    }
}
