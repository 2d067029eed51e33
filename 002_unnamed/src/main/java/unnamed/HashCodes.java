/*
 * combine folds one String into a running hash as (hash + value.hashCode()) * multiplier: hash 0,
 * value "a" (hash 97) and multiplier 31 give 3007. concat joins with Java's +, so a null b prints
 * as "null".
 */
package unnamed;

/** Outlined Kotlin helpers: a data-class hashCode step and a two-part string template. */
public final class HashCodes {
    private HashCodes() {}

    public static int combine(int hash, int multiplier, String value) { return (hash + value.hashCode()) * multiplier; }

    public static String concat(String a, Object b) { return a + b; }
}
