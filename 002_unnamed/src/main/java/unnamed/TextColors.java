package unnamed;

import androidx.compose.ui.text.TextStyle;

/** The hub's text styles, from material3's default type scale. */
public final class TextColors {
    public static final TextStyle heading = HubJoinKt.getHubTypography().getHeadlineSmall();
    public static final TextStyle caption = HubJoinKt.getHubTypography().getTitleMedium();
    public static final TextStyle bodyLarge = HubJoinKt.getHubTypography().getHeadlineMedium();
    public static final TextStyle bodyMedium = HubJoinKt.getHubTypography().getBodyLarge();
    public static final TextStyle labelSmall = HubJoinKt.getHubTypography().getLabelLarge();
}
