/*
 * Reads the ComposeUiNode setter functions and the alignments and arrangements the hub's layouts
 * use once, at class load, so emitting code reads shared constants instead of looking them up on
 * each call.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/** The layout node setters, alignments and arrangements the hub's screens emit with. */
public final class UiDefaults {
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * setLocalMap holds ComposeUiNode's setter for resolved composition locals.
     */
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /**
     * setKeyHash holds the setter for the composite key hash.
     */
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment centerEnd = Alignment.Companion.getCenterEnd();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    /**
     * start is an Alignment.Horizontal, not the Arrangement.Horizontal startArrangement below.
     */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
}
