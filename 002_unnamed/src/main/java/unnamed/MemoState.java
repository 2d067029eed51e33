/*
 * Holds a composable lambda's key, tracking flag and content, and calls the content by casting it
 * to the function shape each call site expects.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A composable lambda as the runtime's copy keeps it (ComposableLambdaImpl): its key, whether it
 * tracks the scopes that read it, its current content and those scopes.
 */
public final class MemoState {
    public final int key;
    public final boolean tracked;
    /**
     * content may be replaced, and each call invokes whatever is stored at that moment.
     */
    public Object content;
    public EventSession scope;
    public ArrayList scopes;

    /**
     * scope and scopes start null; only key, tracked and content are set here.
     */
    public MemoState(int key, boolean tracked, Object content) {
        this.key = key;
        this.tracked = tracked;
        this.content = content;
    }

    /** The content as AnimatedContent's item calls it: its scope, the item, the composer and changed bits. */
    public final void dispatch(SideEffect scope, Object item, HubComposer composer, int changed) {
        ((kotlin.jvm.functions.Function4) this.content).invoke(scope, item, composer, Integer.valueOf(changed));
    }

    /** The content as a composable of the composer and changed bits. */
    public final Object h(HubComposer composer, int changed) {
        // content must be a two-argument function here; changed is boxed and the lambda's result
        // is returned as is.
        return ((kotlin.jvm.functions.Function2) this.content).invoke(composer, Integer.valueOf(changed));
    }
}
