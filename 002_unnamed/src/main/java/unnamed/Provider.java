/*
 * Subclasses return the child list for a root id and a separate tail object.
 */
package unnamed;

import java.util.List;

/** The provider of the items below a root id that DispatchTask kind 9 appends, and of its tail. */
public abstract class Provider {
    public abstract List childrenOf(Integer rootId);

    public abstract Object tail();
}
