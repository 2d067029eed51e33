/*
 * Holds one shared SerializerHolder built from a ConverterFactory with byte 15 and byte 0.
 */
package unnamed;

public abstract class ConverterHolder {
    public static final SerializerHolder DEFAULT = new SerializerHolder(new ConverterFactory((byte) 15), (byte) 0);
}
