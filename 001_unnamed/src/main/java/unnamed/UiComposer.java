package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;

/**
 * The composer as the hand-compiled composables call it (UiComposer, cv, RecomposeContext), joined
 * to the real androidx.compose.runtime.Composer. One wrapper stands for each real composer (of);
 * the fields those composables read directly are brought up to date after every call.
 */
public class UiComposer {
    private static UiComposer last;

    public final Composer composer;
    public boolean inserting;
    public int compoundKeyHash;
    public long compositeKeyHash;
    /** inserting and compositeKeyHash under the names ControlsComposables reads. */
    public boolean S;
    public long T;

    private UiComposer(Composer composer) {
        this.composer = composer;
    }

    /** The wrapper of a real composer; composition runs on one thread, so the last one is kept. */
    public static UiComposer of(Composer composer) {
        UiComposer wrapper = last;
        if (wrapper == null || wrapper.composer != composer) {
            wrapper = new UiComposer(composer);
            last = wrapper;
        }
        return wrapper.sync();
    }

    private UiComposer sync() {
        inserting = S = composer.getInserting();
        compoundKeyHash = composer.getCompoundKeyHash();
        compositeKeyHash = T = composer.getCompositeKeyHashCode();
        return this;
    }

    public final UiComposer startRestartGroup(int key) {
        composer.startRestartGroup(key);
        return sync();
    }

    /** The scope to restart from, or null; what the caller puts in its block runs on restart. */
    public final RestartScope endRestartGroup() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        sync();
        if (scope == null) {
            return null;
        }
        RestartScope restart = new RestartScope();
        scope.updateScope((c, changed) -> {
            restart.run(of(c), changed);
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

    public final boolean isSkipping() {
        return composer.getSkipping();
    }

    public final void startReplaceGroup(int key) {
        composer.startReplaceGroup(key);
        sync();
    }

    public final void startGroup(int key) {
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

    public final boolean changedBoolean(boolean value) {
        return composer.changed(value);
    }

    public final boolean changedParam(Object value) {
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

    // The same calls under the shrinker's names (ControlsComposables, Ui).

    public final UiComposer W(int key) {
        return startRestartGroup(key);
    }

    public final RestartScope r() {
        return endRestartGroup();
    }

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

    public final Object j(Object local) {
        return consume(local);
    }

    public final CompositionLocalMap l() {
        return currentLocals();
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

    /** startReplaceGroup under the shrinker's name (ControlsComposables). */
    public final void V(int key) {
        startReplaceGroup(key);
    }

    /** startDefaults under the shrinker's name (Ui). */
    public final void S() {
        startDefaults();
    }

    /** getDefaultsInvalid under the shrinker's name (Ui). */
    public final boolean x() {
        return getDefaultsInvalid();
    }

    /** endDefaults under the shrinker's name (Ui). */
    public final void q() {
        endDefaults();
    }
}
