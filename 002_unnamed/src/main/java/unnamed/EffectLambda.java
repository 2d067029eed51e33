/*
 * Composes one item of the hub's animated content. The EffectRunner is remembered and rebuilt only
 * when isDisposed, key or effectHandler changes, and is given to GroupUtil.observe with the
 * target. The SideEffect is created once and passed to callback with key on every execution.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * AnimatedContent's lambda for one item: the item's content in its AnimatedVisibilityScope (target), with an
 * effect that forgets the item when it leaves, and the item's target size kept in the root scope's map.
 */
public final class EffectLambda extends Lambda implements Function3 {
    public final MemoState callback;
    public final EffectHandler effectHandler;
    public final State isDisposed;
    public final Object key;

    public EffectLambda(Object obj, State state, EffectHandler effectHandler, MemoState memoState) {
        super(3);
        this.key = obj;
        this.isDisposed = state;
        this.effectHandler = effectHandler;
        this.callback = memoState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Target target = (Target) obj;
        HubComposer composer = (HubComposer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When bits 1 and 2 don't yet say whether target changed, the composer is asked, by
        // instance when bit 8 is set; 4 marks changed, 2 unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? composer.changed(target) : composer.changedInstance(target)) ? 4 : 2;
        }
        // The second argument is false only when masking with 19 gives 18, that is bit 2 (target
        // unchanged) and bit 16 set with bit 0 clear.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            boolean changed = composer.changed(this.isDisposed) | composer.changedInstance(this.key);
            EffectHandler effectHandler = this.effectHandler;
            boolean changedInstance = composer.changedInstance(effectHandler) | changed;
            Object rememberedValue = composer.rememberedValue();
            Object listFactory = ThemeHolder.EMPTY;
            // EMPTY marks a slot with nothing remembered, as on first composition, so a runner is
            // built then too.
            if (changedInstance || rememberedValue == listFactory) {
                rememberedValue = new EffectRunner(this.isDisposed, this.key, effectHandler, (byte) 2);
                composer.updateRememberedValue(rememberedValue);
            }
            GroupUtil.observe(target, this.key, (ComposeFunction) rememberedValue, composer);
            // Written on every execution, so the map holds the target value from the latest
            // composition of this key.
            this.effectHandler.map.put(this.key, ((TargetHolder) target).value);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == listFactory) {
                rememberedValue2 = new SideEffect();
                composer.updateRememberedValue(rememberedValue2);
            }
            this.callback.dispatch((SideEffect) rememberedValue2, this.key, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
