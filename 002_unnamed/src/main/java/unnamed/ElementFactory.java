/*
 * Modifier element for ElementNode: new nodes start without a resource, and updating a node
 * releases any resource it holds before clearing the field.
 */
package unnamed;

final class ElementFactory extends NodeElementFactory<LayoutModifierNode> {
    @Override // unnamed.NodeFactory
    public final LayoutModifierNode createNode() {
        ElementNode elementNode = new ElementNode();
        elementNode.resource = null;
        return elementNode;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ElementFactory);
    }

    @Override // unnamed.NodeFactory
    public final void updateNode(LayoutModifierNode layoutModifierNode) {
        ElementNode elementNode = (ElementNode) layoutModifierNode;
        Resource resource = elementNode.resource;
        if (resource != null) {
            elementNode.release(resource);
        }
        elementNode.resource = null;
        elementNode.resource = null;
    }

    /**
     * Every ElementFactory equals every other, so all share one hash.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    public ElementFactory() {
    }
}
