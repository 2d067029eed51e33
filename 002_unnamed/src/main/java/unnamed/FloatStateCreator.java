/*
 * Rebuilds a MutableFloatState from a Parcel by reading a single float, so the parcel must hold
 * that float at its current position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The CREATOR of the hub's float state copy (the Compose runtime's
 * ParcelableSnapshotMutableFloatState creator): the state read back from the one float written.
 */
public final class FloatStateCreator implements Parcelable.Creator {
    /**
     * The kind byte is accepted but neither stored nor read.
     */
    public FloatStateCreator(byte kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new MutableFloatState(parcel.readFloat());
    }

    @Override
    public Object[] newArray(int size) {
        // Gives an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        return new MutableFloatState[size];
    }
}
