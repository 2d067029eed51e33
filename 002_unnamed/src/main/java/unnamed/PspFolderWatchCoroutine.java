/*
 * Runs one of six background jobs, picked by the kind byte, each reading only the Android context.
 * Kind 0 uses shared preferences and the modification times of PSP/SYSTEM/ppsspp.ini files to
 * decide whether a watched folder was lost since launch. Kind 1 loads game ROMs, kind 2 lists
 * files under the storage roots and kind 3 looks for a site-local IPv4 address. Kind 4 loads a
 * catalog, and kind 5 lists files only after a storage-permission check. invoke first has p build
 * a fresh instance with the same kind and context, bound to the given continuation, then runs r on
 * that instance. Every branch of r hands its argument to pf0.C before doing its work.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.core.content.ContextCompat;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class PspFolderWatchCoroutine extends SuspendLambdaBody implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in r and is copied unchanged by p; any value above 4 takes the last
     * branch in both.
     */
    public final byte kind;
    /**
     * The only input the jobs read, kept so that p can pass it on to each fresh instance.
     */
    public final Context context;

    public PspFolderWatchCoroutine(Context context, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast, never read; the work runs on the new instance
        // from p, with x32.a as r's argument.
        return ((PspFolderWatchCoroutine) p((Continuation) obj2, (CoroutineScope) obj)).r(x32.a);
    }

    @Override
    public final Continuation p(Continuation continuation, Object obj) {
        // Each branch rebuilds the same kind, so the result always matches this instance in kind
        // and context; a kind beyond 4 comes back as 5.
        switch (this.kind) {
            case 0:
                return new PspFolderWatchCoroutine(this.context, continuation, (byte) 0);
            case 1:
                return new PspFolderWatchCoroutine(this.context, continuation, (byte) 1);
            case 2:
                return new PspFolderWatchCoroutine(this.context, continuation, (byte) 2);
            case 3:
                return new PspFolderWatchCoroutine(this.context, continuation, (byte) 3);
            case 4:
                return new PspFolderWatchCoroutine(this.context, continuation, (byte) 4);
            default:
                return new PspFolderWatchCoroutine(this.context, continuation, (byte) 5);
        }
    }

    @Override
    public final Object r(Object obj) {
        // Shared empty list: kind 3 uses it when there is no active network, and kind 5 returns it
        // when storage access is denied.
        List emptyList = CollectionsKt.emptyList();
        Context context = this.context;
        switch (this.kind) {
            case 0: {
                pf0.C(obj);
                long currentTimeMillis = System.currentTimeMillis();
                // launched_at and last_access read as 0 when absent, and a launched_at of 0 means
                // no check is pending.
                SharedPreferences sharedPreferences = context.getSharedPreferences("ppsspp_watch", 0);
                long launchedAt = sharedPreferences.getLong("launched_at", 0L);
                long lastAccess = sharedPreferences.getLong("last_access", 0L);
                Object iniResult;
                try {
                    ArrayList roots = ListUtils.listStorageRoots(context);
                    ArrayList arrayList = new ArrayList();
                    int size = roots.size();
                    for (int i = 0; i < size; i++) {
                        StorageRoot storageRoot = (StorageRoot) roots.get(i);
                        // Each storage root adds two candidate ini paths, so three roots give six
                        // files; missing files stay in the list and report 0 from lastModified.
                        CollectionsKt.toCollection(pg.A(new File[]{new File(storageRoot.directory, "Games/PSP/SYSTEM/ppsspp.ini"), new File(storageRoot.directory, "PSP/SYSTEM/ppsspp.ini")}), arrayList);
                    }
                    // Keeps the largest lastModified, so 0, 1700 and 900 give 1700; with no roots
                    // the list is empty and maxModified stays null.
                    Iterator it = arrayList.iterator();
                    Long maxModified = null;
                    if (it.hasNext()) {
                        maxModified = ((File) it.next()).lastModified();
                        while (it.hasNext()) {
                            Long modified = ((File) it.next()).lastModified();
                            if (maxModified.compareTo(modified) < 0) {
                                maxModified = modified;
                            }
                        }
                    }
                    // With no candidates the result is 0, the same value as an ini that never
                    // changed.
                    iniResult = maxModified != null ? maxModified.longValue() : 0L;
                } catch (Throwable th) {
                    // Any failure while listing roots or reading times is wrapped, so the next
                    // line turns it into 0 instead of throwing.
                    iniResult = ResultKt.createFailure(th);
                }
                // A value of 0 counts toward lost. Example: launchedAt 1000, now 20000 (19000 ms
                // elapsed, at least 15000), lastAccess 500 and ini 0 give lost true; an ini time
                // of 1200 would give false.
                long iniModified = ((Number) (iniResult instanceof Result.Failure ? Long.valueOf(0L) : iniResult)).longValue();
                // After 15 s the folder counts as lost when neither the access time nor the ini changed since launch.
                Boolean bool = (launchedAt <= 0 || currentTimeMillis - launchedAt < 15000) ? null : Boolean.valueOf(lastAccess < launchedAt && iniModified < launchedAt);
                // Logs whenever a launch marker exists, including checks that end undecided with
                // lost=null.
                if (launchedAt > 0) {
                    Log.i("PpssppFolderWatch", "check: launched=" + launchedAt + " access=" + lastAccess + " ini=" + iniModified + " now=" + currentTimeMillis + " lost=" + bool);
                }
                if (launchedAt > 0) {
                    // The marker is cleared even when the verdict is null, so a check within 15 s
                    // of launch uses it up without deciding anything.
                    SharedPreferences.Editor putLong = sharedPreferences.edit().putLong("launched_at", 0L);
                    if (bool != null) {
                        putLong.putBoolean("lost", bool.booleanValue());
                    }
                    putLong.apply();
                }
                // Returns the stored flag, not this run's verdict, so an undecided run reports an
                // earlier result, or false if none was ever stored.
                return Boolean.valueOf(sharedPreferences.getBoolean("lost", false));
            }
            case 1:
                pf0.C(obj);
                // Passes the singleton and the int 2 straight through and returns the loader's
                // result unchanged.
                return GameRomsLoader.loadGameRoms(GameRomsLoader.INSTANCE, context, 2);
            case 2:
                pf0.C(obj);
                // Lists files across all storage roots found at this moment.
                return ListUtils.listFilesInRoots(ListUtils.listStorageRoots(context));
            case 3: {
                pf0.C(obj);
                // Prefer a site-local IPv4 address of the known networks, then fall back to the network interfaces.
                String hostAddress;
                try {
                    // Any exception in this lookup leaves hostAddress null, which sends control to
                    // the interface scan below.
                    ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    // The active network goes first and ul.t0 joins it with all networks; a null
                    // active network contributes nothing.
                    List networks = activeNetwork != null ? pg.z(activeNetwork) : emptyList;
                    Network[] allNetworks = connectivityManager.getAllNetworks();
                    ArrayList candidates = ul.t0(networks, ArraysKt.toList(allNetworks));
                    // ConnectivityLambda kind 0 filters the networks and kind 1 maps each to a
                    // value, dropping nulls; LambdaGroup 13 then expands those values into
                    // addresses.
                    Sequence addressSequence = SequencesKt.mapNotNull(SequencesKt.filter(CollectionsKt.asSequence(candidates), new ConnectivityLambda(connectivityManager, (byte) 0)), new ConnectivityLambda(connectivityManager, (byte) 1));
                    LambdaGroup addressMapper = new LambdaGroup((byte) 13);
                    // The sequence is lazy, so networks are examined only until the first accepted
                    // address.
                    Iterator iterator = SequencesKt.flatMapIterable(addressSequence, addressMapper).iterator();
                    Object found;
                    InetAddress address;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        address = (InetAddress) found;
                    } while (!(address instanceof Inet4Address) || !address.isSiteLocalAddress());
                    InetAddress siteLocalAddress = (InetAddress) found;
                    // No match gives null, which also triggers the fallback.
                    hostAddress = siteLocalAddress != null ? siteLocalAddress.getHostAddress() : null;
                } catch (Exception exception) {
                    hostAddress = null;
                }
                if (hostAddress == null) {
                    String fallback = null;
                    try {
                        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                        ArrayList<NetworkInterface> interfaces = Collections.list(networkInterfaces);
                        ArrayList usableInterfaces = new ArrayList();
                        for (NetworkInterface networkInterface : interfaces) {
                            // Keeps interfaces that are up, are not loopback, and whose names fail
                            // all three vu1.P checks against tun, ppp and wg.
                            if (networkInterface.isUp() && !networkInterface.isLoopback()
                                    && !vu1.P(networkInterface.getName(), "tun", false)
                                    && !vu1.P(networkInterface.getName(), "ppp", false)
                                    && !vu1.P(networkInterface.getName(), "wg", false)) {
                                usableInterfaces.add(networkInterface);
                            }
                        }
                        // Addresses are gathered in interface order, so the first qualifying
                        // address of the earliest kept interface wins.
                        ArrayList arrayList2 = new ArrayList();
                        for (Object networkInterface : usableInterfaces) {
                            Enumeration<InetAddress> inetAddresses = ((NetworkInterface) networkInterface).getInetAddresses();
                            CollectionsKt.toCollection(Collections.list(inetAddresses), arrayList2);
                        }
                        for (Object candidate : arrayList2) {
                            InetAddress address = (InetAddress) candidate;
                            if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                                fallback = address.getHostAddress();
                                break;
                            }
                        }
                    } catch (Exception exception) {
                    }
                    // Errors in the scan are swallowed, so the job returns null when neither pass
                    // finds a site-local IPv4 address.
                    hostAddress = fallback;
                }
                return hostAddress;
            }
            case 4:
                pf0.C(obj);
                // Passes false and 6 straight through and returns the catalog loader's result.
                return CatalogLoader.loadCatalog(context, false, 6);
            default: {
                pf0.C(obj);
                boolean granted = true;
                // From API 30 all-files access is required. Below that, any nonzero checkSelfPermission result
                // for READ_EXTERNAL_STORAGE counts as denied.
                if (Build.VERSION.SDK_INT >= 30) {
                    granted = Environment.isExternalStorageManager();
                } else if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    granted = false;
                }
                List games = emptyList;
                if (granted) {
                    GameStatsReporter gameStatsReporter = GameStatsReporter.INSTANCE;
                    // The plays JSON comes from the application context's game_stats preferences;
                    // null is passed when the key is absent.
                    Map plays = JsonMapParser.parse(context.getApplicationContext().getSharedPreferences("game_stats", 0).getString("plays", null));
                    List files = ListUtils.listFilesInRoots(ListUtils.listStorageRoots(context));
                    // The plays map reaches ul.x0 only through this kind-4 GameSortLambda, wrapped
                    // inside the kind-5 one.
                    GameSortLambda byPlays = new GameSortLambda(plays, (byte) 4);
                    games = ul.x0(files, new GameSortLambda(byPlays, (byte) 5));
                }
                // When access is denied, the shared empty list is returned and storage is never
                // read.
                return games;
            }
        }
    }
}
