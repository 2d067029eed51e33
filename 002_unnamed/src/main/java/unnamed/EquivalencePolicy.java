package unnamed;

/** SnapshotMutationPolicy.equivalent of the runtime copies under their name. */
public interface EquivalencePolicy {
    boolean equivalent(Object a, Object b);
}
