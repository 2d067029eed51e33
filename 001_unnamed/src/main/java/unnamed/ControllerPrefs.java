/*
 * Wraps the private "gpad" preferences file: put writes or removes a string key, and a maps a
 * stored layout name back to its DeviceType.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The controller preferences, file "gpad": face_mode, left_controls, face_layout. */
public final class ControllerPrefs {
    public final SharedPreferences a;

    public ControllerPrefs(Context context) {
        this.a = context.getSharedPreferences("gpad", 0);
    }

    /** The layout of that name, or null. */
    public static DeviceType a(String name) {
        // Does a linear scan by enum name. A null or unknown name matches nothing, so the result
        // is null rather than the exception valueOf would throw.
        for (DeviceType type : DeviceType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public void put(String key, String value) {
        if (value == null) {
            a.edit().remove(key).apply();
        } else {
            a.edit().putString(key, value).apply();
        }
    }
}
