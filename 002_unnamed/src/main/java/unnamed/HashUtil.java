/*
 * The string helpers join their arguments left to right with Java's +, so a null Object shows as
 * "null". The hash helpers add one field's hash to a running value and then multiply, so chaining
 * them with 31 builds a data-class hash one field at a time. r alone writes into a composition,
 * through Notifier.set.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The string-template and hashCode helpers outlined from the hub's Kotlin code
 * (string templates; data-class hashCode steps (hash + field.hashCode()) * 31).
 */
public final class HashUtil {
    private HashUtil() {}

    public static String concat(String a, long b) { return a + b; }

    public static String concat(String a, Object b, String c) { return a + b + c; }

    public static String concat(String a, Object b, String c, Object d, String e) { return a + b + c + d + e; }

    public static String buildString(String a, String b, String c, String d, String e) { return a + b + c + d + e; }

    public static String join(String a, Object b, String c, Object d, String e) { return a + b + c + d + e; }

    public static String j(String a, int b, String c, int d, String e) { return a + b + c + d + e; }

    public static String joinStrings(String a, Object b, String c) { return a + b + c; }

    public static String l(String a, String b, String c) { return a + b + c; }

    public static String m(String a, String b, String c, String d, String e) { return a + b + c + d + e; }

    /**
     * Returns the builder rather than a String, so the caller can keep appending.
     */
    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) { return new StringBuilder().append(a).append(b).append(c).append(d).append(e); }

    /**
     * Long.hashCode folds the two 32-bit halves together, so mix(0, 31, 1L) gives 31 and mix(0,
     * 31, 1L << 32) gives 31 as well.
     */
    public static int mix(int hash, int multiplier, long value) { return (hash + Long.hashCode(value)) * multiplier; }

    public static int mixLong(int hash, int multiplier, long value) { return (hash + Long.hashCode(value)) * multiplier; }

    /**
     * Takes the value first, unlike mix: mixInt(5, 1, 31) is (1 + 5) * 31 = 186, since an int
     * hashes to itself.
     */
    public static int mixInt(int value, int hash, int multiplier) { return (hash + Integer.hashCode(value)) * multiplier; }

    /**
     * Float.hashCode is the float's bit pattern, so 0.0f and -0.0f give different results.
     */
    public static int combine(float value, int hash, int multiplier) { return (hash + Float.hashCode(value)) * multiplier; }

    /** The node's key hash set as the hand-compiled layouts do after the locals. */
    public static void r(int hash, HubComposer composer, Function2 setter, HubComposer applier) { Notifier.set(setter, composer, hash); }
}
