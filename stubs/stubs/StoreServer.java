package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the store server (https://store.example in the hub): a loopback HTTP server serving a
 * data folder (game-apps.json, APK files, the ROM catalogue and its files) by path, with Range requests.
 * Its licence endpoint (/api/licensing/...) always refuses. The hub reaches it through its debug-build
 * catalog_url preference (SharedPreferences "game_store").
 */
public final class StoreServer implements AutoCloseable {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    public final File root;
    /** Request lines seen ("GET /path Range: bytes=5-"), in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** When set, a full (non-Range) response is cut off after this many bytes, as a dropped connection. */
    public volatile long cutAfter = -1;
    /** When set, a full (non-Range) response slows to a trickle after this many bytes until it is set back to -1. */
    public volatile long stallAfter = -1;
    private final HttpServer server;

    public StoreServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server's origin, e.g. http://127.0.0.1:40123 (the port is chosen by the system). */
    public String origin() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String range = exchange.getRequestHeaders().getFirst("Range");
        requests.add(exchange.getRequestMethod() + " " + path + (range != null ? " Range: " + range : ""));
        try (InputStream body = exchange.getRequestBody()) {
            body.readAllBytes();
        }
        if (path.startsWith("/api/licensing/")) {
            send(exchange, 200, "{\"status\":\"denied\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(root, path).getCanonicalFile();
        if (!file.getPath().startsWith(root.getCanonicalPath()) || !file.isFile()) {
            send(exchange, 404, new byte[0]);
            return;
        }
        long length = file.length();
        long from = 0;
        long to = length - 1;
        Matcher m = range != null ? RANGE.matcher(range) : null;
        if (m != null && m.matches()) {
            from = Long.parseLong(m.group(1));
            if (!m.group(2).isEmpty()) {
                to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                send(exchange, 416, new byte[0]);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        long count = to - from + 1;
        long cut = m == null || !m.matches() ? cutAfter : -1;
        long stall = m == null || !m.matches() ? stallAfter : -1;
        exchange.sendResponseHeaders(m != null && m.matches() ? 206 : 200, count);
        try (OutputStream out = exchange.getResponseBody(); RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(from);
            byte[] buffer = new byte[64 * 1024];
            long left = cut >= 0 ? Math.min(cut, count) : count;
            while (left > 0) {
                boolean slow = stall >= 0 && count - left >= stall && stallAfter >= 0;
                if (slow) {
                    out.flush();
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                long chunk = slow ? 1024 : stall >= 0 && count - left < stall ? stall - (count - left) : buffer.length;
                int read = in.read(buffer, 0, (int) Math.min(chunk, Math.min(buffer.length, left)));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                left -= read;
            }
            if (cut >= 0) {
                out.flush();
                exchange.close();
            }
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
