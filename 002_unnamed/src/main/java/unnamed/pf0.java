/*
 * Abstract outline whose o gives bounds, plus two static helpers that touch no instance state.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import kotlin.ResultKt;

/**
 * Compose's graphics Outline: o is its bounds, B rounds a Rect to an IntRect;
 * C is kotlin's Result.throwOnFailure (the suspend bodies' first line).
 */
public abstract class pf0 {
    public abstract yg1 o();

    public static void C(Object result) { ResultKt.throwOnFailure(result); }

    public static IntRect B(yg1 rect) {
        // Each edge is rounded on its own with Math.round, which rounds halves upward: a left of
        // 1.5 becomes 2 and a left of -1.5 becomes -1.
        return new IntRect(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d));
    }
}
