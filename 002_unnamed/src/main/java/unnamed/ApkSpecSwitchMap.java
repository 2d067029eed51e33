/*
 * Maps each ApkSpec ordinal to a switch case number, and builds the table once at class load.
 */
package unnamed;

/**
 * The switch map javac made for RetroArchProfile.shaderFor's switch over ApkSpec: its first four
 * cases are the platforms drawn with bilinear smoothing (video_smooth) rather than the sharp
 * shader, PlayStation and Sega.
 */
public final class ApkSpecSwitchMap {
    private ApkSpecSwitchMap() {}

    /**
     * The array is sized from values(), so every constant has a slot; unset slots stay 0 and fall
     * to the switch's default.
     */
    public static final int[] $SwitchMap$unnamed$ApkSpec = new int[ApkSpec.values().length];

    static {
        $SwitchMap$unnamed$ApkSpec[ApkSpec.PS1.ordinal()] = 1;
        $SwitchMap$unnamed$ApkSpec[ApkSpec.PS_CD.ordinal()] = 2;
        $SwitchMap$unnamed$ApkSpec[ApkSpec.MD.ordinal()] = 3;
        $SwitchMap$unnamed$ApkSpec[ApkSpec.GENESIS_CD.ordinal()] = 4;
    }
}
