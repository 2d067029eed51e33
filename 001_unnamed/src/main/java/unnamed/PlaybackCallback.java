package unnamed;

public interface PlaybackCallback extends NodeCallbacks {
    void onPlaybackStateChanged(InputEvent event, EventStage stage, long position);

    void onFinish();

    /**
     * Both onStop and refresh default to onFinish, so overriding onFinish changes all three.
     */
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
