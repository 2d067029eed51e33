/*
 * Shares an APK and a download page over plain HTTP on PORT. open() finds the LAN address,
 * publishes the URL and its QR code through ShareLocals.state, copies the asset with apkFile() and
 * calls start(), which binds under lock and hands the accept loop to its own thread; stop() closes
 * the socket and clears the state. handleClient answers one request per connection, routing by
 * method and path to the page, the package, 405 or 404, then closes the socket.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class ApkShareServer {
    public final Semaphore clientSemaphore;
    public final Context context;
    /**
     * Guards running and serverSocket; start checks running under it so a second call never binds
     * twice.
     */
    public final Object lock;
    public boolean running;
    public ServerSocket serverSocket;

    /** The port the page and the package are served on. */
    public static final int PORT = 8080;

    public ApkShareServer(Context context) {
        this.context = context;
        this.lock = new Object();
        this.clientSemaphore = new Semaphore(4);
    }

    /**
     * str3 holds extra header lines, each ending in CRLF, or is empty. For (404, "Not Found",
     * "text/plain", 5, "") the reply opens with "HTTP/1.1 404 Not Found" and carries
     * Content-Length: 5; Connection: close matches the socket being closed after one reply.
     */
    public static String buildResponseHeader(int i, String str, String str2, long j, String str3) {
        return "HTTP/1.1 " + i + " " + str + "\r\nContent-Type: " + str2 + "\r\nContent-Length: " + j + "\r\n" + str3 + "Cache-Control: no-store\r\nConnection: close\r\n\r\n";
    }

    public final void handleClient(Socket socket, File file) {
        try {
            try {
                // A silent client times out after 10 seconds instead of holding its thread; the
                // exception is logged below.
                socket.setSoTimeout(10000);
                InputStream inputStream = socket.getInputStream();
                String readRequestLine = readRequestLine(inputStream);
                // Null means the stream ended first or the line passed 4096 bytes; then nothing is
                // sent and the socket is closed.
                if (readRequestLine != null) {
                    // Skip the request headers up to the blank line
                    for (int i = 0; i < 64; i++) {
                        // At most 64 header lines are read, their content ignored; end of stream
                        // or the blank line stops early.
                        String readRequestLine2 = readRequestLine(inputStream);
                        if (readRequestLine2 == null || readRequestLine2.length() == 0) {
                            break;
                        }
                    }
                    // The line "GET /gpad.apk?v=2 HTTP/1.1" yields method "GET" and target
                    // "/gpad.apk?v=2"; a missing part is null, and the query is dropped below.
                    List split = StringUtil.split(readRequestLine, new char[]{' '});
                    String str = (String) ListUtil.getOrNull(0, split);
                    String str2 = (String) ListUtil.getOrNull(1, split);
                    String path = str2 != null ? StringUtil.substringBefore(str2, '?') : null;
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(socket.getOutputStream());
                    // Any method other than GET or HEAD, or none at all, gets 405 with an empty
                    // body.
                    if (!GroupUtil.matches(str, "GET") && !GroupUtil.matches(str, "HEAD")) {
                        sendResponse(bufferedOutputStream, 405, "Method Not Allowed", "text/plain", "", false);
                    } else if (GroupUtil.matches(path, "/")) {
                        // For HEAD only the headers go out, Content-Length still giving the page's
                        // full byte length.
                        sendResponse(bufferedOutputStream, 200, "OK", "text/html; charset=utf-8", "<!doctype html>\n<html lang=\"ru\"><head><meta charset=\"utf-8\">\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n<title>G-Pad</title>\n<style>\n  body{margin:0;background:#06080F;color:#EEF2FF;font-family:system-ui,sans-serif;padding:28px 20px}\n  h1{font-size:30px;margin:0 0 6px;letter-spacing:1px}\n  p{color:#8A93B2;line-height:1.5;margin:0 0 22px}\n  a.btn{display:block;text-align:center;background:#3DF58A;color:#06080F;font-weight:800;font-size:20px;\n    padding:18px;text-decoration:none;clip-path:polygon(0 0,calc(100% - 16px) 0,100% 16px,100% 100%,16px 100%,0 calc(100% - 16px))}\n  ol{padding-left:22px;line-height:1.6;margin:26px 0 0}\n  li{margin-bottom:8px}\n</style></head><body>\n<h1>G-PAD</h1>\n<p>Телефон станет беспроводным геймпадом для приставки.</p>\n<a class=\"btn\" href=\"/gpad.apk\">Скачать G-Pad</a>\n<ol>\n  <li>Нажмите «Скачать G-Pad» и откройте скачанный файл.</li>\n  <li>Если телефон спросит — разрешите браузеру установку приложений.</li>\n  <li>Откройте G-Pad и нажмите «Bluetooth телефона» — страницу не закрывайте.</li>\n  <li>На приставке: «Сопряжение Bluetooth» → «Добавить устройство» → выберите телефон.</li>\n</ol>\n</body></html>", GroupUtil.matches(str, "HEAD"));
                    } else if (GroupUtil.matches(path, "/gpad.apk")) {
                        sendApk(bufferedOutputStream, file, GroupUtil.matches(str, "HEAD"));
                    } else {
                        sendResponse(bufferedOutputStream, 404, "Not Found", "text/plain; charset=utf-8", "Не найдено", false);
                    }
                    // Without the flush the buffered reply could be lost when the socket closes
                    // right after.
                    bufferedOutputStream.flush();
                }
            } catch (Exception e) {
                // I/O failures end only this connection; they are logged, not rethrown.
                Log.d("ApkShare", "client error: " + e.getMessage());
            }
        } catch (Throwable th) {
            ComposeUtilsKt.closeSafely(socket, th);
            throw th;
        }
        ComposeUtilsKt.closeSafely(socket, (Throwable) null);
    }

    /**
     * Reads bytes up to LF, decodes UTF-8 and trims the trailing CR: "GET / HTTP/1.1\r\n" gives
     * "GET / HTTP/1.1" and "\r\n" gives the empty string that ends the header loop. End of stream
     * returns null if nothing was read, else the bytes untrimmed.
     */
    public static String readRequestLine(InputStream inputStream) throws IOException {
        byte[] bArr = new byte[4096];
        int i = 0;
        while (true) {
            int read = inputStream.read();
            if (read < 0) {
                if (i == 0) {
                    return null;
                }
                return new String(bArr, 0, i, Charsets.UTF_8);
            }
            if (read == 10) {
                return StringUtil.trimEndChar(new String(bArr, 0, i, Charsets.UTF_8), '\r');
            }
            // Checked before storing, so 4096 bytes fit and a 4097th byte before LF makes the line
            // null.
            if (i >= 4096) {
                return null;
            }
            bArr[i] = (byte) read;
            i++;
        }
    }

    /**
     * Content-Length is file.length(), so the file must not change while it is sent; with z true
     * (HEAD) only the headers go out. The input stream is closed whether the copy succeeds or
     * fails.
     */
    public static void sendApk(BufferedOutputStream bufferedOutputStream, File file, boolean z) throws IOException {
        byte[] bytes = buildResponseHeader(200, "OK", "application/vnd.android.package-archive", file.length(), "Content-Disposition: attachment; filename=\"G-Pad.apk\"\r\n").getBytes(Charsets.UTF_8);
        bufferedOutputStream.write(bytes);
        if (!z) {
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                CollectionUtils.copyTo(fileInputStream, bufferedOutputStream, 65536);
            } catch (Throwable th) {
                ComposeUtilsKt.closeSafely(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
        }
    }

    public static void sendResponse(BufferedOutputStream bufferedOutputStream, int i, String str, String str2, String str3, boolean z) throws IOException {
        // Content-Length counts UTF-8 bytes, not chars: the 10-character Cyrillic 404 text takes
        // 19 bytes.
        byte[] bytes = str3.getBytes(Charsets.UTF_8);
        byte[] bytes2 = buildResponseHeader(i, str, str2, bytes.length, "").getBytes(Charsets.UTF_8);
        bufferedOutputStream.write(bytes2);
        if (z) {
            return;
        }
        bufferedOutputStream.write(bytes);
    }

    /**
     * The G-Pad APK the hub carries as its asset "gpad.apk", copied out to the cache folder: the
     * server sends a file whose length it knows.
     */
    public final File apkFile() throws IOException {
        File file = new File(this.context.getCacheDir(), "gpad.apk");
        InputStream inputStream = this.context.getAssets().open("gpad.apk");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                CollectionUtils.copyTo(inputStream, fileOutputStream, 65536);
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * Opens the G-Pad share into ShareLocals.state, on a background thread: the box's LAN address
     * (PspFolderWatchCoroutine kind 3) and PORT give the URL and its QR code, shown while the server
     * starts, then whether it started. Without an address the server does not start and the QR code
     * stays null.
     */
    public final void open() throws InterruptedException {
        // runBlocking holds this thread until the coroutine yields the host, or null when there is
        // none.
        String host = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PspFolderWatchCoroutine(this.context, null, (byte) 3));
        if (host == null) {
            ShareLocals.state.setValue(new ShareState(null, null, null));
            return;
        }
        String url = "http://" + host + ":" + PORT;
        Bitmap qrCode = qrCode(url);
        // The first field stays null while the server starts, so the screen can show the code
        // before the outcome is known.
        ShareLocals.state.setValue(new ShareState(null, url, qrCode));
        boolean opened;
        try {
            // An IOException from copying the asset or binding, such as 8080 already in use,
            // reports false; start returning early because a server already runs still reports
            // true.
            start(apkFile());
            opened = true;
        } catch (IOException e) {
            Log.w("ApkShare", "share failed", e);
            opened = false;
        }
        ShareLocals.state.setValue(new ShareState(opened, url, qrCode));
    }

    /** The QR code of text, black on white without a quiet zone (the screen frames it in white). */
    public static Bitmap qrCode(String text) {
        BitMatrix matrix;
        try {
            // MARGIN 0 drops the quiet zone; an encoding failure becomes an unchecked
            // IllegalArgumentException.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512, Collections.singletonMap(EncodeHintType.MARGIN, 0));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        // The size is read back from the matrix, not assumed to be 512, so the pixel array matches
        // it.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Serves file on PORT: the accept loop (DispatchTask kind 0) runs on its own thread until stop. */
    public final void start(File file) throws IOException {
        synchronized (this.lock) {
            if (this.running) {
                return;
            }
            ServerSocket srv = new ServerSocket();
            // Reuse lets a restart bind 8080 again while connections from the previous run linger
            // in TIME_WAIT.
            srv.setReuseAddress(true);
            srv.bind(new InetSocketAddress(PORT));
            this.serverSocket = srv;
            // These are set only after bind succeeds, so a failed bind leaves the server stopped
            // and start can be retried.
            this.running = true;
            ng0.B("gpad-share", new DispatchTask(this, srv, file, (byte) 0));
        }
    }

    /** Closes the server socket, which ends the accept loop, and the share with it. */
    public final void stop() {
        synchronized (this.lock) {
            this.running = false;
            ComposeUtilsKt.closeSafely(this.serverSocket, (Throwable) null);
            this.serverSocket = null;
        }
        // Published after the lock is released; it is the same empty state open() publishes when
        // no address is found.
        ShareLocals.state.setValue(new ShareState(null, null, null));
    }
}
