/*
 * Reads ComposeUiNode's setter functions and common Alignment values once into static fields. The
 * setters are the functions q20.r takes to write a node's measure policy, composition locals, key
 * hash and modifier.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/** The node setters (ComposeUiNode) and alignments. */
public final class h2 {
    public static final Function2 B = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 A = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 C = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 z = ComposeUiNode.Companion.getSetModifier();
    /**
     * Covers the two-axis box cases (top-start, centre) and the single-axis ones that rows and
     * columns take.
     */
    public static final Alignment f = Alignment.Companion.getTopStart();
    public static final Alignment j = Alignment.Companion.getCenter();
    public static final Alignment.Vertical p = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal r = Alignment.Companion.getStart();
    public static final Alignment.Horizontal s = Alignment.Companion.getCenterHorizontally();
}
