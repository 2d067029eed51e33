package unnamed;


/** The remote screen's colours, and the hub's under its own names (the same where they mean the same). */
public final class Palette {
    public static final long titleColor = l70.c(4293388263L);
    public static final long primaryText = l70.c(4291743438L);
    public static final long secondaryText = l70.c(4287865246L);
    public static final long highlight = l70.c(4282434815L);
    public static final long textOnHighlight = l70.c(4279045938L);
    public static final long panelBackground = l70.c(4279769921L);
    public static final long textPrimary = titleColor;
    public static final long textSecondary = secondaryText;
    public static final long surface = panelBackground;
    public static final long dark = textOnHighlight;
    public static final long outline = l70.c(0xFF2C3060L);
    public static final long accent = l70.c(0xFF69F0AEL);
    public static final long warning = l70.c(0xFFFFD740L);
    public static final long danger = l70.c(0xFFFF5252L);
}
