/*
 * Wraps a Compose focus target node together with a NodeOwner for its coordinator. The coordinator
 * is read once, when the holder is built.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusTargetNode;

/** A focus target node (FocusTargetNode): l its coordinator, M0 its focus state, K0 its bounds in coordinates. */
public final class NodeElementHolder extends ModifierNode {
    public final NodeOwner l;

    NodeElementHolder(Modifier.Node node) {
        super(node);
        androidx.compose.ui.node.NodeCoordinator coordinator = node.getCoordinator$ui_release();
        // A node without a coordinator at construction leaves l null.
        this.l = coordinator != null ? new NodeOwner(coordinator) : null;
    }

    public final Enum M0() {
        // The cast requires the wrapped node to be a FocusTargetNode.
        return (Enum) ((FocusTargetNode) node).getFocusState();
    }

    public final BoundsRect K0(LayoutCoords coords) {
        // coords must be a NodeOwner; it is asked for l's unclipped bounds.
        return ((NodeOwner) coords).I(l, false);
    }
}
