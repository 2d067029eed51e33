/*
 * Gives the touch slop, the distance a pointer may move before a gesture counts as a drag.
 */
package unnamed;

/** ViewConfiguration's touch slop. */
public interface ViewConfigInfo {
    float touchSlop();
}
