/*
 * A pointer-event callback contract in which implementers handle each event and a finish. onStop
 * and refresh both fall back to onFinish, and isCancelled and isIdle default to false.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;

public interface PlaybackCallback extends NodeCallbacks {
    void onPlaybackStateChanged(PointerEvent event, PointerEventPass stage, long position);

    void onFinish();

    default void onStop() {
        onFinish();
    }

    @Override
    default void refresh() {
        onFinish();
    }

    default boolean isCancelled() {
        return false;
    }

    default boolean isIdle() {
        return false;
    }
}
