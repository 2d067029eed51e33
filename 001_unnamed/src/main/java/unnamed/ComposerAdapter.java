/*
 * Forwards each Composer call to the wrapped runtime composer; sync then copies its inserting flag
 * and key hashes into public fields, each under two names, so callers can read them as plain
 * fields. Subclasses supply wrap and newScope, which endRestartGroup uses to hand the runtime a
 * block that rewraps the new composer and runs the restart scope on recomposition. Each start call
 * must be matched by its end in nesting order: replace groups with end(false) and nodes with
 * end(true).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;

/**
 * The real androidx.compose.runtime.Composer under the names both apps' composables call it by,
 * with the fields they read directly brought up to date after every call. Each app calls it by
 * its own short names, which live in UiComposer (G-Pad) and HubComposer (hub).
 */
public abstract class ComposerAdapter<S extends RestartScope> {
    public final Composer composer;
    /**
     * These fields hold their values as of the last call that synced; calls without sync, such as
     * changed or rememberedValue, leave them as they were.
     */
    public boolean inserting;
    public int compoundKeyHash;
    public long compositeKeyHash;
    /** inserting and compositeKeyHash. */
    public boolean S;
    public long T;

    ComposerAdapter(Composer composer) {
        this.composer = composer;
    }

    /** This app's wrapper of a real composer, handed to what a restart scope runs. */
    abstract ComposerAdapter wrap(Composer composer);

    /** This app's restart scope, handed back by endRestartGroup. */
    abstract S newScope();

    final ComposerAdapter sync() {
        // S and T are assigned in the same statements as inserting and compositeKeyHash, so after
        // a sync each pair matches.
        inserting = S = composer.getInserting();
        compoundKeyHash = composer.getCompoundKeyHash();
        compositeKeyHash = T = composer.getCompositeKeyHashCode();
        return this;
    }

    public final ComposerAdapter startRestartGroup(int key) {
        composer.startRestartGroup(key);
        return sync();
    }

    /** The scope to restart from, or null; what the caller puts in its block runs on restart. */
    public final S endRestartGroup() {
        // null means the runtime keeps no scope to restart this group from, so no block is
        // registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        // Syncing before the null check keeps the fields current on both paths.
        sync();
        if (scope == null) {
            return null;
        }
        S restart = newScope();
        // The block runs later, on recomposition, with whatever composer the runtime then passes.
        // The caller fills the returned restart object before that happens.
        scope.updateScope((c, changed) -> {
            restart.run(wrap(c), changed);
            return Unit.INSTANCE;
        });
        return restart;
    }

    /** Whether the body runs: parametersChanged forces it, otherwise bit 0 of flags decides. */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        // The runtime takes the arguments in the opposite order, with parametersChanged first.
        return composer.shouldExecute(parametersChanged, flags);
    }

    public final void skipToGroupEnd() {
        composer.skipToGroupEnd();
    }

    public final void startDefaults() {
        composer.startDefaults();
        sync();
    }

    public final void endDefaults() {
        composer.endDefaults();
        sync();
    }

    public final boolean getDefaultsInvalid() {
        return composer.getDefaultsInvalid();
    }

    public final boolean isSkipping() {
        return composer.getSkipping();
    }

    public final void startReplaceGroup(int key) {
        composer.startReplaceGroup(key);
        sync();
    }

    public final void startGroup(int key) {
        // This opens a replace group, so it has to be closed with end(false) or endGroup(false).
        startReplaceGroup(key);
    }

    /** Ends a node (true) or a replace group (false). */
    public final void end(boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        sync();
    }

    public final void endGroup(boolean isNode) {
        end(isNode);
    }

    public final void startNode() {
        composer.startNode();
        sync();
    }

    public final void startReusableNode() {
        composer.startReusableNode();
        sync();
    }

    /** Every node these composables emit is a layout node. */
    public final void createNode() {
        // Called only while inserting; when an existing node is reused, useNode takes its place.
        composer.createNode(ComposeUiNode.Companion.getConstructor());
        sync();
    }

    public final void useNode() {
        composer.useNode();
        sync();
    }

    public final Object rememberedValue() {
        // Returns Composer.Empty when nothing is stored in this slot yet, which is the sign to
        // compute a value and store it with updateRememberedValue.
        return composer.rememberedValue();
    }

    public final void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    public final boolean changed(Object value) {
        // Each changed call compares against and stores into the next slot, so the calls must come
        // in the same order on every composition.
        return composer.changed(value);
    }

    public final boolean changed(boolean value) {
        return composer.changed(value);
    }

    public final boolean changed(int value) {
        return composer.changed(value);
    }

    public final boolean changed(long value) {
        return composer.changed(value);
    }

    public final boolean changed(float value) {
        return composer.changed(value);
    }

    public final boolean changedBoolean(boolean value) {
        return composer.changed(value);
    }

    public final boolean changedParam(Object value) {
        return composer.changed(value);
    }

    public final boolean changedInstance(Object value) {
        // changedInstance compares by identity rather than by equals.
        return composer.changedInstance(value);
    }

    /** consume and currentLocals under the short names both apps call. */
    public final Object j(Object local) {
        return consume(local);
    }

    public CompositionLocalMap l() {
        return currentLocals();
    }

    public final Object consume(Object local) {
        // The cast throws ClassCastException if local is not a CompositionLocal.
        return composer.consume((CompositionLocal) local);
    }

    public final CompositionLocalMap currentLocals() {
        return composer.getCurrentCompositionLocalMap();
    }
}
