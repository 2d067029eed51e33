package unnamed;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a .cue sheet: the data files its FILE lines name ({@code FILE "Track 01.bin" BINARY}, the
 * name quoted or not), resolved beside the sheet and made canonical. An unreadable sheet names no
 * file.
 */
public final class CueFormat {
    private static final Pattern FILE_LINE = Pattern.compile("^\\s*FILE\\s+(?:\"([^\"]+)\"|(\\S+))", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

    public final Set<File> referencedFiles(File cue) {
        LinkedHashSet<File> files = new LinkedHashSet<>();
        String text;
        try {
            text = c50.k0(cue, tk.a);
        } catch (Exception e) {
            return files;
        }
        File dir = cue.getAbsoluteFile().getParentFile();
        Matcher m = FILE_LINE.matcher(text);
        while (m.find()) {
            String name = m.group(1) != null ? m.group(1) : m.group(2);
            File file = new File(dir, name);
            try {
                files.add(file.getCanonicalFile());
            } catch (Exception e) {
                files.add(file.getAbsoluteFile());
            }
        }
        return files;
    }
}
