package unnamed;

import okhttp3.internal.platform.android.SocketAdapter;

/** okhttp's SocketAdapter under the name the code uses. */
public interface TlsSocketAdapter extends SocketAdapter {
}
