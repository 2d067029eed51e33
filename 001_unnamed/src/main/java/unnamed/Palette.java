/*
 * Holds colour constants as packed longs. The first six are built by l70.c from literal numbers,
 * and the rest are ColorConstants2 values under other names, so loading this class first loads
 * ColorConstants2. Order matters: b, e and f copy fields declared above them, and moving them
 * higher would be an illegal forward reference.
 */
package unnamed;

/** The remote screen's colours, and the hub's (ColorConstants2) under the names ComposeHelpers reads. */
public final class Palette {
    public static final long titleColor = l70.c(4293388263L);
    public static final long primaryText = l70.c(4291743438L);
    public static final long secondaryText = l70.c(4287865246L);
    public static final long highlight = l70.c(4282434815L);
    public static final long textOnHighlight = l70.c(4279045938L);
    public static final long panelBackground = l70.c(4279769921L);
    public static final long textPrimary = ColorConstants2.title;
    public static final long textSecondary = ColorConstants2.onSurfaceVariant;
    public static final long surface = ColorConstants2.surface;
    public static final long dark = ColorConstants2.DEFAULT;
    public static final long outline = ColorConstants2.outline;
    public static final long accent = ColorConstants2.accent;
    public static final long warning = ColorConstants2.warning;
    public static final long danger = ColorConstants2.unavailable;

    /** The item page's icon backing (b), value (e) and label (f) colours. */
    public static final long b = surface;
    public static final long e = textPrimary;
    public static final long f = textSecondary;
}
