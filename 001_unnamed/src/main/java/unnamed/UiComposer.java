/*
 * Gives the Java composables short method names over ComposerAdapter's composer operations, each a
 * direct forward. Wrappers come from of, which caches only the most recent wrapper and reuses it
 * while the same runtime composer is passed in, re-syncing it on every call. wrap and newScope are
 * the hooks ComposerAdapter calls to obtain wrappers and restart scopes.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The composer as G-Pad's composables call it (UiComposer, cv, RecomposeContext), over
 * the real androidx.compose.runtime.Composer. One wrapper stands for each real composer (of);
 * the fields those composables read directly are brought up to date after every call.
 */
public class UiComposer extends ComposerAdapter<RestartScope> {
    /**
     * Only one wrapper is cached: passing a different composer replaces it, so alternating between
     * two composers allocates a new wrapper each time.
     */
    private static UiComposer last;

    private UiComposer(Composer composer) {
        super(composer);
    }

    /** The wrapper of a real composer; composition runs on one thread, so the last one is kept. */
    public static UiComposer of(Composer composer) {
        UiComposer wrapper = last;
        if (wrapper == null || wrapper.composer != composer) {
            wrapper = new UiComposer(composer);
            last = wrapper;
        }
        // sync also runs on a reused wrapper, so the fields read straight from it match the
        // composer at this call.
        wrapper.sync();
        return wrapper;
    }

    @Override
    final ComposerAdapter wrap(Composer composer) {
        return of(composer);
    }

    @Override
    final RestartScope newScope() {
        return new RestartScope();
    }

    // The same calls (ControlsComposables, Ui).

    public final UiComposer W(int key) {
        // Returns this so the call can be chained, as in composer = composer.W(key). Each W must
        // be closed by a matching r when the group ends.
        startRestartGroup(key);
        return this;
    }

    public final RestartScope r() {
        return endRestartGroup();
    }

    /**
     * True when the body must run. flags carries the forced-recompose bit and parametersChanged
     * tells whether any input differs; on false the caller skips the group with Q.
     */
    public final boolean N(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final void Q() {
        skipToGroupEnd();
    }

    public final Object K() {
        return rememberedValue();
    }

    public final void e0(Object value) {
        updateRememberedValue(value);
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final boolean e(long value) {
        return changed(value);
    }

    public final boolean c(float value) {
        return changed(value);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final void X() {
        startReusableNode();
    }

    public final void k() {
        createNode();
    }

    public final void h0() {
        useNode();
    }

    public final void p(boolean isNode) {
        end(isNode);
    }

    /** startReplaceGroup (ControlsComposables). */
    public final void V(int key) {
        startReplaceGroup(key);
    }

    /** startDefaults (Ui). */
    public final void S() {
        startDefaults();
    }

    /** getDefaultsInvalid (Ui). */
    public final boolean x() {
        return getDefaultsInvalid();
    }

    /** endDefaults (Ui). */
    public final void q() {
        endDefaults();
    }
}
