/*
 * Wraps a Session. d creates a RenderTarget from it, and f pushes the current session into an
 * existing RenderTarget through M0. Equality compares the wrapped sessions with GroupUtil.h, and
 * hashCode uses the session's hash, or 0 for null.
 */
package unnamed;

final class NodeElement extends wy0 {
    public final Session value;

    public NodeElement(Session value) {
        this.value = value;
    }

    @Override
    public final qy0 d() {
        return new RenderTarget(value, 1, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NodeElement)) return false;
        NodeElement that = (NodeElement) other;

        Session otherValue = that.value;

        if (!GroupUtil.h(this.value, otherValue)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        Session v = this.value;
        int result = (v != null ? v.hashCode() : 0);
        return result;
    }

    @Override
    public final void f(qy0 node) {
        ((RenderTarget) node).M0(value);
    }
}
