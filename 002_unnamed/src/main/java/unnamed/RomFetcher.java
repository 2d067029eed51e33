/*
 * Makes one conditional GET for the catalogue JSON and reduces the outcome to a not-modified
 * marker, a body with its new ETag, or null. Every failure is logged and swallowed, so callers
 * never see an exception.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;

/** Fetches the store's ROM catalogue at the store's origin, with If-None-Match. */
public final class RomFetcher {
    public final Context context;
    public final byte kind;

    public RomFetcher(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    /** NotModified, FetchedBody, or null when the catalogue could not be had. */
    public FetchResult j(String etag) {
        try {
            // The path is appended to whatever origin GameStoreCatalog.getCatalogUrl gives for
            // this context.
            HttpURLConnection connection = (HttpURLConnection) new URL(GameStoreCatalog.getCatalogUrl(context).concat("/api/store/game-roms.json")).openConnection();
            try {
                // The 10 s connect and 15 s read limits keep an unresponsive server from blocking
                // the caller indefinitely.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(15000);
                connection.setRequestProperty("User-Agent", "G-Game Hub");
                // Without a stored tag the request is unconditional, so the server answers 200
                // rather than 304.
                if (etag != null) {
                    connection.setRequestProperty("If-None-Match", etag);
                }
                int code = connection.getResponseCode();
                if (code == 304) {
                    return NotModified.INSTANCE;
                }
                if (code != 200) {
                    Log.w("GameRoms", "game-roms.json http " + code);
                    return null;
                }
                InputStream input = connection.getInputStream();
                try {
                    // The whole body is read into memory as UTF-8; a missing ETag header gives
                    // null.
                    return new FetchedBody(new String(ByteStreamsKt.readBytes(input), Charsets.UTF_8), connection.getHeaderField("ETag"));
                } finally {
                    input.close();
                }
            } finally {
                // Runs on every path, including the early returns, after the stream has been
                // closed.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Timeouts, malformed URLs and read errors all end here as null.
            Log.w("GameRoms", "game-roms.json: " + e.getMessage());
            return null;
        }
    }
}
