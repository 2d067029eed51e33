/*
 * Adapts a StateHolder2 to ValueHolder: get ignores the scope and reads the holder's current value
 * on every call, while equality and hashing follow the wrapped holder.
 */
package unnamed;

public final class DynamicValueHolder implements ValueHolder {

    public final StateHolder2 state;

    public DynamicValueHolder(StateHolder2 stateHolder2) {
        this.state = stateHolder2;
    }

    @Override
    public final Object get(CompositionScope scope) {
        return state.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DynamicValueHolder)) {
            return false;
        }
        DynamicValueHolder oth = (DynamicValueHolder) other;
        // Holders are compared by reference, so wrappers of two distinct holders are unequal even
        // when those holders themselves compare equal.
        return state == oth.state;
    }

    @Override
    public final int hashCode() {
        return state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + state + ")";
    }
}
