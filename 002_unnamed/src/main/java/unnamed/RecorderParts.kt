/*
 * Declares abstract holders and bodiless interfaces, plus one session object whose only function
 * throws. The file-level Suppress covers the parameters that this throwing function never reads.
 */
@file:Suppress("UNUSED_PARAMETER")

package unnamed

/*
 * The names ConditionalRecorder's drawing body uses, as its lines use them: the target's state with
 * its current time and timeline (saved, paused and resumed around a (-1, 1) scale) and the recording
 * session it runs. Nothing in the hub builds a ConditionalRecorder, so these types carry only the
 * members the lines use; the session throws.
 */

abstract class AnimationState(@JvmField val timeline: Timeline) {
    abstract fun currentTime(): Long
}

interface TimelineClock {
    fun pause()
    fun resume()
}

abstract class Timeline(@JvmField val scaler: Any?) {
    abstract fun save(): Long
    abstract fun getClock(): TimelineClock
    /**
     * restore takes back the value that save returned, so the two calls are meant to be paired.
     */
    abstract fun restore(saved: Long)
}

interface ScaleTransform {
    fun scale(scaleX: Float, scaleY: Float, pivot: Long)
}

interface RecordAction

interface RecordBlock

object RecordSessions {
    @JvmStatic
    fun runSession(target: AnimationTarget, action: RecordAction, block: RecordBlock): Unit =
        throw UnsupportedOperationException("RecordSessions.runSession")
}
