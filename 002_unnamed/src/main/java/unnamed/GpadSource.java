/*
 * Singleton Action with a private constructor; toString returns the fixed text GpadSource.
 */
package unnamed;

/** Opens G-Pad pairing: the phone app shared over the network with a QR code. */
public final class GpadSource implements Action {
    public static final GpadSource INSTANCE = new GpadSource();

    private GpadSource() {
    }

    @Override
    public String toString() {
        return "GpadSource";
    }
}
