/*
 * Collects the package names of installed apps into a set for membership checks, and forwards
 * onFocusChanged to the Compose focus modifier so Java callers can reach it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** The installed packages the hub's items are checked against, and Modifier.onFocusChanged. */
public final class HubFavorites {
    public static Set<String> installedPackages(Context context) {
        Set<String> names = new HashSet<>();
        // The set is rebuilt from scratch on every call, so each caller gets its own fresh set.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }

    public static Modifier onFocusChanged(Modifier modifier, Function1 onFocusChanged) {
        return FocusChangedModifierKt.onFocusChanged(modifier, onFocusChanged);
    }
}
