/*
 * Wraps a FocusOwner and looks up the node that currently holds focus.
 */
package unnamed;

import androidx.compose.ui.focus.FocusOwner;
import androidx.compose.ui.focus.FocusTargetNode;

/** A FocusOwner; f its active focus target. */
public final class FocusController {
    public final FocusOwner owner;

    public FocusController(FocusOwner owner) {
        this.owner = owner;
    }

    public NodeElementHolder f() {
        FocusTargetNode active = owner.getActiveFocusTargetNode();
        // Returns null when nothing has focus; otherwise the node is converted and cast to
        // NodeElementHolder.
        return active != null ? (NodeElementHolder) ModifierNode.of(active) : null;
    }
}
