/*
 * Holds the hub's text styles as static fields, each read from HubPartsKt's hub typography once
 * when the class loads, so every screen shares the same TextStyle instances. h takes the
 * bodyMedium field rather than reading the typography, so it must stay declared after bodyMedium.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

/**
 * The hub's text styles, from material3's default type scale: heading the memory bar's title,
 * caption a row's title, bodyLarge the hero's title, bodyMedium its line below, labelSmall its hint.
 */
public final class TextColors {
    public static final TextStyle heading = HubPartsKt.getHubTypography().getHeadlineSmall();
    public static final TextStyle caption = HubPartsKt.getHubTypography().getTitleMedium();
    public static final TextStyle bodyLarge = HubPartsKt.getHubTypography().getHeadlineMedium();
    public static final TextStyle bodyMedium = HubPartsKt.getHubTypography().getBodyLarge();
    public static final TextStyle labelSmall = HubPartsKt.getHubTypography().getLabelLarge();

    /** The item page's value (h) and label (i) styles. */
    public static final TextStyle h = bodyMedium;
    /**
     * i reads the typography's own bodyMedium, which is not this class's bodyMedium field; that
     * field holds the typography's bodyLarge.
     */
    public static final TextStyle i = HubPartsKt.getHubTypography().getBodyMedium();
    /** My Games: a catalogue group's header. */
    public static final TextStyle headerStyle = HubPartsKt.getHubTypography().getTitleSmall();
}
