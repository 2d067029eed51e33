/*
 * Boots the main activity on a TV-shaped screen, with Robolectric's active network set up as Wi-Fi
 * carrying LAN_ADDRESS. It then steps down the home screen with the remote to the share tile and
 * opens the pairing screen. The tests read ShareLocals.state and check the screen and the server
 * it started. Requests are raw HTTP/1.1 written on a socket to loopback at the URL's port and read
 * until the server closes. After every test the activity is torn down and awaitStopped waits until
 * connections are refused and the state's url is cleared.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.KeyEvent;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welrobex.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The G-Pad share from the started hub: the G-Pad tile opens the pairing screen, which shows the
 * URL on the box's LAN address and the port with its QR code while the server runs, and leaving it
 * stops the server. The box's Wi-Fi address is Robolectric's network; the requests reach the
 * server, which listens on every address, at the URL's port on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class HubShareTest {
    private static final String LAN_ADDRESS = "192.168.1.23";
    private ActivityController<MainActivity> controller;
    private ShareState share;

    @Before
    public void openPairingFromTheHome() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network wifi = connectivity.getActiveNetwork();
        // Capabilities with only the Wi-Fi transport are attached to the active network, so the
        // hub takes that network as the LAN.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(wifi, capabilities);
        LinkProperties link = new LinkProperties();
        // A /24 link address on that network; its address is the host the share URL must carry.
        link.addLinkAddress(new LinkAddress(InetAddress.getByName(LAN_ADDRESS), 24));
        shadowOf(connectivity).setLinkProperties(wifi, link);

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeScreen.wakeUiDispatcher();
        ComposeScreen.idle(500);
        // Down the home with the remote to the G-Pad tile (the hero shows it), then OK.
        for (int i = 0; i < 8 && ComposeScreen.nodes(controller.get(), "установка по QR").isEmpty(); i++) {
            key(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        // Waits up to 100 rounds of a 50 ms sleep plus a 50 ms idle for the state to report the
        // share opened.
        for (int i = 0; i < 100 && ShareLocals.state.getValue().shareOpened == null; i++) {
            Thread.sleep(50);
            ComposeScreen.idle(50);
        }
        share = ShareLocals.state.getValue();
        assertEquals(Boolean.TRUE, share.shareOpened);
        // Extra idle so the URL text and QR code are on screen before the tests look.
        ComposeScreen.idle(1000);
    }

    @After
    public void leaveTheHub() throws Exception {
        // The server stops with the activity; waiting for that keeps the fixed port free for the
        // next test.
        controller.pause().stop().destroy();
        awaitStopped();
    }

    @Test
    public void pairingScreenShowsTheUrlAndItsQrCodeAndLeavingStopsTheServer() throws Exception {
        // The URL pairs the LAN address with the fixed ApkShareServer.PORT, not the loopback
        // address the requests use.
        assertEquals("http://" + LAN_ADDRESS + ":" + ApkShareServer.PORT, share.url);
        // On failure the message is the screen's node dump.
        assertFalse(ComposeScreen.dump(controller.get()), ComposeScreen.nodes(controller.get(), share.url).isEmpty());
        assertFalse(ComposeScreen.nodes(controller.get(), "QR-код для скачивания G-Pad").isEmpty());
        Bitmap qr = share.qrCode;
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // PURE_BARCODE tells ZXing the bitmap holds only the code, so it decodes the pixels
        // directly; the decoded text must equal the URL.
        assertEquals(share.url, new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        assertTrue(request("GET / HTTP/1.1").startsWith("HTTP/1.1 200 OK\r\n"));

        // Back leaves the pairing screen, and the server must stop without the activity being
        // destroyed.
        key(KeyEvent.KEYCODE_BACK);
        awaitStopped();
        assertTrue(ComposeScreen.nodes(controller.get(), share.url).isEmpty());
    }

    @Test
    public void browserGetsThePageAndTheApk() throws Exception {
        String page = request("GET / HTTP/1.1");
        assertTrue(page, page.startsWith("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\n"));
        String body = page.substring(page.indexOf("\r\n\r\n") + 4);
        // Content-Length must count the UTF-8 bytes of the body, not its characters, since the
        // page has Cyrillic text.
        assertTrue(page.contains("Content-Length: " + body.getBytes(StandardCharsets.UTF_8).length + "\r\n"));
        assertTrue(body, body.contains("<a class=\"btn\" href=\"/gpad.apk\">Скачать G-Pad</a>"));

        byte[] apk;
        try (InputStream in = controller.get().getAssets().open("gpad.apk")) {
            apk = in.readAllBytes();
        }
        String apkHeaders = "HTTP/1.1 200 OK\r\nContent-Type: application/vnd.android.package-archive\r\nContent-Length: " + apk.length
                + "\r\nContent-Disposition: attachment; filename=\"G-Pad.apk\"\r\n";
        // The query string does not change which file is served.
        byte[] get = requestBytes("GET /gpad.apk?from=qr HTTP/1.1");
        // ISO-8859-1 maps each byte to one char, so the header end found in this text is also the
        // byte offset of the APK body.
        String getText = new String(get, StandardCharsets.ISO_8859_1);
        assertTrue(getText, getText.startsWith(apkHeaders));
        assertArrayEquals(apk, Arrays.copyOfRange(get, getText.indexOf("\r\n\r\n") + 4, get.length));
        String head = request("HEAD /gpad.apk HTTP/1.1");
        // HEAD gets the same headers, including the APK's Content-Length, and nothing after the
        // blank line.
        assertTrue(head, head.startsWith(apkHeaders) && head.endsWith("\r\n\r\n"));

        assertTrue(request("GET /other HTTP/1.1").startsWith("HTTP/1.1 404 Not Found\r\n"));
        assertTrue(request("POST / HTTP/1.1").startsWith("HTTP/1.1 405 Method Not Allowed\r\n"));
    }

    private void key(int code) {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        // Sends both down and up so handlers acting on either see a full press, then idles 300 ms.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        ComposeScreen.idle(300);
    }

    /** Waits until the server refuses connections and the share is closed. */
    private void awaitStopped() throws Exception {
        for (int i = 0; i < 100; i++) {
            ComposeScreen.idle(50);
            try {
                // A successful connect means the server still listens; the socket is closed at
                // once.
                new Socket(InetAddress.getLoopbackAddress(), ApkShareServer.PORT).close();
            } catch (ConnectException refused) {
                // A refused connection alone is not enough: the state must also have dropped its
                // url.
                if (ShareLocals.state.getValue().url == null) {
                    return;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the server still answers after the pairing screen was left");
    }

    private String request(String requestLine) throws Exception {
        return new String(requestBytes(requestLine), StandardCharsets.UTF_8);
    }

    private byte[] requestBytes(String requestLine) throws Exception {
        URL url = new URL(share.url);
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), url.getPort())) {
            OutputStream out = socket.getOutputStream();
            // Host carries the LAN authority from the URL even though the socket goes to loopback.
            out.write((requestLine + "\r\nHost: " + url.getAuthority() + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            // Reads until end of stream, so each request relies on the server closing the
            // connection after its response.
            socket.getInputStream().transferTo(response);
            return response.toByteArray();
        }
    }
}
