/*
 * Picks one of two file tests by the variant fixed at construction; directories never pass either
 * test.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * File filters of the ROM and RetroArch code: variant 0 takes the .cue sheets beside a .bin
 * (RomDetector), variant 3 the ghub-*.cfg autoconfig files the hub wrote (RetroArchProfile).
 */
public final class RomFileFilter implements FileFilter {
    public final byte variant;

    public RomFileFilter(byte variant) {
        this.variant = variant;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.variant) {
            case 0:
                // The result of c50.g0 is lower-cased in the root locale before it is compared
                // with cue, so upper-case results match too.
                return file.isFile() && c50.g0(file).toLowerCase(Locale.ROOT).equals("cue");
            // Every variant other than 0 lands here. The prefix and suffix tests are
            // case-sensitive, so GHUB-1.CFG fails.
            default:
                return file.isFile() && file.getName().startsWith("ghub-") && file.getName().endsWith(".cfg");
        }
    }
}
