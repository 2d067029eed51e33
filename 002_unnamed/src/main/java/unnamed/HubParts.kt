/*
 * Kotlin helpers that the hub's Java UI calls to reach Compose and material3; enum-like choices
 * also travel as Ints. Thin wrappers for text, images, lazy lists, brushes and filters sit beside
 * a few composed pieces: a focus-aware tile, a badge, a label, a theme and a full-screen
 * background. The theme and background both take their colours from ColorConstants2, so the screen
 * fill and the scheme's background always agree. Each wrapper forwards its arguments and adds only
 * the defaults shown.
 */
package unnamed

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.animation.VectorConverter
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/*
 * Calls of the real Compose that the hub's Java cannot write itself (names mangled for inline-class
 * parameters: Color, Dp, Offset, TextOverflow, BlendMode). Colours cross to Java as packed Longs,
 * Dp as Float; G-Pad's ComposeParts.kt has the modifier helpers both apps share.
 */

private fun color(value: Long) = Color(value.toULong())

/** Color(argb) as the packed value, e.g. 0xFF0A1A1E. */
fun argbColor(argb: Long): Long = Color(argb).value.toLong()

/**
 * The colour space is part of the packed colour's bits, so the space a colour was built in is what
 * is read back.
 */
fun colorSpace(value: Long): ColorSpace = color(value).colorSpace

fun colorToString(value: Long): String = color(value).toString()

/**
 * Components come from the colour's own space converter. colorFromVector must be given the same
 * space to rebuild an equal colour.
 */
fun colorToVector(value: Long): AnimationVector4D =
    Color.VectorConverter(color(value).colorSpace).convertToVector(color(value))

fun colorFromVector(vector: AnimationVector4D, space: ColorSpace): Long =
    Color.VectorConverter(space).convertFromVector(vector).value.toLong()

/**
 * The width is in dp, e.g. 2f gives a 2.dp stroke.
 */
fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, color(color))

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** ColorFilter.tint with the blend mode by its value (5 is SrcIn). */
fun tintFilter(color: Long, blendMode: Int): ColorFilter =
    ColorFilter.tint(color(color), listOf(BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver,
        BlendMode.SrcIn).getOrElse(blendMode) { BlendMode.SrcIn })

/**
 * Stops pair with colours by position, and zip stops at the shorter list. For example, three
 * colours and two stops give a two-stop gradient, and the third colour is dropped.
 */
fun linearGradient(colors: List<Long>, stops: List<Float>, start: Long, end: Long): Brush =
    Brush.linearGradient(*stops.zip(colors) { s, c -> s to color(c) }.toTypedArray(), start = offset(start), end = offset(end))

fun radialGradient(colors: List<Long>): Brush = Brush.radialGradient(colors.map { color(it) })

/**
 * The high 32 bits are x's float bits and the low 32 bits are y's, the layout Offset.packedValue
 * uses. For example, 0x3F80000040000000 gives Offset(1f, 2f).
 */
private fun offset(packed: Long) =
    Offset(java.lang.Float.intBitsToFloat((packed ushr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))

/** The hero's change of item: the new one fades in as the old one fades out. */
fun fadeThrough(durationMillis: Int): ContentTransform =
    fadeIn(tween(durationMillis)) togetherWith fadeOut(tween(durationMillis))

@Composable
fun hubText(text: String, modifier: Modifier, color: Long, overflow: Int, softWrap: Boolean, maxLines: Int, style: TextStyle) {
    // Overflow 2 ellipsizes and any other value clips. A maxLines of zero or less means no limit,
    // e.g. 0 becomes Int.MAX_VALUE.
    Text(text, modifier, color(color), overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
        softWrap = softWrap, maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines, style = style)
}

@Composable
fun hubBitmapImage(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier) {
    Image(bitmap, contentDescription, modifier)
}

@Composable
fun hubLazyColumn(modifier: Modifier, contentPadding: PaddingValues, arrangement: Arrangement.Vertical, content: LazyListScope.() -> Unit) {
    LazyColumn(modifier, contentPadding = contentPadding, verticalArrangement = arrangement, content = content)
}

@Composable
fun hubLazyRow(modifier: Modifier, contentPadding: PaddingValues, arrangement: Arrangement.Horizontal, content: LazyListScope.() -> Unit) {
    LazyRow(modifier, contentPadding = contentPadding, horizontalArrangement = arrangement, content = content)
}

/**
 * The TV card the hub's tiles are (androidx.tv material3 Card, not served here), from foundation
 * pieces: focus grows it to focusedScale, swaps its border and container colour and lights its glow;
 * OK / Enter or a touch presses it.
 */
@Composable
fun hubTile(
    onClick: () -> Unit, modifier: Modifier, shape: Shape, containerColor: Long, focusedContainerColor: Long,
    focusedScale: Float, border: BorderStroke, borderShape: Shape, focusedBorder: BorderStroke, focusedBorderShape: Shape,
    glowColor: Long, glowRadius: Float, content: @Composable ColumnScope.() -> Unit,
) {
    // remember keeps one interaction source per tile across recompositions, so the focus state
    // read from it stays tied to this tile's clickable.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val scale = if (focused) focusedScale else 1f
    // Scale is applied in the graphics layer, so a focused tile grows visually without changing
    // its laid-out size or pushing its neighbours.
    var tile = modifier.graphicsLayer { scaleX = scale; scaleY = scale }
    // The glow appears only while focused and only for a positive radius, so a radius of 0f turns
    // it off. It is chained before background, so the shadow sits behind the filled shape.
    if (focused && glowRadius > 0f) {
        tile = tile.shadow(glowRadius.dp, shape, ambientColor = color(glowColor), spotColor = color(glowColor))
    }
    // clickable is last and feeds the same interaction source, so focus changes reach
    // collectIsFocusedAsState. The null indication leaves no ripple, so the scale, colours and
    // border are the only focus cue.
    tile = tile.background(color(if (focused) focusedContainerColor else containerColor), shape)
        .border(if (focused) focusedBorder else border, if (focused) focusedBorderShape else borderShape)
        .clickable(interaction, null, onClick = onClick)
    Column(tile, content = content)
}

/** material3's default type scale, which the hub's text styles are taken from. */
val hubTypography = androidx.compose.material3.Typography()

/** A small pill: text in color on a faint wash of it. */
@Composable
fun hubBadge(text: String, color: Long, modifier: Modifier) {
    // The wash is the text colour at 16% alpha in a fully rounded shape. Padding comes after
    // background, so the coloured pill includes the padding around the text.
    Text(text, modifier.background(color(color).copy(alpha = 0.16f), androidx.compose.foundation.shape.RoundedCornerShape(50))
        .padding(horizontal = 10.dp, vertical = 3.dp), color(color), style = hubTypography.labelMedium)
}

/** A plain coloured label. */
@Composable
fun hubLabel(text: String, color: Long, modifier: Modifier) {
    Text(text, modifier, color(color), style = hubTypography.labelLarge)
}

/** MaterialTheme with the hub's dark colours (ColorConstants2) and type scale. */
@Composable
fun hubTheme(content: @Composable () -> Unit) {
    // Only these six roles come from ColorConstants2; every other role keeps darkColorScheme's
    // default.
    androidx.compose.material3.MaterialTheme(
        colorScheme = androidx.compose.material3.darkColorScheme(
            primary = color(ColorConstants2.accent), background = color(ColorConstants2.DEFAULT),
            surface = color(ColorConstants2.surface), onSurface = color(ColorConstants2.onSurface),
            onSurfaceVariant = color(ColorConstants2.onSurfaceVariant), outline = color(ColorConstants2.outline),
        ),
        typography = hubTypography, content = content,
    )
}

@Composable
fun hubBackground(content: @Composable () -> Unit) {
    // Fills the whole screen with ColorConstants2.DEFAULT, the colour the theme uses as
    // background, then draws content on top.
    androidx.compose.foundation.layout.Box(
        Modifier.fillMaxSize().background(color(ColorConstants2.DEFAULT)),
    ) { content() }
}
