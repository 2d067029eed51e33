/*
 * Three states of the cores pack, from absent through stale to usable.
 */
package unnamed;

/** The delivered RetroArch cores pack against the version the hub needs. */
public enum CoreStatus {
    MISSING,
    OUTDATED,
    READY
}
