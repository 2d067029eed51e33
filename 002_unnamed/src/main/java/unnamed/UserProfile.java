/*
 * Makes sure PPSSPP's controls.ini maps each PSP button to the pad binding listed in PAD_BINDINGS.
 * findControlsFiles turns each ppsspp.ini path from PpssppIniUtil into the controls.ini in the
 * same folder. rewriteControls then edits the text of one file in memory and returns the new text,
 * or null when nothing changes. Neither method reads or writes a file.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;

/**
 * PPSSPP's controls.ini beside each ppsspp.ini candidate: the hub makes sure the pad's buttons
 * (the layout RemotePad gives RetroArch: A 96, B 97, X 99, Y 100, Start 108, Select 109, Mode 110)
 * are bound in PPSSPP's [ControlMapping] for the first pad (device 10).
 */
public final class UserProfile {
    private UserProfile() {}

    /** PSP button to the pad binding it must hold ("device-keycode"). */
    public static final Map PAD_BINDINGS = MapFactory.of(
            new Pair("Cross", "10-96"), new Pair("Circle", "10-97"), new Pair("Square", "10-99"),
            new Pair("Triangle", "10-100"), new Pair("Start", "10-108"), new Pair("Select", "10-109"),
            new Pair("Pause", "10-110"));

    /**
     * Files are listed whether or not they exist; a candidate with no parent gives a bare relative
     * controls.ini.
     */
    public static ArrayList findControlsFiles(Context context) {
        ArrayList files = new ArrayList();
        for (Object ini : PpssppIniUtil.findConfigFiles(context)) {
            files.add(new File(((File) ini).getParentFile(), "controls.ini"));
        }
        return files;
    }

    /**
     * Adds each missing pad binding to its key's comma-separated list in [ControlMapping], keeping
     * the bindings already there; missing keys are added by PpssppIniUtil.mergeIni. Null when
     * nothing changes.
     */
    public static String rewriteControls(String content) {
        // Keeps the file's line ending: if any \r\n appears, it is used both to split and to
        // rejoin.
        String delimiter = content.contains("\r\n") ? "\r\n" : "\n";
        // Limit -1 keeps trailing empty strings, so a final newline survives the join.
        String[] lines = content.split(delimiter, -1);
        boolean inMapping = false;
        boolean changed = false;
        // A copy of the bindings; each binding whose key is found on a line is removed, so only
        // keys absent from [ControlMapping] are left for mergeIni to add.
        LinkedHashMap missing = new LinkedHashMap(PAD_BINDINGS);
        for (int i = 0; i < lines.length; i++) {
            String section = PpssppIniUtil.parseSectionName(lines[i]);
            if (section != null) {
                // Every section header resets the flag, so only lines under [ControlMapping],
                // matched case-insensitively, are edited.
                inMapping = section.equalsIgnoreCase("ControlMapping");
                continue;
            }
            int equals = lines[i].indexOf('=');
            // Skips lines outside the section and lines with nothing before '=' (equals is 0 or
            // -1).
            if (!inMapping || equals <= 0) {
                continue;
            }
            String key = lines[i].substring(0, equals).trim();
            // remove means each key is handled once: if Cross appears twice, only its first line
            // is checked. The key match is case-sensitive.
            String binding = (String) missing.remove(key);
            if (binding == null) {
                continue;
            }
            String value = lines[i].substring(equals + 1).trim();
            // Adding commas around the value and dropping spaces makes the match whole-item:
            // '10-96, 1-20' contains ',10-96,' and is left alone, while '10-960' does not match.
            if (!("," + value.replace(" ", "") + ",").contains("," + binding + ",")) {
                // Appends instead of replacing, so 'Cross = 1-52' becomes 'Cross = 1-52,10-96';
                // the rewritten line always uses ' = ' spacing.
                lines[i] = key + " = " + (value.isEmpty() ? binding : value + "," + binding);
                changed = true;
            }
        }
        String text = String.join(delimiter, lines);
        LinkedHashMap sections = new LinkedHashMap();
        sections.put("ControlMapping", missing);
        String merged = PpssppIniUtil.mergeIni(text, sections);
        // mergeIni receives the already edited text, so a non-null result from it carries both the
        // in-place edits and the added keys. Otherwise the result is the edited text, or null when
        // no line changed.
        return merged != null ? merged : changed ? text : null;
    }
}
