package unnamed;

import androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinder;

import java.text.BreakIterator;

/**
 * Compose ui text's GraphemeClusterSegmentFinderUnderApi29. Steps over user-perceived characters, so surrogate pairs and combining sequences stay whole.
 * Past either end, BreakIterator.DONE is returned.
 */
public final class CharacterBreakIterator extends GraphemeClusterSegmentFinder {
    public final BreakIterator breakIterator;

    public CharacterBreakIterator(CharSequence charSequence) {
        BreakIterator instance = BreakIterator.getCharacterInstance();
        instance.setText(charSequence.toString());
        this.breakIterator = instance;
    }

    @Override
    public final int next(int i) {
        return this.breakIterator.following(i);
    }

    @Override
    public final int previous(int i) {
        return this.breakIterator.preceding(i);
    }
}
