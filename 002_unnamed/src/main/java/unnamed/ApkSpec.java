/*
 * Lists the platforms the hub launches games for. Each one is built from a display label, a family
 * string, an emulator backend, an optional core library file name and a 32-bit ARGB tint. The
 * constructor widens the tint to a packed Compose colour and stores the label, the tint and the
 * emulator a second time under the alias names other screens read. New constants belong at the
 * end, since EmulatorLauncher tests fixed ordinals.
 */
package unnamed;

/**
 * The hub's game platforms: the name shown under a ROM, the family a folder alias may override the
 * extension within (RomDetector), the emulator and RetroArch core the game is launched with
 * (EmulatorLauncher) and the tint of its icon. The order matters: EmulatorLauncher picks the
 * controller type by ordinal (0, 1: Sony; 2: NES; 7, 8: Sega six-button).
 */
public enum ApkSpec {
    PSP("PlayStation Portable", "psp", EmulatorBackend.PPSSPP, null, 0xFF3D5AFE),
    PS1("PlayStation", "ps", EmulatorBackend.RETROARCH, "swanstation_libretro_android.so", 0xFF7E8AA2),
    NES("NES / Dendy", "nes", EmulatorBackend.RETROARCH, "fceumm_libretro_android.so", 0xFFE53935),
    SNES("Super Nintendo", "snes", EmulatorBackend.RETROARCH, "snes9x_libretro_android.so", 0xFF8E24AA),
    GB("Game Boy", "gb", EmulatorBackend.RETROARCH, "gambatte_libretro_android.so", 0xFF7CB342),
    /**
     * GB and GBC share the family "gb" and the same core; only the label and tint tell them apart.
     */
    GBC("Game Boy Color", "gb", EmulatorBackend.RETROARCH, "gambatte_libretro_android.so", 0xFF00ACC1),
    GBA("Game Boy Advance", "gba", EmulatorBackend.RETROARCH, "mgba_libretro_android.so", 0xFF5E35B1),
    /**
     * MD, GENESIS_CD and X32 share the "sega" family, though X32 uses a different core.
     */
    MD("Sega Mega Drive", "sega", EmulatorBackend.RETROARCH, "genesis_plus_gx_libretro_android.so", 0xFF1E88E5),
    GENESIS_CD("Sega CD", "sega", EmulatorBackend.RETROARCH, "genesis_plus_gx_libretro_android.so", 0xFF1565C0),
    X32("Sega 32X", "sega", EmulatorBackend.RETROARCH, "picodrive_libretro_android.so", 0xFF0D47A1),
    N64("Nintendo 64", "n64", EmulatorBackend.RETROARCH, "mupen64plus_next_gles3_libretro_android.so", 0xFF43A047),
    PCE("PC Engine", "pce", EmulatorBackend.RETROARCH, "mednafen_pce_fast_libretro_android.so", 0xFFFB8C00),
    NGP("Neo Geo Pocket", "ngp", EmulatorBackend.RETROARCH, "mednafen_ngp_libretro_android.so", 0xFF6D4C41),
    WS("WonderSwan", "ws", EmulatorBackend.RETROARCH, "mednafen_wswan_libretro_android.so", 0xFF546E7A),
    A2600("Atari 2600", "a2600", EmulatorBackend.RETROARCH, "stella2014_libretro_android.so", 0xFFD84315),
    A5200("Atari 5200", "a5200", EmulatorBackend.RETROARCH, "a5200_libretro_android.so", 0xFFBF360C),
    A7800("Atari 7800", "a7800", EmulatorBackend.RETROARCH, "prosystem_libretro_android.so", 0xFFF4511E),
    LYNX("Atari Lynx", "lynx", EmulatorBackend.RETROARCH, "handy_libretro_android.so", 0xFFFFB300),
    /**
     * PS1, PS2 and PS_CD all share the "ps" family; PS2 and PSP are the two constants with no core
     * file.
     */
    PS2("PlayStation 2", "ps", EmulatorBackend.RETROARCH, null, 0xFF283593),
    PS_CD("PlayStation (CD)", "ps", EmulatorBackend.RETROARCH, "pcsx_rearmed_libretro_android.so", 0xFF90A4AE);

    public final String label;
    /**
     * Not unique: several constants share one family string.
     */
    public final String family;
    public final EmulatorBackend emulator;
    /** The same emulator, under the name RomDetector reads it by. */
    public final EmulatorBackend backend;
    /** The RetroArch core's library file, or null where the game is started by hand. */
    public final String coreLibName;
    /** The icon tint as a packed Compose colour (ARGB in the high 32 bits). */
    public final long tint;
    /** The label and tint under the names My Games' catalogue headers read (a game's category is its platform). */
    public final String name;
    public final long color;

    ApkSpec(String label, String family, EmulatorBackend emulator, String coreLibName, int argb) {
        this.label = label;
        this.family = family;
        this.emulator = emulator;
        this.backend = emulator;
        this.coreLibName = coreLibName;
        // The cast sign-extends the int, but the shift pushes those extra bits out: 0xFF3D5AFE
        // becomes 0xFFFFFFFFFF3D5AFE as a long, then 0xFF3D5AFE00000000, with alpha in the top
        // byte.
        this.tint = ((long) argb) << 32;
        this.name = label;
        this.color = tint;
    }
}
