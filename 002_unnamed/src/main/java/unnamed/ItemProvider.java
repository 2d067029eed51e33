/*
 * Declares a lookup that returns the Item for a given scope index.
 */
package unnamed;

public interface ItemProvider {
    public Item get(int scopeIndex);
}
