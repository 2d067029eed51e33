/*
 * Abstract node with a field s and an abstract localRect; the static H0 only calls localRect on
 * the given node, so each subclass decides the rectangle.
 */
package unnamed;

/**
 * Compose foundation's BringIntoViewResponderNode, as DispatchTask kind 3
 * (the rectangle it asks the parents for) reads it: s is its responder, H0 its local rectangle.
 */
public abstract class mh {
    public er s;

    public abstract yg1 localRect(s41 childCoordinates, l3 boundsProvider);

    public static yg1 H0(mh node, s41 childCoordinates, l3 boundsProvider) {
        return node.localRect(childCoordinates, boundsProvider);
    }
}
