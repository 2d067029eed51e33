package unnamed;

import androidx.compose.ui.graphics.Shape;

/** The shapes of the hub's tiles, cards, icons and the memory bar's dot. */
public final class HubShapes {
    public static final Shape tile = ComposeJoinKt.roundedShape(24.0f);
    public static final Shape card = ComposeJoinKt.roundedShape(16.0f);
    public static final Shape icon = ComposeJoinKt.roundedShape(18.0f);
    public static final Shape dot = ComposeJoinKt.circleShape();
}
