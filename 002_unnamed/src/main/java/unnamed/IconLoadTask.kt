/*
 * Runs as a produceState producer: on the IO dispatcher it asks the package manager for each
 * name's icon in list order and publishes the first one found, scaled to a 192 by 192 bitmap.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.ProduceStateScope
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the app icon of the first of packages that is installed (produceState), drawn at 192 px.
 * Nothing installed leaves the value null.
 */
class IconLoadTask(
    private val context: Context,
    private val packages: List<String>,
    continuation: Continuation<*>?,
    private val tag: Byte,
) : suspend (ProduceStateScope<AppIcon?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<AppIcon?>) {
        scope.value = withContext(Dispatchers.IO) {
            val pm = context.packageManager
            // Stops at the first hit: for [a, b, c] with a missing and b installed, it yields b's
            // icon and never queries c; an empty list gives null.
            packages.firstNotNullOfOrNull { name ->
                try {
                    AppIcon(pm.getApplicationIcon(name).toBitmap(192, 192).asImageBitmap())
                } catch (e: PackageManager.NameNotFoundException) {
                    // Only a missing package is skipped; any other exception leaves invoke before
                    // the value is set.
                    null
                }
            }
        }
    }
}
