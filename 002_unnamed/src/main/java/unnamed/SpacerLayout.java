/*
 * Static forwarders: two go to kotlin's AbstractList index checks, which throw on bad indexes, and
 * three call painterResource and Spacer with the composer unwrapped from HubComposer.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.collections.AbstractList;

/** kotlin.collections.AbstractList's index checks under the names the library code calls them by. */
public final class SpacerLayout {
    private SpacerLayout() {}

    /**
     * Throws IndexOutOfBoundsException when fromIndex is below zero or toIndex is above size, and
     * IllegalArgumentException when fromIndex is above toIndex. For example, (2, 1, 5) fails with
     * the second exception.
     */
    public static void checkBounds(int fromIndex, int toIndex, int size) { AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, size); }

    /**
     * Valid indexes run from 0 to size - 1, so checkIndex(5, 5) throws IndexOutOfBoundsException.
     */
    public static void checkIndex(int index, int size) { AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, size); }

    /** painterResource and Spacer, under the same holder name in the hub's screens. */
    public static Painter painterResource(int id, HubComposer composer) {
        // Passes 0 as the changed bits on every call, so the runtime compares id itself.
        return PainterResources_androidKt.painterResource(id, composer.composer, 0);
    }

    public static void spacer(HubComposer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer.composer, 0);
    }

    /**
     * c is another name for spacer and takes the same arguments.
     */
    public static void c(HubComposer composer, Modifier modifier) {
        spacer(composer, modifier);
    }
}
