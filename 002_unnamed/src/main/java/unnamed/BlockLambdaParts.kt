/*
 * Lets ComposeBlockLambda's kinds compile against named holders. zg runs a foundation Box through
 * HubComposer.compose and fetches Box measure policies. NoOpRenderObject, ImageAsset and JsonlUtil
 * use Kotlin delegation to forward every member to the real arrangement, policy or shape they
 * wrap, and FloatHashing holds two forwards. The remaining classes keep the values their
 * constructors receive and expose fields for the kinds to read or write.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy

/*
 * The library names ComposeBlockLambda's kinds use (CoreUtils builds kinds 1, 5 and 9 as
 * ContentLambdas). Kind 5, the install state's card, reaches the real Compose through these; the
 * pager, scroll and restart kinds (0-3, 6-8 and the default) reach library pieces held here only as
 * what the code passes: their bodies throw.
 */

/** foundation's Box: a the Box of a modifier alone, c its measure policy (maybeCachedBoxMeasurePolicy). */
object zg {
    @JvmStatic
    fun a(modifier: Modifier, composer: HubComposer, changed: Int) {
        // changed goes to HubComposer.compose together with the Box call, which is emitted inside
        // it.
        composer.compose(changed) { androidx.compose.foundation.layout.Box(modifier) }
    }

    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicy = BoxPolicies.c(alignment, propagateMinConstraints)
}

/** A row's horizontal arrangement as the install card holds it (NodeContext.c). */
class NoOpRenderObject(arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement

/** A row's measure policy as the install card declares it. */
class ImageAsset(policy: MeasurePolicy) : MeasurePolicy by policy {
    /**
     * The delegate behind by cannot be named inside the class, so this field keeps the policy that
     * equals needs.
     */
    private val real = policy

    /**
     * A wrapper re-created around an equal policy equals the old one.
     */
    override fun equals(other: Any?): Boolean = other is ImageAsset && other.real == real

    /**
     * This matches equals, so equal wrappers also hash alike as map keys.
     */
    override fun hashCode(): Int = real.hashCode()
}

/** A shape as the progress bar holds it. */
class JsonlUtil(shape: Shape) : Shape by shape

/** foundation's RoundedCornerShape file: d its CircleShape. */
object vi0 {
    @JvmField
    val d = JsonlUtil(Shapes.circle)
}

/** Outlined helpers: p starts a StringBuilder of five parts, r sets a node's key hash. */
object FloatHashing {
    @JvmStatic
    fun p(a: String?, b: String?, c: String?, d: String?, e: String?): java.lang.StringBuilder =
        java.lang.StringBuilder().append(a).append(b).append(c).append(d).append(e)

    @JvmStatic
    fun r(hash: Int, composer: HubComposer, setter: Function2<*, *, *>, applier: HubComposer) =
        ErrorsAndKeys.applyKeyHash(hash, composer, setter as Function2<androidx.compose.ui.node.ComposeUiNode, Int, Unit>, applier)
}

/** Kind 1's pointer input callback on its state (kind 0); it throws. */
class SwipeCallback(private val state: w01, private val kind: Byte) : Function1<Any?, Any?> {
    /**
     * Both the state and the kind are stored, but only kind is used, in the exception message.
     */
    override fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("swipe callback $kind")
}

/** What kind 2 hands its composable (its last tap). */
class q81

/** What kind 3 hands its composable. */
class hz1

/** Kind 6's composable (items, their sizes, the dismiss action); it throws. */
object bf0 {
    @JvmStatic
    fun c(items: List<*>, sizes: Map<*, *>, onDismiss: Function0<*>, composer: HubComposer, changed: Int): Unit =
        throw UnsupportedOperationException("bf0.c")
}

/** A pager's state and its list's state, as kind 7 hands them on. */
class sn1

class o11

/** Kind 7's launched block (scroll the pager to a position); it throws. */
class u21(private val position: Float, private val pagerState: sn1, private val listState: o11, private val continuation: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = throw UnsupportedOperationException("u21")
}

/** Kind 8's running total of the scrolled distance. */
class dh1 {
    @JvmField
    var e = 0f
}

/** The scrolling logic kind 8 scrolls with (its offsets, direction and scroll); it throws. */
class hn1 {
    @JvmField
    var k: Any? = null

    /**
     * The two e overloads differ by argument type: this one takes a Float and returns a Long, and
     * the next takes a Long and returns a Float.
     */
    fun e(delta: Float): Long = throw UnsupportedOperationException("hn1.e")

    fun e(offset: Long): Float = throw UnsupportedOperationException("hn1.e")

    fun i(offset: Long): Long = throw UnsupportedOperationException("hn1.i")

    fun h(offset: Long): Long = throw UnsupportedOperationException("hn1.h")

    fun d(scope: Any?, offset: Long, source: Int): Long = throw UnsupportedOperationException("hn1.d")
}

/** The scope of kind 8: a its scrolling logic. */
class fn1(@JvmField val a: hn1)

/** A page of the default kind. */
class x3

/** The default kind's block: e its page. */
class z82(@JvmField val e: x3)

/** The default kind's page content; it throws. */
class dp {
    fun a(page: x3, content: MemoState, composer: HubComposer, changed: Int): Unit = throw UnsupportedOperationException("dp.a")
}

/** The default kind's effects on the page (variants 0 and 1); they throw. */
class y82(private val block: z82, private val continuation: Any?, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = throw UnsupportedOperationException("y82 $kind")
}
