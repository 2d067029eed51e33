/*
 * Holds one face layout in four final fields set once, in argument order; FaceLayoutTouchHandler
 * scales the button positions and c by the box side in pixels.
 */
package unnamed;

import java.util.List;

/** A face layout: its buttons (a), the button size (b), the touch radius (c) and the radius within which two buttons share a touch (d), as fractions of the box side. */
public final class FaceLayout {
    public final List a;
    public final float b;
    public final float c;
    public final float d;

    public FaceLayout(List buttons, float buttonSize, float touchRadius, float shareRadius) {
        this.a = buttons;
        this.b = buttonSize;
        this.c = touchRadius;
        this.d = shareRadius;
    }
}
