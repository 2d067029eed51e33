/*
 * Maps a network's LinkProperties to a plain list of its IP addresses, dropping each link
 * address's prefix length.
 */
package unnamed;

import android.net.LinkAddress;
import android.net.LinkProperties;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** One-argument lambdas by variant; 13 gives the addresses of a network's link properties. */
public final class LambdaGroup implements Function1 {
    public final byte variant;

    public LambdaGroup(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // A new list on every call, in getLinkAddresses order; an argument that is not
        // LinkProperties fails with ClassCastException.
        List addresses = new ArrayList();
        for (LinkAddress address : ((LinkProperties) obj).getLinkAddresses()) {
            addresses.add(address.getAddress());
        }
        return addresses;
    }
}
