/*
 * Pairs an id with a raw map of option values; PresetStore.current matches the stored id against
 * it with equals.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A named set of retroarch.cfg values the user may pick for RetroArch launches (PresetStore);
 * RetroArchProfile writes the picked one's options over the main config.
 */
public final class RetroArchPreset {
    /** The presets on offer: none are shipped. */
    public static final List PRESETS = Collections.emptyList();

    public final String id;
    public final Map options;

    public RetroArchPreset(String id, Map options) {
        this.id = id;
        this.options = options;
    }
}
