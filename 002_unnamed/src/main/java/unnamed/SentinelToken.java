/*
 * A marker object that does not override equals, so two tokens with the same symbol are still
 * distinct objects.
 */
package unnamed;

/** kotlinx.coroutines' Symbol: a sentinel compared by identity. */
public final class SentinelToken {
    public final String symbol;

    public SentinelToken(String symbol, byte kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        // For example, a symbol of DONE prints as <DONE>.
        return "<" + symbol + ">";
    }
}
