/*
 * Copies the keys of PpssppIniUtil.SETTINGS into a list once, at class initialisation, in the
 * map's iteration order. Later changes to that map do not reach the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The ppsspp.ini sections the hub manages (the sections of PpssppIniUtil.SETTINGS). */
public final class SettingsKeys {
    private SettingsKeys() {}

    public static final List CONTROLLER_SETTING = new ArrayList(PpssppIniUtil.SETTINGS.keySet());
}
