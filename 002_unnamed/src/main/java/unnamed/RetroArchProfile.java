/*
 * Prepares the files RetroArch reads at launch and points a launcher Intent at them.
 * prepareProfile drives the work. It resolves the target package's data and APK paths and fills
 * the path extras. Then, only when shared storage is accessible, it rebuilds per-device autoconfig
 * files through writeInputConfigs, merges core options and a main config into existing cfg files
 * through mergeConfigFile, and writes or deletes a global shader file. The ApkSpec passed in picks
 * per-platform values throughout, and a null spec is the case without a core. The package's
 * version name selects the key code that writeInputConfigs binds to the confirm-style buttons.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Result.Failure;
import kotlin.Pair;

/**
 * Готовит профиль RetroArch перед запуском: основной конфиг, core-опции,
 * autoconfig для подключённых пультов и геймпадов и общий шейдер.
 */
public abstract class RetroArchProfile {

    /**
     * The core options file and the shader file sit in the same folder as the per-package config,
     * and mergeConfigFile rewrites the options file on every successful prepare.
     */
    private static final String CORE_OPTIONS_FILE = "retroarch-core-options.cfg";
    private static final String AUTOCONFIG_DIR = "autoconfig";
    private static final String GLOBAL_SHADER_FILE = "global.glslp";
    /**
     * Resolved below dataDir + "/shaders/shaders_glsl/"; prepareProfile writes it as a single
     * #reference line into global.glslp whenever shaderFor returns it.
     */
    private static final String GHUB_SHADER_REFERENCE = "interpolation/sharp-bilinear-2x-prescale.glslp";

    // Core-опции PCSX ReARMed и Nestopia, которые всегда прописываются в конфиг.
    public static final Map DEFAULT_CORE_OPTIONS = MapFactory.mapOf(
            new Pair("pcsx_rearmed_neon_enhancement_enable", "enabled"),
            new Pair("pcsx_rearmed_neon_enhancement_no_main", "enabled"),
            new Pair("pcsx_rearmed_show_bios_bootlogo", "enabled"),
            new Pair("pcsx_rearmed_spu_interpolation", "gaussian"),
            new Pair("nestopia_overscan_h_left", "8"),
            new Pair("nestopia_overscan_h_right", "8"),
            new Pair("nestopia_overscan_v_top", "8"),
            new Pair("nestopia_overscan_v_bottom", "8"),
            new Pair("nestopia_nospritelimit", "enabled"),
            new Pair("nestopia_blargg_ntsc_filter", "disabled")
    );

    /**
     * Lines with these keys are dropped from the main config before the merge, so an earlier
     * video_shader entry does not survive a prepare.
     */
    public static final Set VIDEO_SHADER_KEYS = SwipeUtils.singletonSet("video_shader");
    /**
     * In writeInputConfigs a non-null spec outside this set counts as a console, and the blue
     * remote key then binds to select instead of x.
     */
    public static final Set CORE_PLATFORMS = ArrayUtil.toSet(new ApkSpec[]{
            ApkSpec.PS1, ApkSpec.SNES, ApkSpec.MD, ApkSpec.GENESIS_CD, ApkSpec.PS_CD
    });

    /**
     * Код клавиши подтверждения для версии RetroArch: 23 (DPAD_CENTER) начиная с 1.22.3, иначе 66 (ENTER).
     */
    public static int getRetroArchApiLevel(String versionName) {
        // The pattern is anchored at the start, so "1.22.3-beta" parses as 1.22.3. "v1.22.3" and a
        // null name (turned into "") match nothing and fall through to 66.
        Pattern versionPattern = Pattern.compile("^(\\d+)\\.(\\d+)(?:\\.(\\d+))?");
        String safeVersion = versionName != null ? versionName : "";
        Matcher matcher = versionPattern.matcher(safeVersion);
        RegexMatch match = RegexUtil.findMatch(matcher, 0, safeVersion);
        if (match != null) {
            // Dropping the whole-match value leaves the three capture groups. Each becomes an int,
            // and a value that does not parse, such as a missing optional patch part, counts as 0;
            // the code below reads exactly three entries.
            Iterable groups = CollectionUtil.drop(1, match.groupValues());
            List<Integer> parts = new ArrayList<>(CollectionSizes.sizeOrDefault(groups, 10));
            for (String part : (Iterable<String>) groups) {
                Integer parsed = StringPrefixUtil.toIntOrNull(part);
                parts.add(parsed != null ? parsed : 0);
            }
            int major = parts.get(0);
            int minor = parts.get(1);
            int patch = parts.get(2);
            // Worked cases: "1.22.3" gives 1, 22, 3, passes the patch test and returns 23. "1.22"
            // gives patch 0 and returns 66. "2.0" passes on the major number and returns 23.
            boolean ageOverscanNumericCommands = major > 1 ||
                    (major == 1 && minor > 22) ||
                    (major == 1 && minor == 22 && patch > 2);
            if (ageOverscanNumericCommands) {
                return 23;
            }
        }
        return 66;
    }

    /**
     * The widescreen hack is enabled only for PS1, and the greenline filter is "scale2x" only for
     * MD. Neither key occurs in DEFAULT_CORE_OPTIONS, so the result is the ten defaults plus these
     * two entries.
     */
    public static LinkedHashMap coreOptionsFor(ApkSpec spec) {
        Map result = MapFactory.mapOf(
                new Pair(
                        "pcsx_rearmed_widescreen_hack",
                        spec == ApkSpec.PS1 ? "enabled" : "disabled"
                ),
                new Pair(
                        "genesis_plus_gx_greenline_filter",
                        spec == ApkSpec.MD ? "scale2x" : "disabled"
                )
        );
        LinkedHashMap merged = MapFactory.merge(DEFAULT_CORE_OPTIONS, result);
        return merged;
    }

    public static String buildDeviceConfigHeader(InputDevice device, String deviceType) {
        // The raw name goes only into the leading # line. The input_device value has double quotes
        // swapped for single ones, so a name like Pad "X" becomes "Pad 'X'" and the quoted value
        // stays closed.
        StringBuilder builder = new StringBuilder(HashCodes.concat("# Описание от G-Game Hub: ", device.getName()));
        builder.append('\n');
        builder.append("input_driver = \"android\"\n");
        String strValue = device.getName();
        String value = StringPrefixUtil.replace(strValue, "\"", "'");
        builder.append("input_device = \"" + value + "\"");
        builder.append('\n');
        // Vendor or product ids of zero are left out rather than written as "0". A null
        // deviceType, as passed by the gamepad branch, likewise leaves out input_device_type.
        if (device.getVendorId() != 0) {
            builder.append("input_vendor_id = \"" + device.getVendorId() + "\"");
            builder.append('\n');
        }
        if (device.getProductId() != 0) {
            builder.append("input_product_id = \"" + device.getProductId() + "\"");
            builder.append('\n');
        }
        String originalBuilder = deviceType;
        if (originalBuilder != null) {
            builder.append("input_device_type = \"" + originalBuilder + "\"");
            builder.append('\n');
        }
        return builder.toString();
    }

    // Пульт: нет кнопки A, зато есть крестовина.
    public static boolean isGamepadDevice(InputDevice device) {
        // hasKeys answers in argument order, so index 0 is BUTTON_A, 1 is DPAD_CENTER and 2 is
        // DPAD_UP.
        boolean[] keyChecks = device.hasKeys(
                KeyEvent.KEYCODE_BUTTON_A,
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_DPAD_UP
        );
        boolean hasButtonA = keyChecks[0];
        boolean hasDpadCenter = keyChecks[1];
        boolean hasDpadUp = keyChecks[2];
        // Any device that reports BUTTON_A returns false here and is left to the gamepad branch of
        // writeInputConfigs. Without BUTTON_A, a gamepad or joystick source qualifies only with
        // DPAD_CENTER; otherwise a DPAD source or a DPAD_UP key is enough.
        if (!hasButtonA) {
            if (device.supportsSource(InputDevice.SOURCE_GAMEPAD) || device.supportsSource(InputDevice.SOURCE_JOYSTICK)) {
                return hasDpadCenter;
            }
            if (device.supportsSource(InputDevice.SOURCE_DPAD) || hasDpadUp) {
                return true;
            }
        }
        return false;
    }

    /**
     * Формирует основной конфиг RetroArch: каталоги данных из APK, autoconfig,
     * параметры ввода и видео, а также каталоги прошивок, сейвов и скриншотов в RetroArch/.
     */
    public static ConfigMap buildMainConfig(AppDirs app, File inputDir, File autoconfigDir,
                                            File optionsFile, ApkSpec spec) {
        // Firmware, save, state and similar folders go under RetroArch/ on external storage, while
        // asset, shader and filter folders come from the package's private dataDir.
        File sdcard = Environment.getExternalStorageDirectory();
        File retroarch = new File(sdcard, "RetroArch");
        String dataDir = app.dataDir;
        ConfigMap cfg = MapFactory.newMutableMap();
        // A null inputDir leaves libretro_directory out of the map, so mergeConfigFile keeps
        // whatever line the file already has for it.
        File libretro = inputDir;
        if (libretro != null) {
            String path = libretro.getAbsolutePath();
            cfg.put("libretro_directory", path);
        }
        cfg.put("assets_directory", dataDir + "/assets");
        cfg.put("libretro_info_path", dataDir + "/info");
        cfg.put("content_database_path", dataDir + "/database/rdb");
        cfg.put("overlay_directory", dataDir + "/overlays");
        cfg.put("osk_overlay_directory", dataDir + "/overlays/keyboards");
        cfg.put("video_shader_dir", dataDir + "/shaders");
        cfg.put("video_filter_dir", dataDir + "/filters/video");
        cfg.put("audio_filter_dir", dataDir + "/filters/audio");
        cfg.put("dynamic_wallpapers_directory", dataDir + "/assets/wallpapers");
        cfg.put("bundle_assets_src_path", app.sourceDir);
        cfg.put("bundle_assets_dst_path", dataDir);
        // This must be the folder writeInputConfigs fills; prepareProfile ensures that by passing
        // the same autoconfigDir to both.
        String path = autoconfigDir.getAbsolutePath();
        cfg.put("joypad_autoconfig_dir", path);
        cfg.put("input_autodetect_enable", "true");
        cfg.put("input_max_users", "4");
        cfg.put("all_users_control_menu", "true");
        cfg.put("menu_swap_ok_cancel_buttons", "true");

        // Режим аналог-как-крестовина для всех четырёх игроков.
        String analogDpadMode = null;
        // PS_CD gets mode "0" and every other spec, null included, gets "1". The mode is written
        // for input_player1 through input_player4.
        if (spec == ApkSpec.PS_CD) {
            analogDpadMode = "0";
        } else {
            analogDpadMode = "1";
        }
        for (int port = 1; port < 5; port++) {
            cfg.put("input_player" + port + "_analog_dpad_mode", analogDpadMode);
        }
        // video_smooth is "true" only for PS1, PS_CD, MD and GENESIS_CD.
        boolean isPlayStation = spec == ApkSpec.PS1 || spec == ApkSpec.PS_CD;
        boolean isSega = spec == ApkSpec.MD || spec == ApkSpec.GENESIS_CD;
        cfg.put("video_smooth", isPlayStation || isSega ? "true" : "false");
        cfg.put("video_scale_integer", "false");
        // The aspect ratio index here and quit_press_twice below depend only on whether a spec is
        // given, not on which one.
        cfg.put("aspect_ratio_index", spec != null ? "24" : "22");
        // Derived from shaderFor so the flag agrees with whether prepareProfile writes or deletes
        // global.glslp.
        cfg.put("video_shader_enable", shaderFor(spec) != null ? "true" : "false");
        cfg.put("auto_shaders_enable", "true");
        // The two Sega specs set player 1's libretro device to 513; everything else uses 1.
        String inputDevice = isSega ? "513" : "1";
        cfg.put("input_libretro_device_p1", inputDevice);
        String path2 = optionsFile.getAbsolutePath();
        cfg.put("core_options_path", path2);
        cfg.put("input_menu_toggle_gamepad_combo", "4");
        String path3 = new File(retroarch, "system").getAbsolutePath();
        cfg.put("system_directory", path3);
        String path4 = new File(retroarch, "saves").getAbsolutePath();
        cfg.put("savefile_directory", path4);
        String path5 = new File(retroarch, "states").getAbsolutePath();
        cfg.put("savestate_directory", path5);
        String path6 = new File(retroarch, "screenshots").getAbsolutePath();
        cfg.put("screenshot_directory", path6);
        String path7 = new File(retroarch, "playlists").getAbsolutePath();
        cfg.put("playlist_directory", path7);
        String path8 = new File(retroarch, "thumbnails").getAbsolutePath();
        cfg.put("thumbnails_directory", path8);
        String path9 = new File(retroarch, "temp").getAbsolutePath();
        cfg.put("cache_directory", path9);
        String path10 = new File(retroarch, "downloads").getAbsolutePath();
        cfg.put("core_assets_directory", path10);
        cfg.put("quit_press_twice", spec != null ? "true" : "false");
        cfg.put("confirm_quit", "false");
        cfg.put("pause_nonactive", "false");
        // The map is returned immutable, and prepareProfile merges it into new maps rather than
        // changing it.
        return MapFactory.immutable(cfg);
    }

    public static String shaderFor(ApkSpec spec) {
        if (spec == null) {
            return null;
        }
        // The switch goes through an ordinal-keyed switch map. The specs mapped to cases 1 to 4
        // get no shader, and every other non-null spec gets the sharp-bilinear reference.
        switch (ApkSpecSwitchMap.$SwitchMap$unnamed$ApkSpec[spec.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
                return null;
            default:
                return GHUB_SHADER_REFERENCE;
        }
    }

    /**
     * Пересоздаёт в каталоге autoconfig файлы `ghub-<id>-<имя>.cfg` для подключённых пультов и геймпадов.
     */
    public static void writeInputConfigs(File autoconfigDir, ApkSpec spec, int startMappingFix) throws IOException {
        // Files accepted by the filter are deleted first. A null listFiles result skips this step,
        // and a failed delete is ignored.
        autoconfigDir.mkdirs();
        File[] existing = autoconfigDir.listFiles(new RomFileFilter((byte) 3));
        if (existing != null) {
            for (File old : existing) {
                old.delete();
            }
        }
        // Holds the names already handled: the first device with a given name wins and later ones
        // with that name are skipped. Virtual devices, nameless or blank ones, and the two named
        // remote-pad entries are skipped too.
        Set<String> usedNames = new LinkedHashSet<>();
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device == null || device.isVirtual()) {
                continue;
            }
            String strValue = device.getName();
            if (strValue == null || StringUtil.isBlank(strValue) ||
                    !usedNames.add(device.getName()) ||
                    GroupUtil.isSameAs(device.getName(), "GreenLine Remote Pad") || GroupUtil.isSameAs(device.getName(), "GreenLine Remote Keys")) {
                continue;
            }
            String builder = null;
            if (isGamepadDevice(device)) {
                StringBuilder builderSchema = new StringBuilder(buildDeviceConfigHeader(device, "remote"));
                // specConfigured stays true only when all four colour keys exist, and only then is
                // the colour layout used.
                boolean[] remoteKeys = device.hasKeys(KeyEvent.KEYCODE_PROG_RED, KeyEvent.KEYCODE_PROG_GREEN, KeyEvent.KEYCODE_PROG_YELLOW, KeyEvent.KEYCODE_PROG_BLUE);
                boolean specConfigured = true;
                for (boolean hasKey : remoteKeys) {
                    if (!hasKey) {
                        specConfigured = false;
                        break;
                    }
                }
                // For the device with these vendor and product ids, the shoulder keys are assumed
                // present without asking hasKeys.
                boolean isGreenLine = device.getVendorId() == 7514 && device.getProductId() == 49281;
                boolean hasShoulders = true;
                if (!isGreenLine) {
                    for (boolean hasKey : device.hasKeys(KeyEvent.KEYCODE_PAGE_DOWN, KeyEvent.KEYCODE_PAGE_UP, KeyEvent.KEYCODE_TV)) {
                        if (!hasKey) {
                            hasShoulders = false;
                            break;
                        }
                    }
                }
                // isCore means any non-null spec; isConsole also requires the spec to be outside
                // CORE_PLATFORMS.
                boolean isCore = spec != null;
                boolean isConsole = spec != null && !CORE_PLATFORMS.contains(spec);
                int exitEmulatorCode = KeyEvent.KEYCODE_BACK;
                ConfigMap cfg = MapFactory.newMutableMap();
                // В ядре пульт лежит боком: крестовина поворачивается на четверть оборота.
                cfg.put("up", isCore ? Integer.valueOf(KeyEvent.KEYCODE_DPAD_RIGHT) : Integer.valueOf(KeyEvent.KEYCODE_DPAD_UP));
                cfg.put("down", isCore ? Integer.valueOf(KeyEvent.KEYCODE_DPAD_LEFT) : Integer.valueOf(KeyEvent.KEYCODE_DPAD_DOWN));
                cfg.put("left", isCore ? Integer.valueOf(KeyEvent.KEYCODE_DPAD_UP) : Integer.valueOf(KeyEvent.KEYCODE_DPAD_LEFT));
                cfg.put("right", isCore ? Integer.valueOf(KeyEvent.KEYCODE_DPAD_DOWN) : Integer.valueOf(KeyEvent.KEYCODE_DPAD_RIGHT));
                // Without a core the remote drives the menu. startMappingFix (23 or 66 from
                // getRetroArchApiLevel) is bound to b, and BACK to a.
                if (!isCore) {
                    cfg.put("start", Integer.valueOf(KeyEvent.KEYCODE_MENU));
                    cfg.put("b", Integer.valueOf(startMappingFix));
                    cfg.put("a", Integer.valueOf(exitEmulatorCode));
                    cfg.put("menu_toggle", Integer.valueOf(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
                } else {
                    // Inside a core, BACK exits the emulator instead of acting as a.
                    cfg.put("exit_emulator", Integer.valueOf(exitEmulatorCode));
                    if (specConfigured) {
                        cfg.put("start", Integer.valueOf(startMappingFix));
                        cfg.put("b", Integer.valueOf(KeyEvent.KEYCODE_PROG_RED));
                        cfg.put("a", Integer.valueOf(KeyEvent.KEYCODE_PROG_YELLOW));
                        cfg.put("y", Integer.valueOf(KeyEvent.KEYCODE_PROG_GREEN));
                        // For a console spec, blue becomes select. Otherwise blue is x and MENU
                        // becomes select.
                        cfg.put(isConsole ? "select" : "x", Integer.valueOf(KeyEvent.KEYCODE_PROG_BLUE));
                        if (!isConsole) {
                            cfg.put("select", Integer.valueOf(KeyEvent.KEYCODE_MENU));
                        }
                        if (hasShoulders) {
                            cfg.put("l", Integer.valueOf(KeyEvent.KEYCODE_PAGE_DOWN));
                            cfg.put("r", Integer.valueOf(KeyEvent.KEYCODE_PAGE_UP));
                            cfg.put("l2", Integer.valueOf(KeyEvent.KEYCODE_TV));
                        }
                    } else {
                        // Remotes lacking any colour key get only start on MENU and b on the
                        // confirm code.
                        cfg.put("start", Integer.valueOf(KeyEvent.KEYCODE_MENU));
                        cfg.put("b", Integer.valueOf(startMappingFix));
                    }
                }
                // Each entry becomes input_<name>_btn = "<keycode>", so every value put above must
                // be a Number for the cast.
                for (Object item : MapFactory.immutable(cfg).entrySet()) {
                    Map.Entry map = (Map.Entry) item;
                    builderSchema.append("input_" + (String) map.getKey() + "_btn = \"" + ((Number) map.getValue()).intValue() + "\"");
                    builderSchema.append('\n');
                }
                builder = builderSchema.toString();
            } else if (device.supportsSource(InputDevice.SOURCE_GAMEPAD) || device.supportsSource(InputDevice.SOURCE_JOYSTICK)) {
                // Devices with gamepad or joystick sources that failed isGamepadDevice get a fixed
                // layout of Android key codes. A device matching neither branch leaves builder
                // null and gets no file.
                boolean isCore2 = spec != null;
                StringBuilder builderS2 = new StringBuilder(buildDeviceConfigHeader(device, null));
                builderS2
                        .append("input_b_btn = \"96\"\n")
                        .append("input_a_btn = \"97\"\n")
                        .append("input_y_btn = \"99\"\n")
                        .append("input_x_btn = \"100\"\n")
                        .append("input_l_btn = \"102\"\n")
                        .append("input_r_btn = \"103\"\n")
                        .append("input_l3_btn = \"106\"\n")
                        .append("input_r3_btn = \"107\"\n")
                        .append("input_start_btn = \"108\"\n")
                        .append("input_select_btn = \"109\"\n")
                        .append("input_" + (isCore2 ? "exit_emulator" : "menu_toggle") + "_btn = \"110\"")
                        .append('\n');
                // If the device has a hat axis, the D-pad is bound to hat directions; otherwise it
                // uses the D-pad key codes 19 to 22.
                if (device.getMotionRange(MotionEvent.AXIS_HAT_X) != null) {
                    builderS2.append("input_up_btn = \"h0up\"\ninput_down_btn = \"h0down\"\ninput_left_btn = \"h0left\"\ninput_right_btn = \"h0right\"\n");
                } else {
                    builderS2.append("input_up_btn = \"19\"\ninput_down_btn = \"20\"\ninput_left_btn = \"21\"\ninput_right_btn = \"22\"\n");
                }
                // With an LTRIGGER range, L2 and R2 are bound as axes +6 and +7; without one they
                // use key codes 104 and 105.
                if (device.getMotionRange(MotionEvent.AXIS_LTRIGGER) != null) {
                    builderS2.append("input_l2_axis = \"+6\"\ninput_r2_axis = \"+7\"\n");
                } else {
                    builderS2.append("input_l2_btn = \"104\"\ninput_r2_btn = \"105\"\n");
                }
                // Both sticks are bound to axes 0 to 3 on every gamepad, whether or not the device
                // reports them.
                builderS2.append("input_l_x_plus_axis = \"+0\"\ninput_l_x_minus_axis = \"-0\"\ninput_l_y_plus_axis = \"+1\"\ninput_l_y_minus_axis = \"-1\"\ninput_r_x_plus_axis = \"+2\"\ninput_r_x_minus_axis = \"-2\"\ninput_r_y_plus_axis = \"+3\"\ninput_r_y_minus_axis = \"-3\"\n");
                builder = builderS2.toString();
            }
            if (builder != null) {
                String name = device.getName();
                // Every run of characters outside letters, digits, dot, underscore and dash
                // becomes one underscore, and the result is truncated to 60 characters. For
                // example, id 5 named "My Pad (2)" gives ghub-5-My_Pad_2_.cfg, and the id prefix
                // keeps file names apart.
                Pattern compile = Pattern.compile("[^A-Za-z0-9._-]+");
                String value = compile.matcher(name).replaceAll("_");
                String truncateString = StringUtil.truncate(value, 60);
                FileUtil.write(new File(autoconfigDir, "ghub-" + id + "-" + truncateString + ".cfg"), builder);
            }
        }
    }

    /**
     * Обновляет конфиг: убирает строки с ключами из clearKeys, подменяет значения
     * управляемых ключей и дописывает недостающие в конец.
     */
    public static void mergeConfigFile(File configFile, LinkedHashMap managedValues, Set clearKeys) throws IOException {
        List<String> base;
        // A missing file starts the merge from an empty list, so the result then holds only the
        // managed keys.
        if (configFile.isFile()) {
            List<String> previous = FileUtil.readLines(configFile);
            List<String> lines = new ArrayList<>();
            for (Object lineItem : previous) {
                String line = (String) lineItem;
                // A line's key is the trimmed text before its first '='. Lines whose key is in
                // clearKeys are dropped entirely.
                String keyPart = StringUtil.substringBefore(line, '=');
                String key = StringUtil.trim(keyPart).toString();
                boolean isClearKey = clearKeys.contains(key);
                if (!isClearKey) {
                    lines.add(line);
                }
            }
            base = new ArrayList<>(lines);
        } else {
            base = new ArrayList<>();
        }
        Set<String> usedKeys = new LinkedHashSet<>();
        int size = base.size();
        // Every line whose key is managed is rewritten in place as key = "value", repeats of a key
        // included. Comments and unmanaged lines are left as they are. The cast requires managed
        // values to be Strings.
        for (int i = 0; i < size; i++) {
            String cfgKey = StringUtil.trim(StringUtil.substringBefore(base.get(i), '=')).toString();
            String value = (String) managedValues.get(cfgKey);
            if (value != null) {
                base.set(i, cfgKey + " = \"" + value + "\"");
                usedKeys.add(cfgKey);
            }
        }
        // Managed keys not seen in the file are appended in the map's iteration order. Example:
        // lines video_shader = "x", audio_sync = "false" and # note, with clearKeys {video_shader}
        // and managed {audio_sync=true, video_vsync=true}, become audio_sync = "true", # note and
        // video_vsync = "true".
        LinkedHashMap missing = new LinkedHashMap();
        Set<Map.Entry> entrySet = managedValues.entrySet();
        for (Map.Entry entry : entrySet) {
            if (!usedKeys.contains((String) entry.getKey())) {
                missing.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) missing.entrySet()) {
            String str = (String) entry.getKey();
            base.add(str + " = \"" + ((String) entry.getValue()) + "\"");
        }
        // The lines are joined with newlines and replace the whole file.
        FileUtil.write(configFile, CollectionUtil.joinToString(base, "\n", null, "\n", null, 58));
    }

    /**
     * Returns true only when the per-package config was written and set as CONFIGFILE. False
     * covers an unknown package, missing storage access, or any failure while writing.
     */
    public static boolean prepareProfile(Context context, Intent launcher, String pkg, File inputDir, ApkSpec spec) {
        Object appResult;
        try {
            // Any failure here, including a null dataDir or sourceDir rejected by requireNonNull,
            // returns false before the Intent gets any extra.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(pkg, 0);
            appResult = new AppDirs(
                    pkg, Objects.requireNonNull(applicationInfo.dataDir), Objects.requireNonNull(applicationInfo.sourceDir)
            );
        } catch (Throwable th) {
            appResult = new Failure(th);
        }
        AppDirs app = (AppDirs) (appResult instanceof Failure ? null : appResult);
        if (app == null) {
            return false;
        }
        String dataDir = app.dataDir;
        File sdcard = Environment.getExternalStorageDirectory();
        String path = sdcard.getAbsolutePath();
        // These path extras are set whether or not the profile is written later.
        launcher.putExtra("DATADIR", dataDir);
        launcher.putExtra("APK", app.sourceDir);
        launcher.putExtra("SDCARD", path);
        launcher.putExtra("EXTERNAL", path + "/Android/data/" + pkg + "/files");
        launcher.putExtra("DOWNLOADS", path + "/Download");
        launcher.putExtra("SCREENSHOTS", path + "/Pictures");
        // IME is added only when the secure setting has a value.
        String defaultInputMethod = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
        if (defaultInputMethod != null) {
            launcher.putExtra("IME", defaultInputMethod);
        }
        // Без доступа к общему хранилищу профиль не пишется, RetroArch берёт свой конфиг из Android/data.
        boolean manageGranted;
        // API 30 and later checks all-files access. Older releases compare the
        // READ_EXTERNAL_STORAGE check against 0, which is PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 30) {
            manageGranted = Environment.isExternalStorageManager();
        } else {
            int permission = Permissions.check(context, "android.permission.READ_EXTERNAL_STORAGE");
            manageGranted = permission == 0;
        }
        if (!manageGranted) {
            launcher.putExtra("CONFIGFILE", path + "/Android/data/" + pkg + "/files/retroarch.cfg");
            return false;
        }
        // Everything below is written to one folder on external storage: the per-package cfg, the
        // core options file, global.glslp and the autoconfig subfolder.
        File configDir = new File(Environment.getExternalStorageDirectory(), "G-Game Hub/retroarch");
        File configFile = new File(configDir, pkg + ".cfg");
        File autoconfigDir = new File(configDir, AUTOCONFIG_DIR);
        try {
            configDir.mkdirs();
            Object versionName;
            try {
                // If the version lookup fails, the name is null, and getRetroArchApiLevel answers
                // 66 for it.
                versionName = context.getPackageManager().getPackageInfo(pkg, 0).versionName;
            } catch (Throwable th) {
                versionName = new Failure(th);
            }
            String packageVersion = (String) (versionName instanceof Failure ? null : versionName);
            int retroArchApi = getRetroArchApiLevel(packageVersion);
            boolean needsGreenlineRemote = spec != null && GreenLinePad.isGreenlineStick();
            // The autoconfig folder is rebuilt before the main config that names it. The extra
            // remote-pad file is added only when a spec is set and GreenLinePad reports the stick.
            writeInputConfigs(autoconfigDir, spec, retroArchApi);
            if (needsGreenlineRemote) {
                FileUtil.write(new File(autoconfigDir, "ghub-remote-pad.cfg"),
                        GreenLinePad.buildConfig());
            }
            File optionsFile = new File(configDir, CORE_OPTIONS_FILE);
            LinkedHashMap optionsMap = coreOptionsFor(spec);
            // The empty clear set keeps every existing option line and only updates or appends the
            // managed ones.
            mergeConfigFile(optionsFile, optionsMap, EmptyCollections.EMPTY_SET);

            ConfigMap mainCfg = buildMainConfig(app, inputDir, autoconfigDir, optionsFile, spec);
            // Player 1 is reserved for the remote-pad identity or for the device
            // findReservedPadDevice finds. If neither yields a name, the device is written as ""
            // with reservation type "0"; otherwise the type is "1".
            String reservedDevice = needsGreenlineRemote ? GreenLinePad.DEVICE_IDENTITY : findReservedPadDevice();
            String reservationType = reservedDevice != null && reservedDevice.length() != 0 ? "1" : "0";
            if (reservedDevice == null) {
                reservedDevice = "";
            }
            LinkedHashMap withReservation = MapFactory.merge(mainCfg, MapFactory.mapOf(
                    new Pair("input_player1_reserved_device", reservedDevice),
                    new Pair("input_player1_device_reservation_type", reservationType)
            ));
            Object refreshRate;
            try {
                DisplayManager dm = context.getSystemService(DisplayManager.class);
                // Display 0 is the default display. A missing manager or display, or any
                // exception, gives null, and then no video_refresh_rate is written.
                Display display = dm != null ? dm.getDisplay(0) : null;
                refreshRate = display != null ? Float.valueOf(display.getRefreshRate()) : null;
            } catch (Throwable th) {
                refreshRate = new Failure(th);
            }
            ConfigMap additional = buildAudioVideoOptions((Float) (refreshRate instanceof Failure ? null : refreshRate));
            LinkedHashMap withAudio = MapFactory.merge(withReservation, additional);
            List presets = RetroArchPreset.PRESETS;
            RetroArchPreset preset = PresetStore.current(context);
            // The current preset's options are used, with CoreDefaults.ALL as the fallback when
            // there is no preset or it has no options.
            Map coreOverrides = preset != null ? preset.options : null;
            if (coreOverrides == null) {
                coreOverrides = CoreDefaults.ALL;
            }
            // For MD and GENESIS_CD, both shader flags are set to "false" on top of the overrides.
            Map coreOptions = (spec == ApkSpec.MD || spec == ApkSpec.GENESIS_CD)
                    ? MapFactory.merge(coreOverrides, MapFactory.mapOf(
                    new Pair("video_shader_enable", "false"),
                    new Pair("auto_shaders_enable", "false")
            ))
                    : coreOverrides;
            // Everything is merged into the per-package cfg, and any video_shader line is removed.
            mergeConfigFile(configFile, MapFactory.merge(withAudio, coreOptions), VIDEO_SHADER_KEYS);
            File globalShader = new File(configDir, GLOBAL_SHADER_FILE);
            String shaderRef = shaderFor(spec);
            // global.glslp is deleted when the spec gets no shader. Otherwise it holds one
            // #reference line; for example, dataDir /data/data/p gives #reference
            // "/data/data/p/shaders/shaders_glsl/interpolation/sharp-bilinear-2x-prescale.glslp".
            if (shaderRef == null) {
                globalShader.delete();
            } else {
                FileUtil.write(globalShader, HashUtil.buildString("#reference \"", dataDir, "/shaders/shaders_glsl/", shaderRef, "\"\n"));
            }
            launcher.putExtra("CONFIGFILE", configFile.getAbsolutePath());
            return true;
        } catch (Throwable th) {
            // Files written before the failure stay on disk, and CONFIGFILE falls back to the
            // package's own retroarch.cfg, as in the no-access case.
            Log.w("RetroArchProfile", "cannot prepare RetroArch profile", th);
            launcher.putExtra("CONFIGFILE", path + "/Android/data/" + pkg + "/files/retroarch.cfg");
            return false;
        }
    }

    public static ConfigMap buildAudioVideoOptions(Float deviceHz) {
        ConfigMap opts = MapFactory.newMutableMap();
        opts.put("audio_driver", "opensl");
        opts.put("audio_enable", "true");
        opts.put("audio_sync", "true");
        opts.put("audio_latency", "128");
        opts.put("audio_rate_control", "true");
        opts.put("audio_rate_control_delta", "0.020000");
        opts.put("video_vsync", "true");
        opts.put("video_swap_interval", "1");
        opts.put("video_threaded", "false");
        opts.put("vrr_runloop_enable", "false");
        // Частота экрана передаётся только в правдоподобном диапазоне 23–241 Гц.
        if (deviceHz != null) {
            float hz = deviceHz.floatValue();
            // The bounds are inclusive. For example, 60.0 Hz is written as "60.000000", while 10
            // Hz or 300 Hz leaves the key out.
            Float it = 23.0f <= hz && hz <= 241.0f ? deviceHz : null;
            if (it != null) {
                float hzFinal = it.floatValue();
                Locale locale = Locale.US;
                // Locale.US keeps a dot as the decimal mark whatever the device locale is.
                String str = String.format(locale, "%.6f", Arrays.copyOf(new Object[]{Float.valueOf(hzFinal)}, 1));
                opts.put("video_refresh_rate", str);
            }
        }
        return MapFactory.immutable(opts);
    }

    public static String findReservedPadDevice() {
        Object obj;
        int[] deviceIds = InputDevice.getDeviceIds();
        // mapNotNull drops ids whose mapped value is null, and the remaining items are cast to
        // InputDevice below.
        FlowSequence devices = FlowZipper.mapNotNull(
                deviceIds.length == 0 ? EmptyFlow.INSTANCE : new IntArrayFlow(deviceIds, (byte) 0),
                new NullableMapper((byte) 17)
        );
        FlowIterator it = new FlowIterator(devices);
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            InputDevice dev = (InputDevice) obj;
            // The first device that is not virtual, has these vendor and product ids, has a
            // non-blank name and passes isGamepadDevice ends the search.
            if (!dev.isVirtual() && dev.getVendorId() == 7514 && dev.getProductId() == 49281) {
                String name = dev.getName();
                if (name != null && !StringUtil.isBlank(name) && isGamepadDevice(dev)) {
                    break;
                }
            }
        }
        InputDevice gameK = (InputDevice) obj;
        if (gameK == null) {
            return null;
        }
        Object[] objArr = {Integer.valueOf(gameK.getVendorId()), Integer.valueOf(gameK.getProductId()), gameK.getName()};
        // Ids 7514 and 49281 format as "1d5a:c081" followed by a space and the name. When no
        // device matches, the loop leaves obj null and the method returns null.
        String str = String.format("%04x:%04x %s", Arrays.copyOf(objArr, 3));
        return str;
    }
}
