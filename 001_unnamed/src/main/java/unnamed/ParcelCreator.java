/*
 * One Parcelable.Creator class serves three state types, chosen by the kind byte given at
 * construction. createFromParcel reads the single int or long that the state wrote and wraps it in
 * a new instance, and newArray makes an array of the same class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The CREATOR of the parcelable snapshot-state copies (the Compose runtime's
 * ParcelableSnapshotMutableIntState / LongState creators): kind 4 the G-Pad's int state, kind 5 its
 * long state, kind 6 the hub's long state, each read back from the one value written.
 */
public final class ParcelCreator implements Parcelable.Creator {
    private final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Any kind other than 4 or 5 takes the default branch, so kind 6 and unknown kinds both
        // rebuild a MutableLongState. The read must match the write: an int for kind 4 and a long
        // for every other kind.
        switch (kind) {
            case 4:
                return new MutableIntState(parcel.readInt());
            case 5:
                return new ParcelableLongState(parcel.readLong());
            default:
                return new MutableLongState(parcel.readLong());
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The same kind-to-class mapping as createFromParcel, so the arrays match the instances
        // created.
        switch (kind) {
            case 4:
                return new MutableIntState[size];
            case 5:
                return new ParcelableLongState[size];
            default:
                return new MutableLongState[size];
        }
    }
}
