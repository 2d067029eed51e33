/*
 * Set base whose size comes from subclasses through a; getSize is final, so a is the only way to
 * supply the size.
 */
package unnamed;

import kotlin.collections.AbstractMutableSet;

/**
 * kotlin.collections' AbstractMutableSet for the set views whose getSize is named a
 * (MapCollectionView).
 */
public abstract class d0 extends AbstractMutableSet {
    public abstract int a();

    @Override
    public final int getSize() { return a(); }
}
