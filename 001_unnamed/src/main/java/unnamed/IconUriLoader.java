/*
 * One static call that passes the URI unchanged to the platform Icon factory and returns the new
 * Icon.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

/** IconCompat's API 30 conversion of an adaptive-bitmap content URI to a platform Icon. */
public final class IconUriLoader {
    public static Icon fromUri(Uri uri) { return Icon.createWithAdaptiveBitmapContentUri(uri); }
}
