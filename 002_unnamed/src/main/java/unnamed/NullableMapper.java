/*
 * A single Function1 class whose behaviour is picked by the variant byte given at construction.
 * Variant 16 tests a path string with File.isFile, and variant 18 ignores its argument and returns
 * Unit. Any other variant treats the argument as an Integer device id for InputDevice.getDevice,
 * which returns null for an id with no device.
 */
package unnamed;

import android.view.InputDevice;

import java.io.File;
import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas of the launch code, by variant: 16 tells whether a core library path is an
 * installed file (RetroArchPlaylistFixer), 17 maps an input device id to its device, or null when
 * it is gone (RetroArchProfile), 18 takes the system files' download progress, which nobody shows
 * (RomDownloader).
 */
public final class NullableMapper implements Function1 {
    public final byte variant;

    public NullableMapper(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 16:
                // The argument must be a String path; the answer is boxed so it fits Function1's
                // Object result.
                return Boolean.valueOf(new File((String) obj).isFile());
            case 18:
                return kotlin.Unit.INSTANCE;
            default:
                // Here the argument must be an Integer, or the cast throws.
                return InputDevice.getDevice(((Integer) obj).intValue());
        }
    }
}
