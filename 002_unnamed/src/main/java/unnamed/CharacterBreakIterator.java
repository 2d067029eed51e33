package unnamed;

import java.text.BreakIterator;

/**
 * Steps over user-perceived characters, so surrogate pairs and combining sequences stay whole.
 * Past either end, BreakIterator.DONE is returned.
 */
public final class CharacterBreakIterator extends AppUtils {
    public final BreakIterator breakIterator;

    public CharacterBreakIterator(CharSequence charSequence) {
        BreakIterator instance = BreakIterator.getCharacterInstance();
        instance.setText(charSequence.toString());
        this.breakIterator = instance;
    }

    @Override
    public final int getNextIndex(int i) {
        return this.breakIterator.following(i);
    }

    @Override
    public final int getPreviousIndex(int i) {
        return this.breakIterator.preceding(i);
    }
}
