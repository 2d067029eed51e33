/*
 * Wraps a string as a key compared by value: equal strings give equal keys with equal hash codes.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String key) {
       this.key=key;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference matches at once. Otherwise only another OpaqueKey with an equal
        // string matches, so a plain String with the same text does not.
        if (this != other) {
            if (other instanceof OpaqueKey) {
                OpaqueKey that = (OpaqueKey) other;
                if (key.equals(that.key)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtil.concat("OpaqueKey(key=", key, ")");
    }
}
