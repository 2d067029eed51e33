/*
 * Wraps one androidx Compose runtime Composer so composables written against short method names
 * can drive it, each alias forwarding to the matching ComposerAdapter call on the wrapped
 * composer. Wrappers come from of, which reuses the most recently built wrapper while it still
 * wraps the same composer instance, and otherwise builds and caches a new one. Either way sync is
 * called before the wrapper is returned. The effect context R is captured once, when a wrapper is
 * built, from the composer's apply coroutine context. Restart scopes are fresh EventSession
 * instances created with a null argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * The composer as the hub's hand-compiled composables call it (ComposerState, pc0, ComposeRecorder,
 * ComposerScope and the hub's Composer), over the real androidx.compose.runtime.Composer. The hub's
 * letters are not the G-Pad's (S() skips to the group end here,
 * r() ends a node): it stands beside UiComposer over ComposerAdapter, which has the real names. One
 * wrapper stands for each real composer (of).
 */
public class HubComposer extends ComposerAdapter<EventSession> {
    /**
     * One cached wrapper is shared by every caller of of; it is a plain static field with no
     * locking, so of depends on being called from a single thread.
     */
    private static HubComposer last;

    /** The context effects are launched in (applyCoroutineContext), under the name the code calls it by. */
    public final TaskContext R;

    private HubComposer(Composer composer) {
        super(composer);
        // R keeps the context as it was when this wrapper was built; of reuses the wrapper for the
        // same composer without building R again.
        this.R = new TaskContext(composer.getApplyCoroutineContext());
    }

    /** The wrapper of a real composer; composition runs on one thread, so the last one is kept. */
    public static HubComposer of(Composer composer) {
        HubComposer wrapper = last;
        // This compares identity, so a different composer instance replaces the cache: alternating
        // between two composers builds a new wrapper on every switch.
        if (wrapper == null || wrapper.composer != composer) {
            wrapper = new HubComposer(composer);
            last = wrapper;
        }
        // sync is called on a cache hit as well, not only after construction.
        wrapper.sync();
        return wrapper;
    }

    @Override
    final ComposerAdapter wrap(Composer composer) {
        // The adapter's own wrapping goes through of, so it shares the single cache instead of
        // building wrappers directly.
        return of(composer);
    }

    /** The hub's restart scope is its form of the runtime's RecomposeScopeImpl (EventSession). */
    @Override
    final EventSession newScope() {
        // Each restart group gets its own EventSession, built with null; no scope object is shared
        // between groups.
        return new EventSession(null);
    }

    // The same calls under the other names the hub's files use.

    public final HubComposer Y(int key) {
        startRestartGroup(key);
        return this;
    }

    public final EventSession t() {
        return endRestartGroup();
    }

    /**
     * P and shouldRun are the same test; both pass the flags and the parameters-changed bit
     * straight to shouldExecute.
     */
    public final boolean P(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final void S() {
        skipToGroupEnd();
    }

    public final void skipRest() {
        skipToGroupEnd();
    }

    public final Object M() {
        return rememberedValue();
    }

    public final Object nextSlot() {
        return rememberedValue();
    }

    public final void h0(Object value) {
        updateRememberedValue(value);
    }

    public final void updateSlot(Object value) {
        updateRememberedValue(value);
    }

    /**
     * f, g and d are the Object, boolean and int overloads of changed; h below uses
     * changedInstance, a different runtime check.
     */
    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean hasChanged(Object value) {
        return changed(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean changedFlag(boolean value) {
        return changed(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final boolean changedInt(int value) {
        return changed(value);
    }

    public final boolean hasChangedInt(int value) {
        return changed(value);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final boolean hasChangedInstance(Object value) {
        return changedInstance(value);
    }

    public final CompositionLocalMap currentLocalMap() {
        return currentLocals();
    }

    public final void X(int key) {
        startReplaceGroup(key);
    }

    public final void startReplaceableGroup(int key) {
        startReplaceGroup(key);
    }

    public final void beginGroup(int key) {
        startReplaceGroup(key);
    }

    /** endReplaceGroup under the name the code calls it by. */
    public final void s() {
        // This ends the current group as a non-node group, the same as p(false).
        end(false);
    }

    public final void p(boolean isNode) {
        end(isNode);
    }

    public final void endReplaceableGroup(boolean isNode) {
        end(isNode);
    }

    public final void finishGroup(boolean isNode) {
        end(isNode);
    }

    /** endNode under the name the code calls it by. */
    public final void r() {
        // This ends the group as a node, the same as p(true), closing the node begun through a0
        // followed by k or k0.
        end(true);
    }

    public final void a0() {
        startReusableNode();
    }

    public final void k() {
        createNode();
    }

    public final void k0() {
        useNode();
    }

    /** currentLocals as the item page declares it. */
    @Override
    public final LocalMap l() {
        // A new LocalMap around the current locals is built on every call, so callers never get a
        // cached instance.
        return new LocalMap(currentLocals());
    }

    /** Whether the composer skips (getSkipping). */
    public final boolean B() {
        // This reads the wrapped composer directly rather than going through an adapter method.
        return composer.getSkipping();
    }

    public final boolean defaultsInvalid() {
        return getDefaultsInvalid();
    }
}
