/*
 * Wraps a Modifier.Node, copying its kind sets and attached flag at construction, so later changes
 * to the node do not show here; children are wrapped eagerly through of.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A Modifier.Node as the item page's node walks read it: e the node itself, j its child, g its kind
 * set, h its children's kind set, r whether it is attached.
 */
public class ModifierNode implements SemanticsModifier {
    public final Modifier.Node node;
    public final ModifierNode e;
    public final ModifierNode j;
    public final int g;
    public final int h;
    public final boolean r;

    ModifierNode(Modifier.Node node) {
        this.node = node;
        // e refers back to this wrapper itself.
        this.e = this;
        this.g = node.getKindSet$ui_release();
        this.h = node.getAggregateChildKindSet$ui_release();
        this.r = node.isAttached();
        Modifier.Node child = node.getChild$ui_release();
        // Building one wrapper builds one for every node down the child chain, ending at a node
        // with no child.
        this.j = child != null ? of(child) : null;
    }

    /** The wrapper of the node's kind: a focus target, a delegating node or a plain one. */
    public static ModifierNode of(Modifier.Node node) {
        if (node == null) {
            return null;
        }
        // FocusTargetNode is tested before DelegatingNode, so a node that is both gets the focus
        // wrapper; a null node gives null.
        if (node instanceof androidx.compose.ui.focus.FocusTargetNode) {
            return new NodeElementHolder(node);
        }
        if (node instanceof androidx.compose.ui.node.DelegatingNode) {
            return new DelegateHolderNode(node);
        }
        return new ModifierNode(node);
    }
}
