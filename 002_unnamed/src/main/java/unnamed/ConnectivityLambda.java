/*
 * Serves as both a filter and a mapper over networks from one ConnectivityManager; the variant
 * chosen at construction decides which.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.functions.Function1;

/**
 * The LAN-address search's steps over a network (PspFolderWatchCoroutine kind 3): variant 0 keeps
 * networks with capabilities that are no VPN, variant 1 gives a network's link properties (null
 * when gone).
 */
public final class ConnectivityLambda implements Function1 {
    public final ConnectivityManager connectivityManager;
    public final byte variant;

    public ConnectivityLambda(ConnectivityManager connectivityManager, byte variant) {
        this.connectivityManager = connectivityManager;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        Network network = (Network) obj;
        // Variant 0 returns a Boolean. It is false when the system reports no capabilities for the
        // network, as for one that is gone, or when the network carries a VPN transport.
        if (this.variant == 0) {
            NetworkCapabilities capabilities = this.connectivityManager.getNetworkCapabilities(network);
            return Boolean.valueOf(capabilities != null && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
        }
        // Every other variant returns LinkProperties, which can be null for a network that has
        // disconnected, so callers have to skip nulls.
        return this.connectivityManager.getLinkProperties(network);
    }
}
