/*
 * A ByteString with a mutable utf8 field that the constructor leaves null.
 */
package unnamed;

import okio.ByteString;

/** okio's ByteString, with the UTF-8 text it was made from kept beside it. */
public final class ByteSequence extends ByteString {
    public String utf8;

    public ByteSequence(byte[] data) {
        super(data);
    }
}
