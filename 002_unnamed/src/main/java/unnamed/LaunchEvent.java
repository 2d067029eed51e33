package unnamed;

/** What the item page hears on the event bus (LaunchBase): a package arrived (PackageDone), its install failed, a cancel. */
public interface LaunchEvent {
}
