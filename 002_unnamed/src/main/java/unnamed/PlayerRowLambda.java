/*
 * Stores every argument of one PlayerRowUi.render call so it can be run again with a composer.
 * invoke ignores the dirty value, forces bit 0 on the first flag word, passes both flag words
 * through FlagUtils.adjustFlags, and returns the unit value.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import coil3.compose.internal.AsyncImageState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda: re-renders the player row with the captured arguments.
 * (coil's AsyncImage over its AsyncImageState: content description, modifier, transform, onState,
 * alignment and content scale, as PlayerRowUi.render takes them.)
 */
public final class PlayerRowLambda implements Function2 {
    public final AsyncImageState source;
    public final String title;
    public final Modifier modifier;
    public final Function1 onClick;
    public final Function1 onLongClick;
    /**
     * Despite its name, this holds an Alignment.
     */
    public final Alignment shape;
    /**
     * Despite its name, this holds a ContentScale.
     */
    public final ContentScale colors;
    /**
     * This is the first flag word of the original call.
     */
    public final int flags;
    /**
     * This is the second flag word, passed to render after the first.
     */
    public final int elevation;

    public PlayerRowLambda(AsyncImageState rowItem, String str, Modifier composeModifier, Function1 function1, Function1 function12, Alignment rowStyle, ContentScale cardColors, int i, int i2) {
        this.source = rowItem;
        this.title = str;
        this.modifier = composeModifier;
        this.onClick = function1;
        this.onLongClick = function12;
        this.shape = rowStyle;
        this.colors = cardColors;
        this.flags = i;
        this.elevation = i2;
    }

    @Override
    public final Object invoke(Object composer, Object dirty) {
        HubComposer composerImpl = (HubComposer) composer;
        ((Integer) dirty).intValue();
        // Bit 0 is set before adjusting; for example, flags 6 becomes 7.
        int changedFlags = FlagUtils.adjustFlags(this.flags | 1);
        int defaultFlags = FlagUtils.adjustFlags(this.elevation);
        PlayerRowUi.render(this.source, this.title, this.modifier, this.onClick, this.onLongClick, this.shape, this.colors, composerImpl, changedFlags, defaultFlags);
        return x32.a;
    }
}
