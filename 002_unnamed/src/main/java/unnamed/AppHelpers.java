/*
 * Builds the per-section PPSSPP settings that get merged into ppsspp.ini, and also forwards to the
 * coroutine launcher.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/** The settings the hub writes into PPSSPP's ppsspp.ini before a launch. */
public final class AppHelpers {
    private AppHelpers() {}

    /**
     * Section name to the key/value pairs wanted in it (the shape PpssppIniUtil.mergeIni takes):
     * the hub's own PPSSPP settings, PpssppIniUtil.SETTINGS, for each managed section. No user choice
     * of them is kept, so these are the values written.
     */
    public static LinkedHashMap readSettings(Context context) {
        // Insertion order follows CONTROLLER_SETTING, so sections reach mergeIni in that order.
        LinkedHashMap settings = new LinkedHashMap();
        for (Object section : SettingsKeys.CONTROLLER_SETTING) {
            Map keys = (Map) PpssppIniUtil.SETTINGS.get(section);
            // A section with no entry in SETTINGS, or with an empty one, is left out entirely
            // rather than written as an empty section.
            if (keys != null && !keys.isEmpty()) {
                // Each section is copied, so changes to the result never reach the shared SETTINGS
                // map.
                settings.put(section, new LinkedHashMap(keys));
            }
        }
        return settings;
    }

    /** launch under the name My Games' download and delete jobs are started by. */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int defaults) {
        return CoroutineBuilders.launch(scope, context, block, defaults);
    }
}
