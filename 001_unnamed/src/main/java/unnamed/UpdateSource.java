/*
 * A single-value enum, so any switch over it has only INITIAL to handle.
 */
package unnamed;

/** Why a selection is updated: INITIAL when its effect first runs. */
public enum UpdateSource {
    INITIAL
}
