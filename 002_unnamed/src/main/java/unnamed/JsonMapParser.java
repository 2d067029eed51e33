/*
 * Draws a label or badge through the hub's Compose helpers, where a null modifier becomes
 * Modifier.Companion and i is badge under another name. Counters are insertion-ordered maps of
 * names to positive counts: parse reads them from stored JSON, put raises one up to a cap, and
 * subtract takes sent counts off. put and subtract build new maps and leave their inputs
 * unchanged. getRequestManager keeps one coil request manager per view, stored in a view tag.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * The hub's small text pieces: label (the memory bar's free memory) and badge (an item's state in the
 * hero); and the game stats' counters kept as a JSON object of names to counts.
 */
public final class JsonMapParser {
    public static void label(String text, long color, Modifier modifier, HubComposer composer, int changed) {
        HubPartsKt.hubLabel(text, color, modifier != null ? modifier : Modifier.Companion, composer.composer, 0);
    }

    public static void badge(String text, long color, Modifier modifier, HubComposer composer, int changed) {
        HubPartsKt.hubBadge(text, color, modifier != null ? modifier : Modifier.Companion, composer.composer, 0);
    }

    /** The counts of a stored JSON object; null or unreadable text gives an empty map. */
    public static LinkedHashMap parse(String json) {
        LinkedHashMap map = new LinkedHashMap();
        if (json == null) return map;
        try {
            JSONObject object = new JSONObject(json);
            Iterator keys = object.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                int count = object.optInt(key, 0);
                // optInt coerces numbers and numeric strings, so 2.7 counts as 2, "5" counts as 5
                // and anything else counts as 0; zero and negative counts are left out.
                if (count > 0) map.put(key, count);
            }
        } catch (Exception e) {
            // Any failure, such as malformed text, discards what was read so far, so the result
            // holds all of the object or nothing.
            map.clear();
        }
        return map;
    }

    /** One more for key, up to max. */
    public static LinkedHashMap put(Map map, String key, int max) {
        LinkedHashMap result = new LinkedHashMap(map);
        Object old = result.get(key);
        int count = old instanceof Number ? ((Number) old).intValue() : 0;
        // With max 3, a missing key becomes 1, a count of 2 becomes 3, and 3 stays 3; a value that
        // is not a Number starts again from 0.
        result.put(key, count >= max ? max : count + 1);
        return result;
    }

    /** The counts left after the sent ones are taken off; a count at 0 goes. */
    public static LinkedHashMap subtract(Map map, Map sent) {
        LinkedHashMap result = new LinkedHashMap();
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Object done = sent.get(entry.getKey());
            // For a count of 5: sent 2 leaves 3, sent 5 or 7 drops the key, and a key absent from
            // sent keeps all 5; every value in map must be a Number or the cast throws.
            int left = ((Number) entry.getValue()).intValue() - (done instanceof Number ? ((Number) done).intValue() : 0);
            if (left > 0) result.put(entry.getKey(), left);
        }
        return result;
    }

    /** coil's View.requestManager for the code's delegate: one manager per view, kept in the view's coil3_request_manager tag. */
    public static synchronized ViewTargetRequestManager getRequestManager(android.view.View view) {
        // The static synchronized method locks on JsonMapParser.class, so two threads asking for
        // one view get the same manager rather than each storing its own.
        Object manager = view.getTag(coil3.core.R.id.coil3_request_manager);
        // A missing tag, or one holding another type, is replaced with a new manager.
        if (!(manager instanceof ViewTargetRequestManager)) {
            manager = new ViewTargetRequestManager();
            view.setTag(coil3.core.R.id.coil3_request_manager, manager);
        }
        return (ViewTargetRequestManager) manager;
    }

    public static void i(String text, long color, Modifier modifier, HubComposer composer, int changed) {
        badge(text, color, modifier, composer, changed);
    }
}
