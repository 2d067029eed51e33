package unnamed;

/** Compose foundation's BringIntoViewSpec under its shrunk name (DispatchTask kind 4). */
public abstract class ph {
}
