/*
 * Fixed table of installable emulators, each constant carrying an id, a display title, the package
 * names it accepts and a list of signer hashes. Both constants are built with empty signer lists,
 * and the constructor stores every list as given. The entries field gives the constants in
 * declaration order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The emulators the store installs on an item page: the hub item id, the title, the packages of each build and
 * the SHA-256 digests of the authors' signing certificates that InstallerTask pins. The lists are
 * empty, so until digests are given here no emulator APK passes the signer check.
 */
public enum EmulatorSpec {
    RETROARCH("retroarch", "RetroArch", Arrays.asList("com.retroarch", "com.retroarch.aarch64", "com.retroarch.ra32"), Collections.emptyList()),
    PPSSPP("ppsspp", "PPSSPP", Arrays.asList("org.ppsspp.ppsspp", "org.ppsspp.ppssppgold"), Collections.emptyList());

    public static final CompanionRegistry i = new CompanionRegistry();
    /**
     * The constants in declaration order, as Kotlin's entries gives them: RETROARCH first, then
     * PPSSPP.
     */
    public static final EnumEntries m = EnumEntriesKt.enumEntries(values());

    public final String id;
    public final String title;
    public final List<String> packageNames;
    public final List<String> g;
    public final List<String> signerHashes;

    EmulatorSpec(String id, String title, List<String> packageNames, List<String> signerHashes) {
        this.id = id;
        this.title = title;
        this.packageNames = packageNames;
        // g is the very same list object as packageNames, not a copy, so both fields always hold
        // the same package names.
        this.g = packageNames;
        this.signerHashes = signerHashes;
    }
}
