/*
 * Wraps one ParagraphLayout in a final field, fixed at construction.
 */
package unnamed;

/** A text layout result holder: value.lines. */
public final class LayoutResultInfo {
    public final ParagraphLayout value;

    public LayoutResultInfo(ParagraphLayout value) {
        this.value = value;
    }
}
