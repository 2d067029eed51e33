package unnamed;

import android.text.SegmentFinder;

/**
 * Android SegmentFinder whose four boundary queries are all delegated to the wrapped q12.
 */
public final class SegmentFinderAdapter extends SegmentFinder {
    public final q12 finder;

    public SegmentFinderAdapter(q12 finder) {
        this.finder = finder;
    }

    @Override
    public final int nextEndBoundary(int offset) {
        // Results are passed through unchanged, so the finder must follow SegmentFinder's
        // conventions, including DONE.
        return this.finder.b(offset);
    }

    @Override
    public final int nextStartBoundary(int offset) {
        // The q12 methods do not follow the override order. Here nextStart maps to c and
        // previousStart maps to a.
        return this.finder.c(offset);
    }

    @Override
    public final int previousEndBoundary(int offset) {
        return this.finder.d(offset);
    }

    @Override
    public final int previousStartBoundary(int offset) {
        return this.finder.a(offset);
    }

}
