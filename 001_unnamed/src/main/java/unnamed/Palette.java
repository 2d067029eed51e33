package unnamed;


/** The remote screen's colours. */
public final class Palette {
    public static final long titleColor = l70.c(4293388263L);
    public static final long primaryText = l70.c(4291743438L);
    public static final long secondaryText = l70.c(4287865246L);
    public static final long highlight = l70.c(4282434815L);
    public static final long textOnHighlight = l70.c(4279045938L);
    public static final long panelBackground = l70.c(4279769921L);
}
