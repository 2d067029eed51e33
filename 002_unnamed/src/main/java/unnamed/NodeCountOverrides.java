package unnamed;

/** The composer's virtual node count overrides (DispatchTask kind 5). */
public abstract class NodeCountOverrides {
}
