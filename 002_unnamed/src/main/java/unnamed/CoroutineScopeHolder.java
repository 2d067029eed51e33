package unnamed;

public final class CoroutineScopeHolder {
    public final Timeline session;

    public final ScopeHandle scope;
    public static final SessionConfig defaultContext;

    static {
        GameStoreCatalog kind = GameStoreCatalog.KIND_8;
        defaultContext = new SessionConfig(kind, (byte) 0);
    }

    public CoroutineScopeHolder(Timeline session) {
        this.session = session;
        final ContextDispatcher dispatcher = ContextDispatchers.DEFAULT;
        SessionConfig context = CoroutineScopeHolder.defaultContext;
        // Throws NullPointerException if the default context is null, before any scope is built.
        context.getClass();
        // The scope context joins the session config, the default dispatcher, the default elements
        // and an exception handler, in that order.
        this.scope = ComposeUtilsKt.createScope(ContextOps.plus(context, dispatcher).plus(ContextElements.DEFAULT).plus(new ExceptionHandler(null)));
    }
}
