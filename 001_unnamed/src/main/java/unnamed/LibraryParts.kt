package unnamed

import androidx.compose.ui.unit.Dp

/*
 * Calls of the real library that G-Pad's bundled library code makes and Java cannot write itself
 * (names mangled for inline-class parameters). Dp crosses to Java as Float.
 */

/** Dp.toString: "12.0.dp", or "Dp.Unspecified". */
fun dpToString(value: Float): String = Dp(value).toString()
