/*
 * Reads the stored preset id and returns the first entry of RetroArchPreset.PRESETS whose id
 * equals it.
 */
package unnamed;

import android.content.Context;

/** The RetroArch preset the user picked, kept by id in the "retroarch_preset" preferences. */
public final class PresetStore {
    private PresetStore() {}

    /** The picked preset among RetroArchPreset.PRESETS, or null when none is picked or it is gone. */
    public static RetroArchPreset current(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and a missing key gives null.
        String id = context.getSharedPreferences("retroarch_preset", 0).getString("id", null);
        for (Object preset : RetroArchPreset.PRESETS) {
            // equals is called on the preset's id, so a null stored id simply matches nothing.
            if (((RetroArchPreset) preset).id.equals(id)) {
                return (RetroArchPreset) preset;
            }
        }
        return null;
    }
}
