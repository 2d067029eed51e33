/*
 * Enum with two constants, EXACT and INEXACT, whose declaration order gives them ordinals 0 and 1.
 */
package unnamed;

public enum ud1 {
    EXACT,
    INEXACT,
}
