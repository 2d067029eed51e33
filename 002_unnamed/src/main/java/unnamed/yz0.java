package unnamed;

/** The composer's virtual node count overrides under its shrunk name (DispatchTask kind 5). */
public abstract class yz0 {
}
