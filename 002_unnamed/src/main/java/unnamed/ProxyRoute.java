/*
 * Immutable route value: equality and hash use the address, proxy and socket address, while
 * toString shows only the socket address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import okhttp3.Address;

/** okhttp's Route: an address reached through a proxy at one socket address. */
public final class ProxyRoute {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public ProxyRoute(final Address address, final Proxy proxy, final InetSocketAddress inetSocketAddress) {
        // Throws NullPointerException for a null socket address; address and proxy are stored
        // without a check.
        inetSocketAddress.getClass();
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = inetSocketAddress;
    }

    @Override
    public final boolean equals(final Object o) {
        // The other route's address and proxy call equals, so they must be non-null; the socket
        // address goes through ObjectEquality.
        return o instanceof ProxyRoute && ((ProxyRoute) o).address.equals(this.address) && ((ProxyRoute) o).proxy.equals(this.proxy) && ObjectEquality.equal(((ProxyRoute) o).socketAddress, this.socketAddress);
    }

    @Override
    public final int hashCode() {
        // 527 is 17·31, a seed of 17 folded into the first multiplication.
        return ((this.address.hashCode() + 527) * 31 + this.proxy.hashCode()) * 31 + this.socketAddress.hashCode();
    }

    @Override
    public final String toString() {
        return "Route{" + String.valueOf(this.socketAddress) + "}";
    }

}
