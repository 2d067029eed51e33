/*
 * Adds no behaviour: the constructor hands the socket class to AndroidSocketAdapter, and the type
 * also answers to TlsSocketAdapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;
import okhttp3.internal.platform.android.AndroidSocketAdapter;

/** okhttp's AndroidSocketAdapter (Conscrypt's OpenSSLSocketImpl through reflection). */
public final class ReflectiveSocketAdapter extends AndroidSocketAdapter implements TlsSocketAdapter {
    public ReflectiveSocketAdapter(Class<? super SSLSocket> socketClass) {
        super(socketClass);
    }
}
