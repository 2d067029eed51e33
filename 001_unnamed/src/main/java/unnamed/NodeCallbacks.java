/*
 * Lets an implementer react to density changes by writing only refresh, because the default
 * onDensityChange forwards to it.
 */
package unnamed;

import androidx.compose.ui.node.DelegatableNode;

/**
 * Compose's DelegatableNode as PlaybackCallback (a PointerInputModifierNode copy) sees it: its
 * refresh is the node's onDensityChange.
 */
public interface NodeCallbacks extends DelegatableNode {
    void refresh();

    @Override
    default void onDensityChange() {
        refresh();
    }
}
