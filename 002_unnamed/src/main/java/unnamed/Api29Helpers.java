/*
 * Thin static wrappers over Android API 29 calls: an app-op check pinned to the
 * manage-external-storage op, a RenderNode with a fixed name, raw screen coordinates of pointer
 * indices 0 and 1, a WindowInsets builder, and positioning a render node at the origin.
 */
package unnamed;

import android.app.AppOpsManager;
import android.graphics.RenderNode;
import android.view.MotionEvent;
import android.view.WindowInsets;

public abstract class Api29Helpers {
    /**
     * n and s go to the platform as uid and package name; the result is an AppOpsManager mode.
     */
    public static int checkOpNoThrow(AppOpsManager appOpsManager, int n, String s) {
        return appOpsManager.unsafeCheckOpNoThrow("android:manage_external_storage", n, s);
    }

    public static RenderNode createRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static float getFirstRawX(MotionEvent motionEvent) {
        return motionEvent.getRawX(0);
    }

    public static float getFirstRawY(MotionEvent motionEvent) {
        return motionEvent.getRawY(0);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Pointer index 1 must exist, so the event needs at least two pointers.
     */
    public static float getSecondRawX(MotionEvent motionEvent) {
        return motionEvent.getRawX(1);
    }

    public static float getSecondRawY(MotionEvent motionEvent) {
        return motionEvent.getRawY(1);
    }

    public static void setNodePosition(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

}
