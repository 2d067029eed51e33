/*
 * The first search runs on the first hasNext, not at construction; each next returns the pending
 * match and looks ahead for the one after it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a MatchSequence: each match gets its own matcher, and the next search starts at the end of
 * the last match, one further after an empty match (as kotlin's findAll).
 */
public final class MatchIterator implements Iterator {
    private final MatchSequence sequence;
    private RegexMatch next;
    private boolean started;

    public MatchIterator(MatchSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean hasNext() {
        if (!this.started) {
            this.started = true;
            this.next = RegexPattern.firstMatch(this.sequence.regex, this.sequence.input);
        }
        return this.next != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        RegexMatch current = this.next;
        int end = current.matcher.end();
        // Example: an empty match at 3 moves the next search to 4, so the same empty match cannot
        // be found forever; a match from 2 to 5 resumes at 5.
        int from = current.matcher.start() == end ? end + 1 : end;
        // On a text of length 5, an empty match at 5 gives from 6, past the end, so the iteration
        // stops there.
        this.next = from > this.sequence.input.length() ? null
                : RegexUtil.findMatch(this.sequence.regex.pattern.matcher(this.sequence.input), from, this.sequence.input);
        return current;
    }
}
