/*
 * A suspend function object run once per launch. It loads the catalogue on the IO dispatcher, then
 * sets hasRequests to true back on the caller's dispatcher.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The home screen's load of the store catalogue (LaunchedEffect, keyed on the context): once it is
 * in (GameStoreCatalog.cachedCatalog), the home matches its items against the store's apps.
 */
class CheckRequestsTask(
    private val context: Context,
    private val hasRequests: State<Boolean>,
    continuation: Continuation<*>?,
    private val tag: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until the load returns, so the flag is set only afterwards and
        // never if the load throws; hasRequests must be a MutableState for that cast to succeed.
        withContext(Dispatchers.IO) { GameStoreCatalog.loadCatalog(context) }
        (hasRequests as MutableState<Boolean>).value = true
    }
}
