/*
 * A plain enum whose declaration order follows the voice typing steps, so ordinal() rises as
 * typing moves on.
 */
package unnamed;

/**
 * Where voice typing is: IDLE, LISTENING (the microphone is open), RECOGNIZING (speech ended, the
 * text is being recognized), SENDING (the text is on its way to the box).
 */
public enum RecognitionState {
    IDLE,
    LISTENING,
    RECOGNIZING,
    SENDING
}
