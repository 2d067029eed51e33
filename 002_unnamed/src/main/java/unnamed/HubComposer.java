package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The composer as the hub's hand-compiled composables call it (ComposerState, pc0, ComposeRecorder,
 * ComposerScope and the hub's Composer), joined to the real androidx.compose.runtime.Composer. The hub
 * was shrunk with its own map, so its letters are not the G-Pad's (S() skips to the group end here,
 * r() ends a node): it stands beside UiComposer over the same real composer rather than extending it.
 * One wrapper stands for each real composer (of); the fields read directly are kept up to date.
 */
public class HubComposer {
    private static HubComposer last;

    public final Composer composer;
    public boolean inserting;
    public int compoundKeyHash;
    public long compositeKeyHash;
    /** inserting and compositeKeyHash under the shrinker's names. */
    public boolean S;
    public long T;
    /** The context effects are launched in (applyCoroutineContext), under the shrinker's name. */
    public final CoroutineContext R;

    private HubComposer(Composer composer) {
        this.composer = composer;
        this.R = composer.getApplyCoroutineContext();
    }

    /** The wrapper of a real composer; composition runs on one thread, so the last one is kept. */
    public static HubComposer of(Composer composer) {
        HubComposer wrapper = last;
        if (wrapper == null || wrapper.composer != composer) {
            wrapper = new HubComposer(composer);
            last = wrapper;
        }
        return wrapper.sync();
    }

    private HubComposer sync() {
        inserting = S = composer.getInserting();
        compoundKeyHash = composer.getCompoundKeyHash();
        compositeKeyHash = T = composer.getCompositeKeyHashCode();
        return this;
    }

    public final HubComposer startRestartGroup(int key) {
        composer.startRestartGroup(key);
        return sync();
    }

    /** The scope to restart from, or null; what the caller puts in its block runs on restart with this wrapper. */
    public final RestartScope endRestartGroup() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        sync();
        if (scope == null) {
            return null;
        }
        RestartScope restart = new RestartScope();
        scope.updateScope((c, changed) -> {
            Function2 block = restart.block != null ? restart.block : restart.d;
            if (block != null) {
                block.invoke(of(c), changed);
            }
            return Unit.INSTANCE;
        });
        return restart;
    }

    /** Whether the body runs: parametersChanged forces it, otherwise bit 0 of flags decides. */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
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

    public final void startReplaceGroup(int key) {
        composer.startReplaceGroup(key);
        sync();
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
        composer.createNode(ComposeUiNode.Companion.getConstructor());
        sync();
    }

    public final void useNode() {
        composer.useNode();
        sync();
    }

    public final Object rememberedValue() {
        return composer.rememberedValue();
    }

    public final void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    public final boolean changed(Object value) {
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

    public final boolean changedInstance(Object value) {
        return composer.changedInstance(value);
    }

    public final Object consume(Object local) {
        return composer.consume((CompositionLocal) local);
    }

    public final CompositionLocalMap currentLocals() {
        return composer.getCurrentCompositionLocalMap();
    }

    // The same calls under the other names the hub's files use.

    public final HubComposer Y(int key) {
        return startRestartGroup(key);
    }

    public final RestartScope t() {
        return endRestartGroup();
    }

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

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean hasChanged(Object value) {
        return changed(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean changedBoolean(boolean value) {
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

    public final Object j(Object local) {
        return consume(local);
    }

    public final CompositionLocalMap l() {
        return currentLocals();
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

    /** endReplaceGroup under the shrinker's name. */
    public final void s() {
        end(false);
    }

    public final void p(boolean isNode) {
        end(isNode);
    }

    public final void endGroup(boolean isNode) {
        end(isNode);
    }

    public final void endReplaceableGroup(boolean isNode) {
        end(isNode);
    }

    public final void finishGroup(boolean isNode) {
        end(isNode);
    }

    /** endNode under the shrinker's name. */
    public final void r() {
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

    public final boolean defaultsInvalid() {
        return getDefaultsInvalid();
    }
}
