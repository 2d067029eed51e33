package unnamed;

/** One edit of RetroArchPlaylistFixer.rewritePlaylist: the span to replace and its new text. */
public final class Replacement {
    public final TextRange range;
    public final String text;

    public Replacement(TextRange range, String text) {
        this.range = range;
        this.text = text;
    }
}
