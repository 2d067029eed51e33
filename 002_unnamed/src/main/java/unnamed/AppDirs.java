/*
 * Holds three strings about one installed app, set once in the constructor and never changed; any
 * of them may be null as passed.
 */
package unnamed;

/** An installed app's package name, data directory and APK path (RetroArchProfile's RetroArch). */
public final class AppDirs {
    public final String packageName;
    public final String dataDir;
    public final String sourceDir;

    public AppDirs(String packageName, String dataDir, String sourceDir) {
        this.packageName = packageName;
        this.dataDir = dataDir;
        this.sourceDir = sourceDir;
    }
}
