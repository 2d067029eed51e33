/*
 * Adapts a Compose NodeCoordinator to LayoutCoords by handing each query to StorePartsKt or to the
 * coordinator itself. The layout node wrapper and the size are captured once at construction,
 * while the other members ask the coordinator live on every call.
 */
package unnamed;

import androidx.compose.ui.node.NodeCoordinator;

/**
 * A NodeCoordinator as the node walks read it: y its layout node, g its size, P0 its tail, I the
 * bounds of another in it, Y0 whether it draws in a layer of its own.
 */
public final class NodeOwner implements LayoutCoords {
    public final NodeCoordinator coordinator;
    public final LayoutTreeNode y;
    public final long g;

    public NodeOwner(NodeCoordinator coordinator) {
        this.coordinator = coordinator;
        this.y = new LayoutTreeNode(coordinator.getLayoutNode());
        // The size is a packed long, read at construction and never refreshed.
        this.g = StorePartsKt.coordinatorSize(coordinator);
    }

    public ModifierNode P0() {
        // Wraps the coordinator's tail node anew on every call.
        return ModifierNode.of(coordinator.getTail());
    }

    public BoundsRect I(NodeOwner other, boolean clipBounds) {
        // Both overloads pass this coordinator and the other's to the same helper, so a NodeOwner
        // and a Coordinator over one coordinator give the same box.
        return StorePartsKt.localBoundingBox(coordinator, other.coordinator, clipBounds);
    }

    public BoundsRect I(Coordinator other, boolean clipBounds) {
        return StorePartsKt.localBoundingBox(coordinator, other.coordinator, clipBounds);
    }

    public boolean Y0() {
        return StorePartsKt.hasLayer(coordinator);
    }

    @Override
    public boolean A() {
        // Checked live, so it turns false as soon as the coordinator detaches.
        return coordinator.isAttached();
    }

    @Override
    public long toLocal(long position) {
        // Converts a window position, packed in a long, into this coordinator's local space.
        return StorePartsKt.windowToLocal(coordinator, position);
    }
}
