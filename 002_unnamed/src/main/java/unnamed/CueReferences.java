/*
 * One CueFormat instance serves all callers, since it keeps no state between calls.
 */
package unnamed;

import java.io.File;
import java.util.Set;

/** The hub's one CueFormat, and the files a .cue sheet references through it. */
public final class CueReferences {
    private CueReferences() {}

    public static final CueFormat FORMAT = new CueFormat();

    public static Set<File> referencedFiles(File cue) { return FORMAT.referencedFiles(cue); }
}
