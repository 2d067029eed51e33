/*
 * Immutable data for one face button, with a second constructor that picks its drawing defaults
 * from a mask.
 */
package unnamed;

/** One face button (gq, ControlConfig): the key it sends, its label, colour, packed relative position, drawing style and shape. */
public final class ButtonModel {
    public final uu key;
    public final String label;
    public final long color;
    public final long position;
    public final FaceButtonStyle style;
    public final PlayStationShape shape;

    public ButtonModel(uu key, String label, long color, long position, FaceButtonStyle style, PlayStationShape shape) {
        this.key = key;
        this.label = label;
        this.color = color;
        this.position = position;
        this.style = style;
        this.shape = shape;
    }

    /** The $default form: bit 16 defaults the style to FLAT (else CAP), bit 32 the shape to NONE. */
    public ButtonModel(uu key, String label, long color, long position, int mask) {
        // Mask 16 gives FLAT; a mask without bit 16, such as 32, gives CAP; the shape comes out
        // NONE in every case.
        this(key, label, color, position, (mask & 16) != 0 ? FaceButtonStyle.FLAT : FaceButtonStyle.CAP, PlayStationShape.NONE);
    }
}
