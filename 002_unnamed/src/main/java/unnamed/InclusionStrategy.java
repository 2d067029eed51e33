package unnamed;

/** TextInclusionStrategy of the selection copies. */
public interface InclusionStrategy {
}
