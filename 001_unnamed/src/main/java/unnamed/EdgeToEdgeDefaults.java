/*
 * Static holder for two scrim colours and the shared strategy slot; impl stays null until
 * something assigns it.
 */
package unnamed;

import android.graphics.Color;

/** The navigation bar's default scrims and the strategy chosen once per process. */
public final class EdgeToEdgeDefaults {
    public static final int lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static EdgeToEdgeBase impl;
}
