/*
 * Tracks per-game play counts and a queue of launch records in the "game_stats" shared
 * preferences, and uploads that queue in batches. recordLaunch updates both maps in one edit.
 * flushPending copies a batch, posts it through postLaunches without holding the lock, then takes
 * the lock to remove the sent entries or to stamp the failure time. launchAsync hands LaunchTasks
 * to a single worker thread, so they run one at a time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameStatsReporter {
    /**
     * recordLaunch and the write-back in flushPending both lock this object, so on this instance
     * their read-modify-write of the preferences does not interleave.
     */
    public static final GameStatsReporter INSTANCE = new GameStatsReporter();
    // Single background worker for the stats tasks.
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedDaemonThreadFactory((byte) 0));

    /** Counts a play of [game] and, when [uuid] is given, queues a launch for upload. */
    public final synchronized void recordLaunch(Context context, Config game, String uuid) {
        context.getClass();
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("game_stats", 0);
        Map storedPlays = JsonMapParser.parse(prefs.getString("plays", null));
        // Play counts are keyed by the game file's absolute path.
        String absolutePath = game.file.getAbsolutePath();
        absolutePath.getClass();
        Map plays = JsonMapParser.put(storedPlays, absolutePath, Integer.MAX_VALUE);
        SharedPreferences.Editor editor = prefs.edit();
        String playsJson = new JSONObject(plays).toString();
        playsJson.getClass();
        SharedPreferences.Editor playsEditor = editor.putString("plays", playsJson);
        // Without a uuid, only the play count is stored and nothing is queued for upload.
        if (uuid != null) {
            Map pending = JsonMapParser.put(JsonMapParser.parse(prefs.getString("pending", null)), uuid, 50);
            String pendingJson = new JSONObject(pending).toString();
            pendingJson.getClass();
            playsEditor.putString("pending", pendingJson);
        }

        // One apply stores both strings together; the in-memory preferences change at once, and
        // the disk write runs in the background.
        playsEditor.apply();
    }

    /** Sends one batch of up to 100 locally queued launches to `/api/store/game-launches/`.
     * Only the sent entries are removed after a success; after a failure no batch is sent
     * for 15 minutes.
     */
    public final void flushPending(Context context) {
        Context applicationContext = context.getApplicationContext();
        boolean sent = false;
        SharedPreferences prefs = applicationContext.getSharedPreferences("game_stats", 0);
        // At most 100 entries are taken per call, and any others wait for later flushes.
        Iterable entries = IterableOps.take((Iterable) JsonMapParser.parse(prefs.getString("pending", null)).entrySet(), 100);
        int capacity = MapOps.capacityFor(CollectionOps.sizeOrDefault(entries, 10));
        // Any value below 16 from capacityFor is raised to 16, so a result of 4 becomes 16.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap batch = new LinkedHashMap<>(initialCapacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            batch.put(entry.getKey(), entry.getValue());
        }
        // An empty queue sends nothing and leaves the failure stamp untouched.
        if (!batch.isEmpty()) {
            long now = System.currentTimeMillis();
            long failedAt = prefs.getLong("send_failed_at", 0L);
            // Sends when no failure is stored (a value below 1), when the stamp lies in the
            // future, or when 900000 ms have passed. For example, failedAt 100000 and now 700000
            // give a gap of 600000, so the batch waits.
            if (1L > failedAt || failedAt > now || now - failedAt >= 900000L) {
                try {
                    sent = postLaunches(context, batch);
                } catch (Exception e) {
                    Log.i("GameStats", "launches kept: " + e.getMessage());
                }
                synchronized (this) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (sent) {
                        // Re-reads pending under the lock instead of reusing the earlier copy, so
                        // launches queued during the upload are kept.
                        Map remaining = JsonMapParser.subtract(JsonMapParser.parse(prefs.getString("pending", null)), batch);
                        String remainingJson = new JSONObject(remaining).toString();
                        remainingJson.getClass();
                        // Clearing the stamp lets the next flush send at once.
                        editor.putString("pending", remainingJson).remove("send_failed_at");
                    } else {
                        editor.putLong("send_failed_at", now);
                    }
                    editor.apply();
                }
            }
        }
    }

    /** Blocking POST of the launch counts; returns true on HTTP 200.
     */
    public static boolean postLaunches(Context context, LinkedHashMap batch) throws IOException, JSONException {
        // Any exception from the token fetch propagates before a connection is opened.
        String token = GameStoreCatalog.KIND_18.fetchLicenseToken(context, false);
        // The body has the shape {"launches": {key: value, ...}}, built from the batch map.
        String body = new JSONObject().put("launches", new JSONObject(batch)).toString();
        body.getClass();
        byte[] bytes = body.getBytes(Encodings.BODY_CHARSET);
        bytes.getClass();
        URLConnection urlConnection = new URL(GameStoreCatalog.getCatalogUrl(context).concat("/api/store/game-launches/")).openConnection();
        urlConnection.getClass();
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        try {
            // With redirects off, a 3xx reply returns false, because only 200 counts as success.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("User-Agent", "G-Game Hub");
            connection.setRequestProperty("Authorization", "Bearer ".concat(token));
            OutputStream outputStream = connection.getOutputStream();
            try {
                outputStream.write(bytes);
            } catch (Throwable e) {
                // Closes the stream, keeping the write failure as the primary exception.
                ComposeUtilsKt.closeFinally(outputStream, e);
                throw e;
            }
            outputStream.close();
            int responseCode = connection.getResponseCode();
            // A 401 or 403 also invalidates the license token, and codes such as 201 or 204 still
            // return false.
            if (responseCode == 401 || responseCode == 403) {
                GameStoreCatalog.KIND_19.invalidateLicenseToken();
            }
            return responseCode == 200;
        } finally {
            // Runs on every path, including write and response failures.
            connection.disconnect();
        }
    }

    /** Runs a [LaunchTask] for the application context on the background worker. */
    public static void launchAsync(Context context) {
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        // Using the application context keeps the queued task from holding on to an Activity or
        // another short-lived context.
        LaunchTask task = new LaunchTask(applicationContext, (byte) 0);
        executor.execute(task);
    }
}
