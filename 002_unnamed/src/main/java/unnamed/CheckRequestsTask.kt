package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The home screen's look at the store catalogue (LaunchedEffect, keyed on the context): once the
 * catalogue is loaded (UiDefaults.apkRequests), the home screen matches its items against it.
 */
class CheckRequestsTask(
    private val context: Context,
    private val hasRequests: State<Boolean>,
    continuation: Continuation<*>?,
    private val tag: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (hasRequests as MutableState<Boolean>).value = UiDefaults.apkRequests != null
    }
}
