/*
 * Mutable request holder: a supplies bounds as an er.RectSource, and b receives a value through
 * Resumer.g.
 */
package unnamed;

/** A bring-into-view request: its current bounds a and its continuation b. */
public abstract class br {
    public er.RectSource a;
    public Resumer b;

    public interface Resumer {
        void g(Object value);
    }
}
