/*
 * Wraps a delegating modifier node and wraps its first delegate right away as t, leaving t null
 * when there is none.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** A DelegatingNode: t its first delegate. */
public final class DelegateHolderNode extends ModifierNode {
    public final ModifierNode t;

    DelegateHolderNode(Modifier.Node node) {
        super(node);
        // The node must be a DelegatingNode; any other node fails this cast.
        Modifier.Node delegate = ((androidx.compose.ui.node.DelegatingNode) node).getDelegate$ui_release();
        this.t = delegate != null ? of(delegate) : null;
    }
}
