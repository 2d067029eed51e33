package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Starts two jobs in the scope it is created with: one built from the repository, cache and
 * settings, and one from the repository and options.
 */
public final class ServiceStartContinuation extends CoroutineBase implements Function2 {
    public final Repository cache;
    public final AppSettings httpMethod;
    public final DataCache httpUrl;
    public final ServiceOptions options;
    public Object scope;

    public ServiceStartContinuation(Repository repositoryVar, DataCache cacheVar, AppSettings httpMethod, ServiceOptions serviceOptions, CoroutineContinuation continuation) {
        super(2, continuation);
        this.cache = repositoryVar;
        this.httpUrl = cacheVar;
        this.httpMethod = httpMethod;
        this.options = serviceOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServiceStartContinuation serviceStartContinuationVar = (ServiceStartContinuation) create((CoroutineContinuation) obj2, (CoroutineScope2) obj);
        UnitValue unit = UnitValue.INSTANCE;

        return serviceStartContinuationVar.invokeSuspend(unit);
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object obj) {
        AppSettings settings = this.httpMethod;
        ServiceOptions serviceOptions = this.options;
        ServiceStartContinuation serviceStartContinuationVar = new ServiceStartContinuation(this.cache, this.httpUrl, settings, serviceOptions, continuation);
        // invoke always goes through create, so scope is set before invokeSuspend casts it.
        serviceStartContinuationVar.scope = obj;
        return serviceStartContinuationVar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.check(result);
        CoroutineScope2 c = (CoroutineScope2) scope;
        AppSettings s = this.httpMethod;
        Repository cache = this.cache;
        DataCache httpUrl = this.httpUrl;
        // Both jobs are launched without waiting. The first job's handle is not kept, and only the
        // second launch result is returned.
        CoroutineBuilders.launch(c, null, new RepoSyncJob(cache, httpUrl, s, null, (byte) 2), 3);
        ServiceOptions options = this.options;
        return CoroutineBuilders.launch(c, null, new OptionsSyncJob(cache, options, null, (byte) 4), 3);
    }
}
