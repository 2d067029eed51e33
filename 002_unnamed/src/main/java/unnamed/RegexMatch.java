/*
 * Captures every group's text and range at construction, then answers group values and the
 * whole-match range from that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/** One match of a java.util.regex matcher (kotlin's MatchResult over it), in the shape the code reads it. */
public final class RegexMatch {
    public final Matcher matcher;
    /** Per group index, its text and range; null for a group that took no part. */
    public final List<GroupRange> groupRanges = new ArrayList<>();

    /** matcher has just found this match; it is not advanced again. */
    public RegexMatch(Matcher matcher) {
        this.matcher = matcher;
        // Index 0 is the whole match, so the list holds groupCount() + 1 entries.
        for (int i = 0; i <= matcher.groupCount(); i++) {
            // start(i) is -1 for a group that took no part. The stored end is inclusive: "ab"
            // found at 3 (start 3, end 5) is stored as 3..4.
            this.groupRanges.add(matcher.start(i) < 0 ? null
                    : new GroupRange(matcher.group(i), new TextRange(matcher.start(i), matcher.end(i) - 1, 1)));
        }
    }

    public MatchGroups groups() { return new MatchGroups(this.matcher); }

    /** Every group's text, "" for a group that took no part. */
    public List<String> groupValues() {
        List<String> values = new ArrayList<>();
        for (GroupRange group : this.groupRanges) {
            values.add(group != null ? group.value : "");
        }
        return values;
    }

    /**
     * Entry 0 is never null, because without a current match matcher.start would have thrown in
     * the constructor.
     */
    public IndexRange getRange() { return this.groupRanges.get(0).range; }
}
