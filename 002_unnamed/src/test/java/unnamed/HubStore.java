/*
 * Points the hub at a local StoreServer through the same settings a debug build reads, and writes
 * test files under that server's root. Each test calls start in its setup and closes the returned
 * server afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.robolectric.RuntimeEnvironment;
import stubs.StoreServer;

/** The store stand-in as a debug build of the hub reaches it (its catalog_url preference), with nothing cached yet. */
final class HubStore {
    private HubStore() {
    }

    static StoreServer start(File folder) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // The flag is set on the shared ApplicationInfo before anything loads the catalogue,
        // because the catalog_url preference counts only for a debug build.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        StoreServer store = new StoreServer(folder);
        // commit writes synchronously, so the URL is in place before a catalogue load on another
        // thread reads it; apply could leave that race open.
        context.getSharedPreferences("game_store", Context.MODE_PRIVATE).edit()
                .putString("catalog_url", store.origin() + "/api/store/game-apps.json").commit();
        // Both caches are static and can carry over from an earlier test in the same sandbox, so
        // clearing them makes the next load go to this server.
        GameStoreCatalog.cachedCatalog = null;
        GameRomsLoader.cache = null;
        return store;
    }

    /** Writes a file, making its folders. */
    static File write(File file, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        // Files.write truncates an existing file, so writing the same path again replaces its
        // contents.
        Files.write(file.toPath(), data);
        return file;
    }

    static File write(File file, String text) throws IOException {
        return write(file, text.getBytes(StandardCharsets.UTF_8));
    }
}
