package unnamed;

public abstract class CornerShapes {
    public static final RoundedShape FIFTY_CORNERS;

    static {
        // Fifty percent on each corner. One PercentCorner instance is shared by all four.
        PercentCorner half = new PercentCorner(50.0f);
        FIFTY_CORNERS = new RoundedShape(half, half, half, half);
    }

    public static final RoundedShape roundedCorners(float radius) {
        // One FixedCorner instance with the given radius is shared by all four corners.
        FixedCorner corner = new FixedCorner(radius);
        return new RoundedShape(corner, corner, corner, corner);
    }
}
