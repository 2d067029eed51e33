/*
 * Reads the sheet's text, finds every FILE line, and passes each match to a rule object fixed to
 * the sheet's canonical folder. The files the rule accepts are collected in order.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Reads a .cue sheet: the track files its FILE lines name ({@code FILE "Track 01.bin" BINARY}, the
 * name quoted or not), resolved beside the sheet and made canonical; only existing .bin, .img, .raw
 * and .wav files in the sheet's own folder that are no BIOS image count. An unreadable sheet names
 * no file.
 */
public final class CueFormat {
    /**
     * MULTILINE makes ^ match at each line start. Group 1 takes a quoted name, spaces allowed, and
     * group 2 a bare token, so FILE "Track 01.bin" BINARY yields Track 01.bin.
     */
    private static final Pattern FILE_LINE = Pattern.compile("^\\s*FILE\\s+(?:\"([^\"]+)\"|(\\S+))", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

    public final Set<File> referencedFiles(File cue) {
        // A LinkedHashSet keeps the sheet's order and lists a track that is named twice only once.
        LinkedHashSet<File> files = new LinkedHashSet<>();
        String text;
        File dir;
        try {
            text = c50.k0(cue, tk.a);
            // The folder comes from the canonical path, so a sheet reached through a link still
            // resolves its tracks against its real folder.
            dir = cue.getCanonicalFile().getParentFile();
        } catch (Exception e) {
            // Any failure to read or resolve gives an empty set instead of an exception.
            return files;
        }
        // Each FILE line's track as the hub's track rule takes it (TaggedFunction kind 21): a
        // regular track file in the sheet's own folder, not a BIOS image.
        TaggedFunction track = new TaggedFunction(dir, (byte) 21);
        Iterator<MatchResult> matches = new Regex(FILE_LINE).findAll(text, 0).iterator();
        while (matches.hasNext()) {
            File file = (File) track.invoke(new PatternMatch(matches.next()));
            // The rule returns null for a rejected track, and that track is skipped.
            if (file != null) {
                files.add(file);
            }
        }
        return files;
    }
}
