package unnamed;

/** TextInclusionStrategy of the selection code. */
public interface InclusionStrategy {
}
