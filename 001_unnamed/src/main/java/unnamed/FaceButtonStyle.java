/*
 * Lists the three drawing styles a face button can take.
 */
package unnamed;

/** How a face button is drawn: a flat circle with its label, a stick cap with its label, a PlayStation shape. */
public enum FaceButtonStyle {
    FLAT,
    CAP,
    SONY;
}
