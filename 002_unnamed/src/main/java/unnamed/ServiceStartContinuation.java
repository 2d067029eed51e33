/*
 * Coroutine body that, in the scope it starts in, launches two jobs: first a RepoSyncJob over the
 * responder node, layout coordinates and httpMethod function, then an OptionsSyncJob over the node
 * and options function. invoke builds a fresh instance through create, which records the scope,
 * and runs it with Unit. The value returned is the second launch's result.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceStartContinuation extends CoroutineBase implements Function2<Object, Object, Object> {
    public final BringIntoViewResponderNode cache;
    public final Function0 httpMethod;
    public final LayoutCoordinates httpUrl;
    public final Function0 options;
    /**
     * Set only by create; it stays null on an instance made directly by the constructor, so
     * invokeSuspend must run on a copy made by create.
     */
    public Object scope;

    public ServiceStartContinuation(BringIntoViewResponderNode repositoryVar, LayoutCoordinates cacheVar, Function0 httpMethod, Function0 serviceOptions, Continuation continuation) {
        super(2, continuation);
        this.cache = repositoryVar;
        this.httpUrl = cacheVar;
        this.httpMethod = httpMethod;
        this.options = serviceOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServiceStartContinuation serviceStartContinuationVar = (ServiceStartContinuation) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = UnitValue.INSTANCE;

        return serviceStartContinuationVar.invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        Function0 settings = this.httpMethod;
        Function0 serviceOptions = this.options;
        ServiceStartContinuation serviceStartContinuationVar = new ServiceStartContinuation(this.cache, this.httpUrl, settings, serviceOptions, continuation);
        serviceStartContinuationVar.scope = obj;
        return serviceStartContinuationVar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.check(result);
        CoroutineScope c = (CoroutineScope) scope;
        Function0 s = this.httpMethod;
        BringIntoViewResponderNode cache = this.cache;
        LayoutCoordinates httpUrl = this.httpUrl;
        // This launch's return value is dropped; only the second launch's is returned.
        CoroutineBuilders.launch(c, null, new RepoSyncJob(cache, httpUrl, s, null, (byte) 2), 3);
        Function0 options = this.options;
        return CoroutineBuilders.launch(c, null, new OptionsSyncJob(cache, options, null, (byte) 4), 3);
    }
}
