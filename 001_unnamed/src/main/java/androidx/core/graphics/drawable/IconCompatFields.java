/*
 * Public static accessors for IconCompat's package-private mObj1 and mTintMode fields and its
 * default tint mode; only code in this same package can compile reads of those members.
 */
package androidx.core.graphics.drawable;

import android.graphics.PorterDuff;

/**
 * Reads the package-private fields of the real IconCompat that GamepadService's inlined icon
 * conversion reads directly. It lives in IconCompat's package
 * for that reason only.
 */
public final class IconCompatFields {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = IconCompat.DEFAULT_TINT_MODE;

    public static Object obj1(IconCompat icon) { return icon.mObj1; }

    public static PorterDuff.Mode tintMode(IconCompat icon) { return icon.mTintMode; }
}
