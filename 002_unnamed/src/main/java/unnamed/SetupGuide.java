/*
 * Holds one guide's fields as final references. The constructor stores the steps list as given,
 * without copying it, so whoever built the list still shares it.
 */
package unnamed;

import java.util.List;

/** One setup guide: its short key, its title, its emoji icon and its steps in reading order. */
public final class SetupGuide {
    public final String key;
    public final String title;
    public final String emoji;
    public final List<String> steps;

    public SetupGuide(String key, String title, String emoji, List<String> steps) {
        this.key = key;
        this.title = title;
        this.emoji = emoji;
        this.steps = steps;
    }
}
