/*
 * Helpers for a remote input pad. isSupportedStick decides from the device model and two system
 * properties whether this device is the supported stick, using getSystemProperty to read hidden
 * properties by reflection. sendPadState broadcasts an on/off flag to a fixed companion package,
 * and the flag is on only when that check passes. buildConfig produces an emulator input config
 * that names the pad and maps buttons to key codes, and the two alias methods return the same
 * result as isSupportedStick.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.Result.Failure;
import kotlin.Pair;

public abstract class RemotePad {
    public static final String TAG = "RemotePad";

    /**
     * Vendor id and product id as four-digit lowercase hex, then the pad name; buildConfig's
     * header carries the same ids in decimal.
     */
    public static final String DEVICE_IDENTITY = String.format("%04x:%04x %s", Arrays.copyOf(new Object[]{18252, 1, "GreenLine Remote Pad"}, 3));

    // Input config that maps the pad's key codes to emulator buttons.
    public static String buildConfig() {
        StringBuilder out = new StringBuilder("# G-Game Hub: пульт стика через glpad\ninput_driver = \"android\"\ninput_device = \"GreenLine Remote Pad\"\ninput_vendor_id = \"18252\"\ninput_product_id = \"1\"\n");
        // Each mapping becomes one line of the form input_<name>_btn = "<code>", in whatever order
        // the map's entry set yields.
        for (Map.Entry mapping : (Set<Map.Entry>) MapFactory.of(new Pair("b", "96"), new Pair("a", "97"), new Pair("y", "99"), new Pair("x", "100"), new Pair("start", "108"), new Pair("select", "109"), new Pair("exit_emulator", "110"), new Pair("up", "h0up"), new Pair("down", "h0down"), new Pair("left", "h0left"), new Pair("right", "h0right")).entrySet()) {
            out.append(HashUtil.concat("input_", (String) mapping.getKey(), "_btn = \"", (String) mapping.getValue(), "\""));
            out.append('\n');
        }
        return out.toString();
    }

    public static void sendPadState(Context context, boolean enabled) {
        context.getClass();
        try {
            // The extra is true only when enabled is true and the device passes isSupportedStick,
            // so a request to enable on any other device sends false; a failed broadcast is
            // ignored.
            context.sendBroadcast(new Intent("com.greenline.keys.action.REMOTE_PAD").setPackage("com.greenline.keys").putExtra("on", enabled && isSupportedStick()).addFlags(32));
        } catch (Throwable e) {
        }
    }

    /** isSupportedStick under the names EmulatorLauncher (PadBridge) and RetroArchProfile (GreenLinePad) call it by. */
    public static boolean isPadActive() { return isSupportedStick(); }

    public static boolean isGreenlineStick() { return isSupportedStick(); }

    public static boolean isSupportedStick() {
        // Three name sources are checked: the model and two device names read from system
        // properties.
        ArrayList<String> hints = ArrayUtil.toList(new String[]{Build.MODEL, getSystemProperty("bluetooth.device.default_name"), getSystemProperty("persist.vendor.sys.cec.device_name")});
        ArrayList<String> normalized = new ArrayList<>(CollectionSizeUtils.collectionSizeOrDefault(hints, 10));
        for (String str : hints) {
            String lowerCase = str.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            // Each name is lowercased and stripped of everything but a-z and 0-9, so "My-Box 4K"
            // becomes "mybox4k".
            Pattern compile = Pattern.compile("[^a-z0-9]");
            compile.getClass();
            String replaceAll = compile.matcher(lowerCase).replaceAll(""); replaceAll.getClass();
            normalized.add(replaceAll);
        }
        // Any name mentioning a box rules the device out.
        if (!normalized.isEmpty()) {
            for (String name : normalized) {
                if (StringUtil.contains(name, "box", false)) return false;
            }
        }
        // All names are checked for exclusion first, so a "box" hit wins even when another name
        // matches the stick name.
        if (!normalized.isEmpty()) {
            for (String name : normalized) {
                if (StringUtil.contains(name, "greenlinestick", false)) return true;
            }
        }
        return false;
    }

    // Reads a hidden system property through reflection; null when it is missing or unreadable.
    public static String getSystemProperty(String key) {
        Object obj = null;
        try {
            Object invoke = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            obj = invoke instanceof String ? (String) invoke : null;
        } catch (Throwable e) {
            // The Failure is only a marker here and is turned into null below, so callers see null
            // for any lookup error.
            obj = new Failure(e);
        }
        return (String) (obj instanceof Failure ? null : obj);
    }
}
