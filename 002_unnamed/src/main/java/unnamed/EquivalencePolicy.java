/*
 * One method that decides whether two values count as equal.
 */
package unnamed;

/** SnapshotMutationPolicy.equivalent of the runtime code under its name. */
public interface EquivalencePolicy {
    boolean equivalent(Object a, Object b);
}
