/*
 * Holds extras in an insertion-ordered map and takes equality, hash and text from that map alone,
 * so instances of different subclasses with equal entries compare equal.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    public final boolean equals(Object obj) {
        if (!(obj instanceof CreationExtras)) {
            return false;
        }
        return this.extras.equals(((CreationExtras) obj).extras);
    }

    public final int hashCode() {
        return this.extras.hashCode();
    }

    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
