package unnamed;

import androidx.compose.ui.graphics.Shape;

/** CircleShape (a) and RoundedCornerShape(dp) (a(radius)) under the shrinker name. */
public final class on0 {
    public static final Shape a = ComposeJoinKt.circleShape();

    public static Shape a(float radius) {
        return ComposeJoinKt.roundedShape(radius);
    }
}
