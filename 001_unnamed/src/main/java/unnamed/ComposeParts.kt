/*
 * Kotlin bridges that let the Java code call Compose. Colours, offsets and sizes travel as packed
 * longs, converted by color, offset and packFloats; Dp and sp travel as floats, and text alignment
 * and overflow as small ints. Composable wrappers build a @Composable lambda and run it with the
 * caller's Composer and changed flags through invokeComposable. Drawing helpers take a stroke
 * width, and any negative width means fill. trackTouches reports live finger positions to a
 * callback until its coroutine is cancelled.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * Calls of the real Compose that Java cannot write itself: functions whose JVM names are mangled
 * for inline-class parameters (Dp, Color, Offset, TextUnit, Constraints...). Colours, offsets and
 * sizes cross to Java as their packed Long values, Dp as Float.
 */

private fun color(value: Long) = Color(value.toULong())

/**
 * The inverse of packFloats: ushr 32 brings down the high word for x without sign extension, and
 * toInt keeps the low word for y. For example, packFloats(1f, -1f) gives high word 0x3F800000 and
 * low word 0xBF800000, and this returns Offset(1f, -1f). Without the low-word mask in packFloats,
 * the negative y bits would sign-extend and overwrite x with ones.
 */
private fun offset(packed: Long) = Offset(java.lang.Float.intBitsToFloat((packed ushr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))

/** Packs two floats as G-Pad's Java code does: x in the high 32 bits, y in the low ones. */
fun packFloats(x: Float, y: Float): Long =
    (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)

/**
 * The given alpha replaces the colour's alpha rather than scaling it; alpha 0.5 on opaque white
 * gives half-transparent white.
 */
fun colorCopyAlpha(value: Long, alpha: Float): Long = color(value).copy(alpha = alpha).value.toLong()

/**
 * fraction 0 returns start and 1 returns stop, and values between mix the two.
 */
fun colorLerp(start: Long, stop: Long, fraction: Float): Long = lerp(color(start), color(stop), fraction).value.toLong()

fun colorBlack(): Long = Color.Black.value.toLong()

fun colorWhite(): Long = Color.White.value.toLong()

fun colorTransparent(): Long = Color.Transparent.value.toLong()

/**
 * Color.Unspecified means no colour; textStyleMerge given it keeps the style's own colour.
 */
fun colorUnspecified(): Long = Color.Unspecified.value.toLong()

/**
 * The radius is in dp and applies to all four corners.
 */
fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

/**
 * Radii are in dp, clockwise from top start; start and end follow the layout direction.
 */
fun roundedShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): Shape =
    RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

fun circleShape(): Shape = CircleShape

fun cornerSize(radius: Float): CornerSize = CornerSize(radius.dp)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/**
 * Unlike height, requiredHeight ignores the incoming constraints, so the element keeps this height
 * even when the parent offers less.
 */
fun requiredHeight(modifier: Modifier, height: Float): Modifier = modifier.requiredHeight(height.dp)

fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, color(color), shape)

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

/** Modifier.offset { } whose block gives the offset in pixels as a packed IntOffset (x high, y low). */
fun offsetPx(modifier: Modifier, block: (Density) -> Long): Modifier =
    modifier.offset { val p = block(this); IntOffset((p shr 32).toInt(), p.toInt()) }

fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/**
 * When defaultCenter is true, center is ignored and Offset.Unspecified makes the gradient centre
 * on the drawing area; the radius is in pixels.
 */
fun radialGradient(colors: LongArray, center: Long, defaultCenter: Boolean, radius: Float): Brush =
    Brush.radialGradient(colors.map { color(it) }, if (defaultCenter) Offset.Unspecified else offset(center), radius)

/**
 * startY and endY are in pixels, and the colours spread evenly between them.
 */
fun verticalGradient(colors: LongArray, startY: Float, endY: Float): Brush =
    Brush.verticalGradient(colors.map { color(it) }, startY, endY)

/** TextAlign by its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End); 0 is none. */
private fun align(value: Int): TextAlign? = if (value == 0) null else TextAlign.values()[value - 1]

/** material3 Text with the arguments the Java screens pass; textAlign 0 leaves it unset. */
fun text(text: String, modifier: Modifier, color: Long, textAlign: Int, maxLines: Int, style: TextStyle?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        if (style == null) {
            // With no style, Text uses its default style from the composition; textAlign 0 passes
            // null, so the style's alignment stays.
            Text(text, modifier, color(color), textAlign = align(textAlign), maxLines = maxLines)
        } else {
            Text(text, modifier, color(color), textAlign = align(textAlign), maxLines = maxLines, style = style)
        }
    }
    // The lambda runs right away in the caller's composition, not as a separately remembered
    // block.
    content.invokeComposable(composer, changed)
}

/**
 * A copy with only the font size replaced.
 */
fun textStyleWithSize(style: TextStyle, fontSizeSp: Float): TextStyle = style.copy(fontSize = fontSizeSp.sp)

/**
 * Non-bold styles get a null weight, so the weight comes from whatever style they merge into.
 */
fun textStyle(fontSizeSp: Float, bold: Boolean): TextStyle =
    TextStyle(fontSize = fontSizeSp.sp, fontWeight = if (bold) androidx.compose.ui.text.font.FontWeight.Bold else null)

/**
 * An unspecified colour returns Color.Unspecified's packed value, not black.
 */
fun textStyleColor(style: TextStyle): Long = style.color.value.toLong()

fun dropdownMenu(expanded: Boolean, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int) {
    // The menu shows only while expanded is true; onDismiss runs on an outside tap or back press,
    // and the caller has to set expanded to false itself.
    val menu: @Composable () -> Unit = { DropdownMenu(expanded, onDismiss, content = content) }
    menu.invokeComposable(composer, changed)
}

fun dropdownMenuItem(label: String, onClick: () -> Unit, composer: Composer, changed: Int) {
    val item: @Composable () -> Unit = { DropdownMenuItem(text = { Text(label) }, onClick = onClick) }
    item.invokeComposable(composer, changed)
}

@Suppress("UNCHECKED_CAST")
private fun (@Composable () -> Unit).invokeComposable(composer: Composer, changed: Int) {
    (this as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

/**
 * maxWidthDp and maxHeightDp are in dp, while maxWidthPx comes from the constraints in pixels,
 * where an unbounded width reads as Constraints.Infinity.
 */
fun maxWidthDp(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

fun maxHeightDp(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

fun maxWidthPx(scope: BoxWithConstraintsScope): Int = scope.constraints.maxWidth

/**
 * Divides by the density; for example, 300 px at density 2 gives 150.
 */
fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

fun drawSize(scope: DrawScope): Long = packFloats(scope.size.width, scope.size.height)

/**
 * The centre is half the draw size, packed x high and y low.
 */
fun drawCenter(scope: DrawScope): Long = scope.center.let { packFloats(it.x, it.y) }

/** drawCircle with a brush; strokeWidth below 0 fills. */
fun drawCircle(scope: DrawScope, brush: Brush, radius: Float, center: Long, strokeWidth: Float) =
    scope.drawCircle(brush, radius, offset(center), style = if (strokeWidth < 0f) Fill else Stroke(strokeWidth))

/** drawCircle with a colour; strokeWidth below 0 fills. */
fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, strokeWidth: Float) =
    scope.drawCircle(color(color), radius, offset(center), style = if (strokeWidth < 0f) Fill else Stroke(strokeWidth))

/**
 * strokeWidth is in pixels; lines are always strokes, so a negative width has no fill meaning
 * here.
 */
fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float) =
    scope.drawLine(color(color), offset(start), offset(end), strokeWidth)

fun drawPath(scope: DrawScope, path: Path, color: Long, strokeWidth: Float) =
    scope.drawPath(path, color(color), style = if (strokeWidth < 0f) Fill else Stroke(strokeWidth))

/**
 * size is unpacked like an offset, with width high and height low.
 */
fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, strokeWidth: Float) =
    scope.drawRect(color(color), offset(topLeft), offset(size).let { Size(it.x, it.y) }, style = if (strokeWidth < 0f) Fill else Stroke(strokeWidth))

/** Draws text centred on the canvas centre. */
fun drawCenteredText(scope: DrawScope, measurer: TextMeasurer, text: String, color: Long, fontSizePx: Float) {
    // fontSizePx goes through the scope's density into sp, so the glyphs come out at that pixel
    // size whatever the screen density.
    val layout = measurer.measure(text, TextStyle(color = color(color), fontSize = with(scope) { fontSizePx.toSp() },
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold))
    val c = scope.center
    // For example, a centre at (100, 50) and a 40 by 20 layout put the top-left at (80, 40).
    scope.drawText(layout, topLeft = Offset(c.x - layout.size.width / 2f, c.y - layout.size.height / 2f))
}

/**
 * Follows every finger on the element: after each pointer event, onTouches gets the packed
 * positions of the fingers down (x high, y low, in pixels) and the packed element size.
 * Every change is consumed, so the touches stay with the element.
 */
suspend fun trackTouches(scope: PointerInputScope, onTouches: (List<Long>, Long) -> Unit) {
    scope.awaitPointerEventScope {
        // The loop ends only when the coroutine running the pointer input is cancelled.
        while (true) {
            val event = awaitPointerEvent()
            // Lifting the last finger gives an empty list, so the callback also sees the release.
            val down = event.changes.filter { it.pressed }.map { packFloats(it.position.x, it.position.y) }
            // Consuming every change keeps parents, such as scrollers, from acting on the same
            // gesture.
            event.changes.forEach { it.consume() }
            // size is the element's size in pixels at this event, so callers can turn positions
            // into fractions.
            onTouches(down, packFloats(size.width.toFloat(), size.height.toFloat()))
        }
    }
}

/**
 * The space between children, in dp.
 */
fun spacedBy(space: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
    androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp)

/*
 * material3 Text's own steps for its copy (Ui.Text): TextUnits cross to Java in Compose's packed
 * form (the unit type in the high word: 1 sp, 2 em, 0 unspecified; the value's float bits low).
 */
private fun textUnit(packed: Long): androidx.compose.ui.unit.TextUnit = when (packed ushr 32) {
    // For example, high word 1 with the float bits of 14 in the low word gives 14.sp; any high
    // word other than 1 or 2 gives Unspecified.
    1L -> Float.fromBits(packed.toInt()).sp
    2L -> androidx.compose.ui.unit.TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Em)
    else -> androidx.compose.ui.unit.TextUnit.Unspecified
}

/** TextUnit.Unspecified packed: no unit type, NaN. */
fun textUnitUnspecified(): Long = Float.NaN.toRawBits().toLong() and 0xFFFFFFFFL

/** A boxed Color (a composition local's value) as its packed value. */
fun colorValue(color: Any?): Long = (color as Color).value.toLong()

/** style.merge(color, fontSize, letterSpacing, textAlign, lineHeight), as material3 Text merges its arguments. */
fun textStyleMerge(style: TextStyle, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Int, lineHeight: Long): TextStyle =
    style.merge(color = color(color), fontSize = textUnit(fontSize), letterSpacing = textUnit(letterSpacing),
        textAlign = align(textAlign) ?: TextAlign.Unspecified, lineHeight = textUnit(lineHeight))

/** foundation BasicText; overflow by its value (1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis). */
fun basicText(text: String, modifier: Modifier, style: TextStyle, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, composer: Composer, changed: Int) {
    // 1 and any value outside 2 to 5 clip.
    val textOverflow = when (overflow) {
        2 -> androidx.compose.ui.text.style.TextOverflow.Ellipsis
        3 -> androidx.compose.ui.text.style.TextOverflow.Visible
        4 -> androidx.compose.ui.text.style.TextOverflow.StartEllipsis
        5 -> androidx.compose.ui.text.style.TextOverflow.MiddleEllipsis
        else -> androidx.compose.ui.text.style.TextOverflow.Clip
    }
    // The null is onTextLayout, so no layout result is reported back.
    val content: @Composable () -> Unit = {
        androidx.compose.foundation.text.BasicText(text, modifier, style, null, textOverflow, softWrap, maxLines, minLines)
    }
    content.invokeComposable(composer, changed)
}
