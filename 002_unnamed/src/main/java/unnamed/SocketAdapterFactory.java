/*
 * A two-step contract: matchesSocket decides whether this factory fits a socket, and createAdapter
 * is then called for a socket that matched.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

/** okhttp's DeferredSocketAdapter.Factory under the names the code uses. */
public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket socket);

    TlsSocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException;
}
