/*
 * A VariantBase with tag 0; the constructor discards its argument.
 */
package unnamed;

public final class ZeroTagStub extends VariantBase {
    public ZeroTagStub(Object value) {
        super((byte) 0);
    }
}
