/*
 * Holds a cipher suite's Java name, and toString returns that name. registry is one
 * insertion-ordered static map shared by every instance.
 */
package unnamed;

import java.util.LinkedHashMap;

/** okhttp's CipherSuite: a Java name, kept once per name in the registry. */
public final class TlsCipher {
    public static final LinkedHashMap registry = new LinkedHashMap();
    public final String javaName;

    public TlsCipher(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
