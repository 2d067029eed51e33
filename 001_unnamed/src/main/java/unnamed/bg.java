/*
 * Keeps ComposeUiNode's companion object in a static field for node-emitting helpers.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion. */
public final class bg {
    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;
}
