package unnamed

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.Executors

/*
 * The hub's small library copies (issue 20) joined to their libraries: where the copy reaches a piece
 * the library keeps private or package-private, a small type here carries only the members the copy
 * touches, named for the real piece it stands for.
 */

/** compose ui's BoundsHelper.Companion (package-private in androidx.compose.ui.platform), ActivityBoundsProvider's DEFAULT. */
object ActivityBoundsProviderDefaults

/**
 * lifecycle's ViewModelImpl as CloseableHolder (ViewModel) reaches it: its lock (a), keyed closeables (b), other
 * closeables (c) and whether it was cleared (d); a() closes one, any exception as a RuntimeException, as
 * ViewModelImpl.closeWithRuntimeException does (its fields and that method are private there).
 */
class e62 {
    @JvmField val a = Any()
    @JvmField val b: MutableMap<String, AutoCloseable> = LinkedHashMap()
    @JvmField val c: MutableSet<AutoCloseable> = LinkedHashSet()
    @JvmField @Volatile var d = false

    companion object {
        @JvmStatic
        fun a(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}

/** What CloseableHolder2 lends to an AutoCloseable: a close() that throws nothing checked. */
fun interface Closeable2 {
    fun close()
}

/**
 * profileinstaller's installAfterDelay step (kind 3) as DelayedFrameCallback posts it: the profile is written on a
 * background thread, as ProfileInstallerInitializer.writeInBackground (private there) does.
 */
class ContextRunnable(@JvmField val context: Context, @JvmField val kind: Byte) : Runnable {
    override fun run() {
        Executors.newSingleThreadExecutor().execute { ProfileInstaller.writeProfile(context) }
    }
}
