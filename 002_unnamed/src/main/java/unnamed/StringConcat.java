/*
 * Builds strings with Java's + operator: append adds an int's decimal digits, and join puts five
 * values together in order, with a null printed as "null".
 */
package unnamed;

/** String concatenation under the names the code uses. */
public final class StringConcat {
    private StringConcat() {}

    public static String append(String text, int value) { return text + value; }

    public static String join(String a, Object b, String c, String d, String e) { return a + b + c + d + e; }
}
