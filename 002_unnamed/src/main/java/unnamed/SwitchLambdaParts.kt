/*
 * Declares the values and shapes that SwitchLambda's four cases read, built from the real Compose
 * and Android pieces where one exists. Case 0 reads typography through p32 as an o32, and case 1
 * composes every item in qr's list. Case 2 derives a kt1 through cs1, animates an Offset in an e9
 * set up from oo1's converter and threshold, and hands that e9's ja to r21. The span case reads
 * ws1's font fields, resolves them through k70 into an m32 and paints with m70. The suppressions
 * let this code reach Compose members outside its module, such as Animatable.internalState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.text.selection.OffsetDisplacementThreshold
import androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontWeight

// SwitchLambda's four library lambdas: material3's text-style content (0), foundation's context-menu
// scope (1), foundation's animated magnifier position (2) and ui-text's TypefaceSpan setter (the rest), under
// the code's letters. Where the code reaches a library's private piece, the type here holds only what its lines
// touch; the lambdas it constructs (n4, i, r21) are other lambda classes whose bodies are not here.

/** A Function3 under the letter the code uses: f is invoke. */
interface k90 : Function3<Any?, Any?, Any?, Any?> {
    fun f(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = f(p1, p2, p3)
}

/** The value rememberedValue gives for a slot never filled (Composer.Empty), under case 1's and 2's name. */
object fp {
    /**
     * Compared by identity with what rememberedValue returns. A match means the slot was never
     * filled, so its value must be computed and stored.
     */
    @JvmField val a: Any = RememberSentinel.EMPTY
}

/** Case 0's captured data. */
interface a91

/** Case 0's captured handler. */
interface yn

/** The scope case 0's content is called in. */
interface dh

/** material3's Typography as case 0 reads it: m its labelLarge. */
class o32(typography: Typography) {
    /**
     * Read once at construction, so a different Typography supplied later needs a new o32.
     */
    @JvmField val m = typography.labelLarge
}

/** material3's typography local (LocalTypography) as case 0 consumes it: its value as an o32. */
object p32 {
    /**
     * With no provider, every read computes a new o32 from LocalTypography at the reading site, so
     * it follows whatever theme encloses that site.
     */
    @JvmField val a: CompositionLocal<o32> = compositionLocalWithComputedDefaultOf { o32(LocalTypography.currentValue) }
}

/** The content case 0 hands ProvideTextStyle (kind 3 of a lambda class), with what it captures. */
class n4(@JvmField val data: a91, @JvmField val handler: yn, @JvmField val kind: Byte)

/** foundation's ContextMenuColors, handed to case 1's scope. */
interface pr

/** The column case 1's menu is composed in. */
interface rm

/**
 * foundation's ContextMenuScope (final, its items private there) as case 1 reaches it: a its item composables,
 * a(colors) its Content, each item composed with the colours.
 */
class qr {
    /**
     * A snapshot state list, so any composition that read it sees items being added or removed.
     */
    @JvmField val a = mutableStateListOf<Function3<Any?, Any?, Any?, Any?>>()

    /**
     * Runs the items in insertion order, giving each the colours, the composer and changed flags
     * 0.
     */
    fun a(colors: pr, composer: HubComposer, changed: Int) = a.forEach { it.invoke(colors, composer, 0) }
}

/** The Modifier case 2 is composed on, and the one it gives back. */
interface ry0

/** derivedStateOf under case 2's name. */
object cs1 {
    /**
     * The calculation runs lazily on the first read, and again only after a snapshot state it read
     * has changed.
     */
    @JvmStatic fun b(calculation: Function0<Any?>): kt1 = kt1(derivedStateOf(calculation))
}

/** A State under case 2's name. */
class kt1(state: State<Any?>) : State<Any?> by state

/** A boxed Offset: a its packed value. */
class s51(@JvmField val a: Long)

/** animation's TwoWayConverter of an Offset. */
class z22(@JvmField val converter: TwoWayConverter<Offset, AnimationVector2D>)

/** foundation's selection magnifier statics: b its UnspecifiedSafeOffsetVectorConverter, c its OffsetDisplacementThreshold. */
object oo1 {
    @JvmField val b = z22(UnspecifiedSafeOffsetVectorConverter)
    /**
     * Kept as the Offset's packed Long so it can go into an s51; e9 turns it back into an Offset.
     */
    @JvmField val c: Long = OffsetDisplacementThreshold.packedValue
}

/** animation's AnimationState, an Animatable's internal state. */
class ja(@JvmField val state: AnimationState<Offset, AnimationVector2D>)

/** animation's Animatable of an Offset: c its internal state. */
class e9(initialValue: s51, typeConverter: z22, visibilityThreshold: s51) {
    /**
     * Both Longs are unpacked into Offsets. The threshold is how close to its target the animation
     * must come before it counts as finished.
     */
    @JvmField val animatable = Animatable(Offset(initialValue.a), typeConverter.converter, Offset(visibilityThreshold.a))
    /**
     * Declared after animatable because initialisers run in declaration order and this one reads
     * it. It holds the Animatable's own state object, which changes as the animation runs.
     */
    @JvmField val c = ja(animatable.internalState)
}

/** The effect case 2 launches (kind 17 of a suspend lambda class), with what it captures. */
class i(@JvmField val state: kt1, @JvmField val animatable: e9, completion: kotlin.coroutines.Continuation<*>?, @JvmField val kind: Byte)

/** The reader case 2 hands its transform (kind 1 of a lambda class), with the state it captures. */
class r21(@JvmField val state: ja, @JvmField val kind: Byte)

/** ui-text's FontFamily. */
interface j70

/** ui-text's FontWeight: i is FontWeight.Normal. */
class k80(@JvmField val weight: FontWeight) {
    companion object {
        @JvmField val i = k80(FontWeight.Normal)
    }
}

/** A boxed FontStyle: a its value. */
class g80(@JvmField val a: Int)

/** A boxed FontSynthesis: a its value. */
class h80(@JvmField val a: Int)

/** ui-text's SpanStyle as the setter reads it: f its fontFamily, c fontWeight, d fontStyle, e fontSynthesis. */
class ws1(@JvmField val f: j70?, @JvmField val c: k80?, @JvmField val d: g80?, @JvmField val e: h80?)

/** ui-text's resolveTypeface lambda: f the paragraph intrinsics it captures. */
class wf0(@JvmField val f: Any?)

/** ui-text's AndroidParagraphIntrinsics as the setter reaches it: e its fontFamilyResolver, j its resolvedTypefaces. */
class p6(@JvmField val e: Any?) {
    /**
     * Starts null. Since each pb points to the one before it, j is the newest node of the list.
     */
    @JvmField var j: pb? = null
}

/** ui-text's FontFamily.Resolver: b its resolve. */
interface k70 {
    /**
     * The weight must be a non-null k80, and style and synthesis are plain Ints, so a caller
     * reading ws1's nullable fields has to supply defaults first.
     */
    fun b(fontFamily: j70?, fontWeight: k80, fontStyle: Int, fontSynthesis: Int): m32
}

/** ui-text's TypefaceResult, a State of the typeface. */
interface m32 : State<Any?>

/** ui-text's TypefaceResult.Immutable: e its typeface. */
class l32(@JvmField val e: Any?) : m32 {
    override val value: Any? get() = e
}

/** ui-text's TypefaceDirtyTrackerLinkedList (private there): d the typeface first resolved, next the list before it. */
class pb(resolved: m32, @JvmField val next: pb?) {
    /**
     * Taken once when the node is built, so a later change in resolved's value does not reach d.
     */
    @JvmField val d: Any? = resolved.value
}

/** ui-text's TypefaceSpan (kind 1 of the span class), the real span's paint updates. */
class m70(typeface: Typeface, @JvmField val kind: Byte) : MetricAffectingSpan() {
    private val span = TypefaceSpan(typeface)

    /**
     * Draw and measure both forward to the same library span, so text is measured with the
     * typeface it is drawn in.
     */
    override fun updateDrawState(paint: TextPaint) = span.updateDrawState(paint)

    override fun updateMeasureState(paint: TextPaint) = span.updateMeasureState(paint)
}
