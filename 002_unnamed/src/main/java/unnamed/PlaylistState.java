/*
 * Holds one StateCell, created with and fixed to each instance.
 */
package unnamed;

public final class PlaylistState {
    public final StateCell state = new StateCell();
}
