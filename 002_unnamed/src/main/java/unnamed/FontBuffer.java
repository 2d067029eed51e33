/*
 * Holds a ByteBuffer of font data and passes 0 to the Defaults constructor.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FontBuffer extends Defaults {
    public final ByteBuffer buffer;

    public FontBuffer(ByteBuffer bufferWithData) {
        super(0);
        this.buffer = bufferWithData;
    }
}
