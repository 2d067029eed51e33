/*
 * Record of four numbers, two ints then two longs, that round-trips through a file as 24 bytes in
 * DataOutput's big-endian order; equality and hashing use all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class ue1 {
    public final int a;
    public final int b;
    public final long c;
    public final long d;

    public ue1(int firstInt, int secondInt, long firstLong, long secondLong) {
        this.a = firstInt;
        this.b = secondInt;
        this.c = firstLong;
        this.d = secondLong;
    }

    /**
     * Reads the fields in the same order b writes them; a file shorter than 24 bytes fails with
     * EOFException, and the stream is closed either way.
     */
    public static ue1 a(File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            return new ue1(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ue1)) {
            ue1 other = (ue1) obj;
            // Equal only when all four fields match; hashCode covers the same four fields, which
            // keeps the two consistent.
            if (this.b == other.b && this.c == other.c && this.a == other.a && this.d == other.d) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.b), Long.valueOf(this.c), Integer.valueOf(this.a), Long.valueOf(this.d));
    }

    public final void b(File file) throws IOException {
        // Removes any existing file first without checking the result; the output stream then
        // creates the file anew.
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            dataOutputStream.writeInt(this.a);
            dataOutputStream.writeInt(this.b);
            dataOutputStream.writeLong(this.c);
            dataOutputStream.writeLong(this.d);
        }
    }
}
