package unnamed;

/** The controller colours. */
public final class su {
    /** Background, and text on a lit button. */
    public static final long a = l70.c(4279045938L);
    /** Dark surface: stick base end, chips. */
    public static final long b = l70.c(4279769921L);
    /** Button fill at rest. */
    public static final long c = l70.c(4280559439L);
    /** Outline. */
    public static final long d = l70.c(4282666088L);
    /** Accent: pressed, connected. */
    public static final long e = l70.c(4282434815L);
    /** Lit key fill, pill text. */
    public static final long f = l70.c(4293388263L);
    /** Label text. */
    public static final long g = l70.c(4291743438L);
    /** No link. */
    public static final long i = l70.c(4294923605L);
}
