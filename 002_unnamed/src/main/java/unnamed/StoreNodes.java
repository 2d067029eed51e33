/*
 * Static steps for walking the modifier node tree: wrapping a Modifier.Node, finding a focus
 * target's owner view, pushing the head nodes of a layout node's children onto a NodeVector, and
 * popping from it. Arguments are typed Object and cast inside, so passing the wrong type throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;

/** The node walks' steps on the item page's node names (ModifierNode, NodeVector), which the hub's Kotlin cannot name. */
public final class StoreNodes {
    private StoreNodes() {
    }

    public static Object of(Modifier.Node node) {
        return ModifierNode.of(node);
    }

    /** The owner (AndroidComposeView) of a focus target. */
    public static AndroidOwnerView owner(Object node) {
        // requireOwner gets the ModifierNode's node, and each call wraps the result in a new
        // AndroidOwnerView.
        return new AndroidOwnerView(ComposeHelpers.requireOwner(((ModifierNode) node).node));
    }

    /** The head nodes of node's layout node's children onto stack, the first child last. */
    public static void addChildren(Object stack, Object node) {
        MutableVector children = ComposeHelpers.requireLayoutNode(((ModifierNode) node).node).get_children$ui_release();
        // Counting down from the last index hands the children over in reverse, so the first child
        // is handed last and comes off the stack first.
        for (int index = children.getSize() - 1; index >= 0; index--) {
            ((NodeVector) stack).b(ModifierNode.of(((LayoutNode) children.getContent()[index]).getNodes$ui_release().getHead$ui_release()));
        }
    }

    /** A two-argument function called as such (a coroutine body with its receiver and continuation). */
    public static Object call(Object function, Object first, Object second) {
        // The cast throws ClassCastException unless function is a Function2.
        return ((kotlin.jvm.functions.Function2) function).invoke(first, second);
    }

    public static Object pop(Object nodes) {
        NodeVector stack = (NodeVector) nodes;
        // A null stack and an empty stack both give null, so a walk can end on null without a
        // separate check.
        if (stack == null || stack.g == 0) {
            return null;
        }
        return stack.k(stack.g - 1);
    }
}
