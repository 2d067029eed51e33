/*
 * Serves as a child composition context that hands nearly every operation to owner.composition. It
 * keeps its own key, recompose and scope flags, a scope state, a set of added composers and a set
 * of tracked sets that is created on first use. The depth calls change owner.depth directly, so
 * nested increments and decrements must pair up. trackRemovedSet and addComposer fill the two
 * collections. removeComposer and removeStaleSets drain composers' identities from every tracked
 * set, and removeStaleSets also empties the composer set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposer extends CompositionContext {
    public final Composer owner;
    public final long compositionKey;
    public final boolean recomposable;
    public final boolean scoped;
    /**
     * Composers added through addComposer; emptied by removeStaleSets.
     */
    public final ScatterSet scatterSet;
    /**
     * Holds the scope returned by getScope, starting at CompositionScope.root under
     * RomFileUtils.referentialPolicy.
     */
    public final StateHolder2 stateHolder;
    /**
     * Null until the first trackRemovedSet; being a HashSet, a set equal to one already held is
     * not added again.
     */
    public HashSet removedSets;

    public ForwardingComposer(Composer owner, long compositionKey, boolean recomposable, boolean scoped, Host host) {
        this.owner = owner;
        this.compositionKey = compositionKey;
        this.recomposable = recomposable;
        this.scoped = scoped;
        ScatterSet scatterSet = ScatterDefaults.EMPTY;
        this.scatterSet = new ScatterSet();
        this.stateHolder = new StateHolder2(CompositionScope.root, RomFileUtils.referentialPolicy);
    }

    @Override
    public final void composeInto(Operation operation, Function2 composableFunction) {
        this.owner.composition.composeInto(operation, composableFunction);
    }

    @Override
    public final ScatterSet createChildSet(Operation operation, Recomposer recomposer, Function2 composableFunction) {
        return this.owner.composition.createChildSet(operation, recomposer, composableFunction);
    }

    @Override
    public final void decrementDepth() {
        // Shares the owner's depth counter, so each decrement should match an earlier
        // incrementDepth.
        this.owner.depth--;
    }

    @Override
    public final boolean hasInvalidations() {
        return this.owner.composition.hasInvalidations();
    }

    @Override
    public final boolean canRecompose() {
        return this.recomposable;
    }

    @Override
    public final boolean isScoped() {
        return this.scoped;
    }

    @Override
    public final long getGroupId() {
        return this.compositionKey;
    }

    @Override
    public final EffectContext getEffectContext() {
        return this.owner.effectContext;
    }

    @Override
    public final CompositionScope getScope() {
        return (CompositionScope) this.stateHolder.getValue();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.owner.composition.getCoroutineContext();
    }

    @Override
    public final boolean isAttached() {
        return this.owner.composition.isAttached();
    }

    @Override
    public final void registerMovableContent(Operation classValue) {
        Composer owner = this.owner;
        // The owner's effect context is registered before the given value, both on the owner's
        // composition.
        owner.composition.registerMovableContent(owner.effectContext);
        owner.composition.registerMovableContent(classValue);
    }

    @Override
    public final ScopeResult resolveScope(ScopeRef ref) {
        return this.owner.composition.resolveScope(ref);
    }

    @Override
    public final ScatterSet composeWithCallback(Operation operation, Recomposer recomposer, ScatterSet scatterSet) {
        return this.owner.composition.composeWithCallback(operation, recomposer, scatterSet);
    }

    @Override
    public final void trackRemovedSet(Set<Object> set) {
        // The holder is created lazily, so a context that never tracks a set allocates nothing.
        HashSet<Set<Object>> hashSet = this.removedSets;
        if (hashSet == null) {
            hashSet = new HashSet<>();
            this.removedSets = hashSet;
        }
        hashSet.add(set);
    }

    @Override
    public final void addComposer(Composer composer) {
        this.scatterSet.add(composer);
    }

    @Override
    public final void registerObserver(LifecycleEvent event) {
        this.owner.composition.registerObserver(event);
    }

    @Override
    public final void unregisterMovableContent(Operation classValue) {
        this.owner.composition.unregisterMovableContent(classValue);
    }

    @Override
    public final RecomposeScope subcompose(DownloadTask task) {
        return this.owner.composition.subcompose(task);
    }

    @Override
    public final void incrementDepth() {
        this.owner.depth++;
    }

    @Override
    public final void removeComposer(Composer composer) {
        // Removes the composer's identity from each tracked set before dropping the composer from
        // the scatter set; with no tracked sets only the second step runs.
        HashSet<Set<Object>> hashSet = this.removedSets;
        if (hashSet != null) {
            for (Set<Object> set : hashSet) {
                composer.getClass();
                set.remove(composer.identity());
            }
        }
        if (composer != null) {
            this.scatterSet.remove(composer);
        }
    }

    @Override
    public final void unregisterRecord(Operation classValue) {
        this.owner.composition.unregisterRecord(classValue);
    }

    public final void removeStaleSets() {
        ScatterSet scatterSet = this.scatterSet;
        // Does nothing when no composers are held; tracked sets are then left untouched.
        if (scatterSet.isNotEmpty()) {
            HashSet<Set<Object>> hashSet = this.removedSets;
            if (hashSet != null) {
                Object[] values = scatterSet.values;
                long[] metadata = scatterSet.metadata;
                // metadata has one long per group of eight slots, one byte per slot; length is the
                // index of the last group scanned.
                int length = metadata.length - 2;
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        long slotGroup = metadata[i];
                        // Groups that fail this masked test are skipped whole; the rest are
                        // scanned byte by byte.
                        if ((((~slotGroup) << 7) & slotGroup & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Slots to scan: 8 for every group before the last and 7 for the last.
                            // With length 3, i = 1 gives ~(-2) = 1, and 1 >>> 31 = 0, so 8; i = 3
                            // gives ~0 = -1, and -1 >>> 31 = 1, so 7.
                            int i2 = 8 - ((~(i - length)) >>> 31);
                            for (int i3 = 0; i3 < i2; i3++) {
                                // A low byte below 128 marks an occupied slot, whose composer sits
                                // at values[i*8 + i3].
                                if ((255 & slotGroup) < 128) {
                                    Composer composer = (Composer) values[(i << 3) + i3];
                                    for (Set<Object> set : hashSet) {
                                        set.remove(composer.identity());
                                    }
                                }
                                slotGroup >>= 8;
                            }
                            // A count short of 8 means the last group was just scanned, so the
                            // loop ends.
                            if (i2 != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
            }
            // The composers are cleared even when no tracked sets exist.
            scatterSet.clear();
        }
    }
}
