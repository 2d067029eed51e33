/*
 * Holds the two things both ends of the voice link must agree on: the service UUID to connect to
 * and the Unicode form the text is sent in.
 */
package unnamed;

import java.text.Normalizer;
import java.util.UUID;

/**
 * The voice link to the box: the phone connects over RFCOMM to this service and sends one frame,
 * "GPD1" (0x47504431), a 16-bit length and the UTF-8 text, then reads one reply byte
 * (VoiceConnectCoroutine branch 1).
 */
public final class VoiceProtocol {
    /**
     * The box's voice service, fixed here once; the box side uses the same value.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("344f6c3b-d85b-41c9-b014-9350498afd37");

    /** The text as the box receives it: composed Unicode (NFC), so letters such as «й» travel as one code point. */
    public static String normalize(String text) {
        // NFC merges a base letter and a following combining mark into one code point where one
        // exists; for example, «и» followed by U+0306 becomes «й».
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }
}
