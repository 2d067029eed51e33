/*
 * Exposes a laid-out text's layout result together with its coordinates.
 */
package unnamed;

/** A text's layout and coordinates, when it has been laid out. */
public interface TextLayoutHolder {
    LayoutResultInfo layoutResult();

    LayoutCoords coordinates();
}
