/*
 * Collects static helpers in a companion object: Compose modifier builders for size and fill,
 * Modifier.Node tree lookups, rounding, mappings from int codes to Android enums, HTTP request and
 * response conversion, coroutine-context and lock-free segment helpers, and several composable
 * screens written out at composer level. Every screen follows one shape. It opens a restart group
 * and folds changed() results into dirty bits, then skips to the group end when nothing changed.
 * Otherwise it reads remembered slots in a fixed order and emits layout nodes, closing each with a
 * matching end. Finally it registers a restart lambda that carries the same arguments.
 * filePickerScreen composes newFolderPanel. The file-level suppressions let the code reach
 * internal members such as the composer's provider calls and the view's autofill manager.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Environment
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale
import sun.misc.Unsafe
import unnamed.HubComposer as UiComposer

abstract class ComposeHelpers {

    abstract fun onFailure(error: Throwable)

    abstract fun onEvent(event: PendingEvent)

    companion object {
        // Process-wide mutable slot that stays null until something assigns it. Like the two
        // fields below it, this is a plain static with no synchronization in this class.
        @JvmField
        var cachedImage: ImageBitmapHolder? = null

        @JvmField
        var sharedHandle: SharedHandle? = null

        @JvmField
        var sharedEntry: SharedEntry? = null

        // Built once at class load and shared by reference rather than rebuilt per caller.
        @JvmField
        val emptyContent: ComposableBlock = ComposableBlock(127448943, false, ContentLambdas(0.toByte()))

        // Sentinel that findSegment compares by identity. When a segment's next link holds this
        // object, the walk stops and returns the sentinel instead of a segment.
        @JvmField
        val closedSymbol: MarkerSymbol = MarkerSymbol("CLOSED", 1.toByte())

        @JvmField
        val disabledFlag: FlagHolder = FlagHolder(false)

        @JvmField
        val sharedHolder: MultiHolder = MultiHolder(HolderLambdas(12.toByte()), 13.toByte())

        @JvmField
        val lock: Any = Any()

        // Shape for the white square behind the QR image in gamepadPairingScreen. Because it is
        // shared, each recomposition passes the same instance.
        @JvmField
        val qrShape: ShapeVariant = ShapeVariant(2.toByte())

        // Fill elements for the full fraction, built once. fillMaxWidth and fillMaxHeight return
        // these exact instances when the fraction is exactly 1.0f, so no new element is allocated
        // for the common case.
        @JvmField
        val fillWidth: FillElement = FillElement(FillDirection.Horizontal, 1.0f)

        @JvmField
        val fillHeight: FillElement = FillElement(FillDirection.Vertical, 1.0f)

        // fillSize is the starting modifier for the padded root of each screen below.
        @JvmField
        val fillSize: FillElement = FillElement(FillDirection.Both, 1.0f)

        // Chains a SizeElement after modifier with height in both the minimum and the maximum
        // height slots, which pins the height. The width slots are passed as 0 with the same
        // trailing argument that heightIn uses.
        @JvmStatic
        fun height(modifier: UiModifier, height: Float): UiModifier {
            return modifier.then(SizeElement(0.0f, height, 0.0f, height, 5))
        }

        // Unlike height, this returns a bare element that is not chained to any modifier, so the
        // caller must then() it onto a chain. min and max go into the minimum and maximum height
        // slots.
        @JvmStatic
        fun heightIn(min: Float, max: Float): UiModifier {
            return SizeElement(0.0f, min, 0.0f, max, 5)
        }

        // Merges the scope's context with context through foldCopies. It then adds the default
        // dispatcher only when the result is not that dispatcher itself and holds nothing under
        // the interceptor key. For example, a scope holding only a Job plus an empty context
        // yields the Job plus the default dispatcher, while a context that already carries an
        // interceptor is returned as merged.
        @JvmStatic
        fun newCoroutineContext(scope: CoroutineScopeRef, context: CoroutineCtx): CoroutineCtx {
            val combined = foldCopies(scope.context(), context, true)
            val dispatcher = DispatcherHolder.defaultDispatcher
            return if (combined !== dispatcher && combined.get(UiConstants.interceptorKey) == null) combined.plus(dispatcher) else combined
        }

        // Pops from the end of the vector, so size 3 removes and returns index 2. A null or empty
        // vector returns null instead of throwing. The removed entry is cast to ModifierNode, so
        // the vector must hold only those.
        @JvmStatic
        fun removeLastNode(nodes: NodeVector?): ModifierNode? {
            if (nodes != null) {
                var size = nodes.size
                if (size != 0) {
                    size--
                    return nodes.removeAt(size) as ModifierNode
                }
            }
            return null
        }

        // requireLayoutNode fails first when the node has no coordinator, so this must run on an
        // attached node. Virtual layout nodes are skipped, and the ?. call does nothing when the
        // view has no autofill manager.
        @JvmStatic
        fun requestAutofill(node: DelegatableNode) {
            val layoutNode = requireLayoutNode(node)
            if (!layoutNode.isVirtual) {
                // The bounds lookup and the platform request are the real autofill manager's.
                (OwnerAccess.requireOwner(layoutNode) as androidx.compose.ui.platform.AndroidComposeView)._autofillManager?.requestAutofill(layoutNode)
            }
        }

        // Returns the coordinator of the node's owning node. The exception is when this node is
        // that coordinator's tail and kind includes the node itself; then the wrapped coordinator
        // is returned. Each !! throws NullPointerException when the node is detached or no wrapped
        // coordinator exists.
        @JvmStatic
        fun requireCoordinator(node: DelegatableNode, kind: Int): CoordinatorRef {
            val coordinator = (node as ModifierNode).node.coordinator!!
            if (coordinator.tail() !== node || !NodeKinds.includesSelf(kind)) {
                return coordinator
            }
            return coordinator.wrapped!!
        }

        // Checks, in order, that the node is attached and that the tail of the coordinator found
        // for kind 2 is attached. Kind 2 is the same bit that findLayoutNode tests. Each check
        // goes through Checks.illegalState with its own message before the coordinator is used.
        @JvmStatic
        fun requireLayoutCoordinates(node: DelegatableNode): CoordinatorRef {
            if (!(node as ModifierNode).node.isAttached) {
                Checks.illegalState("Cannot get LayoutCoordinates, Modifier.Node is not attached.")
            }
            val coordinator = requireCoordinator(node, 2)
            if (!coordinator.tail().isAttached) {
                Checks.illegalState("LayoutCoordinates is not attached.")
            }
            return coordinator
        }

        // The coordinator is null until the node is attached, so detached nodes raise the
        // stateError here. requestAutofill, requireOwner and addChildHeads all reach the layout
        // node through this check.
        @JvmStatic
        fun requireLayoutNode(node: DelegatableNode): LayoutNodeRef {
            val coordinator = (node as ModifierNode).node.coordinator
                ?: throw ErrorsAndKeys.stateError("Cannot obtain node coordinator. Is the Modifier.Node attached?")
            return coordinator.layoutNode
        }

        // There are two failure points. A detached node fails inside requireLayoutNode, while an
        // attached one whose layout node has no owner yet fails with the second message.
        @JvmStatic
        fun requireOwner(node: DelegatableNode): OwnerRef {
            return requireLayoutNode(node).owner ?: throw ErrorsAndKeys.stateError("This node does not have an owner.")
        }

        // Bits of mask mark arguments to treat as unspecified: bit 2 replaces minHeight, bit 4
        // maxWidth and bit 8 maxHeight with NaN. minWidth is always used as given. For mask 6,
        // minHeight and maxWidth become NaN and maxHeight is kept. The final false is the opposite
        // of what size and squareSize pass.
        @JvmStatic
        fun requiredSizeIn(modifier: UiModifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): UiModifier {
            val resolvedMinHeight = if ((mask and 2) != 0) Float.NaN else minHeight
            val resolvedMaxWidth = if ((mask and 4) != 0) Float.NaN else maxWidth
            val resolvedMaxHeight = if ((mask and 8) != 0) Float.NaN else maxHeight
            return modifier.then(SizeElement(minWidth, resolvedMinHeight, resolvedMaxWidth, resolvedMaxHeight, false))
        }

        // Clamps instead of overflowing: 3.0E9 returns Int.MAX_VALUE and -3.0E9 returns
        // Int.MIN_VALUE. Inside the range, Math.round rounds halves upward, so 2.5 gives 3 and
        // -2.5 gives -2. NaN is handed to CommonOps.illegalArgument, and 0 is returned only if
        // that call comes back.
        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            if (!value.isNaN()) {
                if (value > 2.147483647E09) {
                    return Int.MAX_VALUE
                }
                if (value < -2.147483648E09) {
                    return Int.MIN_VALUE
                }
                return Math.round(value).toInt()
            }
            CommonOps.illegalArgument("Cannot round NaN value.")
            return 0
        }

        // No explicit clamp is needed because Math.round(Float) already saturates at the Int
        // bounds; 0.5f gives 1 and -0.5f gives 0. NaN takes the same CommonOps.illegalArgument
        // path as roundDoubleToInt.
        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (!value.isNaN()) {
                return Math.round(value)
            }
            CommonOps.illegalArgument("Cannot round NaN value.")
            return 0
        }

        // Math.round(Double) returns a Long and saturates at the Long bounds, so huge inputs give
        // Long.MAX_VALUE or Long.MIN_VALUE. NaN is rejected as in the other rounding helpers.
        @JvmStatic
        fun roundToLong(value: Double): Long {
            if (!value.isNaN()) {
                return Math.round(value)
            }
            CommonOps.illegalArgument("Cannot round NaN value.")
            return 0L
        }

        // Maps a JVM class name, including primitive names such as int, to the simple Kotlin name
        // of that type. Boxed and primitive forms share a result, so java.lang.Integer and int
        // both give Int. Every companion-object holder gives Companion, and java.util.Map$Entry
        // gives Entry. Any name not listed returns null, including function arities above 22.
        // qualifiedKotlinName uses the same key set.
        @JvmStatic
        fun simpleKotlinName(className: String): String? {
            return when (className) {
                "kotlin.jvm.internal.DoubleCompanionObject" -> "Companion"
                "java.lang.Integer" -> "Int"
                "java.lang.Cloneable" -> "Cloneable"
                "java.lang.annotation.Annotation" -> "Annotation"
                "java.lang.Comparable" -> "Comparable"
                "java.util.Map" -> "Map"
                "java.util.Set" -> "Set"
                "double" -> "Double"
                "kotlin.jvm.internal.ByteCompanionObject" -> "Companion"
                "java.lang.CharSequence" -> "CharSequence"
                "java.util.Collection" -> "Collection"
                "java.lang.Float" -> "Float"
                "java.lang.Short" -> "Short"
                "kotlin.jvm.internal.CharCompanionObject" -> "Companion"
                "kotlin.jvm.internal.LongCompanionObject" -> "Companion"
                "java.util.Map\$Entry" -> "Entry"
                "int" -> "Int"
                "byte" -> "Byte"
                "char" -> "Char"
                "long" -> "Long"
                "boolean" -> "Boolean"
                "java.util.List" -> "List"
                "kotlin.jvm.internal.ShortCompanionObject" -> "Companion"
                "float" -> "Float"
                "short" -> "Short"
                "java.lang.Character" -> "Char"
                "kotlin.jvm.internal.EnumCompanionObject" -> "Companion"
                "java.lang.Boolean" -> "Boolean"
                "java.lang.Byte" -> "Byte"
                "java.lang.Enum" -> "Enum"
                "java.lang.Long" -> "Long"
                "kotlin.jvm.internal.FloatCompanionObject" -> "Companion"
                "java.util.Iterator" -> "Iterator"
                "java.util.ListIterator" -> "ListIterator"
                "kotlin.jvm.internal.StringCompanionObject" -> "Companion"
                "java.lang.Double" -> "Double"
                "java.lang.Number" -> "Number"
                "java.lang.Object" -> "Any"
                "java.lang.String" -> "String"
                "java.lang.Iterable" -> "Iterable"
                "kotlin.jvm.internal.BooleanCompanionObject" -> "Companion"
                "java.lang.Throwable" -> "Throwable"
                "kotlin.jvm.internal.IntCompanionObject" -> "Companion"
                "kotlin.jvm.functions.Function10" -> "Function10"
                "kotlin.jvm.functions.Function11" -> "Function11"
                "kotlin.jvm.functions.Function12" -> "Function12"
                "kotlin.jvm.functions.Function13" -> "Function13"
                "kotlin.jvm.functions.Function14" -> "Function14"
                "kotlin.jvm.functions.Function15" -> "Function15"
                "kotlin.jvm.functions.Function16" -> "Function16"
                "kotlin.jvm.functions.Function17" -> "Function17"
                "kotlin.jvm.functions.Function18" -> "Function18"
                "kotlin.jvm.functions.Function19" -> "Function19"
                "kotlin.jvm.functions.Function20" -> "Function20"
                "kotlin.jvm.functions.Function21" -> "Function21"
                "kotlin.jvm.functions.Function22" -> "Function22"
                "kotlin.jvm.functions.Function0" -> "Function0"
                "kotlin.jvm.functions.Function1" -> "Function1"
                "kotlin.jvm.functions.Function2" -> "Function2"
                "kotlin.jvm.functions.Function3" -> "Function3"
                "kotlin.jvm.functions.Function4" -> "Function4"
                "kotlin.jvm.functions.Function5" -> "Function5"
                "kotlin.jvm.functions.Function6" -> "Function6"
                "kotlin.jvm.functions.Function7" -> "Function7"
                "kotlin.jvm.functions.Function8" -> "Function8"
                "kotlin.jvm.functions.Function9" -> "Function9"
                else -> null
            }
        }

        // All four bounds take size, so width and height are both fixed to it. The final true
        // matches what size passes; requiredSizeIn passes false. gamepadPairingScreen uses this
        // for its 300, 240 and 30 squares.
        @JvmStatic
        fun squareSize(modifier: UiModifier, size: Float): UiModifier {
            return modifier.then(SizeElement(size, size, size, size, true))
        }

        // Width goes into both the minimum and maximum width slots and height into both height
        // slots, which fixes both dimensions in one element.
        @JvmStatic
        fun size(modifier: UiModifier, width: Float, height: Float): UiModifier {
            return modifier.then(SizeElement(width, height, width, height, true))
        }

        // Damping is always 1.0. Mask bit 2 replaces stiffness with 1500 and bit 4 drops
        // visibilityThreshold to null; bit 1 is never examined. For mask 6 the result is damping
        // 1.0, stiffness 1500 and no threshold, whatever the caller passed.
        @JvmStatic
        fun springDefault(stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringParams {
            val resolvedStiffness = if ((mask and 2) != 0) 1500.0f else stiffness
            val resolvedThreshold = if ((mask and 4) != 0) null else visibilityThreshold
            return SpringParams(1.0f, resolvedStiffness, resolvedThreshold)
        }

        // Anything other than a Typeface passes through unchanged. Weight is synthesized only when
        // synthesis bit 1 is set, the font's weight differs from the request, the request is at or
        // above FontWeightValue.synthesisThreshold, and the font's weight is below it. Style is
        // synthesized only when bit 2 is set and requestedStyle is nonzero. If neither applies,
        // the input typeface is returned as is.
        @JvmStatic
        fun synthesizeTypeface(synthesis: Int, typeface: Any?, font: FontSpec, requestedWeight: FontWeightValue, requestedStyle: Int): Any? {
            if (typeface !is Typeface) {
                return typeface
            }
            var italic = false
            val synthesizeWeight: Int
            if ((synthesis and 1) != 0 && !ComposeUtil.areEqual(font.weight, requestedWeight)) {
                val threshold = FontWeightValue.synthesisThreshold
                if (requestedWeight.compareTo(threshold) >= 0 && ComposeUtil.compare(font.weight.value, threshold.value) < 0) {
                    synthesizeWeight = 1
                } else {
                    synthesizeWeight = 0
                }
            } else {
                synthesizeWeight = 0
            }
            val synthesizeStyle: Int
            if ((synthesis and 2) != 0) {
                if (requestedStyle != 0) {
                    synthesizeStyle = 1
                } else {
                    synthesizeStyle = 0
                }
            } else {
                synthesizeStyle = 0
            }
            if (synthesizeStyle == 0 && synthesizeWeight == 0) {
                return typeface
            }
            // The weight passed on is the requested one when weight was synthesized and the font's
            // own otherwise, so a style-only synthesis keeps the font weight. For example, a font
            // at 400 asked for 700, with the threshold between them, is rebuilt at 700.
            val weight = if (synthesizeWeight != 0) requestedWeight.value else font.weight.value
            // Style synthesis sets italic only for requestedStyle 1. Any other nonzero style still
            // triggers the rebuild, but with italic false.
            if (synthesizeStyle != 0) {
                if (requestedStyle == 1) {
                    italic = true
                }
            }
            // Typeface.create with a weight and an italic flag is available from API 28.
            return Typeface.create(typeface, weight, italic)
        }

        // Codes 0 through 28 map in order onto the Android BlendMode constants. Any other value,
        // including negatives, falls back to SRC_OVER. android.graphics.BlendMode exists from API
        // 29.
        @JvmStatic
        fun toBlendMode(mode: Int): BlendMode {
            return when (mode) {
                0 -> BlendMode.CLEAR
                1 -> BlendMode.SRC
                2 -> BlendMode.DST
                3 -> BlendMode.SRC_OVER
                4 -> BlendMode.DST_OVER
                5 -> BlendMode.SRC_IN
                6 -> BlendMode.DST_IN
                7 -> BlendMode.SRC_OUT
                8 -> BlendMode.DST_OUT
                9 -> BlendMode.SRC_ATOP
                10 -> BlendMode.DST_ATOP
                11 -> BlendMode.XOR
                12 -> BlendMode.PLUS
                13 -> BlendMode.MODULATE
                14 -> BlendMode.SCREEN
                15 -> BlendMode.OVERLAY
                16 -> BlendMode.DARKEN
                17 -> BlendMode.LIGHTEN
                18 -> BlendMode.COLOR_DODGE
                19 -> BlendMode.COLOR_BURN
                20 -> BlendMode.HARD_LIGHT
                21 -> BlendMode.SOFT_LIGHT
                22 -> BlendMode.DIFFERENCE
                23 -> BlendMode.EXCLUSION
                24 -> BlendMode.MULTIPLY
                25 -> BlendMode.HUE
                26 -> BlendMode.SATURATION
                27 -> BlendMode.COLOR
                28 -> BlendMode.LUMINOSITY
                else -> BlendMode.SRC_OVER
            }
        }

        // Codes 0 to 4 map to the listed configs and any other value to ARGB_8888. RGBA_F16 and
        // HARDWARE are API 26 constants.
        @JvmStatic
        fun toBitmapConfig(config: Int): Bitmap.Config {
            return when (config) {
                0 -> Bitmap.Config.ARGB_8888
                1 -> Bitmap.Config.ALPHA_8
                2 -> Bitmap.Config.RGB_565
                3 -> Bitmap.Config.RGBA_F16
                4 -> Bitmap.Config.HARDWARE
                else -> Bitmap.Config.ARGB_8888
            }
        }

        // Splits a path into a root File and a list of segment Files. A single leading separator
        // makes that separator the root. With two leading separators, the root runs through the
        // separator after the second name, so //host/share/a gives root //host/share/ and segment
        // a. A first separator preceded by ':' ends a drive root, and a path ending in ':' with no
        // separator is all root. Anything else is relative with an empty root.
        @JvmStatic
        fun toPathComponents(file: File): PathComponents {
            val path = file.path
            val separatorChar = File.separatorChar
            val firstSeparator = TextUtil.indexOf(path, separatorChar, 0, 4)
            val rootLength: Int
            if (firstSeparator == 0) {
                if (path.length > 1 && path[1] == separatorChar) {
                    val hostEnd = TextUtil.indexOf(path, separatorChar, 2, 4)
                    if (hostEnd >= 0) {
                        val shareEnd = TextUtil.indexOf(path, separatorChar, hostEnd + 1, 4)
                        if (shareEnd >= 0) {
                            rootLength = shareEnd + 1
                        } else {
                            // There is no separator after the share name, so the whole path
                            // becomes the root and no segments remain.
                            rootLength = path.length
                        }
                    } else {
                        // The path has two leading separators but no further separator, so only
                        // the first character is taken as the root.
                        rootLength = 1
                    }
                } else {
                    rootLength = 1
                }
            } else if (firstSeparator > 0 && path[firstSeparator - 1] == ':') {
                rootLength = firstSeparator + 1
            } else if (firstSeparator == -1 && path.length > 0 && ModifierUtil.charEquals(path[path.length - 1], ':', false)) {
                rootLength = path.length
            } else {
                rootLength = 0
            }
            val root = path.substring(0, rootLength)
            val rest = path.substring(rootLength)
            val segments: List<*>
            // An empty remainder, as for / alone, gives the shared empty list instead of a new
            // one. On Android, /sdcard/Games instead leaves sdcard/Games, which splits into two
            // segments.
            if (rest.length == 0) {
                segments = EmptyListRef.instance
            } else {
                val parts = TextUtil.split(rest, charArrayOf(separatorChar)) as Iterable<String>
                val list = ArrayList<File>(CollectionUtil.sizeOrDefault(parts, 10))
                for (part in parts) {
                    list.add(File(part))
                }
                segments = list
            }
            return PathComponents(File(root), segments)
        }

        // Builds one character per 4-bit nibble, from the highest nibble to the lowest, then drops
        // the leading zero positions. Masking with 0xf makes the arithmetic shr harmless, so a
        // negative value keeps all eight positions; for example, 0x80000000 gives nibble 8
        // followed by seven zero nibbles. 0 returns early because otherwise every position would
        // be dropped, leaving an empty string.
        @JvmStatic
        fun toHexString(value: Int): String {
            if (value == 0) {
                return "0"
            }
            val digits = PlatformUtil.hexDigits
            val c0 = digits[(value shr 28) and 0xf]
            val c1 = digits[(value shr 24) and 0xf]
            val c2 = digits[(value shr 20) and 0xf]
            val c3 = digits[(value shr 16) and 0xf]
            val c4 = digits[(value shr 12) and 0xf]
            val c5 = digits[(value shr 8) and 0xf]
            val c6 = digits[(value shr 4) and 0xf]
            val c7 = digits[value and 0xf]
            val chars = CharArray(8)
            var start = 0
            chars[0] = c0
            chars[1] = c1
            chars[2] = c2
            chars[3] = c3
            chars[4] = c4
            chars[5] = c5
            chars[6] = c6
            chars[7] = c7
            // skip leading zeros
            while (start < 8 && chars[start] == '0') {
                start++
            }
            // start is at most 8, so start..8 lies inside the array. For 0x1A3 the first five
            // nibbles are zero, which leaves three characters.
            ComposeSupport.checkBounds(start, 8, 8)
            return String(chars, start, 8 - start)
        }

        // Copies a response into a snapshot: status code, send and receive times, headers grouped
        // by name, and a channel over the body source. Names are lowercased with Locale.ROOT so
        // grouping does not depend on the device locale. Repeated names collect their values in
        // arrival order, so Set-Cookie: a followed by set-cookie: b gives set-cookie → [a, b]. The
        // LinkedHashMap keeps names in first-seen order.
        @JvmStatic
        fun toResponseSnapshot(response: RawResponse): ResponseSnapshot {
            val code = response.code
            val sentAt = response.sentAt
            val receivedAt = response.receivedAt
            val headers = response.headers
            val map = LinkedHashMap<String, Any>()
            val iterator = headers.iterator()
            while (true) {
                val pairs = iterator as BaseIterator
                if (!pairs.hasNext()) {
                    break
                }
                val pair = pairs.next() as PairValue
                val name = pair.first as String
                val value = pair.second as String
                val key = name.lowercase(Locale.ROOT)
                var values: Any? = map[key]
                if (values == null) {
                    values = ArrayList<String>()
                    map[key] = values
                }
                (values as MutableList<String>).add(value)
            }
            val headerMap = HeaderMap(MapUtil.toImmutableMap(map))
            val body = response.body
            // A response without a body, or whose body has no source, gets a null channel. The
            // original response is kept alongside the copied fields.
            val source = body?.source()
            val channel: SourceChannel?
            if (source != null) {
                channel = SourceChannel(source)
            } else {
                channel = null
            }
            return ResponseSnapshot(code, sentAt, receivedAt, headerMap, channel, response)
        }

        // Uses the same numbering as toBlendMode for the modes PorterDuff.Mode offers: 12 becomes
        // ADD and 13 becomes MULTIPLY. Codes 18 and up, like any other unlisted value, fall back
        // to SRC_OVER. Branch order does not matter because each code appears once.
        @JvmStatic
        fun toPorterDuffMode(mode: Int): PorterDuff.Mode {
            return when (mode) {
                0 -> PorterDuff.Mode.CLEAR
                1 -> PorterDuff.Mode.SRC
                2 -> PorterDuff.Mode.DST
                3 -> PorterDuff.Mode.SRC_OVER
                4 -> PorterDuff.Mode.DST_OVER
                5 -> PorterDuff.Mode.SRC_IN
                6 -> PorterDuff.Mode.DST_IN
                7 -> PorterDuff.Mode.SRC_OUT
                8 -> PorterDuff.Mode.DST_OUT
                9 -> PorterDuff.Mode.SRC_ATOP
                10 -> PorterDuff.Mode.DST_ATOP
                11 -> PorterDuff.Mode.XOR
                12 -> PorterDuff.Mode.ADD
                14 -> PorterDuff.Mode.SCREEN
                15 -> PorterDuff.Mode.OVERLAY
                16 -> PorterDuff.Mode.DARKEN
                17 -> PorterDuff.Mode.LIGHTEN
                13 -> PorterDuff.Mode.MULTIPLY
                else -> PorterDuff.Mode.SRC_OVER
            }
        }

        // Runs the animated content inside its own restart group. endRestartGroup returns null
        // when nothing inside read state that could invalidate it. Otherwise the scope gets a
        // lambda holding the same arguments, so the composer can rerun just this call later.
        @JvmStatic
        fun transitionSwitch(transition: UiTransition, modifier: UiModifier, transitionSpec: Fn1, contentAlignment: AlignmentRef, contentKey: Fn1, content: ComposableBlock, composer: UiComposer, flags: Int) {
            composer.startRestartGroup(511725103)
            // The switch itself is the real Transition.AnimatedContent.
            animatedContent(transition, modifier, transitionSpec, contentAlignment, contentKey, content, composer, flags)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TransitionSwitchRestart(transition, modifier, transitionSpec, contentAlignment, contentKey, content, flags)
            }
        }

        @JvmStatic
        suspend fun toHttpRequest(spec: SocketRequestSpec): HttpRequest? {
            val builder = RequestBuilder(4.toByte())
            var url = spec.url
            if (StringMatch.startsWith(url, "ws:", true)) {
                url = "http:" + url.substring(3)
            } else if (StringMatch.startsWith(url, "wss:", true)) {
                url = "https:" + url.substring(4)
            }
            val urlBuilder = UrlBuilder()
            urlBuilder.parse(null, url)
            builder.url = urlBuilder.build()
            val method = spec.method
            builder.method(method, null)
            // Header names are checked character by character; each must lie between '!' and '~'
            // (0x21 to 0x7E), so spaces, control characters and non-ASCII fail. A failing or empty
            // name is reported through CommonOps, and the whole conversion returns null.
            val headers = spec.headers
            val list = ArrayList<String>(20)
            for (entry in (headers.values as Map<*, *>).entries) {
                val key = entry.key as String
                // The check runs once per value, so a name with an empty value list is neither
                // validated nor added. Each value is trimmed and appended right after its name,
                // giving a flat name, value, name, value list.
                for (value in entry.value as List<String>) {
                    if (key.length > 0) {
                        val length = key.length
                        for (i in 0 until length) {
                            val charAt = key[i]
                            if ('!' > charAt || charAt >= '\u007f') {
                                CommonOps.illegalArgumentMessage(Formats.format("Unexpected char %#04x at %d in header name: %s", charAt.code, i, key))
                                return null
                            }
                        }
                        list.add(key)
                        list.add(TextUtil.trim(value).toString())
                        continue
                    }
                    CommonOps.illegalArgument("name is empty")
                    return null
                }
            }
            // The flat list is copied into the headers builder's items in one addAll, which keeps
            // the alternating order.
            val namesAndValues = list.toTypedArray()
            val headersBuilder = MultiHolder(11.toByte())
            val items = headersBuilder.items as ArrayList<String>
            val asList = Arrays.asList(*namesAndValues)
            items.addAll(asList)
            builder.headers = headersBuilder
            return builder.build()
        }

        // Same restart-group wrapper as transitionSwitch, but for a plain target state with a
        // label. The restart lambda captures the alignment reference taken before the call.
        @JvmStatic
        fun animatedSwitch(targetState: Any?, modifier: UiModifier, transitionSpec: Fn1, contentAlignment: AlignmentRef, label: String?, contentKey: Fn1, content: ComposableBlock, composer: UiComposer, flags: Int) {
            composer.startRestartGroup(1501828832)
            // The switch itself is the real AnimatedContent.
            val alignment = contentAlignment
            animatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, flags)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AnimatedSwitchLambda(targetState, modifier, transitionSpec, alignment, label, contentKey, content, flags)
            }
        }

        // Sequences of up to 5000 characters are returned as is; longer ones are cut to 5000, or
        // to 4999. For example, a 6000-character text with a high surrogate at index 4999 and a
        // low one at 5000 comes back with 4999 characters.
        @JvmStatic
        fun truncateForDisplay(sequence: CharSequence): CharSequence {
            if (sequence.length <= 5000) {
                return sequence
            }
            // do not cut a surrogate pair in half
            if (Character.isHighSurrogate(sequence[4999]) && Character.isLowSurrogate(sequence[5000])) {
                return TextUtil.take(sequence, 4999)
            }
            return TextUtil.take(sequence, 5000)
        }

        // Another restart wrapper. sizeTransformCheck travels into the restart lambda with the
        // other arguments, so a rerun receives the same values.
        @JvmStatic
        fun transitionSwitchContent(transition: UiTransition, modifier: UiModifier, transitionSpec: Fn1, contentAlignment: AlignmentRef, contentKey: Fn1, sizeTransformCheck: Fn1, content: ComposableBlock, composer: UiComposer, flags: Int) {
            composer.startRestartGroup(1935038908)
            // The switch itself is the real Transition.AnimatedContent, which checks the size transform.
            animatedContent(transition, modifier, transitionSpec, contentAlignment, contentKey, content, composer, flags)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TransitionContentRestart(transition, modifier, transitionSpec, contentAlignment, contentKey, sizeTransformCheck, content, flags)
            }
        }

        // Mask bit 2 resets the delay to 0 and bit 4 swaps in Easings.standard; the duration
        // always comes from the caller. With mask 6, a call passing delay 100 still gets delay 0.
        @JvmStatic
        fun tweenDefault(durationMillis: Int, delayMillis: Int, easing: EasingRef, mask: Int): TweenParams {
            val resolvedDelay = if ((mask and 2) != 0) 0 else delayMillis
            val resolvedEasing = if ((mask and 4) != 0) Easings.standard else easing
            return TweenParams(durationMillis, resolvedDelay, resolvedEasing)
        }

        // Screen showing memory use as an animated bar, a cleanup button with its report below, a
        // back button and a column of tips. Remembered slots are read in this order: coroutine
        // scope, memory snapshot, cleaning flag, report, focus handle, focus effect, action. Slots
        // are matched by position, so this order must stay the same between compositions.
        @JvmStatic
        fun gameBoosterScreen(onBack: Fn0, composer: UiComposer, flags: Int) {
            composer.startRestartGroup(-887993787)
            // Only onBack is tracked. Its slot reads 4 when the instance changed and 2 when not,
            // OR'd into the caller's flags. The body runs unless bit 0 is clear and the slot says
            // unchanged; in that case skipToGroupEnd keeps the earlier output.
            val dirty = flags or (if (composer.changedInstance(onBack)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val context = composer.consume(AndroidLocals.context) as Context
                var scopeValue = composer.rememberedValue()
                val empty = ComposerMarkers.empty
                if (scopeValue === empty) {
                    scopeValue = ComposeUtil.rememberScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as CoroutineScopeRef
                var memoryValue = composer.rememberedValue()
                if (memoryValue === empty) {
                    // The memory snapshot is taken once, on first composition, from
                    // ActivityManager.MemoryInfo. Bytes become megabytes by dividing by 1048576
                    // (2^20), so 1610612736 available bytes become 1536. Later recompositions
                    // reuse the stored state, so newer figures appear only when something writes a
                    // new snapshot into it.
                    val systemService = context.getSystemService("activity")!!
                    val manager = systemService as ActivityManager
                    val info = ActivityManager.MemoryInfo()
                    manager.getMemoryInfo(info)
                    memoryValue = StateUtil.mutableStateOf(MemorySnapshot(info.availMem / 1048576L, info.totalMem / 1048576L, info.lowMemory))
                    composer.updateRememberedValue(memoryValue)
                }
                val memory = memoryValue as MutableValue
                var cleaningValue = composer.rememberedValue()
                if (cleaningValue === empty) {
                    cleaningValue = StateUtil.mutableStateOf(false)
                    composer.updateRememberedValue(cleaningValue)
                }
                val cleaning = cleaningValue as MutableValue
                var reportValue = composer.rememberedValue()
                if (reportValue === empty) {
                    reportValue = StateUtil.mutableStateOf(null)
                    composer.updateRememberedValue(reportValue)
                }
                val report = reportValue as MutableValue
                var focusValue = composer.rememberedValue()
                if (focusValue === empty) {
                    focusValue = FocusHandle()
                    composer.updateRememberedValue(focusValue)
                }
                val focus = focusValue as FocusHandle
                // Moves onBack's change bits from the first parameter slot (bits 1 to 3) to the
                // second (bits 4 to 6), where backHandler and the back button expect them; dirty 4
                // becomes 32. Bit 0 shifts out of the mask.
                val backFlags = (dirty shl 3) and 0x70
                ComposeSupport.backHandler(false, onBack, composer, backFlags, 1)
                var focusEffect = composer.rememberedValue()
                if (focusEffect === empty) {
                    focusEffect = FocusLaunch(focus, null, 0.toByte())
                    composer.updateRememberedValue(focusEffect)
                }
                // Keyed on the Unit instance, so the effect starts once when the screen enters
                // composition and is not restarted by recomposition.
                ComposeUtil.launchedEffect(focusEffect as Fn2, composer, UnitHolder.instance)
                val snapshot = memory.value as MemorySnapshot
                val total = snapshot.totalMb
                val usedFraction: Float
                // Computes the fraction of total memory in use, guarded against a zero total: 4096
                // MB total with 1024 available gives 0.75. It is clamped to 0..1 before animating,
                // so the bar neither overfills nor goes negative.
                if (total <= 0L) {
                    usedFraction = 0.0f
                } else {
                    usedFraction = (total - snapshot.availableMb).toFloat() / total
                }
                val ramBar = FloatAnimations.animateAsState(StateUtil.coerceIn(usedFraction, 0.0f, 1.0f), null, "ramBar", composer, 3072, 22)
                // The root column fills the screen, is padded by 48 and 36, and spaces its
                // children 26 apart.
                val padded = ModifierUtil.paddingHV(fillSize, 48.0f, 36.0f)
                val spacing = SpacedArrangement(26.0f, CommonOps(1.toByte()))
                val alignStart = UiConstants.alignStart
                val columnPolicy = ColumnPolicies.of(spacing, alignStart, composer, 6)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierUtil.materialize(composer, padded)
                // Node emission works as follows. startReusableNode opens the node group, and a
                // node is created while the composer is inserting or reused otherwise. Then the
                // measure policy, locals, key hash and modifier are written. Each such block must
                // be closed by composer.end(true) after its children, or the group structure falls
                // out of step.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiConstants.setMeasurePolicy
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
                val setLocals = UiConstants.setLocals
                NodeUpdater.set(setLocals, composer, locals)
                val setKeyHash = UiConstants.setKeyHash
                NodeUpdater.set(setKeyHash, composer, hashCode)
                // The outermost node writes the key hash and then calls afterKeyHash. The nested
                // nodes below pass the hash through ErrorsAndKeys.applyKeyHash instead.
                NodeUpdater.afterKeyHash(composer)
                val setModifier = UiConstants.setModifier
                NodeUpdater.set(setModifier, composer, materialized)
                val highlight = Palette.highlight
                ScreenWidgets.header("Game Booster",
                    "\u041f\u0435\u0440\u0435\u0434 \u0438\u0433\u0440\u043e\u0439 \u0437\u0430\u043a\u0440\u044b\u0432\u0430\u0435\u043c \u0444\u043e\u043d\u043e\u0432\u044b\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f \u2014 \u0438\u0433\u0440\u0435 \u0434\u043e\u0441\u0442\u0430\u0451\u0442\u0441\u044f \u0431\u043e\u043b\u044c\u0448\u0435 \u043f\u0430\u043c\u044f\u0442\u0438.",
                    highlight, null, composer, 54, 8)
                val base = ModifierRoot.instance
                // The card content is remembered under a fixed key and captures the memory state
                // and the animated bar, so it reads them itself.
                ScreenWidgets.infoCard(fillMaxWidth(base, 1.0f), ComposeFactory.rememberBlock(984496619, CardContentLambda(memory, ramBar, 2.toByte()), composer), composer, 54)
                val centerVertically = UiConstants.centerVertically
                val rowPolicy = RowPolicies.of(LayoutUtil.arrangeStart, centerVertically, composer, 48)
                val hashCode1 = composer.compoundKeyHash.hashCode()
                val locals2 = composer.currentLocals()
                val materialized2 = ModifierUtil.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                NodeUpdater.set(setLocals, composer, locals2)
                ErrorsAndKeys.applyKeyHash(hashCode1, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, materialized2)
                // While cleaning is true, the button shows its busy label and is disabled. This
                // stops a second run from starting until the flag is cleared.
                val buttonText = if (cleaning.value as Boolean) "\u041e\u0447\u0438\u0449\u0430\u0435\u043c\u2026"
                else "\u041e\u0447\u0438\u0441\u0442\u0438\u0442\u044c \u043f\u0430\u043c\u044f\u0442\u044c"
                val enabled = !(cleaning.value as Boolean)
                val focused = LayoutUtil.focusRequester(base, focus)
                // The action is rebuilt only when the scope or Context instance changes; otherwise
                // the remembered one is reused. It receives the cleaning, report and memory
                // states, and that is how results reach the screen.
                val actionChanged = composer.changedInstance(scope) or composer.changedInstance(context)
                var actionValue = composer.rememberedValue()
                val reportState: MutableValue
                if (!actionChanged && actionValue !== empty) {
                    reportState = report
                } else {
                    reportState = report
                    val action = ActionLambda(scope, cleaning, reportState, context, memory, 1.toByte())
                    composer.updateRememberedValue(action)
                    actionValue = action
                }
                ScreenWidgets.button(buttonText, actionValue as Fn0, focused, enabled, true, highlight, composer, 24576, 64)
                Spacers.spacer(composer, width(base, 20.0f))
                ScreenWidgets.button("\u041d\u0430\u0437\u0430\u0434", onBack, null, false, false, 0L, composer, backFlags or 6, 124)
                Spacers.spacer(composer, width(base, 28.0f))
                // With no report, an empty replace group is emitted under its own key. Separate
                // keys for the empty and message branches keep their slots apart, so switching
                // between them replaces content instead of reinterpreting it.
                val cleanupReport = reportState.value as CleanupReport?
                if (cleanupReport == null) {
                    composer.startReplaceGroup(1021253347)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1021253348)
                    // Freed memory is the rise in available megabytes: 900 before and 1200 after
                    // gives 300, shown with the closed count. Zero or a drop selects the second
                    // message, which carries only the count.
                    val freed = cleanupReport.availableAfter - cleanupReport.availableBefore
                    val closed = cleanupReport.closedCount
                    val message = if (freed > 0L)
                        "\u041e\u0441\u0432\u043e\u0431\u043e\u0436\u0434\u0435\u043d\u043e " + freed +
                            " \u041c\u0411, \u0437\u0430\u043a\u0440\u044b\u0442\u043e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439: " +
                            closed
                    else ErrorsAndKeys.concatInt("\u041f\u0430\u043c\u044f\u0442\u044c \u0443\u0436\u0435 \u0441\u0432\u043e\u0431\u043e\u0434\u043d\u0430, \u0437\u0430\u043a\u0440\u044b\u0442\u043e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439: ",
                        closed)
                    val body = Typography.body
                    TextWidgets.text(message, null, Palette.accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65530)
                    composer.end(false)
                }
                // Closes the button row node; the next two end(true) calls close the tips column
                // and then the root column.
                composer.end(true)
                val tipsPolicy = ColumnPolicies.of(SpacedArrangement(6.0f, CommonOps(1.toByte())), alignStart, composer, 6)
                val hashCode2 = composer.compoundKeyHash.hashCode()
                val locals3 = composer.currentLocals()
                val materialized3 = ModifierUtil.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, tipsPolicy)
                NodeUpdater.set(setLocals, composer, locals3)
                ErrorsAndKeys.applyKeyHash(hashCode2, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, materialized3)
                val title = Typography.title
                TextWidgets.text("\u0421\u043e\u0432\u0435\u0442\u044b", null, Palette.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, title,
                    composer, 6, 0, 65530)
                val caption = Typography.caption
                TextWidgets.text("\u041f\u0430\u043c\u044f\u0442\u044c \u0447\u0438\u0441\u0442\u0438\u0442\u0441\u044f \u0441\u0430\u043c\u0430 \u043f\u0440\u0438 \u043a\u0430\u0436\u0434\u043e\u043c \u0437\u0430\u043f\u0443\u0441\u043a\u0435 \u0438\u0433\u0440\u044b \u0438\u0437 \u0445\u0430\u0431\u0430.\n\u042d\u043c\u0443\u043b\u044f\u0442\u043e\u0440\u0443 PSP \u043d\u0443\u0436\u043d\u043e \u0445\u043e\u0442\u044f \u0431\u044b 500 \u041c\u0411 \u0441\u0432\u043e\u0431\u043e\u0434\u043d\u043e\u0439 \u043f\u0430\u043c\u044f\u0442\u0438.\n\u041e\u0431\u043b\u0430\u0447\u043d\u044b\u043c \u0438\u0433\u0440\u0430\u043c \u0432\u0430\u0436\u043d\u0435\u0435 \u0441\u0435\u0442\u044c: Wi-Fi 5 \u0413\u0413\u0446 \u0438\u043b\u0438 \u043a\u0430\u0431\u0435\u043b\u044c.",
                    null, Palette.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption, composer, 0, 0, 65530)
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // A restart reruns the screen with the original onBack and flags.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ScreenRestart(onBack, flags, 0.toByte())
            }
        }

        // Applies only to a completion that is a stack frame, in a context carrying the
        // undispatched marker. It walks the callers of that frame until it meets a scope coroutine
        // or runs out, and takes the first UndispatchedCoroutineRef it sees. The completion itself
        // is not tested. That coroutine stores the context and oldValue. Otherwise, or when none
        // is found, the result is null.
        @JvmStatic
        fun attachUndispatchedCompletion(completion: ContinuationRef, context: CoroutineCtx, oldValue: Any?): UndispatchedCoroutineRef? {
            val isFrame = completion is StackFrame
            var result: UndispatchedCoroutineRef? = null
            if (isFrame && context.get(ContextKeys.undispatchedMarker) != null) {
                var frame: StackFrame = completion as StackFrame
                while (frame !is ScopeCoroutineRef) {
                    frame = frame.callerFrame() ?: break
                    if (frame is UndispatchedCoroutineRef) {
                        result = frame
                        break
                    }
                }
                if (result != null) {
                    result.saveThreadContext(context, oldValue)
                }
                return result
            }
            return result
        }

        // Wraps color in a solid brush. menuCard builds both of its borders with it.
        @JvmStatic
        fun borderStroke(width: Float, color: Long): StrokeSpec {
            return StrokeSpec(width, SolidBrush(color))
        }

        // Width counterpart of height: the value goes into both the minimum and maximum width
        // slots.
        @JvmStatic
        fun width(modifier: UiModifier, width: Float): UiModifier {
            return modifier.then(SizeElement(width, 0.0f, width, 0.0f, 10))
        }

        // Same restart-group wrapper as the switch helpers, here around the context menu area.
        @JvmStatic
        fun gestureArea(controller: GestureController, content: ComposableBlock, composer: UiComposer, flags: Int) {
            composer.startRestartGroup(1533506138)
            // The area is the real text field context menu area, which attaches the gestures while enabled.
            contextMenuArea(controller, content, composer, flags)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = GestureRestart(controller, content, flags, 0.toByte())
            }
        }

        // Content receives its changed bits from the caller's flags, shifted from bits 4 to 6 down
        // into the first slot, so flags 32 gives 4. The provider's start and end bracket the call,
        // so the provided value is visible only inside content.
        @JvmStatic
        fun provideLocal(provided: ProvidedLocal, content: ComposableBlock, composer: UiComposer, flags: Int) {
            composer.startRestartGroup(-149765515)
            // The provider's groups and locals are the real composer's (startProvider/endProvider).
            composer.composer.startProvider(provided)
            content.call(composer, (flags shr 3) and 0xe)
            composer.composer.endProvider()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ProvideRestart(provided, content, flags, 1.toByte())
            }
        }

        // Same as provideLocal, but for several values at once. Its restart lambda is also a
        // ProvideRestart and differs only in its last argument.
        @JvmStatic
        fun provideLocals(provided: Array<ProvidedLocal>, content: ComposableBlock, composer: UiComposer, flags: Int) {
            composer.startRestartGroup(415205898)
            // The providers' groups and locals are the real composer's (startProviders/endProviders).
            composer.composer.startProviders(provided)
            content.call(composer, (flags shr 3) and 0xe)
            composer.composer.endProviders()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ProvideRestart(provided, content, flags, 2.toByte())
            }
        }

        // Pairing screen in two columns. The left column holds a QR frame and an optional URL. The
        // right column holds a header, numbered steps and two buttons. Share state is read from a
        // composition local on each run; only the settings action, the focus handle and the focus
        // effect are remembered.
        @JvmStatic
        fun gamepadPairingScreen(onBack: Fn0, composer: UiComposer, flags: Int) {
            val setModifier = UiConstants.setModifier
            val setKeyHash = UiConstants.setKeyHash
            val setLocals = UiConstants.setLocals
            val setMeasurePolicy = UiConstants.setMeasurePolicy
            val topStart = UiConstants.topStart
            val alignTop = UiConstants.alignTop
            composer.startRestartGroup(1964651150)
            val dirty = flags or (if (composer.changedInstance(onBack)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val context = composer.consume(AndroidLocals.context) as Context
                val contextChanged = composer.changedInstance(context)
                var settingsValue = composer.rememberedValue()
                val empty = ComposerMarkers.empty
                // The settings action is rebuilt whenever the Context instance changes, so it
                // holds the current context.
                if (contextChanged || settingsValue === empty) {
                    settingsValue = SettingsAction(context, 0.toByte())
                    composer.updateRememberedValue(settingsValue)
                }
                val openSettings = settingsValue as Fn0
                // shareOpened, url and qrCode are read on every execution instead of being
                // remembered. A change in the provided state therefore shows on the next
                // recomposition.
                val share = composer.consume(ShareLocals.current) as ShareState
                val shareOpened = share.shareOpened
                val url = share.url
                val qrCode = share.qrCode
                var focusValue = composer.rememberedValue()
                if (focusValue === empty) {
                    focusValue = FocusHandle()
                    composer.updateRememberedValue(focusValue)
                }
                val focus = focusValue as FocusHandle
                val backFlags = (dirty shl 3) and 0x70
                ComposeSupport.backHandler(false, onBack, composer, backFlags, 1)
                var focusEffect = composer.rememberedValue()
                if (focusEffect === empty) {
                    focusEffect = FocusLaunch(focus, null, 1.toByte())
                    composer.updateRememberedValue(focusEffect)
                }
                ComposeUtil.launchedEffect(focusEffect as Fn2, composer, UnitHolder.instance)
                val fill = fillSize
                val padded = ModifierUtil.paddingHV(fill, 48.0f, 36.0f)
                val rowPolicy = RowPolicies.of(SpacedArrangement(44.0f, CommonOps(1.toByte())), alignTop, composer, 6)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierUtil.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                NodeUpdater.set(setLocals, composer, locals)
                ErrorsAndKeys.applyKeyHash(hashCode, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, materialized)
                val centerHorizontally = UiConstants.centerHorizontally
                val arrangeTop = LayoutUtil.arrangeTop
                val qrColumnPolicy = ColumnPolicies.of(arrangeTop, centerHorizontally, composer, 48)
                val hashCode1 = composer.compoundKeyHash.hashCode()
                val locals2 = composer.currentLocals()
                val base = ModifierRoot.instance
                val materialized2 = ModifierUtil.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, qrColumnPolicy)
                NodeUpdater.set(setLocals, composer, locals2)
                ErrorsAndKeys.applyKeyHash(hashCode1, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, materialized2)
                // A 300 square with the surface background, framed by a 2-wide border in the
                // highlight colour at 0.8 alpha, holds whichever of the three states below is
                // shown.
                val qrFrame = squareSize(base, 300.0f)
                val surface = Palette.surface
                val cardShape = Shapes.card
                val qrBackground = Backgrounds.background(qrFrame, surface, cardShape)
                val highlight = Palette.highlight
                val qrBordered = ComposeUtil.border(qrBackground, 2.0f, Colors.withAlpha(0.8f, highlight), cardShape)
                val boxPolicy = Boxes.policy(topStart, false)
                val hashCode2 = composer.compoundKeyHash.hashCode()
                val locals3 = composer.currentLocals()
                val materialized3 = ModifierUtil.materialize(composer, qrBordered)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, boxPolicy)
                NodeUpdater.set(setLocals, composer, locals3)
                ErrorsAndKeys.applyKeyHash(hashCode2, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, materialized3)
                // There are three outcomes, each under its own replace-group key. With no QR code,
                // a danger-coloured message is shown. If shareOpened equals false, a second
                // message is shown; areEqual means null does not count here. Otherwise the QR
                // image is drawn. The missing QR code is tested first, so that message appears
                // even when shareOpened is false.
                if (qrCode == null) {
                    composer.startReplaceGroup(1727911501)
                    val input = Typography.input
                    TextWidgets.text("\u041f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0430 \u043d\u0435 \u0432 \u0441\u0435\u0442\u0438.\n\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u0435 Wi-Fi \u0438\u043b\u0438 \u043a\u0430\u0431\u0435\u043b\u044c.",
                        null, Palette.danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, input, composer, 6, 0, 65530)
                    composer.end(false)
                } else if (ComposeUtil.areEqual(shareOpened, false)) {
                    composer.startReplaceGroup(1728149736)
                    val input = Typography.input
                    TextWidgets.text("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0440\u0430\u0437\u0434\u0430\u0447\u0443.\n\u0417\u0430\u043a\u0440\u043e\u0439\u0442\u0435 \u0438 \u043e\u0442\u043a\u0440\u043e\u0439\u0442\u0435 \u044d\u043a\u0440\u0430\u043d.",
                        null, Palette.danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, input, composer, 6, 0, 65530)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(471396407)
                    // The QR sits on a white 240 square padded by 10 inside the 300 frame, centred
                    // by the box policy.
                    val qrInner = ModifierUtil.padding(Backgrounds.background(squareSize(base, 240.0f), Colors.white, qrShape), 10.0f)
                    val centerPolicy = Boxes.policy(UiConstants.center, false)
                    val hashCode3 = composer.compoundKeyHash.hashCode()
                    val locals4 = composer.currentLocals()
                    val materialized4 = ModifierUtil.materialize(composer, qrInner)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode()
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, centerPolicy)
                    NodeUpdater.set(setLocals, composer, locals4)
                    ErrorsAndKeys.applyKeyHash(hashCode3, composer, setKeyHash, composer)
                    NodeUpdater.set(setModifier, composer, materialized4)
                    ImagesAndSaving.image(qrCode, "QR-\u043a\u043e\u0434 \u0434\u043b\u044f \u0441\u043a\u0430\u0447\u0438\u0432\u0430\u043d\u0438\u044f G-Pad",
                        fill, composer, 432)
                    // Two closes: end(true) for the centring box node and end(false) for the
                    // replace group.
                    composer.end(true)
                    composer.end(false)
                }
                composer.end(true)
                Spacers.spacer(composer, height(base, 14.0f))
                // The URL caption and value are emitted only when url is non-null. The empty group
                // keeps the slot structure stable when url is absent.
                if (url != null) {
                    composer.startReplaceGroup(-1174886885)
                    val caption = Typography.caption
                    TextWidgets.text("\u0438\u043b\u0438 \u043e\u0442\u043a\u0440\u043e\u0439\u0442\u0435 \u0432 \u0431\u0440\u0430\u0443\u0437\u0435\u0440\u0435 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430",
                        null, Palette.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption, composer, 6, 0, 65530)
                    val body = Typography.body
                    TextWidgets.text(url, null, Palette.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65530)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1174714866)
                    composer.end(false)
                }
                composer.end(true)
                // The steps column takes weight 1, so it gets the row width left after the QR
                // column and the 44 spacing.
                val weight = WeightElement(1.0f, true)
                val alignStart = UiConstants.alignStart
                val stepsColumnPolicy = ColumnPolicies.of(arrangeTop, alignStart, composer, 0)
                val hashCode3 = composer.compoundKeyHash.hashCode()
                val locals4 = composer.currentLocals()
                val materialized4 = ModifierUtil.materialize(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, stepsColumnPolicy)
                NodeUpdater.set(setLocals, composer, locals4)
                ErrorsAndKeys.applyKeyHash(hashCode3, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, materialized4)
                ScreenWidgets.header("G-Pad",
                    "\u0422\u0435\u043b\u0435\u0444\u043e\u043d \u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u0441\u044f \u0431\u0435\u0441\u043f\u0440\u043e\u0432\u043e\u0434\u043d\u044b\u043c \u0433\u0435\u0439\u043c\u043f\u0430\u0434\u043e\u043c \u0434\u043b\u044f \u043b\u044e\u0431\u044b\u0445 \u0438\u0433\u0440. \u0414\u0430\u043b\u044c\u0448\u0435 \u0434\u043e\u0441\u0442\u0430\u0442\u043e\u0447\u043d\u043e \u043e\u0442\u043a\u0440\u044b\u0442\u044c G-Pad.",
                    highlight, null, composer, 54, 8)
                Spacers.spacer(composer, height(base, 26.0f))
                val steps = LayoutUtil.listOf(arrayOf("\u0422\u0435\u043b\u0435\u0444\u043e\u043d \u2014 \u0432 \u0442\u043e\u0439 \u0436\u0435 Wi-Fi \u0441\u0435\u0442\u0438. \u041d\u0430\u0432\u0435\u0434\u0438\u0442\u0435 \u043a\u0430\u043c\u0435\u0440\u0443 \u043d\u0430 QR, \u0441\u043a\u0430\u0447\u0430\u0439\u0442\u0435 \u0438 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u0435 G-Pad.",
                    "\u041e\u0442\u043a\u0440\u043e\u0439\u0442\u0435 G-Pad \u0438 \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u0432 \u043d\u0451\u043c \u00abBluetooth \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430\u00bb \u2014 \u0441\u0442\u0440\u0430\u043d\u0438\u0446\u0443 \u043d\u0435 \u0437\u0430\u043a\u0440\u044b\u0432\u0430\u0439\u0442\u0435.",
                    "\u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u043a\u043d\u043e\u043f\u043a\u0443 \u043d\u0438\u0436\u0435: \u043e\u0442\u043a\u0440\u043e\u044e\u0442\u0441\u044f \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 Bluetooth \u043f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0438.",
                    "\u00ab\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e\u00bb \u2192 \u0432\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0442\u0435\u043b\u0435\u0444\u043e\u043d \u2192 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u0435 \u043a\u043e\u0434 \u043d\u0430 \u043e\u0431\u043e\u0438\u0445 \u044d\u043a\u0440\u0430\u043d\u0430\u0445.",
                    "\u0415\u0441\u043b\u0438 \u0442\u0435\u043b\u0435\u0444\u043e\u043d \u0443\u0436\u0435 \u0432 \u00ab\u0421\u043e\u0445\u0440\u0430\u043d\u0451\u043d\u043d\u044b\u0445 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430\u0445\u00bb \u2014 \u043f\u0440\u043e\u0441\u0442\u043e \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u043d\u0430 \u043d\u0435\u0433\u043e.")) as Iterable<*>
                val stepListPolicy = ColumnPolicies.of(SpacedArrangement(10.0f, CommonOps(1.toByte())), alignStart, composer, 6)
                val hashCode4 = composer.compoundKeyHash.hashCode()
                val locals5 = composer.currentLocals()
                val materialized5 = ModifierUtil.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, stepListPolicy)
                NodeUpdater.set(setLocals, composer, locals5)
                ErrorsAndKeys.applyKeyHash(hashCode4, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, materialized5)
                // A replace group around the loop holds the repeated step rows as one unit in the
                // slot table.
                composer.startReplaceGroup(798432536)
                var index = 0
                // index counts from 0 and number is index plus 1, so badges read 1 to 5. The
                // negative check catches a counter that has wrapped past Int.MAX_VALUE;
                // LayoutUtil.indexOverflow reports it before the NullPointerException line.
                for (step in steps) {
                    val number = index + 1
                    if (index < 0) {
                        LayoutUtil.indexOverflow()
                        throw NullPointerException()
                    }
                    val stepText = step as String
                    val centerVertically = UiConstants.centerVertically
                    val stepRowPolicy = RowPolicies.of(LayoutUtil.arrangeStart, centerVertically, composer, 48)
                    val hashCode5 = composer.compoundKeyHash.hashCode()
                    val locals6 = composer.currentLocals()
                    val materialized6 = ModifierUtil.materialize(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode()
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, stepRowPolicy)
                    NodeUpdater.set(setLocals, composer, locals6)
                    ErrorsAndKeys.applyKeyHash(hashCode5, composer, setKeyHash, composer)
                    NodeUpdater.set(setModifier, composer, materialized6)
                    // Each badge is a 30 circle in the highlight colour, holding the step number
                    // in the dark colour, with a 16 gap before the step text.
                    val badge = Backgrounds.background(squareSize(base, 30.0f), Palette.highlight, Shapes.circle)
                    val badgePolicy = Boxes.policy(topStart, false)
                    val hashCode6 = composer.compoundKeyHash.hashCode()
                    val locals7 = composer.currentLocals()
                    val materialized7 = ModifierUtil.materialize(composer, badge)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode()
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, badgePolicy)
                    NodeUpdater.set(setLocals, composer, locals7)
                    ErrorsAndKeys.applyKeyHash(hashCode6, composer, setKeyHash, composer)
                    NodeUpdater.set(setModifier, composer, materialized7)
                    val numberText = number.toString()
                    val body = Typography.body
                    TextWidgets.text(numberText, null, Palette.dark, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65530)
                    composer.end(true)
                    Spacers.spacer(composer, width(base, 16.0f))
                    // The step text uses the caption style, copied with a font size of 16 sp.
                    val stepStyle = TextStyleRef.copy(Typography.caption, 0L, StateUtil.sp(16), null, null, 0L, 0L, null, 16777213)
                    TextWidgets.text(stepText, null, Palette.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, stepStyle, composer, 0, 0, 65530)
                    composer.end(true)
                    index = number
                }
                composer.end(false)
                composer.end(true)
                Spacers.spacer(composer, height(base, 28.0f))
                val buttonRowPolicy = RowPolicies.of(SpacedArrangement(18.0f, CommonOps(1.toByte())), alignTop, composer, 6)
                val hashCode5 = composer.compoundKeyHash.hashCode()
                val locals6 = composer.currentLocals()
                val materialized6 = ModifierUtil.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, buttonRowPolicy)
                NodeUpdater.set(setLocals, composer, locals6)
                ErrorsAndKeys.applyKeyHash(hashCode5, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, materialized6)
                val buttonColor = Palette.highlight
                // The pairing button carries the focus handle that was handed to the launched
                // effect above.
                ScreenWidgets.button("\u0421\u043e\u043f\u0440\u044f\u0436\u0435\u043d\u0438\u0435 Bluetooth", openSettings, LayoutUtil.focusRequester(base, focus), false,
                    true, buttonColor, composer, 24582, 72)
                ScreenWidgets.button("\u041d\u0430\u0437\u0430\u0434", onBack, null, false, false, 0L, composer, backFlags or 6, 124)
                // Three closes: the button row, the steps column and the root row.
                composer.end(true)
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ScreenRestart(onBack, flags, 1.toByte())
            }
        }

        // Panel for naming a new folder. It shows a title; a row with the text field, a Create
        // button and a Cancel button; a row of quick-name buttons; and a hint or error line. It
        // owns only focus-tracking state, while the name, the error and every action come from the
        // caller.
        @JvmStatic
        fun newFolderPanel(folderName: String, onNameChange: Fn1, error: String?, fieldFocus: FocusHandle, onCreate: Fn0, onQuickName: Fn1, onCancel: Fn0, composer: UiComposer, flags: Int) {
            composer.startRestartGroup(-566737749)
            // Change bits sit in three-bit slots per parameter: folderName at 4/2, error at
            // 256/128, onCreate at 16384/8192 and onQuickName at 131072/65536. onNameChange,
            // fieldFocus and onCancel are not checked here, so their slots carry only what the
            // caller passes in flags.
            val dirty = flags or (if (composer.changed(folderName)) 4 else 2) or (if (composer.changed(error)) 256 else 128) or (if (composer.changedInstance(onCreate)) 16384 else 8192) or
                (if (composer.changedInstance(onQuickName)) 131072 else 65536)
            // 0x92493 selects bit 0 plus the unchanged bit of each of the seven slots. The body is
            // skipped only when the result equals 0x92492 (599186), meaning every slot reads
            // unchanged and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val base = ModifierRoot.instance
                val fullWidth = fillMaxWidth(base, 1.0f)
                val surface = Palette.surface
                val cardShape = Shapes.card
                val withBackground = Backgrounds.background(fullWidth, surface, cardShape)
                val outline = Palette.outline
                val panel = ModifierUtil.padding(ComposeUtil.border(withBackground, 1.0f, outline, cardShape), 20.0f)
                val columnPolicy = ColumnPolicies.of(SpacedArrangement(12.0f, CommonOps(1.toByte())), UiConstants.alignStart, composer, 6)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierUtil.materialize(composer, panel)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiConstants.setMeasurePolicy
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
                val setLocals = UiConstants.setLocals
                NodeUpdater.set(setLocals, composer, locals)
                val setKeyHash = UiConstants.setKeyHash
                NodeUpdater.set(setKeyHash, composer, hashCode)
                NodeUpdater.afterKeyHash(composer)
                val setModifier = UiConstants.setModifier
                NodeUpdater.set(setModifier, composer, materialized)
                val title = Typography.title
                val textPrimary = Palette.textPrimary
                TextWidgets.text("\u0418\u043c\u044f \u043d\u043e\u0432\u043e\u0439 \u043f\u0430\u043f\u043a\u0438", null, textPrimary, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, null, title, composer, 6, 0, 65530)
                val centerVertically = UiConstants.centerVertically
                val rowPolicy = RowPolicies.of(SpacedArrangement(16.0f, CommonOps(1.toByte())), centerVertically, composer, 54)
                val hashCode1 = composer.compoundKeyHash.hashCode()
                val locals2 = composer.currentLocals()
                val materialized2 = ModifierUtil.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                NodeUpdater.set(setLocals, composer, locals2)
                ErrorsAndKeys.applyKeyHash(hashCode1, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, materialized2)
                var focusedValue = composer.rememberedValue()
                val empty = ComposerMarkers.empty
                if (focusedValue === empty) {
                    focusedValue = StateUtil.mutableStateOf(false)
                    composer.updateRememberedValue(focusedValue)
                }
                val fieldFocused = focusedValue as MutableValue
                var buttonFocusValue = composer.rememberedValue()
                if (buttonFocusValue === empty) {
                    buttonFocusValue = FocusHandle()
                    composer.updateRememberedValue(buttonFocusValue)
                }
                val buttonFocus = buttonFocusValue as FocusHandle
                var focusEffect = composer.rememberedValue()
                if (focusEffect === empty) {
                    // The launched effect receives the Create button's focus handle and starts
                    // once, keyed on Unit.
                    focusEffect = FocusLaunch(buttonFocus, null, 4.toByte())
                    composer.updateRememberedValue(focusEffect)
                }
                ComposeUtil.launchedEffect(focusEffect as Fn2, composer, UnitHolder.instance)
                val inputStyle = TextStyleRef.copy(Typography.input, textPrimary, 0L, null, null, 0L, 0L, null, 16777214)
                val accent = Palette.accent
                val cursorBrush = SolidBrush(accent)
                val keyboard = KeyboardSpec(119)
                // onCreate's slot is 0xe000, and a value of exactly 16384 means the instance
                // changed. In that case the submit action wrapping it is rebuilt, so the keyboard
                // action calls the current onCreate.
                val createChanged = if ((dirty and 0xe000) == 16384) 1 else 0
                var submitValue = composer.rememberedValue()
                if (createChanged != 0 || submitValue === empty) {
                    submitValue = SubmitAction(onCreate, 0.toByte())
                    composer.updateRememberedValue(submitValue)
                }
                val submit = submitValue as Fn1
                val keyboardActions = KeyboardActionsSpec(submit, 62)
                val fieldWidth = LayoutUtil.focusRequester(width(base, 360.0f), fieldFocus)
                var focusChangeValue = composer.rememberedValue()
                if (focusChangeValue === empty) {
                    // The focus listener writes into fieldFocused, which the border below reads:
                    // accent while focused, outline otherwise.
                    focusChangeValue = StateSetter(fieldFocused, 6.toByte())
                    composer.updateRememberedValue(focusChangeValue)
                }
                val withFocusListener = PlatformUtil.onFocusChanged(fieldWidth, focusChangeValue as Fn1)
                var keyValue = composer.rememberedValue()
                if (keyValue === empty) {
                    keyValue = KeyHandlerLambda(buttonFocus, 5.toByte())
                    composer.updateRememberedValue(keyValue)
                }
                // The key handler holds the Create button's focus handle.
                val withKeys = ComposeUtil.onKey(withFocusListener, keyValue as Fn1)
                val dark = Palette.dark
                val smallShape = Shapes.small
                val fieldModifier = ModifierUtil.paddingHV(ComposeUtil.border(Backgrounds.background(withKeys, dark, smallShape), 2.0f, if (fieldFocused.value as Boolean) accent else outline, smallShape),
                    16.0f, 12.0f)
                var changeValue = composer.rememberedValue()
                if (changeValue === empty) {
                    changeValue = TextChange(onNameChange, 1.toByte())
                    composer.updateRememberedValue(changeValue)
                }
                // dirty and 0xe forwards folderName's slot as the field's first-parameter slot.
                TextFields.field(folderName, changeValue as Fn1, fieldModifier, false, inputStyle, keyboard, keyboardActions, true, 0, 0, null, null, cursorBrush, null, composer, (dirty and 0xe) or 0x6180000)
                // (dirty shr 9) and 0x70 moves onCreate's slot from bits 13 to 15 down to bits 4
                // to 6, the button's second-parameter slot, so 16384 becomes 32.
                ScreenWidgets.button("\u0421\u043e\u0437\u0434\u0430\u0442\u044c", onCreate, LayoutUtil.focusRequester(base, buttonFocus), false, true, 0L, composer,
                    ((dirty shr 9) and 0x70) or 0x6006, 104)
                ScreenWidgets.button("\u041e\u0442\u043c\u0435\u043d\u0430", onCancel, null, false, false, 0L, composer, 54, 124)
                composer.end(true)
                val quickRowPolicy = RowPolicies.of(SpacedArrangement(10.0f, CommonOps(1.toByte())), centerVertically, composer, 54)
                val hashCode2 = composer.compoundKeyHash.hashCode()
                val locals3 = composer.currentLocals()
                val materialized3 = ModifierUtil.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, quickRowPolicy)
                NodeUpdater.set(setLocals, composer, locals3)
                ErrorsAndKeys.applyKeyHash(hashCode2, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, materialized3)
                val caption = Typography.caption
                TextWidgets.text("\u0411\u044b\u0441\u0442\u0440\u043e:", null, Palette.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    caption, composer, 6, 0, 65530)
                composer.startReplaceGroup(472838111)
                // Each quick name gets a remembered action, rebuilt when that name changes or when
                // onQuickName's slot (0x70000) reads 131072. Remembered slots inside the loop
                // follow list order, so the list must keep the same order between compositions.
                for (quickName in LayoutUtil.listOf(arrayOf("Games", "PSP", "ROMs")) as List<String>) {
                    val quickChanged = (dirty and 0x70000) == 131072
                    val nameChanged = composer.changed(quickName) or quickChanged
                    var quickValue = composer.rememberedValue()
                    if (nameChanged || quickValue === empty) {
                        quickValue = QuickNameAction(onQuickName, quickName, 24.toByte())
                        composer.updateRememberedValue(quickValue)
                    }
                    ScreenWidgets.button(quickName, quickValue as Fn0, null, false, false, 0L, composer, 0, 124)
                }
                composer.end(false)
                composer.end(true)
                // With no error, a fixed hint is shown in the secondary colour. A non-null error
                // replaces the hint and switches to the warning colour.
                val hint = if (error == null)
                    "\u0418\u043c\u044f \u043f\u043e\u0434\u0441\u0442\u0430\u0432\u043b\u0435\u043d\u043e \u2014 \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u00ab\u0421\u043e\u0437\u0434\u0430\u0442\u044c\u00bb. \u0421\u0432\u043e\u0451 \u0438\u043c\u044f: \u0432\u043b\u0435\u0432\u043e \u0432 \u043f\u043e\u043b\u0435, \u041e\u041a \u2014 \u043a\u043b\u0430\u0432\u0438\u0430\u0442\u0443\u0440\u0430."
                else error
                val hintStyle = Typography.caption
                TextWidgets.text(hint, null, if (error != null) Palette.warning else Palette.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0,
                    65530)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FolderPanelRestart(folderName, onNameChange, error, fieldFocus, onCreate, onQuickName, onCancel, flags)
            }
        }

        /** menuCard under the name My Games' storage-root rows call it by. */
        @JvmStatic
        fun FileListItem(title: String, subtitle: String, icon: Int, highlighted: Boolean, modifier: UiModifier, onClick: Fn0, composer: UiComposer, flags: Int, defaults: Int) =
            menuCard(title, subtitle, icon, highlighted, modifier, onClick, composer, flags, defaults)

        // Full-width card of height 56 with an icon, title and subtitle. highlighted switches the
        // second border to the accent colour and turns on an accent glow. Bit 8 of defaults means
        // the caller omitted highlighted, which then becomes true.
        @JvmStatic
        fun menuCard(title: String, subtitle: String, icon: Int, highlighted: Boolean, modifier: UiModifier, onClick: Fn0, composer: UiComposer, flags: Int, defaults: Int) {
            composer.startRestartGroup(505267743)
            var isHighlighted = highlighted
            // Slots: title 4/2, subtitle 32/16, icon 256/128. When highlighted is defaulted, its
            // slot is filled with 0xc00 instead of a changed() check, so the skip test sees it as
            // unchanged.
            val dirty0 = flags or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(subtitle)) 32 else 16) or (if (composer.changed(icon)) 256 else 128)
            val highlightDefault = defaults and 8
            val dirty1: Int
            if (highlightDefault != 0) {
                dirty1 = dirty0 or 0xc00
            } else {
                dirty1 = dirty0 or (if (composer.changed(isHighlighted)) 2048 else 1024)
            }
            val dirty = dirty1 or (if (composer.changed(modifier)) 16384 else 8192) or (if (composer.changedInstance(onClick)) 131072 else 65536)
            // 0x12493 tests bit 0 plus the unchanged bit of all six parameter slots. Only 0x12492
            // (74898), meaning all unchanged with bit 0 clear, skips the body.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                if (highlightDefault != 0) {
                    isHighlighted = true
                }
                val shape = Shapes.small
                val cardModifier = height(fillMaxWidth(modifier, 1.0f), 56.0f)
                val defaultContainer = SurfaceStyles.defaultContainer
                val surface = Palette.surface
                // The first border is 1 wide in the outline colour. The second is 2 wide, in
                // accent when highlighted and in the secondary text colour otherwise. The glow is
                // accent at 0.4 alpha when highlighted and fully transparent otherwise. (dirty shr
                // 15) and 0xe moves onClick's slot (bits 16 to 18) into surfaceCard's first slot,
                // so 131072 becomes 4.
                ComposeFactory.surfaceCard(onClick, cardModifier, null, SurfaceStyles.shape(shape, 6), SurfaceStyles.colors(surface, surface, composer, 58), SurfaceStyles.scale(1.0f, 5),
                    SurfaceStyles.border(BorderState(borderStroke(1.0f, Palette.outline), shape), BorderState(borderStroke(2.0f, if (isHighlighted) Palette.accent else Palette.textSecondary), shape), composer, 4),
                    SurfaceStyles.glow(GlowSpec.of(Colors.withAlpha(if (isHighlighted) 0.4f else 0.0f, Palette.accent), 12.0f, composer), 5),
                    ComposeFactory.rememberBlock(1615522409, MenuCardContent(icon, title, subtitle, isHighlighted), composer), composer, ((dirty shr 15) and 0xe) or 0x30000000, 260)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives isHighlighted as resolved, together with the
                // original defaults, so a defaulted call is rerun with the same defaulting.
                scope.updateBlock = MenuCardRestart(title, subtitle, icon, isHighlighted, modifier, onClick, flags, defaults)
            }
        }

        // Browses storage volumes and directories to pick a file, or a folder when pickFolder is
        // set. Remembered slots come in this order: access flag, volume list, saved volume path,
        // saved directory, new-folder flag, folder name, folder error, dialog focus, then the
        // listing and focus handles. Without access it shows a grant button. With access it shows
        // an optional select-folder row, the new-folder panel and a lazy list.
        @JvmStatic
        fun filePickerScreen(pickFolder: Boolean, packageHint: String?, targetName: String?, onPicked: Fn2, onBack: Fn0, composer: UiComposer, flags: Int) {
            composer.startRestartGroup(-1910579629)
            // Slots: pickFolder 4/2, packageHint 32/16, targetName 256/128, onPicked 2048/1024 and
            // onBack 16384/8192. Masking with 0x2493 and comparing against 0x2492 (9362) skips the
            // body only when all five read unchanged and bit 0 is clear.
            val dirty = flags or (if (composer.changed(pickFolder)) 4 else 2) or (if (composer.changed(packageHint)) 32 else 16) or (if (composer.changed(targetName)) 256 else 128) or (if (composer.changedInstance(onPicked)) 2048 else 1024) or
                (if (composer.changedInstance(onBack)) 16384 else 8192)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val context = composer.consume(AndroidLocals.context) as Context
                var accessValue = composer.rememberedValue()
                val empty = ComposerMarkers.empty
                if (accessValue === empty) {
                    // On API 30 and above, access means all-files access through
                    // Environment.isExternalStorageManager. Below that, it means
                    // READ_EXTERNAL_STORAGE is granted, which the check reports as 0. The flag is
                    // computed once and later refreshed by the resume effect.
                    accessValue = StateUtil.mutableStateOf(if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager()
                    else PlatformUtil.checkPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0)
                    composer.updateRememberedValue(accessValue)
                }
                val hasAccess = accessValue as MutableValue
                // The volume list is recomputed whenever the access flag's value changes, so
                // granting access on resume fills it. Without access it is the shared empty list.
                val accessChanged = composer.changed(hasAccess.value as Boolean)
                var volumesValue = composer.rememberedValue()
                if (accessChanged || volumesValue === empty) {
                    volumesValue = if (hasAccess.value as Boolean) ComposeFactory.storageVolumes(context) else EmptyListRef.instance
                    composer.updateRememberedValue(volumesValue)
                }
                val volumes = volumesValue as List<*>
                val noInputs = arrayOfNulls<Any>(0)
                var volumeInit = composer.rememberedValue()
                if (volumeInit === empty) {
                    volumeInit = SaveableInit(8.toByte())
                    composer.updateRememberedValue(volumeInit)
                }
                // The saved volume path and the current directory use rememberSaveable with no
                // inputs, so both survive recreation; their first values come from the remembered
                // init lambdas.
                val selectedVolume = ImagesAndSaving.rememberSaveable(noInputs, volumeInit as Fn0, composer, 48) as MutableValue
                val noInputs2 = arrayOfNulls<Any>(0)
                var dirInit = composer.rememberedValue()
                if (dirInit === empty) {
                    dirInit = SaveableInit(9.toByte())
                    composer.updateRememberedValue(dirInit)
                }
                val currentDir = ImagesAndSaving.rememberSaveable(noInputs2, dirInit as Fn0, composer, 48) as MutableValue
                var dialogValue = composer.rememberedValue()
                if (dialogValue === empty) {
                    dialogValue = StateUtil.mutableStateOf(false)
                    composer.updateRememberedValue(dialogValue)
                }
                var showNewFolder = dialogValue as MutableValue
                var nameValue = composer.rememberedValue()
                if (nameValue === empty) {
                    // The initial folder name depends on whether packageHint contains the given
                    // substring. A null hint selects the second name.
                    nameValue = StateUtil.mutableStateOf(if (packageHint != null && TextUtil.contains(packageHint, "ppsspp", false)) "PSP" else "Games")
                    composer.updateRememberedValue(nameValue)
                }
                val folderName = nameValue as MutableValue
                var errorValue = composer.rememberedValue()
                if (errorValue === empty) {
                    errorValue = StateUtil.mutableStateOf(null)
                    composer.updateRememberedValue(errorValue)
                }
                val folderError = errorValue as MutableValue
                var dialogFocusValue = composer.rememberedValue()
                if (dialogFocusValue === empty) {
                    dialogFocusValue = FocusHandle()
                    composer.updateRememberedValue(dialogFocusValue)
                }
                val dialogFocus = dialogFocusValue as FocusHandle
                val dir = currentDir.value as File?
                val dirChanged = composer.changed(currentDir)
                var loaderValue = composer.rememberedValue()
                if (dirChanged || loaderValue === empty) {
                    loaderValue = FolderListLoader(currentDir, null, 12.toByte())
                    composer.updateRememberedValue(loaderValue)
                }
                // produceState is keyed on dir, the current File, so the listing reloads whenever
                // the directory changes. The loader itself is rebuilt only when the currentDir
                // holder is a different object.
                val entries = EffectHelpers.produceState(dir, loaderValue as Fn2, composer, 6)
                var firstFocusValue = composer.rememberedValue()
                if (firstFocusValue === empty) {
                    firstFocusValue = FocusHandle()
                    composer.updateRememberedValue(firstFocusValue)
                }
                val firstFocus = firstFocusValue as FocusHandle
                var selectFocusValue = composer.rememberedValue()
                if (selectFocusValue === empty) {
                    selectFocusValue = FocusHandle()
                    composer.updateRememberedValue(selectFocusValue)
                }
                val selectFocus = selectFocusValue as FocusHandle
                val entryList = entries.value as List<*>
                val dialogShown = showNewFolder.value as Boolean
                val modeFlags = dirty and 0xe
                // modeFlags == 4 means pickFolder changed. The watch effect is keyed on the entry
                // list, the volumes and the dialog flag, so a change in any of them restarts it.
                val watchChanged = (modeFlags == 4) or composer.changed(currentDir) or composer.changed(entries)
                var watchValue = composer.rememberedValue()
                if (watchChanged || watchValue === empty) {
                    watchValue = FolderWatch(pickFolder, showNewFolder, currentDir, entries, selectFocus, firstFocus, null)
                    composer.updateRememberedValue(watchValue)
                }
                ComposeUtil.launchedEffect3(entryList, volumes, dialogShown, watchValue as Fn2, composer)
                val contextChanged = composer.changedInstance(context)
                var refreshValue = composer.rememberedValue()
                if (contextChanged || refreshValue === empty) {
                    refreshValue = PermissionRefresh(context, hasAccess, 2.toByte())
                    composer.updateRememberedValue(refreshValue)
                }
                // On each resume the refresh action can update hasAccess, which in turn triggers
                // the volume recomputation above.
                StateUtil.onResumeEffect(null, refreshValue as Fn1, composer, 6)
                // Linear search for the volume whose path equals the saved path. The do-while
                // leaves found as null when the list runs out, so a null or unknown saved path, or
                // an empty list, gives a null volume.
                val iterator = volumes.iterator()
                var candidate: Any?
                var found: Any?
                do {
                    if (!iterator.hasNext()) {
                        found = null
                        break
                    }
                    candidate = iterator.next()
                    found = candidate
                } while (!(candidate as StorageVolumeRef).path.equals(selectedVolume.value as String?))
                val volume = found as StorageVolumeRef?
                val backChanged = composer.changed(currentDir) or composer.changedInstance(volume) or ((dirty and 0xe000) == 16384) or composer.changed(selectedVolume)
                // The back action is rebuilt when the directory, the found volume or the
                // saved-volume holder changes, or when onBack's slot (0xe000) reads 16384.
                var backValue = composer.rememberedValue()
                if (backChanged || backValue === empty) {
                    backValue = ActionLambda(volume, onBack, currentDir, showNewFolder, selectedVolume, 5.toByte())
                    composer.updateRememberedValue(backValue)
                }
                ComposeSupport.backHandler(false, backValue as Fn0, composer, 0, 1)
                val padded = ModifierUtil.paddingHV(fillSize, 48.0f, 36.0f)
                val columnPolicy = ColumnPolicies.of(LayoutUtil.arrangeTop, UiConstants.alignStart, composer, 0)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierUtil.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiConstants.setMeasurePolicy
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
                val setLocals = UiConstants.setLocals
                NodeUpdater.set(setLocals, composer, locals)
                val setKeyHash = UiConstants.setKeyHash
                NodeUpdater.set(setKeyHash, composer, hashCode)
                NodeUpdater.afterKeyHash(composer)
                val setModifier = UiConstants.setModifier
                NodeUpdater.set(setModifier, composer, materialized)
                // This replace group closes in whichever branch runs: end(false) twice in the
                // no-access branch, or the final end(false) after the list.
                composer.startReplaceGroup(295320512)
                val title = if (pickFolder) "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043f\u0430\u043f\u043a\u0443"
                else "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0444\u0430\u0439\u043b"
                // targetName adds a prefix to the subtitle. With no directory open, the subtitle
                // shows a fixed explanation instead of a path.
                val prefix: String
                if (targetName != null) {
                    prefix = ErrorsAndKeys.concat3("\u0414\u043b\u044f ", targetName, ". ")
                } else {
                    prefix = ""
                }
                val shownDir = currentDir.value as File?
                val absolutePath = shownDir?.absolutePath
                    ?: "\u041f\u0430\u043c\u044f\u0442\u044c \u043f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0438 \u0438 \u0444\u043b\u0435\u0448\u043a\u0438. \u041d\u0430\u0437\u0430\u0434 \u2014 \u043e\u0442\u043c\u0435\u043d\u0430."
                ScreenWidgets.header(title, prefix + absolutePath, 0L, null, composer, 0, 12)
                val base = ModifierRoot.instance
                Spacers.spacer(composer, height(base, 18.0f))
                // Without access, only the grant button and its caption appear. The button takes
                // firstFocus, and its action is rebuilt when the Context instance changes.
                if (!(hasAccess.value as Boolean)) {
                    composer.startReplaceGroup(295518477)
                    val grantModifier = LayoutUtil.focusRequester(base, firstFocus)
                    val contextChanged2 = composer.changedInstance(context)
                    var grantValue = composer.rememberedValue()
                    if (contextChanged2 || grantValue === empty) {
                        grantValue = SettingsAction(context, 2.toByte())
                        composer.updateRememberedValue(grantValue)
                    }
                    ScreenWidgets.button("\u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u044c \u0445\u0430\u0431\u0443 \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u0444\u0430\u0439\u043b\u0430\u043c",
                        grantValue as Fn0, grantModifier, false, true, 0L, composer, 24582, 104)
                    Spacers.spacer(composer, height(base, 12.0f))
                    val caption = Typography.caption
                    TextWidgets.text("\u0411\u0435\u0437 \u044d\u0442\u043e\u0433\u043e \u0445\u0430\u0431 \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u043f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u043f\u0430\u043f\u043a\u0438 \u0434\u0440\u0443\u0433\u0438\u043c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f\u043c.",
                        null, Palette.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption, composer, 6, 0, 65530)
                    composer.end(false)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(296156581)
                    composer.end(false)
                    val errorState: MutableValue
                    // The select row appears only when picking a folder, a directory is open and
                    // its volume was found. Otherwise the empty replace group keeps slot positions
                    // stable.
                    if (pickFolder && currentDir.value as File? != null && volume != null) {
                        composer.startReplaceGroup(296226176)
                        val rowPolicy = RowPolicies.of(SpacedArrangement(16.0f, CommonOps(1.toByte())), UiConstants.alignTop, composer, 6)
                        val hashCode1 = composer.compoundKeyHash.hashCode()
                        val locals2 = composer.currentLocals()
                        val materialized2 = ModifierUtil.materialize(composer, base)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode()
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                        NodeUpdater.set(setLocals, composer, locals2)
                        ErrorsAndKeys.applyKeyHash(hashCode1, composer, setKeyHash, composer)
                        NodeUpdater.set(setModifier, composer, materialized2)
                        val selectModifier = LayoutUtil.focusRequester(base, selectFocus)
                        // onPicked's slot is 0x1c00, and a value of 2048 means it changed. The
                        // confirm action is also rebuilt when the directory or volume changes, so
                        // it passes on the current pair.
                        val confirmChanged = ((dirty and 0x1c00) == 2048) or composer.changed(currentDir) or composer.changedInstance(volume)
                        var confirmValue = composer.rememberedValue()
                        if (confirmChanged || confirmValue === empty) {
                            confirmValue = ConfirmFolderAction(onPicked, volume, currentDir, 10.toByte())
                            composer.updateRememberedValue(confirmValue)
                        }
                        ScreenWidgets.button("\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u044d\u0442\u0443 \u043f\u0430\u043f\u043a\u0443",
                            confirmValue as Fn0, selectModifier, false, true, 0L, composer, 24582, 104)
                        var newFolderValue = composer.rememberedValue()
                        if (newFolderValue === empty) {
                            newFolderValue = NewFolderAction(folderError, showNewFolder, 2.toByte())
                            composer.updateRememberedValue(newFolderValue)
                        }
                        val newFolder = newFolderValue as Fn0
                        errorState = folderError
                        ScreenWidgets.button("\u041d\u043e\u0432\u0430\u044f \u043f\u0430\u043f\u043a\u0430", newFolder, null, false, false, 0L,
                            composer, 54, 124)
                        composer.end(true)
                        Spacers.spacer(composer, height(base, 14.0f))
                        composer.end(false)
                    } else {
                        errorState = folderError
                        composer.startReplaceGroup(296692261)
                        composer.end(false)
                    }
                    // The panel needs a directory to create in, so it shows only when the dialog
                    // flag is set and currentDir is non-null. parentDir is captured at this point
                    // for the create actions.
                    if ((showNewFolder.value as Boolean) && currentDir.value as File? != null) {
                        composer.startReplaceGroup(296751254)
                        val parentDir = currentDir.value as File
                        val name = folderName.value as String
                        var nameChangeValue = composer.rememberedValue()
                        if (nameChangeValue === empty) {
                            nameChangeValue = StateSetter(folderName, 5.toByte())
                            composer.updateRememberedValue(nameChangeValue)
                        }
                        val onNameChange = nameChangeValue as Fn1
                        val error = errorState.value as String?
                        val createChanged = composer.changedInstance(parentDir) or composer.changed(currentDir)
                        // The create and quick-name actions are rebuilt when the parent File
                        // instance or the holder changes. The name setter and the cancel action
                        // are remembered once, because they only touch state holders.
                        var createValue = composer.rememberedValue()
                        if (createChanged || createValue === empty) {
                            createValue = ActionLambda(folderName, parentDir, errorState, showNewFolder, currentDir, 4.toByte())
                            composer.updateRememberedValue(createValue)
                        }
                        val onCreate = createValue as Fn0
                        val quickChanged = composer.changedInstance(parentDir) or composer.changed(currentDir)
                        var quickValue = composer.rememberedValue()
                        if (quickChanged || quickValue === empty) {
                            quickValue = CreateFolderAction(parentDir, errorState, showNewFolder, currentDir, 6.toByte())
                            composer.updateRememberedValue(quickValue)
                        }
                        val onQuickName = quickValue as Fn1
                        var cancelValue = composer.rememberedValue()
                        if (cancelValue === empty) {
                            cancelValue = DialogDismiss(showNewFolder, 10.toByte())
                            composer.updateRememberedValue(cancelValue)
                        }
                        newFolderPanel(name, onNameChange, error, dialogFocus, onCreate, onQuickName, cancelValue as Fn0, composer, 1575984)
                        Spacers.spacer(composer, height(base, 14.0f))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(297472965)
                        composer.end(false)
                    }
                    val spacing = SpacedArrangement(6.0f, CommonOps(1.toByte()))
                    val contentPadding = ModifierUtil.paddingValues(4.0f, 24.0f, 5)
                    // The list content captures onPicked, the directory, the volumes, the saved
                    // volume, the entries, pickFolder and the found volume. It is rebuilt when any
                    // of these changes.
                    val listChanged = ((dirty and 0x1c00) == 2048) or (composer.changed(currentDir) or composer.changedInstance(volumes) or composer.changed(selectedVolume) or composer.changed(entries) or (modeFlags == 4)) or composer.changedInstance(volume)
                    var listValue = composer.rememberedValue()
                    if (listChanged || listValue === empty) {
                        val listContent = FileListContent(volumes, currentDir, firstFocus, selectedVolume, entries, pickFolder, onPicked, volume)
                        composer.updateRememberedValue(listContent)
                        listValue = listContent
                    }
                    // Items are spaced 6 apart, with content padding built from 4 and 24. The
                    // remembered content lambda supplies the items.
                    Lists.lazyColumn(null, null, contentPadding, spacing, null, null, false, null, listValue as Fn1, composer, 24960, 491)
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PickerRestart(pickFolder, packageHint, targetName, onPicked, onBack, flags)
            }
        }

        // The picker's names in PickerResultHandler: the file picker, its content colour's provider and the
        // path normalized (kotlin.io's normalize) before FileUtil.parsePath splits it.
        @JvmStatic
        fun FileBrowserDialog(pickFolder: Boolean, packageHint: String?, targetName: String?, onPicked: Fn2, onBack: Fn0, composer: UiComposer, flags: Int) =
            filePickerScreen(pickFolder, packageHint, targetName, onPicked, onBack, composer, flags)

        // Provides the local through the runtime's CompositionLocalProvider inside
        // composer.compose. The inner lambda is invoked with the current composer and changed 0.
        @JvmStatic
        fun ProvideItem(provided: ProvidedLocal, content: ComposableLambda, composer: UiComposer, flags: Int) =
            composer.compose(0) { androidx.compose.runtime.CompositionLocalProvider(provided) { content.lambda.invoke(androidx.compose.runtime.currentComposer, 0) } }

        // Despite its name, this does not split anything. It returns the path normalized by its
        // text alone: . segments are dropped and .. cancels the segment before it, so a/./b/../c
        // becomes a/c. The file system is not consulted.
        @JvmStatic
        fun splitPath(file: File): File = file.normalize()

        // Slashes and backslashes become underscores and the result is trimmed, so " my/roms "
        // becomes my_roms. An existing directory with that name counts as success. Otherwise mkdir
        // creates a single level only, so parent must already exist.
        @JvmStatic
        fun createFolder(parent: File, error: MutableValue, dialogShown: MutableValue, currentDir: MutableValue, name: String) {
            // slashes would create nested paths
            val noSlashes = name.replace('/', '_')
            val noBackslashes = noSlashes.replace('\\', '_')
            val trimmed = TextUtil.trim(noBackslashes).toString()
            val length = trimmed.length
            var created: File? = null
            // A name that trims to nothing is treated as a failure, the same as a failed mkdir.
            if (length != 0) {
                val candidate = File(parent, trimmed)
                if (candidate.isDirectory || candidate.mkdir()) {
                    created = candidate
                }
            }
            // On failure, the error shows the name as typed, before replacement and trimming, and
            // the dialog stays open.
            if (created == null) {
                error.value = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0437\u0434\u0430\u0442\u044c \u043f\u0430\u043f\u043a\u0443 \u00ab" +
                    name + "\u00bb"
                return
            }
            // On success the dialog closes and the browser moves into the new folder.
            dialogShown.value = false
            currentDir.value = created
        }

        // Draws 24 segments. filled is level × 24, truncated and clamped to 0..24, so 0.5 lights
        // 12, 1 or more lights all, and NaN becomes 0 through toInt. Lit segments take their
        // colour from segment/24: accent below 0.6 (segments 0 to 14), warning below 0.8 (15 to
        // 19), danger otherwise (20 to 23). Unlit segments use the outline colour.
        @JvmStatic
        fun levelMeter(level: Float, composer: UiComposer, flags: Int) {
            composer.startRestartGroup(158184598)
            val dirty = (if (composer.changed(level)) 4 else 2) or flags
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val filled = StateUtil.coerceInInt((level * 24.0f).toInt(), 0, 24)
                val fullWidth = fillMaxWidth(ModifierRoot.instance, 1.0f)
                val rowPolicy = RowPolicies.of(SpacedArrangement(6.0f, CommonOps(1.toByte())), UiConstants.alignTop, composer, 6)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierUtil.materialize(composer, fullWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(UiConstants.setMeasurePolicy, composer, rowPolicy)
                NodeUpdater.set(UiConstants.setLocals, composer, locals)
                NodeUpdater.set(UiConstants.setKeyHash, composer, hashCode)
                NodeUpdater.afterKeyHash(composer)
                NodeUpdater.set(UiConstants.setModifier, composer, materialized)
                composer.startReplaceGroup(-63433650)
                for (segment in 0 until 24) {
                    val fraction = segment / 24.0f
                    val color = if (segment >= filled) Palette.outline else if (fraction < 0.6f) Palette.accent else if (fraction < 0.8f) Palette.warning else Palette.danger
                    // Each segment has weight 1 and height 26, so segments split the row width
                    // equally after the 6 spacing.
                    Boxes.box(Backgrounds.background(height(WeightElement(1.0f, true), 26.0f), color, Shapes.circle), composer, 0)
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MeterRestart(level, flags)
            }
        }

        // Pushes the head node of each child layout node, from the last child to the first. A
        // stack that pops from the end, as removeLastNode does, then yields the first child first.
        // The index check skips the loop when the recorded size exceeds the backing array.
        @JvmStatic
        fun addChildHeads(target: NodeVector, node: ModifierNode) {
            val children = requireLayoutNode(node).childVector()
            var index = children.size - 1
            val content = children.content
            if (index < content.size) {
                while (index >= 0) {
                    target.add((content[index] as LayoutNodeRef).nodeChain.head)
                    index--
                }
            }
        }

        @JvmStatic
        fun withElement(modifier: UiModifier, content: CardContentLambda): UiModifier {
            return modifier.then(ElementWrapper(content))
        }

        // Compares byteCount bytes from the two offsets without bounds checks of its own.
        // Out-of-range offsets therefore throw ArrayIndexOutOfBoundsException from the array
        // access, and a byteCount of 0 or less returns true.
        @JvmStatic
        fun rangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        // A null argument also fails the type check, so null throws the same
        // UnsupportedOperationException.
        @JvmStatic
        fun asAndroidBitmap(image: ImageBitmapHolder?): Bitmap {
            if (image !is ImageBitmapHolder) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
            }
            return image.bitmap
        }

        // Works only for nodes whose kind set has bit 2. A layout node returns itself. A
        // delegating node walks its delegate chain: it steps into a nested delegating node only if
        // that one also has bit 2, and otherwise moves on through child. It returns the first
        // layout node found, or null when the chain ends.
        @JvmStatic
        fun findLayoutNode(node: ModifierNode): LayoutModifierNodeRef? {
            if ((node.kindSet and 2) != 0) {
                if (node is LayoutModifierNodeRef) {
                    return node
                }
                if (node is DelegatingNodeRef) {
                    var current: ModifierNode? = node.delegate
                    while (current != null) {
                        if (current is LayoutModifierNodeRef) {
                            return current
                        }
                        if (current is DelegatingNodeRef && (current.kindSet and 2) != 0) {
                            current = current.delegate
                            continue
                        }
                        current = current.child
                    }
                }
            }
            return null
        }

        // Throws unless offset is between 0 and size and byteCount is at most size - offset.
        // OR-ing the two arguments tests both for negativity at once, because the result is
        // negative if either sign bit is set. Subtracting rather than adding avoids overflow. For
        // example, size 10, offset 8, byteCount 3 fails because only 2 bytes remain.
        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
            }
        }

        // Uses the same keys as simpleKotlinName but returns fully qualified names:
        // java.util.Map$Entry gives kotlin.collections.Map.Entry, and each companion holder gives
        // a name ending in .Companion. Unknown names give null. A change to one table needs the
        // matching change in the other.
        @JvmStatic
        fun qualifiedKotlinName(className: String): String? {
            return when (className) {
                "kotlin.jvm.internal.DoubleCompanionObject" -> "kotlin.Double.Companion"
                "java.lang.Integer" -> "kotlin.Int"
                "java.lang.Cloneable" -> "kotlin.Cloneable"
                "java.lang.annotation.Annotation" -> "kotlin.Annotation"
                "java.lang.Comparable" -> "kotlin.Comparable"
                "java.util.Map" -> "kotlin.collections.Map"
                "java.util.Set" -> "kotlin.collections.Set"
                "double" -> "kotlin.Double"
                "kotlin.jvm.internal.ByteCompanionObject" -> "kotlin.Byte.Companion"
                "java.lang.CharSequence" -> "kotlin.CharSequence"
                "java.util.Collection" -> "kotlin.collections.Collection"
                "java.lang.Float" -> "kotlin.Float"
                "java.lang.Short" -> "kotlin.Short"
                "kotlin.jvm.internal.CharCompanionObject" -> "kotlin.Char.Companion"
                "kotlin.jvm.internal.LongCompanionObject" -> "kotlin.Long.Companion"
                "java.util.Map\$Entry" -> "kotlin.collections.Map.Entry"
                "int" -> "kotlin.Int"
                "byte" -> "kotlin.Byte"
                "char" -> "kotlin.Char"
                "long" -> "kotlin.Long"
                "boolean" -> "kotlin.Boolean"
                "java.util.List" -> "kotlin.collections.List"
                "kotlin.jvm.internal.ShortCompanionObject" -> "kotlin.Short.Companion"
                "float" -> "kotlin.Float"
                "short" -> "kotlin.Short"
                "java.lang.Character" -> "kotlin.Char"
                "kotlin.jvm.internal.EnumCompanionObject" -> "kotlin.Enum.Companion"
                "java.lang.Boolean" -> "kotlin.Boolean"
                "java.lang.Byte" -> "kotlin.Byte"
                "java.lang.Enum" -> "kotlin.Enum"
                "java.lang.Long" -> "kotlin.Long"
                "kotlin.jvm.internal.FloatCompanionObject" -> "kotlin.Float.Companion"
                "java.util.Iterator" -> "kotlin.collections.Iterator"
                "java.util.ListIterator" -> "kotlin.collections.ListIterator"
                "kotlin.jvm.internal.StringCompanionObject" -> "kotlin.String.Companion"
                "java.lang.Double" -> "kotlin.Double"
                "java.lang.Number" -> "kotlin.Number"
                "java.lang.Object" -> "kotlin.Any"
                "java.lang.String" -> "kotlin.String"
                "java.lang.Iterable" -> "kotlin.collections.Iterable"
                "kotlin.jvm.internal.BooleanCompanionObject" -> "kotlin.Boolean.Companion"
                "java.lang.Throwable" -> "kotlin.Throwable"
                "kotlin.jvm.internal.IntCompanionObject" -> "kotlin.Int.Companion"
                "kotlin.jvm.functions.Function10" -> "kotlin.Function10"
                "kotlin.jvm.functions.Function11" -> "kotlin.Function11"
                "kotlin.jvm.functions.Function12" -> "kotlin.Function12"
                "kotlin.jvm.functions.Function13" -> "kotlin.Function13"
                "kotlin.jvm.functions.Function14" -> "kotlin.Function14"
                "kotlin.jvm.functions.Function15" -> "kotlin.Function15"
                "kotlin.jvm.functions.Function16" -> "kotlin.Function16"
                "kotlin.jvm.functions.Function17" -> "kotlin.Function17"
                "kotlin.jvm.functions.Function18" -> "kotlin.Function18"
                "kotlin.jvm.functions.Function19" -> "kotlin.Function19"
                "kotlin.jvm.functions.Function20" -> "kotlin.Function20"
                "kotlin.jvm.functions.Function21" -> "kotlin.Function21"
                "kotlin.jvm.functions.Function22" -> "kotlin.Function22"
                "kotlin.jvm.functions.Function0" -> "kotlin.Function0"
                "kotlin.jvm.functions.Function1" -> "kotlin.Function1"
                "kotlin.jvm.functions.Function2" -> "kotlin.Function2"
                "kotlin.jvm.functions.Function3" -> "kotlin.Function3"
                "kotlin.jvm.functions.Function4" -> "kotlin.Function4"
                "kotlin.jvm.functions.Function5" -> "kotlin.Function5"
                "kotlin.jvm.functions.Function6" -> "kotlin.Function6"
                "kotlin.jvm.functions.Function7" -> "kotlin.Function7"
                "kotlin.jvm.functions.Function8" -> "kotlin.Function8"
                "kotlin.jvm.functions.Function9" -> "kotlin.Function9"
                else -> null
            }
        }

        // Returns a new element instance on every call.
        @JvmStatic
        fun defaultModifier(): UiModifier {
            return DefaultElement()
        }

        // Only exactly 1.0f reuses the shared element; any other fraction, such as 0.5f, allocates
        // a new FillElement on each call.
        @JvmStatic
        fun fillMaxHeight(modifier: UiModifier, fraction: Float): UiModifier {
            return modifier.then(if (fraction == 1.0f) fillHeight else FillElement(FillDirection.Vertical, fraction))
        }

        @JvmStatic
        fun fillMaxWidth(modifier: UiModifier, fraction: Float): UiModifier {
            return modifier.then(if (fraction == 1.0f) fillWidth else FillElement(FillDirection.Horizontal, fraction))
        }

        // Lock-free lookup in a linked list of segments. It returns the first segment at or after
        // start whose id is at least id and that is not removed, creating missing segments along
        // the way. For example, from segment 3 with no successor and id 5, it creates 4, then 5,
        // and returns 5.
        @JvmStatic
        fun findSegment(start: SegmentNode, id: Long, create: Fn2): Any? {
            var current: SegmentNode = start
            while (true) {
                var segment = current
                while (true) {
                    if (segment.id >= id && !segment.isRemoved()) {
                        return segment
                    }
                    // next is read as a volatile field through Unsafe at LinkedNode.nextOffset, so
                    // links installed by other threads are visible.
                    val next = UnsafeAccess.unsafe.getObjectVolatile(segment, LinkedNode.nextOffset)
                    val closed = closedSymbol
                    // A closed list ends the search, and the sentinel is returned in place of a
                    // segment. Callers must check for it.
                    if (next === closed) {
                        return closed
                    }
                    val nextSegment = next as SegmentNode?
                    if (nextSegment != null) {
                        current = nextSegment
                        break
                    }
                    val created = create.call(segment.id + 1L, segment) as SegmentNode
                    var unsafe: Unsafe
                    var offset: Long
                    do {
                        // A failed swap is retried only while next is still null. Once another
                        // thread has linked a segment, the loop exits; the walk then rereads next
                        // and moves to that segment, and the locally created one is dropped.
                        unsafe = UnsafeAccess.unsafe
                        offset = LinkedNode.nextOffset
                        // Only the thread whose compareAndSwap replaces null installs its segment.
                        // If the current segment was marked removed meanwhile, remove() is called
                        // again now that it has a successor, and the walk continues from the new
                        // segment.
                        if (unsafe.compareAndSwapObject(segment, offset, null, created)) {
                            if (segment.isRemoved()) {
                                segment.remove()
                            }
                            segment = created
                            break
                        }
                    } while (unsafe.getObjectVolatile(segment, offset) == null)
                }
            }
        }

        // If neither context holds an element detected by the tag-16 fold, the two are simply
        // added. Otherwise the original is folded with the tag-17 operation onto the empty
        // context. When the appended context also has such elements, it is first folded with the
        // tag-18 operation; without them it is added unchanged.
        @JvmStatic
        fun foldCopies(original: CoroutineCtx, appended: CoroutineCtx, isNewCoroutine: Boolean): CoroutineCtx {
            val appendedValue: Any = appended
            val initial = false
            val originalHasCopyable = original.fold(LambdaOps(16.toByte()), initial) as Boolean
            val appendedHasCopyable = appended.fold(LambdaOps(16.toByte()), initial) as Boolean
            if (!originalHasCopyable && !appendedHasCopyable) {
                return original.plus(appended)
            }
            val copyOp = LambdaOps(17.toByte())
            val emptyContext = EmptyContextImpl.instance
            return (original.fold(copyOp, emptyContext) as CoroutineCtx).plus(if (appendedHasCopyable) appended.fold(LambdaOps(18.toByte()), emptyContext) as CoroutineCtx else appendedValue as CoroutineCtx)
        }

        // Under the item page's letters (CoreUtils): sizes of the empty modifier, fillMaxSize, the node walks.

        @JvmField
        val i: UiModifier = fillSize

        // Wraps ModifierUtils.fillMaxWidth's result in a ComposeModifier. A, Q and e0 below do the
        // same for height, size and width.
        @JvmStatic
        fun x(modifier: UiModifier, fraction: Float): ComposeModifier = ComposeModifier(ModifierUtils.fillMaxWidth(modifier, fraction))

        @JvmStatic
        fun A(modifier: UiModifier, height: Float): ComposeModifier = ComposeModifier(ModifierUtils.height(modifier, height))

        @JvmStatic
        fun Q(modifier: UiModifier, size: Float): ComposeModifier = ComposeModifier(ModifierUtils.size(modifier, size))

        @JvmStatic
        fun e0(modifier: UiModifier, width: Float): ComposeModifier = ComposeModifier(ModifierUtils.width(modifier, width))

        // Under ComposeBlockLambda's names (the install card): height, fillMaxWidth, fillMaxHeight, width.

        @JvmStatic
        fun verticalPadding(modifier: UiModifier, height: Float): ComposeModifier = A(modifier, height)

        // Delegates to x, and so to ModifierUtils.fillMaxWidth.
        @JvmStatic
        fun fillWidth(modifier: UiModifier, fraction: Float): ComposeModifier = x(modifier, fraction)

        // Unlike fillMaxHeight above, this always allocates a new vertical FillElement, even for
        // 1.0f.
        @JvmStatic
        fun fillHeight(modifier: UiModifier, fraction: Float): ComposeModifier = ComposeModifier(modifier.then(FillElement(FillDirection.Vertical, fraction)))

        @JvmStatic
        fun horizontalPadding(modifier: UiModifier, width: Float): ComposeModifier = e0(modifier, width)

        // Delegates to StoreNodes.owner; both the argument and the result are untyped.
        @JvmStatic
        fun K(node: Any): Any = StoreNodes.owner(node)

        /** The children of node's layout node, head nodes onto stack (addLayoutNodeChildrenToStack). */
        @JvmStatic
        fun o(stack: Any, node: Any) = StoreNodes.addChildren(stack, node)

        /** The last node of the stack, taken off it; none when it is empty. */
        @JvmStatic
        fun <T> F(nodes: Any?): T? = StoreNodes.pop(nodes) as T?

        /** The title composable (kind 1 of the title restart): content under title. */
        @JvmStatic
        fun f(title: TitleSpec, content: MemoState, composer: UiComposer, changed: Int) {
            (content.content as Function2<Any?, Any?, Any?>).invoke(composer, changed)
        }

        /** CompositionLocalProvider(provided, content). */
        @JvmStatic
        fun g(provided: ProvidedLocal, content: ComposableLambda, composer: UiComposer, changed: Int) {
            // The provider start and end must bracket the content call. Content always runs with
            // changed 0, whatever value the caller passed.
            composer.composer.startProvider(provided)
            content.invoke(composer, 0)
            composer.composer.endProvider()
        }

        /** spring with the default damping (mask bit 0), the stiffness and an IntSize visibility threshold (SizeTransform's spec). */
        @JvmStatic
        fun createBorder(stiffness: Float, visibilityThreshold: ColorValue, mask: Int): androidx.compose.animation.core.SpringSpec<androidx.compose.ui.unit.IntSize> {
            // The packed value holds the width in its upper 32 bits and the height in its lower 32
            // bits, so (3 shl 32) or 5 yields IntSize(3, 5).
            val size = androidx.compose.ui.unit.IntSize((visibilityThreshold.packedValue shr 32).toInt(), visibilityThreshold.packedValue.toInt())
            return androidx.compose.animation.core.spring(stiffness = stiffness, visibilityThreshold = size)
        }
    }
}
