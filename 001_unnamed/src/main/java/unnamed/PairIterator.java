package unnamed;

public final class PairIterator extends vy0 {
    public final dh0 mapper;

    public PairIterator(dh0 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object next() {
        // Each call consumes two consecutive buffer slots; the buffer must reach index + 1.
        int index = this.g;
        this.g = index + 2;
        Object[] buffer = this.e;
        Object obj = buffer[index];
        Object obj2 = buffer[index + 1];
        dh0 mapper = this.mapper;
        return new ga0(mapper, obj, obj2);
    }
}
