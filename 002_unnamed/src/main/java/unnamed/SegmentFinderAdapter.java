/*
 * Bridges boundary lookups from the platform's SegmentFinder to a Compose SegmentFinder. Each
 * offset is passed through, and each result is returned without any change.
 */
package unnamed;

import android.text.SegmentFinder;


/**
 * Android SegmentFinder whose four boundary queries are all delegated to the wrapped Compose
 * SegmentFinder (Compose ui text's Api34SegmentFinder.toAndroidSegmentFinder).
 */
public final class SegmentFinderAdapter extends SegmentFinder {
    /**
     * Every query reads this finder directly, so the answers always follow whatever state the
     * wrapped finder currently has.
     */
    public final androidx.compose.ui.text.android.selection.SegmentFinder finder;

    public SegmentFinderAdapter(androidx.compose.ui.text.android.selection.SegmentFinder finder) {
        this.finder = finder;
    }

    @Override
    public final int nextEndBoundary(int offset) {
        return this.finder.nextEndBoundary(offset);
    }

    @Override
    public final int nextStartBoundary(int offset) {
        return this.finder.nextStartBoundary(offset);
    }

    @Override
    public final int previousEndBoundary(int offset) {
        return this.finder.previousEndBoundary(offset);
    }

    @Override
    public final int previousStartBoundary(int offset) {
        return this.finder.previousStartBoundary(offset);
    }

}
