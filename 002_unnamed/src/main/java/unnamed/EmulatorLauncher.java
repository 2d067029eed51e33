/*
 * Launches a ROM in an external emulator app, and opens the screens where that app can be given
 * storage access. launchGame first maps the ApkSpec to a ControllerType and queues one PadSendTask
 * for each bonded Bluetooth device that passes the filter. It then branches on spec.emulator. The
 * EmulatorBackend.PPSSPP branch builds a FileProvider content URI, rewrites the controls and ini
 * files and sends a VIEW intent. The RETROARCH branch checks the cores package, the core file and
 * storage access, then sends an explicit MAIN intent. Both branches start the activity through
 * startEmulatorActivity, set PadBridge.sendPadState around the start and send false when the start
 * fails.
 */
package unnamed;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;

public abstract class EmulatorLauncher {

    /**
     * Пакеты PPSSPP в порядке проверки: берётся первый установленный.
     */
    public static final List PPSSPP_PACKAGES = Assertions.listOf(new String[]{
            "org.ppsspp.ppsspp",
            "org.ppsspp.ppssppgold"});

    /**
     * Checked in list order by findInstalledPackage, from both launchGame and openStorageSettings;
     * the first installed package receives the launch intent and the storage-access check.
     */
    public static final List RETROARCH_PACKAGES = Assertions.listOf(new String[]{
            "com.retroarch",
            "com.retroarch.aarch64",
            "com.retroarch.ra32"});

    /**
     * Returns the native library directory of the separately installed cores package, or null. Any
     * Throwable from the lookup, such as NameNotFoundException when that package is absent, is
     * wrapped in a Failure and becomes null. A path that exists but is not a directory also gives
     * null.
     */
    public static File getCoresDirectory(Context context) {
        Object result;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(
                            "com.welrobex.cores",
                            0);

            String nativeLibraryDir = info.nativeLibraryDir;
            result = new File(nativeLibraryDir);
        } catch (Throwable throwable) {
            result = new Failure(throwable);
        }

        File dir = result instanceof Failure ? null : (File) result;
        if (dir != null && dir.isDirectory()) {
            return dir;
        }
        return null;
    }

    /**
     * Probes each name with getPackageInfo and returns the first one that resolves, so list order
     * sets priority. Returns null for an empty list or when none is installed. Only
     * NameNotFoundException is caught, so any other exception from the package manager reaches the
     * caller.
     */
    public static String findInstalledPackage(Context context, List packages) {
        for (Object candidate : packages) {
            String packageName = (String) candidate;
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                return packageName;
            } catch (PackageManager.NameNotFoundException ignored) {
                // следующий
            }
        }
        return null;
    }

    /**
     * Starts config.romFile with the emulator that config.spec selects and reports the outcome as
     * a LaunchResult. Pad notifications and file rewrites come before the activity start and are
     * best effort: their failures are logged, not returned. NO_EMULATOR means no package from the
     * matching list is installed. FAILED means no content URI could be made or the activity could
     * not start. MANUAL covers a spec without a core library and any other backend. OLD_CORES,
     * NO_CORES and NO_EMULATOR_STORAGE come from the RETROARCH checks.
     */
    public static LaunchResult launchGame(Context context, Config config) {
        ExecutorService executor = PadThreads.executor;
        ApkSpec spec = config.spec;
        ControllerType padType;
        // Ordinals 0 and 1 share SONY, and 7 and 8 share SEGA6; every other ordinal falls to
        // STANDARD. Reordering the ApkSpec constants therefore changes the pad type sent.
        switch (spec.ordinal()) {
            case 0:
            case 1:
                padType = ControllerType.SONY; break;
            case 2:
                padType = ControllerType.NES; break;
            case 7:
            case 8:
                padType = ControllerType.SEGA6; break;
            default:
                padType = ControllerType.STANDARD; break;
        }

        // отправить тип контроллера сопряжённым Bluetooth-устройствам
        if (PadThreads.hasBluetoothPermission(context)) {
            BluetoothManager manager = context.getSystemService(BluetoothManager.class);
            // A missing BluetoothManager or adapter skips the Bluetooth step; launching continues
            // either way.
            BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
            if (adapter != null) {
                List devices = null;
                try {
                    // A disabled adapter, or a SecurityException from isEnabled or
                    // getBondedDevices, leaves devices null, so no task is queued.
                    if (adapter.isEnabled()) {
                        Set bondedDevices = adapter.getBondedDevices();
                        if (bondedDevices == null) {
                            // getBondedDevices can return null, which is replaced by an empty set
                            // so the filter always receives a collection.
                            bondedDevices = EmptyCollections.EMPTY_SET;
                        }
                        devices = ListUtils.filter(bondedDevices, new BondedDeviceFilter((byte) 10));
                    }
                } catch (SecurityException securityException) {
                    Log.w("PadSender", "no bluetooth permission", securityException);
                }
                if (devices != null) {
                    // One cancellation flag is shared by every task queued for this launch. The
                    // tasks run on PadThreads.executor, so launchGame does not wait for them
                    // before starting the emulator.
                    AtomicBoolean cancelled = new AtomicBoolean(false);
                    for (Object deviceObj : devices) {
                        BluetoothDevice device = (BluetoothDevice) deviceObj;
                        PadSendTask task = new PadSendTask(cancelled, device, padType, (byte) 2);
                        PadThreads.executor.execute(task);
                    }
                }
            }
        }
        File romFile = config.romFile;

        if (spec.emulator == EmulatorBackend.PPSSPP) {
            Object unit = x32.a;
            String packageName = findInstalledPackage(context, PPSSPP_PACKAGES);
            if (packageName == null) {
                return LaunchResult.NO_EMULATOR;
            }

            Object result;
            try {
                // The authority is this app's package name plus ".files". getUriForFile throws
                // when no FileProvider matches it or when romFile lies outside the provider's
                // configured paths. Such a throw becomes a Failure, and the method returns FAILED.
                String authority = context.getPackageName() + ".files";

                Uri contentUri = FileProvider.getUriForFile(context, authority, romFile);
                result = contentUri;
            } catch (Throwable th) {
                result = new Failure(th);
            }
            Throwable uriError = Result.exceptionOrNull(result);
            if (uriError != null) {
                Log.w("GameLauncher", "no content uri for " + romFile, uriError);
                return LaunchResult.FAILED;
            }
            Uri uri = (Uri) result;

            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, "application/octet-stream");
            intent.setPackage(packageName);
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the emulator read the content
            // URI. 268435456 is FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs in
            // order to start an activity. setPackage limits resolution to the package found above.
            intent.addFlags(1 | 268435456);

            // Обновить controls.ini эмулятора; перед первой записью
            // один раз останавливаются фоновые процессы эмулятора
            boolean killedApp = false;

            // killedApp, declared just above, is shared with the ppsspp.ini block below. The
            // background processes are therefore killed at most once per launch, even when both
            // blocks write.
            Object wereControlsWritten;
            try {
                // Any exception inside this loop is caught below: the remaining candidates are
                // skipped, a warning is logged and the launch still goes ahead.
                ArrayList candidates = UserProfile.findControlsFiles(context);

                boolean wrote = false;

                for (Object candidate : candidates) {
                    File file = (File) candidate;
                    if (!file.isFile()) {
                        continue;
                    }

                    String content = FileUtil.readText(file, tk.a);
                    String rewritten = UserProfile.rewriteControls(content);
                    // A null from rewriteControls leaves the file untouched. Only a non-null
                    // result triggers the one-time kill and the write. Example: with three
                    // candidates where only the second needs a change, the kill happens just
                    // before the second write, and the first and third are not written.
                    if (rewritten != null) {
                        if (!wrote) {
                            if (!killedApp) {
                                try {
                                    ActivityManager activityManager =
                                            (ActivityManager) context.getSystemService("activity");
                                    // Any throw here, including a null service or a missing
                                    // permission, is ignored. killedApp is still set, so no second
                                    // attempt is made.
                                    activityManager.killBackgroundProcesses(packageName);
                                } catch (Throwable th) {
                                }
                                killedApp = true;
                            }
                            wrote = true;
                        }

                        FileUtil.writeText(file, rewritten);
                        Log.i("PpssppControls", "controls updated: " + file);
                    }
                }
                wereControlsWritten = unit;
            } catch (Throwable throwable2) {
                wereControlsWritten = new Failure(throwable2);
            }
            Throwable controlsError = Result.exceptionOrNull(wereControlsWritten);
            if (controlsError != null) {
                Log.w("PpssppControls", "cannot update controls.ini", controlsError);
            }

            // Перенести настройки пользователя в ppsspp.ini
            {
                Map iniSettings = PpssppIniUtil.SETTINGS;
                Object result2;
                try {
                    List controllerSettings = SettingsKeys.CONTROLLER_SETTING;
                    LinkedHashMap values = AppHelpers.readSettings(context);
                    // With no stored settings, this block writes nothing and the launch continues.
                    if (!values.isEmpty()) {
                        ArrayList candidates = PpssppIniUtil.findConfigFiles(context);

                        boolean wrote = false;

                        for (Object candidate : candidates) {
                            File file = (File) candidate;
                            // A missing file is still processed when its parent directory exists:
                            // mergeIni then receives an empty string, and a non-null result is
                            // written to that path. A missing file whose parent is absent, or a
                            // path with no parent, is skipped.
                            boolean exists = file.isFile();

                            boolean shouldProcess;
                            if (!exists) {
                                File parent = file.getParentFile();
                                if (parent == null) {
                                    shouldProcess = false;
                                } else {
                                    shouldProcess = parent.isDirectory();
                                }
                            } else {
                                shouldProcess = true;
                            }

                            if (!shouldProcess) {
                                continue;
                            }
                            String content;
                            if (exists) {
                                content = FileUtil.readText(file, tk.a);
                            } else {
                                content = "";
                            }

                            // A null from mergeIni means there is nothing to change. The
                            // kill-before-first-write logic is the same as in the controls block
                            // and reuses the same killedApp flag.
                            String rewritten = PpssppIniUtil.mergeIni(content, values);
                            if (rewritten != null) {
                                if (!wrote) {
                                    if (!killedApp) {
                                        try {
                                            ActivityManager activityManager =
                                                    (ActivityManager) context.getSystemService("activity");
                                            activityManager.killBackgroundProcesses(packageName);
                                        } catch (Throwable th) {
                                        }
                                        killedApp = true;
                                    }
                                    wrote = true;
                                }

                                FileUtil.writeText(file, rewritten);
                                Log.i("PpssppSettings", "ppsspp.ini updated: " + file);
                            }
                        }
                    }
                    result2 = unit;
                } catch (Throwable throwable) {
                    result2 = new Failure(throwable);
                }
                Throwable settingsError = Result.exceptionOrNull(result2);
                if (settingsError != null) {
                    Log.w("PpssppSettings", "cannot update ppsspp.ini", settingsError);
                }
            }

            // Pad state is sent before startActivity. A failed start sends false afterwards, so a
            // failed launch does not leave the state set to true.
            PadBridge.sendPadState(context, PadBridge.isPadActive());
            LaunchResult launchResult = startEmulatorActivity(context, intent);
            if (launchResult == LaunchResult.OK) {
                // Only a successful start records launched_at as the current time and resets
                // last_access to 0 in the ppsspp_watch preferences. apply writes them
                // asynchronously.
                long currentTimeMillis = System.currentTimeMillis();
                context.getSharedPreferences("ppsspp_watch", 0).edit().putLong("launched_at", currentTimeMillis)
                        .putLong("last_access", 0L).apply();
            } else {
                PadBridge.sendPadState(context, false);
            }
            return launchResult;
        } else if (spec.emulator == EmulatorBackend.RETROARCH) {
            String packageName4 = findInstalledPackage(context, RETROARCH_PACKAGES);
            if (packageName4 == null) {
                return LaunchResult.NO_EMULATOR;
            }

            // This check comes after the emulator check, so a spec without a core library still
            // reports NO_EMULATOR when no package from RETROARCH_PACKAGES is installed.
            String coreLibraryName = spec.coreLibName;
            if (coreLibraryName == null) {
                return LaunchResult.MANUAL;
            }

            // Ядро обязано быть из доставленного APK с ядрами
            Long installedVersionCode = ResourceList.installedVersion(context);
            ApkRequest request = ResourceList.currentRequest();
            Long minVersion = request == null ? null : request.minVersion;
            CoreStatus status;
            // The required version is the request's minVersion, or 3 when there is none, and it is
            // never below 3. Example: minVersion 2 gives threshold 3, so installed 3 is READY and
            // installed 2 is OUTDATED; minVersion 5 with installed 4 is OUTDATED. MISSING is not
            // returned here; the getCoresDirectory check below decides that case.
            if (installedVersionCode == null) {
                status = CoreStatus.MISSING;
            } else {
                long requiredMinVersion = minVersion == null ? 3L : minVersion.longValue();
                boolean isOutdated = false;
                if (installedVersionCode.longValue() < Math.max(requiredMinVersion, 3L)) {
                    isOutdated = true;
                }
                status = isOutdated ? CoreStatus.OUTDATED : CoreStatus.READY;
            }
            CoreStatus coreStatus = status;
            if (coreStatus == CoreStatus.OUTDATED) {
                return LaunchResult.OLD_CORES;
            }

            File coresDir = getCoresDirectory(context);
            if (coresDir == null) {
                return LaunchResult.NO_CORES;
            }
            // The file name is "lib" plus coreLibName, so a name "foo.so" is looked up as
            // libfoo.so in the cores package's native library directory. A missing file also gives
            // NO_CORES.
            File coreFile = new File(coresDir, "lib" + coreLibraryName);
            if (!coreFile.isFile()) {
                Log.w("GameLauncher", "core missing in cores apk: " + coreFile);
                return LaunchResult.NO_CORES;
            }

            // Уровень разрешений на доступ к ROM
            if (StorageAccessChecker.resolveAccess(context, packageName4) != StorageAccess.GRANTED) {
                // Any access level other than GRANTED stops the launch; openStorageSettings opens
                // the screens where that access can be granted.
                return LaunchResult.NO_EMULATOR_STORAGE;
            }

            // Playlists are fixed only after every check has passed, just before the intent is
            // built.
            RetroArchPlaylistFixer.INSTANCE.fixPlaylists(context);

            // The explicit class name targets the emulator activity directly. ROM and LIBRETRO
            // carry the absolute paths of the game and the core. 268435456
            // (FLAG_ACTIVITY_NEW_TASK) lets a non-Activity context start it.
            Intent launchIntent = new Intent("android.intent.action.MAIN");
            launchIntent.setClassName(packageName4, "com.retroarch.browser.retroactivity.RetroActivityFuture");
            launchIntent.putExtra("ROM", romFile.getAbsolutePath());
            launchIntent.putExtra("LIBRETRO", coreFile.getAbsolutePath());
            launchIntent.putExtra("QUITFOCUS", "");
            launchIntent.addFlags(268435456);

            Map coreOptions = RetroArchProfile.DEFAULT_CORE_OPTIONS;

            // prepareProfile receives the intent before the start and may change it. Pad state
            // true is sent only when prepareProfile returns true and PadBridge reports the pad
            // active; otherwise false is sent.
            boolean wereProfilesSet = RetroArchProfile.prepareProfile(context, launchIntent, packageName4, coresDir, spec);
            String padTag = PadBridge.TAG;
            boolean padPrepared = false;
            if (wereProfilesSet) {
                if (PadBridge.isPadActive()) {
                    padPrepared = true;
                }
            }
            PadBridge.sendPadState(context, padPrepared);
            LaunchResult launchResult2 = startEmulatorActivity(context, launchIntent);
            if (launchResult2 != LaunchResult.OK) {
                PadBridge.sendPadState(context, false);
            }
            return launchResult2;
        } else {
            // Nothing is launched for other backends, though the Bluetooth tasks above have
            // already been queued.
            return LaunchResult.MANUAL;
        }
    }

    /**
     * Открыть экран, где установленному RetroArch можно дать доступ к
     * хранилищу. Интенты пробуются по очереди, пока один не откроется.
     */
    public static void openStorageSettings(Context context) {
        List intents;
        // Does nothing when no package from RETROARCH_PACKAGES is installed.
        String packageName = findInstalledPackage(context, RETROARCH_PACKAGES);
        if (packageName == null) {
            return;
        }

        String str = packageName;

        StorageAccess access = StorageAccessChecker.resolveAccess(context, str);

        SharedPreferences prefs = context.getSharedPreferences("retroarch_storage", 0);
        String key = "launcher_tried_" + str;

        boolean wasLauncherTried = prefs.getBoolean(key, false);

        SettingsTarget firstTarget;
        // Access ordinal 0 opens nothing, and ordinal 2 targets ALL_FILES_SETTINGS. Example: with
        // ordinal 1, the first call targets LAUNCHER. Once one of its intents starts, true is
        // stored under launcher_tried_ plus the package name, so the next call targets
        // APP_SETTINGS.
        switch (access.ordinal()) {
            case 0:
                firstTarget = null;
                break;
            case 1:
                firstTarget = SettingsTarget.APP_SETTINGS;
                if (!wasLauncherTried) {
                    firstTarget = SettingsTarget.LAUNCHER;
                }
                break;
            case 2:
                firstTarget = SettingsTarget.ALL_FILES_SETTINGS;
                break;
            default:
                Checks.noWhenBranch();
                return;
        }

        SettingsTarget primaryTarget = firstTarget;
        if (primaryTarget != null) {
            PackageManager pm = context.getPackageManager();
            Uri uri = Uri.parse("package:" + str);
            Intent details = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);

            switch (primaryTarget.ordinal()) {
                case 0:
                    // The leanback launch intent is preferred, with the ordinary launch intent as
                    // fallback. listOfNotNull drops the entry when both are null, leaving only the
                    // details screen.
                    Intent launcherIntent = pm.getLeanbackLaunchIntentForPackage(str);
                    if (launcherIntent == null) {
                        launcherIntent = pm.getLaunchIntentForPackage(str);
                    }
                    intents = CollectionsKt.listOfNotNull(new Intent[]{launcherIntent, details});
                    break;
                case 1:
                    intents = Assertions.listOf(details);
                    break;
                case 2:
                    // The intents run from the per-app all-files page, to the general all-files
                    // list, and finally to the app details screen.
                    intents = Assertions.listOf(new Intent[]{
                            new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                                    Uri.parse("package:" + str)),
                            new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"),
                            details});
                    break;
                default:
                    Checks.noWhenBranch();
                    return;
            }

            Object attempt;
            // Intents are started in order. A throw is logged and the next intent is tried, and
            // the loop stops at the first start that does not throw. If every intent fails, the
            // method returns here and the launcher flag is not stored.
            Iterator iterator = intents.iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                Intent intent = (Intent) iterator.next();
                intent.addFlags(268435456);
                try {
                    context.startActivity(intent);
                    attempt = x32.a;
                } catch (Throwable throwable) {
                    attempt = new Failure(throwable);
                }
                Throwable error = Result.exceptionOrNull(attempt);
                if (error != null) {
                    Log.w("RetroArchStorage", "cannot open " + intent, error);
                }
            } while (attempt instanceof Failure);

            // The flag is stored after any successful start under LAUNCHER, even when the details
            // fallback was the screen that opened.
            if (primaryTarget == SettingsTarget.LAUNCHER) {
                prefs.edit().putBoolean(key, true).apply();
            }
        }
    }

    /**
     * Returns OK when startActivity does not throw. ActivityNotFoundException and
     * SecurityException are logged and give FAILED; any other exception propagates to the caller.
     */
    public static LaunchResult startEmulatorActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return LaunchResult.OK;
        } catch (ActivityNotFoundException notFound) {
            Log.w("GameLauncher", "emulator activity not found", notFound);
        } catch (SecurityException security) {
            Log.w("GameLauncher", "emulator launch denied", security);
        }
        return LaunchResult.FAILED;
    }
}
