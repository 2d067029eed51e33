/*
 * Packs many unrelated single-argument callbacks into one Function1: the byte fixed at
 * construction picks a branch in invoke, and target supplies that branch's captured object, cast
 * to the type the branch expects. Branches range from string formatters for collections, maps and
 * edit commands, through border and hexagon-background drawing, to view-tree tag lookups, file
 * filtering and removing a client from a connection pool. Some branches build further instances of
 * this class, such as the recursive traversal and the background painter. Each tag must therefore
 * stay paired with the target type its branch casts to, or the first invoke throws
 * ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.DeleteAllCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.SetComposingRegionCommand;
import androidx.compose.ui.text.input.SetComposingTextCommand;
import androidx.compose.ui.text.input.SetSelectionCommand;
import com.welrobex.R;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/** Single-argument function whose behaviour is selected by {@code type}. */
public final class TaggedFunction implements Function1 {
    /**
     * Branch selector read by invoke: values 0 through 27 pick their own case, and every other
     * value, negative bytes included, falls to the connection-pool default case.
     */
    public final byte type;
    /**
     * Captured object for the selected branch; each case casts it to its own expected type, so it
     * must match the tag.
     */
    public final Object target;

    /**
     * Fixes the tag at 19, the edit-command formatter, which marks this command in its output; the
     * processor argument is not stored.
     */
    public TaggedFunction(EditCommand command, EditProcessor source) {
        this.type = 19;
        this.target = command;
    }

    /**
     * General constructor: the caller must pair b with a target whose type matches the case for b.
     */
    public TaggedFunction(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // Compares by reference, so a collection that contains itself prints a placeholder
                // instead of recursing into its own string form.
                return obj == (BaseCollection) this.target ? "(this Collection)" : String.valueOf(obj);
            case 1: {
                BaseMap map = (BaseMap) this.target;
                Map.Entry entry = (Map.Entry) obj;
                // getClass() here only forces a NullPointerException for a null entry before any
                // field is read.
                entry.getClass();
                Object key = entry.getKey();
                // Formats an entry as key=value, e.g. an entry a mapped to 1 gives "a=1"; either
                // side that is the map itself becomes "(this Map)".
                String valueOf = key == map ? "(this Map)" : String.valueOf(key);
                StringBuilder sb = new StringBuilder(valueOf);
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value == map ? "(this Map)" : String.valueOf(value));
                return sb.toString();
            }
            case 2: {
                Scope scope = (Scope) this.target;
                Event event = (Event) obj;
                // The handler receives the event together with the group GroupUtil.resolve finds
                // for this scope under Flags.DEFAULT.
                scope.handler.dispatch(event, GroupUtil.resolve(scope, Flags.DEFAULT));
                return NoResult.INSTANCE;
            }
            case 3: {
                Tracker tracker = (Tracker) this.target;
                Node node = (Node) obj;
                // Nodes whose maximum depth is Integer.MAX_VALUE record nothing.
                if (node.getMaxDepth() == Integer.MAX_VALUE) {
                    return NoResult.INSTANCE;
                }
                // Refreshing a dirty node first makes the pending entries read next reflect its
                // current state.
                if (node.getPending().dirty) {
                    node.refresh();
                }
                for (Map.Entry entry : (Set<Map.Entry>) node.getPending().entries.entrySet()) {
                    tracker.record((Key) entry.getKey(), ((Number) entry.getValue()).intValue(), node.getRoot());
                }
                SubcomposeLayoutNode subcomposeLayoutNode = node.getRoot().parent;
                subcomposeLayoutNode.getClass();
                // Climbs from the root's parent to the tracker owner's root, re-recording every
                // key each ancestor holds with the count the tracker reports; the owner's root
                // must be an ancestor, since a null parent stops the walk with
                // NullPointerException from getClass.
                while (!subcomposeLayoutNode.equals(tracker.owner.getRoot())) {
                    for (Key key : (Set<Key>) tracker.lookup(subcomposeLayoutNode).keySet()) {
                        tracker.record(key, tracker.count(subcomposeLayoutNode, key), subcomposeLayoutNode);
                    }
                    subcomposeLayoutNode = subcomposeLayoutNode.parent;
                    subcomposeLayoutNode.getClass();
                }
                return NoResult.INSTANCE;
            }
            case 4: {
                DrawParams params = (DrawParams) this.target;
                return ((DrawTarget) obj).drawWith(params.value);
            }
            case 5: {
                InsetsHolder insetsHolder = (InsetsHolder) this.target;
                InsetsState insetsState = (InsetsState) obj;
                InsetsOwner owner = insetsHolder.owner;
                // With no registered insets nothing is marked active or recorded.
                if (owner.getInsetsListener().insetSet.count() <= 0) {
                    return NoResult.INSTANCE;
                }
                Tone tone = InsetsPainter.TONE;
                insetsState.active = true;
                Layout layout = insetsState.layout;
                Coordinates coordinates = layout.getCoordinates();
                // The position is recorded only once, while it is still unset.
                if (Sizes.isEqual(insetsState.position, 9223372034707292159L)) {
                    insetsState.position = Geometry.roundOffset(coordinates.positionOf(0L));
                    insetsState.size = coordinates.getSize();
                }
                // The owner node is invalidated on every call, not only when the position is first
                // recorded.
                layout.getOwnerNode().invalidator.invalidate();
                long size = coordinates.getSize();
                Map provider = owner.getInsetsListener().insets;
                // The packed size holds width in the high 32 bits and height in the low 32 bits;
                // e.g. (1080 << 32) | 2400 gives 1080 by 2400.
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                // Each side records its start and end values, plus source and target values while
                // its entry is animating; a side missing from the map fails at getClass with
                // NullPointerException.
                for (Side side : InsetsPainter.SIDES) {
                    Object state = provider.get(side);
                    state.getClass();
                    Entry entry = (Entry) state;
                    InsetsPainter.record(insetsState, ((SideInfo) side).startKey, entry.startValue, width, height);
                    if ((Boolean) entry.animating.getValue()) {
                        InsetsPainter.record(insetsState, entry.sourceKey, entry.sourceValue, width, height);
                        InsetsPainter.record(insetsState, entry.targetKey, entry.targetValue, width, height);
                    }
                    InsetsPainter.record(insetsState, ((SideInfo) side).endKey, entry.endValue, width, height);
                }
                ArrayList2 rectStates = owner.getInsetsListener().rectStates;
                // Rectangle edges are copied only when at least one rect state exists.
                if (!rectStates.isNotEmpty()) {
                    return NoResult.INSTANCE;
                }
                Pairs pairs = owner.getInsetsListener().rectKeys;
                Object[] items = rectStates.items;
                int count = rectStates.size;
                // rectKeys is read by the same index as rectStates, so entry i's keys name the
                // four edges of rectangle i.
                for (int i = 0; i < count; i++) {
                    ReadableState next = (MutableState2) items[i];
                    Info info = (Info) pairs.get(i);
                    Rect rect = (Rect) next.getValue();
                    insetsState.set(info.leftKey(), rect.left);
                    insetsState.set(info.topKey(), rect.top);
                    insetsState.set(info.rightKey(), rect.right);
                    insetsState.set(info.bottomKey(), rect.bottom);
                }
                return NoResult.INSTANCE;
            }
            case 6:
                return ((Resolver) this.target).resolve(((Item) obj).value);
            case 7: {
                Resources resources = (Resources) this.target;
                Item item = (Item) obj;
                return NodeContext.resolveName(item, resources);
            }
            case 8: {
                Clock clock = (Clock) this.target;
                Sink sink = (Sink) obj;
                PropertyKey key = Keys.HANDLE;
                // Places a cursor handle, anchored in the middle, at the clock's current position
                // under Keys.HANDLE.
                long position = clock.now();
                Anchor anchor = Anchor.Middle;
                HandleKind kind = HandleKind.Cursor;
                sink.put(key, new Placement(kind, position, anchor, true));
                return NoResult.INSTANCE;
            }
            case 9: {
                ContentSource source = (ContentSource) this.target;
                Input input = (Input) obj;
                // The input is not read; the result wraps the captured source with wrapper tag 4.
                return new ValueWrapper(source, (byte) 4);
            }
            case 10: {
                OutlineNode node = (OutlineNode) this.target;
                Measure measure = (Measure) obj;
                float width = node.width;
                CanvasOps result;
                // A border is built only when the scaled width is non-negative and the smaller
                // side is positive; otherwise a fixed tag-17 draw action is returned.
                if (measure.getDensity() * width >= 0.0f && Sizes2.minDimension(measure.params.getSize()) > 0.0f) {
                    float strokeWidth;
                    // Width 0 means a 1-pixel hairline; otherwise the scaled width is rounded up,
                    // e.g. width 1.5 at density 2 gives 3.
                    if (Compare.equal(node.width, 0.0f)) {
                        strokeWidth = 1.0f;
                    } else {
                        float nodeWidth = node.width;
                        strokeWidth = (float) Math.ceil(measure.getDensity() * nodeWidth);
                    }
                    // The stroke is capped at half the smaller side, rounded up: for a 100 by 40
                    // size the cap is 20, so a stroke of 3 keeps inset 3 and halfInset 1.5.
                    float inset = Math.min(strokeWidth, (float) Math.ceil(Sizes2.minDimension(measure.params.getSize()) / 2.0f));
                    float halfInset = inset / 2.0f;
                    // Packs halfInset as float bits into both halves, giving the offset (1.5, 1.5)
                    // in the example above.
                    long topLeft = ((long) Float.floatToRawIntBits(halfInset) << 32)
                            | (Float.floatToRawIntBits(halfInset) & 4294967295L);
                    // The inner size shrinks each dimension by the full inset, so 100 by 40
                    // becomes 97 by 37.
                    float innerWidth = Float.intBitsToFloat((int) (measure.params.getSize() >> 32)) - inset;
                    float innerHeight = Float.intBitsToFloat((int) (measure.params.getSize() & 4294967295L)) - inset;
                    long innerSize = ((long) Float.floatToRawIntBits(innerWidth) << 32)
                            | (Float.floatToRawIntBits(innerHeight) & 4294967295L);
                    // For a 5 by 5 size with stroke 3 the cap is ceil(2.5) = 3, so doubleInset is
                    // 6, which exceeds 5 and makes fillsShape true.
                    float doubleInset = inset * 2.0f;
                    // The stroke covers the whole shape, so it is drawn filled.
                    boolean fillsShape = doubleInset > Sizes2.minDimension(measure.params.getSize());
                    ShapeOutline outline = node.shape.createOutline(measure.params.getSize(), measure.params.getLayoutDirection(), measure);
                    if (outline instanceof Shape1) {
                        FillStyle fill = node.fill;
                        Shape1 shape = (Shape1) outline;
                        Path2 path = shape.path;
                        // When the stroke covers the shape, the outline path is simply filled
                        // through tag 7 with no offscreen bitmap.
                        if (fillsShape) {
                            result = measure.onDraw(new TaggedBiFunction(shape, fill, (byte) 7));
                        } else {
                            Filter filter;
                            int bitmapConfig;
                            // With a fill, the bitmap uses config 1 and a filter built from the
                            // fill colour after ColorUtil.copyAlpha with 1.0f; without one it uses
                            // config 0 and no filter.
                            if (fill != null) {
                                long color = ColorUtil.copyAlpha(1.0f, fill.color);
                                filter = new Filter(5, color);
                                bitmapConfig = 1;
                            } else {
                                bitmapConfig = 0;
                                filter = null;
                            }
                            // The path bounds fix both the bitmap size and the translation applied
                            // while drawing into it.
                            Rect2 bounds = path.getBounds();
                            float top = bounds.top;
                            float left = bounds.left;
                            Cache cache = node.cache;
                            // The cache and its path are created lazily on the node and reused
                            // across draws, which is why the path is reset before new geometry is
                            // added.
                            if (cache == null) {
                                cache = new Cache();
                                node.cache = cache;
                            }
                            Path2 borderPath = cache.path;
                            if (borderPath == null) {
                                borderPath = Paths.create();
                                cache.path = borderPath;
                            }
                            borderPath.reset();
                            float rectLeft = bounds.left;
                            float rectBottom = bounds.bottom;
                            float rectRight = bounds.right;
                            float rectTop = bounds.top;
                            // Paths.fail is reached before the rectangle is stored whenever any
                            // bound is NaN.
                            if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) {
                                Paths.fail("Invalid rectangle, make sure no value is NaN");
                            }
                            RectF rectF = borderPath.rectF;
                            if (rectF == null) {
                                rectF = new RectF();
                                borderPath.rectF = rectF;
                            }
                            rectF.set(rectLeft, rectTop, rectRight, rectBottom);
                            Path androidPath = borderPath.path;
                            RectF pathRect = borderPath.rectF;
                            pathRect.getClass();
                            androidPath.addRect(pathRect, Path.Direction.CCW);
                            // Combines the bounds rectangle with the shape path using op mode 0,
                            // and the result replaces borderPath.
                            borderPath.op(borderPath, path, 0);
                            Result2 imageHolder = new Result2();
                            // The bitmap size rounds the bounds' width and height up and packs
                            // them as ints, e.g. bounds from 0.5 to 10.2 wide give 10.
                            long bitmapSize = ((long) (int) (float) Math.ceil(bounds.right - left) << 32)
                                    | ((int) (float) Math.ceil(bounds.bottom - top) & 4294967295L);
                            Cache cache1 = node.cache;
                            cache1.getClass();
                            Bitmap2 image = cache1.image;
                            Painter2 canvasHolder = cache1.canvas;
                            Tag currentConfig;
                            if (image != null) {
                                int imageConfig = image.getConfig();
                                currentConfig = new Tag(imageConfig);
                            } else {
                                currentConfig = null;
                            }
                            int configMatches;
                            // A cached bitmap with config 0 counts as matching any requested
                            // config; any other cached config must equal bitmapConfig, and with no
                            // cached bitmap there is no match.
                            if (currentConfig == null || currentConfig.value != 0) {
                                Tag configTag;
                                if (image != null) {
                                    int imageConfig = image.getConfig();
                                    configTag = new Tag(imageConfig);
                                } else {
                                    configTag = null;
                                }
                                if (configTag == null || bitmapConfig != configTag.value) {
                                    configMatches = 0;
                                } else {
                                    configMatches = 1;
                                }
                            } else {
                                configMatches = 1;
                            }
                            // Reuse the cached bitmap when it is large enough and has a matching config.
                            reuse: {
                                // Reuse compares the draw size from measure against the cached
                                // bitmap's pixel size, while a new bitmap takes bitmapSize; a
                                // missing canvas also forces a new one.
                                if (image != null && canvasHolder != null) {
                                    float drawWidth = Float.intBitsToFloat((int) (measure.params.getSize() >> 32));
                                    Bitmap cachedBitmap = image.bitmap;
                                    if (!(drawWidth > cachedBitmap.getWidth())
                                            && (!(Float.intBitsToFloat((int) (measure.params.getSize() & 4294967295L))
                                            > cachedBitmap.getHeight()) && configMatches != 0)) {
                                        break reuse;
                                    }
                                }
                                // A fresh bitmap and a canvas wrapping it replace the cached pair
                                // together.
                                image = Bitmaps.create((int) (bitmapSize >> 32), (int) (bitmapSize & 4294967295L), bitmapConfig);
                                cache1.image = image;
                                Canvas emptyCanvas = Canvases.EMPTY;
                                canvasHolder = new Painter2();
                                Bitmap newBitmap = image.bitmap;
                                canvasHolder.canvas = new Canvas(newBitmap);
                                cache1.canvas = canvasHolder;
                            }
                            OffscreenDrawScope drawScope = cache1.scope;
                            if (drawScope == null) {
                                drawScope = new OffscreenDrawScope();
                                cache1.scope = drawScope;
                            }
                            CanvasContext context = drawScope.context;
                            DrawState drawState = drawScope.drawState;
                            long scopeSize = SizeUtil.toSize(bitmapSize);
                            LayoutDir layoutDirection = measure.params.getLayoutDirection();
                            // The scope's draw state is saved here and restored after drawing,
                            // since the scope is cached on the node and reused on later passes.
                            Scope2 previousDensity = drawState.density;
                            LayoutDir previousDirection = drawState.direction;
                            DrawCanvas previousCanvas = drawState.canvas;
                            long previousSize = drawState.size;
                            drawState.density = measure;
                            drawState.direction = layoutDirection;
                            drawState.canvas = canvasHolder;
                            drawState.size = scopeSize;
                            canvasHolder.save();
                            // Paints ColorUtil.OPAQUE across the full scopeSize before any path is
                            // drawn.
                            AnimationRunner.drawRect(drawScope, ColorUtil.OPAQUE, scopeSize, 58);
                            // Translating by the negated bounds origin maps it to the bitmap's (0,
                            // 0); e.g. bounds at left 4, top 6 translate by (-4, -6), and the
                            // finally block undoes it even if drawing throws.
                            float dx = -left;
                            float dy = -top;
                            ((CanvasOps) context.transform).translate(dx, dy);
                            try {
                                Path2 shapePath = shape.path;
                                // The shape path is stroked at twice the inset.
                                StrokeStyle stroke = new StrokeStyle(doubleInset, 0.0f, 0, 0, 30);
                                AnimationRunner runner = drawScope;
                                AnimationRunner.drawPath(runner, shapePath, fill, 0.0f, stroke, 52);
                                // Scales by (size + 1) / size about the center, e.g. 101/100 =
                                // 1.01 for a 100-pixel width, so the border path grows by one
                                // pixel overall before it is filled.
                                float scaleX = (Float.intBitsToFloat((int) (runner.getSize() >> 32)) + 1.0f)
                                        / Float.intBitsToFloat((int) (runner.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (runner.getSize() & 4294967295L)) + 1.0f)
                                        / Float.intBitsToFloat((int) (runner.getSize() & 4294967295L));
                                long pivot = runner.getCenter();
                                long savedSize = context.getSize();
                                // The canvas save and restore, plus restoring the context size,
                                // keep the scale from outliving this fill.
                                context.getCanvas().save();
                                try {
                                    ((CanvasOps) context.transform).scale(scaleX, scaleY, pivot);
                                    AnimationRunner.drawPath(runner, borderPath, fill, 0.0f, null, 28);
                                } finally {
                                    context.getCanvas().restore();
                                    context.setSize(savedSize);
                                }
                            } finally {
                                ((CanvasOps) context.transform).translate(-dx, -dy);
                            }
                            // Undoes the canvas save made before drawing, then returns the draw
                            // state to the values saved earlier.
                            canvasHolder.restore();
                            drawState.density = previousDensity;
                            drawState.direction = previousDirection;
                            drawState.canvas = previousCanvas;
                            drawState.size = previousSize;
                            // prepareToDraw is called on the finished bitmap before imageHolder
                            // hands it, with the filter, to the outline draw.
                            image.bitmap.prepareToDraw();
                            imageHolder.value = image;
                            result = measure.onDraw(new BitmapOutlineDraw(bounds, imageHolder, bitmapSize, filter));
                        }
                    } else if (outline instanceof Shape2) {
                        FillStyle fill = node.fill;
                        Path3 roundRect = ((Shape2) outline).roundRect;
                        // For a round rect that RoundRects.isSimple accepts, only the top-left
                        // radius is passed on and the stroke is drawn directly at width inset.
                        if (RoundRects.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeft;
                            StrokeStyle stroke = new StrokeStyle(inset, 0.0f, 0, 0, 30);
                            result = measure.onDraw(new RoundRectOutlineDraw(fillsShape, fill, cornerRadius, halfInset, inset, topLeft, innerSize, stroke));
                        } else {
                            Cache cache = node.cache;
                            if (cache == null) {
                                cache = new Cache();
                                node.cache = cache;
                            }
                            Path2 borderPath = cache.path;
                            if (borderPath == null) {
                                borderPath = Paths.create();
                                cache.path = borderPath;
                            }
                            borderPath.reset();
                            Path2.addRoundRect(borderPath, roundRect);
                            // The inner hole is cut only when the stroke leaves room; if the
                            // stroke covers the shape, the whole round rect is filled.
                            if (!fillsShape) {
                                Path2 innerPath = Paths.create();
                                // The inner rectangle spans inset to size minus inset, e.g. width
                                // 100 with inset 3 gives 3 to 97, and each corner radius is
                                // reduced by GroupUtil.insetRadius.
                                float innerRight = roundRect.right - roundRect.left - inset;
                                float innerBottom = roundRect.bottom - roundRect.top - inset;
                                long topLeftRadius = GroupUtil.insetRadius(inset, roundRect.topLeft);
                                long topRightRadius = GroupUtil.insetRadius(inset, roundRect.topRight);
                                long bottomLeftRadius = GroupUtil.insetRadius(inset, roundRect.bottomLeft);
                                long bottomRightRadius = GroupUtil.insetRadius(inset, roundRect.bottomRight);
                                Path2.addRoundRect(innerPath, new Path3(inset, inset, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                borderPath.op(borderPath, innerPath, 0);
                            }
                            result = measure.onDraw(new TaggedBiFunction(borderPath, fill, (byte) 6));
                        }
                    } else if (outline instanceof Shape3) {
                        FillStyle fill = node.fill;
                        // A covered shape uses the full size at offset 0; otherwise the rectangle
                        // sits at halfInset with the inner size, e.g. (1.5, 1.5) and 97 by 37,
                        // stroked at width inset.
                        long offset = fillsShape ? 0L : topLeft;
                        long rectSize = fillsShape ? measure.params.getSize() : innerSize;
                        DrawStyle style = fillsShape ? Fill.INSTANCE : new StrokeStyle(inset, 0.0f, 0, 0, 30);
                        result = measure.onDraw(new RectOutlineDraw(fill, offset, rectSize, style));
                    } else {
                        // Any other outline type is reported through Logger and no draw result is
                        // returned.
                        Logger.unexpected();
                        result = null;
                    }
                } else {
                    result = measure.onDraw(new TaggedAction((byte) 17));
                }
                return result;
            }
            case 11: {
                Callback2 callback2 = (Callback2) this.target;
                AnimationTarget animationTarget = (AnimationTarget) obj;
                // The callback runs before the target is finished.
                callback2.apply(animationTarget);
                animationTarget.finish();
                return NoResult.INSTANCE;
            }
            case 12: {
                CancellationSignal signal = (CancellationSignal) this.target;
                // A null throwable means normal completion and leaves the signal untouched; any
                // throwable cancels it.
                if (((Throwable) obj) != null) {
                    signal.cancel();
                }
                return NoResult.INSTANCE;
            }
            case 13: {
                Holder holder = (Holder) this.target;
                CompositionScope scope = (CompositionScope) obj;
                ViewHolder viewHolder = holder.viewHolder;
                // The ViewHolder is created on first use and cached on the holder, so later calls
                // return the same instance; the scope is not read.
                if (viewHolder == null) {
                    View view = holder.view;
                    viewHolder = new ViewHolder(view);
                    holder.viewHolder = viewHolder;
                }
                return viewHolder;
            }
            case 14: {
                OwnerLookup lookup = (OwnerLookup) this.target;
                CompositionScope scope = (CompositionScope) obj;
                CompositionKey viewKey = Locals.VIEW;
                scope.getClass();
                View view = ((ViewRef) Scopes.current(scope, viewKey)).view;
                // Walks from the composition's current view up through View parents and returns
                // the first non-null tag; a parent that is not a View ends the walk with null.
                while (view != null) {
                    int id;
                    // Kind 14 looks up the navigation event dispatcher owner tag; every other kind
                    // looks up the view model store owner tag.
                    switch (lookup.kind) {
                        case 14:
                            id = R.id.view_tree_navigation_event_dispatcher_owner;
                            break;
                        default:
                            id = R.id.view_tree_view_model_store_owner;
                            break;
                    }
                    Object tag = view.getTag(id);
                    if (tag != null) {
                        return tag;
                    }
                    ViewParent parent = TreeUtil.parentOf(view);
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                }
                return null;
            }
            case 15: {
                CacheWriter writer = (CacheWriter) this.target;
                IOException exception = (IOException) obj;
                // Only the error flag is set; the exception itself is not inspected.
                writer.hasErrors = true;
                return NoResult.INSTANCE;
            }
            case 16: {
                CanvasOps canvasOps = (CanvasOps) this.target;
                LinkedNode node = (LinkedNode) obj;
                Traversal traversal;
                // Detached nodes skip their whole subtree; attached ones have their child visited
                // and then their child links cleared.
                if (!node.element.isAttached) {
                    traversal = Traversal.SkipSubtreeAndContinueTraversal;
                } else {
                    LinkedNode child = node.child;
                    traversal = Traversal.ContinueTraversal;
                    if (child != null) {
                        // The child is visited by a fresh visitor with this same tag, and only
                        // when that returns ContinueTraversal are its descendants traversed too.
                        TaggedFunction visitor = new TaggedFunction(canvasOps, (byte) 16);
                        if (visitor.invoke(child) == traversal) {
                            TreeUtil.traverseDescendants(child, visitor);
                        }
                    }
                    // Clearing child and childState after the visit means a later pass finds no
                    // child to revisit.
                    node.child = null;
                    node.childState = null;
                }
                return traversal;
            }
            case 17: {
                Disposer disposer = (Disposer) this.target;
                DisposeEvent event = (DisposeEvent) obj;
                // The event payload is ignored, so every event disposes.
                disposer.dispose();
                return NoResult.INSTANCE;
            }
            case 18: {
                NodePredicate predicate = (NodePredicate) this.target;
                Element element = (Element) obj;
                // Elements other than MatchingElement pass unconditionally; only matching ones are
                // tested by the predicate.
                return element instanceof MatchingElement ? ((Boolean) predicate.invoke(element)).booleanValue() : true;
            }
            case 19: {
                EditCommand current = (EditCommand) this.target;
                EditCommand command = (EditCommand) obj;
                // The command identical by reference to the one captured at construction gets the
                // " > " marker; the others get three spaces so the listed lines stay aligned.
                String prefix = current == command ? " > " : "   ";
                String str;
                if (command instanceof CommitTextCommand) {
                    // Text-carrying commands report only the text length and cursor position,
                    // never the text itself.
                    str = HashUtil.join("CommitTextCommand(text.length=", ((CommitTextCommand) command).getText().length(), ", newCursorPosition=", ((CommitTextCommand) command).getNewCursorPosition(), ")");
                } else if (command instanceof SetComposingTextCommand) {
                    str = HashUtil.join("SetComposingTextCommand(text.length=", ((SetComposingTextCommand) command).getText().length(), ", newCursorPosition=", ((SetComposingTextCommand) command).getNewCursorPosition(), ")");
                } else if (command instanceof SetComposingRegionCommand) {
                    str = ((SetComposingRegionCommand) command).toString();
                } else if (command instanceof DeleteSurroundingTextCommand) {
                    str = ((DeleteSurroundingTextCommand) command).toString();
                } else if (command instanceof DeleteSurroundingTextInCodePointsCommand) {
                    str = ((DeleteSurroundingTextInCodePointsCommand) command).toString();
                } else if (command instanceof SetSelectionCommand) {
                    str = ((SetSelectionCommand) command).toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    str = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    str = "DeleteAllCommand()";
                } else {
                    // Unrecognised commands show their simple class name, or a fixed placeholder
                    // when that name is null.
                    String simpleName = ClassNames.of(command.getClass()).getSimpleName();
                    str = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                return prefix.concat(str);
            }
            case 20: {
                RequestResolver resolver = (RequestResolver) this.target;
                Request request = (Request) obj;
                Attributes attributes = request.attributes;
                int style = request.style;
                int flags = request.flags;
                Object payload = request.payload;
                // Resolves a copy of the request whose first field is null, keeping attributes,
                // style, flags and payload, and returns the resolved value.
                return resolver.resolve(new Request(null, attributes, style, flags, payload)).getValue();
            }
            case 21: {
                File file = (File) this.target;
                PatternMatch match = (PatternMatch) obj;
                match.getClass();
                CaptureGroups groups = match.groups;
                // Group 1 supplies the path when present, otherwise group 2; with neither, the
                // match yields null.
                CapturedGroup group = groups.get(1);
                String path;
                if (group != null) {
                    path = group.value;
                } else {
                    CapturedGroup fallback = groups.get(2);
                    if (fallback == null) {
                        return null;
                    }
                    path = fallback.value;
                }
                // Backslashes become forward slashes, so either separator resolves against the
                // directory.
                String relative = path.replace('\\', '/');
                relative.getClass();
                File canonicalFile;
                try {
                    // The canonical form collapses dot segments, e.g. a/../x.bin resolves to x.bin
                    // in the directory and passes, while ../x.bin lands outside it and fails the
                    // parent check; an IOException is rethrown unchecked.
                    canonicalFile = new File(file, relative).getCanonicalFile();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                // Only accept regular files that sit directly inside the directory.
                if (!GroupUtil.areEqual(canonicalFile.getParentFile(), file)) {
                    return null;
                }
                if (!canonicalFile.isFile()) {
                    return null;
                }
                // Extensions are compared in lowercase, so DATA.BIN is accepted as bin.
                Set extensions = ArrayUtil.toSet(new String[]{"bin", "img", "raw", "wav"});
                String extension = FileUtil.extension(canonicalFile);
                Locale locale = Locale.ROOT;
                String lowerCase = extension.toLowerCase(locale);
                lowerCase.getClass();
                if (!extensions.contains(lowerCase)) {
                    return null;
                }
                String baseName = FileUtil.nameWithoutExtension(canonicalFile).toLowerCase(locale);
                baseName.getClass();
                // The lowercased base name is rejected when it starts with either listed prefix or
                // contains bios anywhere, e.g. my_bios.bin.
                if (StringsJVM.startsWith(baseName, "scph", false) || StringsJVM.startsWith(baseName, "psxonpsp", false) || StringUtil.contains(baseName, "bios", false)) {
                    return null;
                }
                return canonicalFile;
            }
            case 22: {
                Resumable resumable = (ResumableTask) this.target;
                // Guard.STARTED is shared by all instances, so only the call that flips it from
                // false to true resumes the task; later calls do nothing.
                if (Guard.STARTED.compareAndSet(false, true)) {
                    resumable.resume(NoResult.INSTANCE);
                }
                return NoResult.INSTANCE;
            }
            case 23: {
                ContentProvider provider = (ContentProvider) this.target;
                ((Input) obj).getClass();
                return new ValueWrapper(provider, (byte) 6);
            }
            case 24: {
                LayerOwner layerOwner = (LayerOwner) this.target;
                AnimationRunner animationRunner = (AnimationRunner) obj;
                DrawCanvas canvas = animationRunner.getContext().getCanvas();
                BiCallback drawBlock = layerOwner.drawBlock;
                // Without a drawBlock nothing is drawn; otherwise the block gets the context's
                // canvas and its current layer.
                if (drawBlock != null) {
                    drawBlock.invoke(canvas, (Layer) animationRunner.getContext().layer);
                }
                return NoResult.INSTANCE;
            }
            case 25: {
                EventSink eventSink = (EventSink) this.target;
                EventValue eventValue = (EventValue) obj;
                // The sink is updated before the optional listener sees the same value.
                eventSink.update(eventValue);
                Function1 listener = eventSink.listener;
                if (listener != null) {
                    listener.invoke(eventValue);
                }
                return NoResult.INSTANCE;
            }
            case 26: {
                SetupGuide guide = (SetupGuide) this.target;
                ListScope listScope = (ListScope) obj;
                listScope.getClass();
                List steps = guide.steps;
                int size = steps.size();
                // Builds one list item per step, keyed by a TaggedListFunction over the same
                // steps, with content from ItemContent.
                TaggedListFunction keyFunction = new TaggedListFunction(steps, (byte) 4);
                ItemContent content = new ItemContent(steps);
                listScope.items(size, null, keyFunction, new MemoState(2039820996, true, content));
                return NoResult.INSTANCE;
            }
            case 27: {
                BackgroundSpec spec = (BackgroundSpec) this.target;
                Measure measure = (Measure) obj;
                measure.getClass();
                // The hexagon radius is 20 density-scaled units, e.g. 40 pixels at density 2, with
                // rows spaced sqrt(3) times the radius, about 69.3 pixels.
                float radius = measure.getDensity() * 20.0f;
                float rowStep = ((float) Math.sqrt(3.0d)) * radius;
                Path2 gridPath = Paths.create();
                Path2 highlightPath = Paths.create();
                float x = 0.0f;
                int column = 0;
                // Columns advance by 1.5 radii and continue while a hexagon can still overlap the
                // width; odd columns start half a row lower so the cells interlock.
                while (x - radius < Float.intBitsToFloat((int) (measure.params.getSize() >> 32))) {
                    float y;
                    if (column % 2 == 0) {
                        y = 0.0f;
                    } else {
                        y = rowStep / 2.0f;
                    }
                    int row = 0;
                    // Rows continue while the cell's top edge, half a row above its center, is
                    // still above the bottom.
                    while (y - rowStep / 2.0f < Float.intBitsToFloat((int) (measure.params.getSize() & 4294967295L))) {
                        Geometry.addHexagon(gridPath, x, y, radius);
                        float progress = x / Float.intBitsToFloat((int) (measure.params.getSize() >> 32));
                        // Deterministic per-cell hash picks the highlighted cells, more of them further right.
                        int seed = 668265263 * row + 374761393 * column;
                        int hash = ((seed >>> 13) ^ seed) * 1274126177;
                        // The hash's low 16 bits give a value from 0 to 1, compared with a quarter
                        // of the squared horizontal progress: a cell is highlighted when that
                        // value is below 0.25 at the right edge, below 0.0625 at the middle, and
                        // never at x = 0.
                        if (((hash ^ (hash >>> 16)) & 65535) / 65535.0f < progress * progress * 0.25f) {
                            // Highlighted cells are drawn at 0.86 of the radius, inside their grid
                            // outline.
                            Geometry.addHexagon(highlightPath, x, y, 0.86f * radius);
                        }
                        y += rowStep;
                        row++;
                    }
                    x += 1.5f * radius;
                    column++;
                }
                float strokeWidth = measure.getDensity() * 1.2f;
                StrokeStyle stroke = new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30);
                // end packs the width and 0 as float bits, the top-right corner point.
                long end = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (measure.params.getSize() >> 32))) << 32)
                        | (Float.floatToRawIntBits(0.0f) & 4294967295L);
                Callback2 painter = new Callback2(spec, highlightPath, end, gridPath, stroke);
                // Drawing goes through a tag-11 instance, which applies the painter and then
                // finishes the target.
                return measure.onDraw(new TaggedFunction(painter, (byte) 11));
            }
            default: {
                ConnectionPool pool = (ConnectionPool) this.target;
                ClientHandle handle = (ClientHandle) obj;
                // Any live connection is closed and cleared before the handle leaves the pool.
                LiveConnection connection = handle.connection;
                if (connection != null) {
                    connection.closeConnection();
                    handle.connection = null;
                }
                ClientList clients = pool.clients;
                Object[] items = clients.items;
                int size = clients.size;
                int index = 0;
                // A linear search by GroupUtil.areEqual; index stays -1 when no client matches,
                // and then nothing is removed.
                while (true) {
                    if (index >= size) {
                        index = -1;
                        break;
                    } else if (GroupUtil.areEqual((Client) items[index], handle)) {
                        break;
                    } else {
                        index++;
                    }
                }
                if (index >= 0) {
                    clients.removeAt(index);
                }
                // The idle handler runs whenever the list ends up empty, even if this handle was
                // never in it.
                if (clients.size == 0) {
                    pool.idleHandler.onIdle();
                }
                return NoResult.INSTANCE;
            }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original exception is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) so that branch
        // visibly ends.
        throw (T) thrown;
    }
}
