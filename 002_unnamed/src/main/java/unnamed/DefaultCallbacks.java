/*
 * HTTP/2 callbacks for okhttp: DEFAULT is okhttp's listener that refuses incoming streams,
 * settings events are ignored after a null check, and onClose closes the given stream with
 * REFUSED_STREAM.
 */
package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;

public abstract class DefaultCallbacks {

    public static final Http2Connection.Listener DEFAULT = Http2Connection.Listener.REFUSE_INCOMING_STREAMS;

    public void onEvent(Http2Connection event, Settings eventContext) {
        // Only effect is a NullPointerException when settings is null.
        eventContext.getClass();
    }

    public void onClose(Http2Stream exception) throws IOException {
        // Subclasses that override this replace the refusing close.
        exception.close(ErrorCode.REFUSED_STREAM, null);
    }
}
