/*
 * Finds candidate ppsspp.ini files under every storage root and merges required settings into INI
 * text. mergeIni makes two passes over the lines. The first pass records which keys each
 * configured section already has. The second pass copies the lines, rewrites keys whose values
 * differ, and calls appendSection at each section boundary to add missing keys. Configured
 * sections that never appear are then appended at the end. Section and key names match without
 * regard to case, and the result is null whenever nothing would change.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;

public abstract class PpssppIniUtil {
    /**
     * There is a single section, "Sound", with two keys.
     */
    public static final Map defaults = Collections.singletonMap("Sound", MapFactory.ofPairs(new Pair("AudioSyncMode", "0"), new Pair("FillAudioGaps", "True")));

    /** defaults, under the name its callers read it by. */
    public static final Map SETTINGS = defaults;

    /**
     * Each storage root contributes two paths, Games/PSP/SYSTEM/ppsspp.ini and then
     * PSP/SYSTEM/ppsspp.ini, whether or not they exist. Two roots therefore give four Files.
     */
    public static ArrayList findConfigFiles(Context context) {
        ArrayList<StorageRoot> storageRoots = ComposeUtilsKt.getStorageRoots(context);
        ArrayList<File> result = new ArrayList<>();
        for (StorageRoot storage : storageRoots) {
            File primary = new File(storage.directory, "Games/PSP/SYSTEM/ppsspp.ini");
            File secondary = new File(storage.directory, "PSP/SYSTEM/ppsspp.ini");
            CollectionUtil.appendAll(ListUtil.listOf(new File[]{primary, secondary}), result);
        }
        return result;
    }

    /**
     * config maps each section name to its key/value map. The method returns null when config is
     * empty or when the text needs no change.
     */
    public static String mergeIni(String content, LinkedHashMap config) {
        if (config.isEmpty()) {
            return null;
        }
        String delimiter = "\n";
        // CRLF is used when the text contains any CRLF or no LF at all, which includes empty text.
        // For example, "a\nb" keeps LF, while "" gets CRLF.
        if (StringUtil.containsText(content, "\r\n", false) || !StringUtil.containsText(content, "\n", false)) {
            delimiter = "\r\n";
        }

        boolean ends;
        List lines;
        // Empty content is handled separately so it yields no lines instead of one empty line.
        if (content.length() == 0) {
            lines = new ArrayList();
        } else {
            List split = StringUtil.splitBy(content, new String[]{delimiter});
            lines = new ArrayList(split);
        }

        // A trailing delimiter leaves a final empty element: "a\r\nb\r\n" gives a, b, "". That
        // element is dropped here and the delimiter is added back after joining.
        ends = !lines.isEmpty() && ((CharSequence) ListUtils.lastItem(lines)).length() == 0;
        if (ends) {
            lines.remove(lines.size() - 1);
        }

        // Maps a configured section name, spelled as in config, to the lowercased key names found
        // under it.
        LinkedHashMap existingKeys = new LinkedHashMap();
        String currentSection = null;
        for (Object obj : lines) {
            String line = (String) obj;
            String sectionName = parseSectionName(line);
            if (sectionName != null) {
                Map.Entry entry = findEntry(sectionName, config);
                if (entry != null) {
                    currentSection = (String) entry.getKey();
                } else {
                    currentSection = null;
                }
            } else {
                // Lines before the first header, or inside a section config does not name, are
                // ignored in this pass.
                if (currentSection == null) {
                    continue;
                }
                int equalsIndex = StringUtil.indexOfChar(line, '=', 0, 6);
                // Only a positive index counts as a key line, so a line that starts with '=' is
                // skipped.
                if (equalsIndex > 0) {
                    Object obj2 = existingKeys.get(currentSection);
                    if (obj2 == null) {
                        obj2 = new LinkedHashSet();
                        existingKeys.put(currentSection, obj2);
                    }
                    String leftTrim = StringUtil.trimText(line.substring(0, equalsIndex)).toString();
                    // Locale.ROOT keeps lowercasing the same on every device locale.
                    String lower = leftTrim.toLowerCase(Locale.ROOT);
                    ((Collection) obj2).add(lower);
                }
            }
        }

        ArrayList outputLines = new ArrayList();
        LinkedHashSet processedSections = new LinkedHashSet();
        Ref.BooleanRef changed = new Ref.BooleanRef();

        // Tracks the configured section the copied lines currently belong to, or null outside any
        // configured section.
        String section = null;
        for (Object obj3 : lines) {
            String line = (String) obj3;
            String sectionName = parseSectionName(line);
            if (sectionName != null) {
                String sectionToAppend = section;
                // Missing keys are added to the section that just ended before the new header is
                // copied, so they stay inside that section.
                appendSection(processedSections, config, outputLines, changed, existingKeys, sectionToAppend);
                Map.Entry entry = findEntry(sectionName, config);
                if (entry != null) {
                    section = (String) entry.getKey();
                } else {
                    section = null;
                }
                // Header lines are always copied unchanged.
                outputLines.add(line);
            } else {
                int equalsIndex = StringUtil.indexOfChar(line, '=', 0, 6);
                boolean handled = false;
                String activeSection = section;
                if (activeSection != null && equalsIndex > 0) {
                    String keyName = StringUtil.trimText(line.substring(0, equalsIndex)).toString();

                    // The lookup uses config's own spelling of the section, taken from findEntry,
                    // so it matches the stored key.
                    Map sectionMap = (Map) MapFactory.requireValue(activeSection, config);
                    Map.Entry matchingEntry = null;
                    for (Object mapEntry : sectionMap.entrySet()) {
                        // Keys match without regard to case, and the first matching config key
                        // wins.
                        if (StringPrefixUtil.equalsText((String) ((Map.Entry) mapEntry).getKey(), keyName, true)) {
                            matchingEntry = (Map.Entry) mapEntry;
                            break;
                        }
                    }
                    // update existing key if matches config set
                    String expectedValue = null;
                    if (matchingEntry != null) {
                        expectedValue = (String) matchingEntry.getValue();
                    }
                    // Only a differing value triggers a rewrite. A matching line is copied as
                    // written, spacing included.
                    if (expectedValue != null) {
                        String rawValue = StringUtil.trimText(line.substring(equalsIndex + 1)).toString();
                        if (!GroupUtil.isEqual(rawValue, expectedValue)) {
                            // The original key spelling is kept: "AudioSyncMode=1" with expected
                            // value 0 becomes "AudioSyncMode = 0".
                            String replacement = keyName + " = " + expectedValue;
                            outputLines.add(replacement);
                            changed.element = true;
                            handled = true;
                        }
                    }
                }
                if (!handled) {
                    outputLines.add(line);
                }
            }
        }

        // Handles the last open section, since no later header triggers it.
        appendSection(processedSections, config, outputLines, changed, existingKeys, section);
        // append entirely missing sections
        for (Object configEntry : config.entrySet()) {
            String sectionName = (String) ((Map.Entry) configEntry).getKey();
            Map keysMap = (Map) ((Map.Entry) configEntry).getValue();
            // Every section that had a header has already passed through appendSection. Only
            // headerless, non-empty config sections are appended here.
            if (!(processedSections.contains(sectionName) || keysMap.isEmpty())) {
                if (!outputLines.isEmpty()) {
                    String last = (String) ListUtils.lastItem(outputLines);
                    // A blank line separates the new section from text above it, unless the last
                    // line is already blank.
                    if (!StringUtil.isBlankText((CharSequence) last)) {
                        outputLines.add("");
                    }
                }
                outputLines.add("[" + sectionName + "]");
                for (Object keyEntry : keysMap.entrySet()) {
                    String key = (String) ((Map.Entry) keyEntry).getKey();
                    String value = (String) ((Map.Entry) keyEntry).getValue();
                    String line = key + " = " + value;
                    outputLines.add(line);
                }
                changed.element = true;
            }
        }
        // Returning null when nothing changed lets callers skip rewriting the file.
        if (!changed.element) {
            return null;
        }

        String mergedContent = ListUtils.joinWith(outputLines, delimiter, null, null, null, 62);
        // The trailing delimiter comes back when the input had one or was empty. Empty input with
        // the defaults therefore gives a [Sound] header and two key lines, each ending in CRLF.
        if (ends || content.length() == 0) {
            mergedContent = mergedContent + delimiter;
        }
        return mergedContent;
    }

    /**
     * Runs at most once per section. It inserts the configured keys the section lacked in the
     * original text.
     */
    public static final void appendSection(LinkedHashSet processedSections, LinkedHashMap config, ArrayList outputLines, Ref.BooleanRef changed,
                                           LinkedHashMap existingKeys, String currentSection) {
        if (currentSection == null) {
            return;
        }
        // A repeated header for the same section adds nothing the second time.
        if (processedSections.contains(currentSection)) {
            return;
        }
        processedSections.add(currentSection);
        Map newKeys = (Map) MapFactory.requireValue(currentSection, config);
        LinkedHashMap filtered = new LinkedHashMap();
        for (Object newKeyEntry : newKeys.entrySet()) {
            String key = (String) ((Map.Entry) newKeyEntry).getKey();

            Set existingSet = (Set) existingKeys.get(currentSection);
            if (existingSet == null) {
                // A section with no key lines gets an empty set, so every configured key counts as
                // missing.
                existingSet = w10.empty;
            }
            String lowerKey = key.toLowerCase(Locale.ROOT);
            if (!existingSet.contains(lowerKey)) {
                Object value = ((Map.Entry) newKeyEntry).getValue();
                filtered.put(key, value);
            }
        }
        if (filtered.isEmpty()) {
            return;
        }
        // The insertion point moves back past trailing blank lines, so new keys follow the
        // section's last non-blank line. For example, with [Sound], a = 1, "" the index ends at 2.
        int insertIndex = outputLines.size();
        while (insertIndex > 0) {
            String prev = (String) outputLines.get(insertIndex - 1);
            if (!StringUtil.isBlankText((CharSequence) prev)) {
                break;
            }
            insertIndex--;
        }
        ArrayList toInsert = new ArrayList(filtered.size());
        for (Object newKeyEntry : filtered.entrySet()) {
            String key = (String) ((Map.Entry) newKeyEntry).getKey();
            String value = (String) ((Map.Entry) newKeyEntry).getValue();
            String line = key + " = " + value;
            toInsert.add(line);
        }
        outputLines.addAll(insertIndex, toInsert);
        // changed is set only when at least one line was inserted.
        changed.element = true;
    }

    /**
     * Strips a leading byte-order mark so a header on the first line still parses. Returns the
     * trimmed text between the brackets, for example "Sound" for "[ Sound ]", or null if the line
     * is not a header.
     */
    public static final String parseSectionName(String line) {
        String st = StringUtil.removePrefixText(StringUtil.trimText(line).toString(), "\ufeff");
        String t = StringUtil.trimText(st).toString();
        if (StringPrefixUtil.startsWithText(t, "[", false) && StringPrefixUtil.endsWithText(t, "]", false)) {
            String inside = t.substring(1, t.length() - 1);
            return StringUtil.trimText(inside).toString();
        }
        return null;
    }

    /**
     * Returns the first config entry whose name equals sectionName without regard to case. Callers
     * use its key so config's own spelling is used from then on.
     */
    public static final Map.Entry findEntry(String sectionName, LinkedHashMap sections) {
        for (Object candidate : sections.entrySet()) {
            String key = (String) ((Map.Entry) candidate).getKey();
            if (StringPrefixUtil.equalsText(key, sectionName, true)) {
                return (Map.Entry) candidate;
            }
        }
        return null;
    }
}
