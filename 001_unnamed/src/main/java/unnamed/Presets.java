package unnamed;

public abstract class Presets {
    public static final ho preset;

    static {
        final wg factory = new wg((byte) 9);
        // Built once when the class loads and shared by every use.
        preset = new ho(factory, (byte) 1);
    }
}
