/*
 * Supplies a default size in dp. Test for unspecified with Float.isNaN, because NaN never equals
 * itself.
 */
package unnamed;

/** A default size in dp (NaN: unspecified). */
public interface SizeHint {
    float defaultSize();
}
