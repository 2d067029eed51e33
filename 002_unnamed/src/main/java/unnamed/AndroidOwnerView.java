/*
 * Wraps a Compose Owner; each getFocusOwner call builds a new FocusController around the owner's
 * current focus owner.
 */
package unnamed;

import androidx.compose.ui.node.Owner;

/** The AndroidComposeView owning a node; getFocusOwner its focus owner. */
public final class AndroidOwnerView {
    public final Owner view;

    public AndroidOwnerView(Owner view) {
        this.view = view;
    }

    public FocusController getFocusOwner() {
        return new FocusController(view.getFocusOwner());
    }
}
