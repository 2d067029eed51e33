/*
 * Packs several unrelated three-argument lambdas into one class. The constructor captures two
 * values and a byte selector, and f switches on lambdaId to pick which body runs with p1, p2 and
 * p3. Ids 0 and 1 gate their work on composer.P. Id 2 remembers a state, an animatable and an
 * effect before returning a modifier from transform, and any other id sets a typeface span on a
 * Spannable.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import androidx.compose.material3.TextKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchLambda implements k90 {
    /**
     * Selects the body in f: 0, 1 and 2 have their own cases, and every other value falls to
     * default.
     */
    public final byte lambdaId;
    /**
     * The cast type of first and second depends on lambdaId, so a mismatch surfaces as a
     * ClassCastException when f runs.
     */
    public final Object first;
    public final Object second;

    public SwitchLambda(Object first, Object second, byte lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object f(Object p1, Object p2, Object p3) {
        // fp.a is compared against composer.M() results to detect a slot that holds nothing yet.
        // x32.a is what every case except 2 returns.
        Object empty = fp.a;
        Object unit = x32.a;
        switch (this.lambdaId) {
            case 0: {
                a91 data = (a91) this.first;
                yn handler = (yn) this.second;
                dh scope = (dh) p1;
                HubComposer composer = (HubComposer) p2;
                int changed = (Integer) p3;
                // The second argument is false only when changed & 0x11 equals 16: changed = 16
                // gives 16 (false), while changed = 17 gives 17 (true). composer.P also gets bit 0
                // of changed.
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.ProvideTextStyle(((o32) composer.j(p32.a)).m, (Function2) n92.I(311252164, new n4(data, handler, (byte) 3), composer).lambda,
                            composer.composer, 48);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 1: {
                Function1 builder = (Function1) this.first;
                pr content = (pr) this.second;
                rm scope = (rm) p1;
                HubComposer composer = (HubComposer) p2;
                int changed = (Integer) p3;
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    Object remembered = composer.M();
                    // A new qr is made and stored with h0 only when M returns fp.a; otherwise the
                    // earlier instance is reused.
                    if (remembered == empty) {
                        remembered = new qr();
                        composer.h0(remembered);
                    }
                    qr holder = (qr) remembered;
                    // rebuilt on every recomposition
                    holder.a.clear();
                    // builder refills holder.a after the clear, so what is passed on with content
                    // comes only from this pass.
                    builder.invoke(holder);
                    holder.a(content, composer, 0);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 2: {
                Function0 source = (Function0) this.first;
                Function1 transform = (Function1) this.second;
                ry0 modifier = (ry0) p1;
                HubComposer composer = (HubComposer) p2;
                // X opens with a fixed key and the matching p(false) closes before the return.
                // Between them, the remembered slots are read in the same fixed sequence on every
                // call.
                composer.X(759876635);
                Object rememberedState = composer.M();
                if (rememberedState == empty) {
                    rememberedState = cs1.b(source);
                    composer.h0(rememberedState);
                }
                kt1 state = (kt1) rememberedState;
                Object rememberedAnimatable = composer.M();
                if (rememberedAnimatable == empty) {
                    s51 value = (s51) state.getValue();
                    long packed = value.a;
                    z22 converter = oo1.b;
                    long threshold = oo1.c;
                    s51 visibilityThreshold = new s51(threshold);
                    rememberedAnimatable = new e9(value, converter, visibilityThreshold);
                    composer.h0(rememberedAnimatable);
                }
                e9 animatable = (e9) rememberedAnimatable;
                // The effect is rebuilt whenever composer.h flags the animatable, not only when
                // its slot is empty.
                boolean animatableChanged = composer.h(animatable);
                Object rememberedEffect = composer.M();
                if (animatableChanged || rememberedEffect == empty) {
                    rememberedEffect = new i(state, animatable, null, (byte) 17);
                    composer.h0(rememberedEffect);
                }
                // unit is passed as the third argument to tm0.c, together with the remembered
                // effect.
                tm0.c((Function2) rememberedEffect, composer, unit);
                ja animationState = animatable.c;
                boolean stateChanged = composer.f(animationState);
                Object rememberedReader = composer.M();
                // The reader wraps animatable.c and is replaced when composer.f flags that object.
                if (stateChanged || rememberedReader == empty) {
                    rememberedReader = new r21(animationState, (byte) 1);
                    composer.h0(rememberedReader);
                }
                ry0 result = (ry0) transform.invoke((Function0) rememberedReader);
                composer.p(false);
                return result;
            }
            default: {
                Spannable spannable = (Spannable) this.first;
                wf0 intrinsics = (wf0) this.second;
                ws1 style = (ws1) p1;
                int start = (Integer) p2;
                int end = (Integer) p3;
                j70 fontFamily = style.f;
                k80 styleWeight = style.c;
                // Missing style parts fall back to defaults: weight to k80.i, style to 0 and
                // synthesis to 65535.
                k80 fontWeight = styleWeight == null ? k80.i : styleWeight;
                g80 fontStyle = style.d;
                int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
                h80 fontSynthesis = style.e;
                int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.a : 65535;
                p6 resolver = (p6) intrinsics.f;
                m32 resolved = ((k70) resolver.e).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue);
                Typeface typeface;
                // Results that are not l32 are pushed onto resolver.j as a new pb linked to the
                // previous head, and the typeface is taken from that new node's d field.
                if (!(resolved instanceof l32)) {
                    pb previous = resolver.j;
                    Object current = (resolver.j = new pb(resolved, previous)).d;
                    typeface = (Typeface) current;
                } else {
                    Object value = ((l32) resolved).e;
                    typeface = (Typeface) value;
                }
                // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so the span covers start up to
                // end and does not grow when text is inserted at either edge.
                spannable.setSpan(new m70(typeface, (byte) 1), start, end, 33);
                return unit;
            }
        }
    }
}
