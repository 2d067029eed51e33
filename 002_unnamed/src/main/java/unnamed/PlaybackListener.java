package unnamed;

/**
 * Playback lifecycle callbacks; onConfigure receives two separate PlaybackError values.
 * (compose ui's PlatformTextInputService: startInput, stopInput, show/hideSoftwareKeyboard, updateState,
 * notifyFocusedRect and updateTextLayoutResult under other names.)
 */
public interface PlaybackListener {
    void onConfigure(Request request, Headers headers, Body body, Cache cache, PlaybackError exception, PlaybackError exception2);

    void onError(PlaybackError exc);

    void onPause();

    void onRelease();

    void onReplace(Request request, Request request2);

    void onResume();

    void onStart(Request request, Response response, Handshake handshake, Protocol protocol);

    void onStop();
}
