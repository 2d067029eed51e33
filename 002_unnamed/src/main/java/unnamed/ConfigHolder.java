/*
 * Holds one shared SerializerHolder built from a ConfigFactory with byte 10 and byte 0.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final SerializerHolder DEFAULT = new SerializerHolder(new ConfigFactory((byte) 10), (byte) 0);
}
