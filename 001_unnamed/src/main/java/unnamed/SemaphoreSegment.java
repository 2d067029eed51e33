package unnamed;

/**
 * A segment of a semaphore's waiter queue as SemaphoreSegmentFactory builds it: its id and the
 * segment before it. kotlinx.coroutines' own SemaphoreSegment is package-private, so the copied
 * factory builds this one; the real Semaphore uses its own.
 */
public final class SemaphoreSegment {
    public final long id;
    public final SemaphoreSegment prev;
    public final int pointers;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
