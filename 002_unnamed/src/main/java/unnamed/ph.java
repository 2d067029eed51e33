package unnamed;

/** Compose foundation's BringIntoViewSpec (DispatchTask kind 4). */
public abstract class ph {
}
