/*
 * Gives each font cache session its own coroutine scope on the font cache management dispatcher;
 * the scope's supervisor job keeps one failed child from cancelling its siblings.
 */
package unnamed;

import androidx.compose.ui.text.font.AsyncTypefaceCache;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.platform.DispatcherKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineScopeHolder {
    public final AsyncTypefaceCache session;

    public final CoroutineScope scope;
    public static final CoroutineExceptionHandler defaultContext;

    static {
        // The handler is fetched once at class load and shared by every instance.
        defaultContext = FontListFontFamilyTypefaceAdapter.Companion.getDropExceptionHandler();
    }

    public CoroutineScopeHolder(AsyncTypefaceCache session) {
        this.session = session;
        final CoroutineDispatcher dispatcher = DispatcherKt.getFontCacheManagementDispatcher();
        CoroutineExceptionHandler context = CoroutineScopeHolder.defaultContext;
        // getClass() serves only as a null check and throws NullPointerException if the handler is
        // null.
        context.getClass();
        // The scope context joins the exception handler that drops failures, the font cache
        // dispatcher, the (empty) injected context and a supervisor job, in that order.
        this.scope = CoroutineScopeKt.CoroutineScope(context.plus(dispatcher).plus(EmptyCoroutineContext.INSTANCE).plus(SupervisorKt.SupervisorJob(null)));
    }
}
