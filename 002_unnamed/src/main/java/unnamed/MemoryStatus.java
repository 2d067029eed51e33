/*
 * Reads the device's memory into a value object whose equality and hash cover all three fields, so
 * two readings can be compared directly.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/** The box's memory as the memory bar shows it: free and total MiB, and whether the system reports it low. */
public final class MemoryStatus {
    public final long availMb;
    public final long totalMb;
    public final boolean lowMemory;

    public MemoryStatus(long availMb, long totalMb, boolean lowMemory) {
        this.availMb = availMb;
        this.totalMb = totalMb;
        this.lowMemory = lowMemory;
    }

    /** The memory now, from ActivityManager (bytes / 1048576 = MiB). */
    public static MemoryStatus read(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Integer division truncates: 3,221,225,471 bytes give 3071 MiB, not 3072.
        return new MemoryStatus(info.availMem / 1048576L, info.totalMem / 1048576L, info.lowMemory);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MemoryStatus)) {
            return false;
        }
        MemoryStatus status = (MemoryStatus) other;
        return availMb == status.availMb && totalMb == status.totalMb && lowMemory == status.lowMemory;
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier mix over the same fields that equals compares, so equal statuses
        // hash alike.
        return (Long.hashCode(availMb) * 31 + Long.hashCode(totalMb)) * 31 + Boolean.hashCode(lowMemory);
    }
}
