/*
 * Static helpers for a Compose-based Android app. collectUncoveredNodes walks the semantics tree
 * with two Regions: a scratch clip reused for each node, and a shared remaining area that starts
 * as the root bounds. It records each node's still-visible rectangle, visits children last to
 * first, and cuts qualifying nodes from the remaining area after their children.
 * parseCacheControl, the packed-duration helpers and the collection copies stand alone.
 * renderCoreDetails resolves a catalog item and picks an APK build for the device ABIs. It keeps
 * its state in remembered holders shared with its effects, with requestInstallPermission, which
 * starts the download job, and with cancelDownload, which stops it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Region;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Parcelable;
import android.os.Trace;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.View;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Result.Failure;

/**
 * Abstract and made only of static members, so it serves as a namespace; the static block below
 * builds every shared constant once, at class initialization, before any static method here can
 * run.
 */
public abstract class CoreUtils {
    public static final SpecHolder defaultSpec = new SpecHolder((byte) 0);
    /**
     * Shared zero-length result of toTypedArrayCopy(Collection) for empty input, so every empty
     * result is this one instance rather than a new array.
     */
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final MemoState springFast;
    public static final MemoState springMedium;
    public static final MemoState springSlow;
    /**
     * The seven classes isSafeValue accepts through isInstance; that method loops with a literal
     * bound of 7, so this array and that bound must change together.
     */
    public static final Class[] SAFE_TYPES;
    public static final NullableMapper emptyState;
    public static final ColorLookup defaultShape;
    /**
     * Fallback box from (0, 0) to (10, 10) that addUnclippedNode records when a node has no
     * parent, the parent has no layout node, or that layout node fails its J check.
     */
    public static final BoundsRect DEFAULT_BOUNDS;
    public static final CompletedResult defaultColors;
    public static final Object lock;
    /**
     * Each saver field pairs a save lambda with a restore lambda. The field suffix follows the tag
     * of the save lambda built in the static block, and cases 24 and 29 pair a SaverLambdas save
     * with a SaverCallbacks restore.
     */
    public static final SaverPair saverCase24;
    public static final SaverPair saverCase25;
    public static final SaverPair saverCase27;
    public static final SaverPair saverCase29;
    public static final SaverPair saverCase1;
    public static final SaverPair saverCase3;
    public static final SaverPair saverCase5;
    public static final SaverPair saverCase7;
    public static final SaverPair saverCase9;

    static {
        // Each spring field holds a MemoState built from a fixed group key, false, and a
        // MemoFactory whose tag (7, 8 or 9) is the only thing that tells the three factories
        // apart.
        MemoFactory fast = new MemoFactory((byte) 7);
        springFast = new MemoState(1857997234, false, fast);
        MemoFactory medium = new MemoFactory((byte) 8);
        springMedium = new MemoState(904707657, false, medium);
        MemoFactory slow = new MemoFactory((byte) 9);
        springSlow = new MemoState(781288498, false, slow);
        SAFE_TYPES = new Class[]{Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class, Size.class,
                SizeF.class};
        emptyState = new NullableMapper((byte) 12);
        defaultShape = new ColorLookup((byte) 2);
        DEFAULT_BOUNDS = new BoundsRect(0.0F, 0.0F, 10.0F, 10.0F);
        defaultColors = new CompletedResult((byte) 12);
        lock = new Object();
        SaverLambdas save24 = new SaverLambdas((byte) 24);
        SaverCallbacks restore11 = new SaverCallbacks((byte) 11);
        saverCase24 = new SaverPair(save24, restore11);
        SaverLambdas save25 = new SaverLambdas((byte) 25);
        SaverLambdas restore26 = new SaverLambdas((byte) 26);
        saverCase25 = new SaverPair(save25, restore26);
        SaverLambdas save27 = new SaverLambdas((byte) 27);
        SaverLambdas restore28 = new SaverLambdas((byte) 28);
        saverCase27 = new SaverPair(save27, restore28);
        SaverLambdas save29 = new SaverLambdas((byte) 29);
        SaverCallbacks restore0 = new SaverCallbacks((byte) 0);
        saverCase29 = new SaverPair(save29, restore0);
        SaverCallbacks save1 = new SaverCallbacks((byte) 1);
        SaverCallbacks restore2 = new SaverCallbacks((byte) 2);
        saverCase1 = new SaverPair(save1, restore2);
        SaverCallbacks save3 = new SaverCallbacks((byte) 3);
        SaverCallbacks restore4 = new SaverCallbacks((byte) 4);
        saverCase3 = new SaverPair(save3, restore4);
        SaverCallbacks save5 = new SaverCallbacks((byte) 5);
        SaverCallbacks restore6 = new SaverCallbacks((byte) 6);
        saverCase5 = new SaverPair(save5, restore6);
        SaverCallbacks save7 = new SaverCallbacks((byte) 7);
        SaverCallbacks restore8 = new SaverCallbacks((byte) 8);
        saverCase7 = new SaverPair(save7, restore8);
        SaverCallbacks save9 = new SaverCallbacks((byte) 9);
        SaverCallbacks restore10 = new SaverCallbacks((byte) 10);
        saverCase9 = new SaverPair(save9, restore10);
    }

    public static final void addClippedNodes(ClipState clip, ClipState remaining, ComposeFunction skip, IntBoundsHolder result, SemanticsTreeNode root, SemanticsTreeNode node) {
        Region region = (Region) clip.f;
        Region remainingRegion = (Region) remaining.f;
        LayoutTreeNode layoutNode = node.c;
        LayoutTreeNode attachedLayoutNode = node.c;
        // Unlike collectNodesRecursive, there is no exception for the root here: an empty
        // remaining region stops the node regardless of its id.
        if (layoutNode.J() && attachedLayoutNode.I() && !remainingRegion.isEmpty()) {
            BoundsRect bounds = node.m();
            // When the bounds from node.m() report f(), they are replaced. They come from the
            // coordinator through LayoutLookup when node.f() gives no modifier. Otherwise they
            // come from Notifier.e, whose second argument is whether SemanticsFlags.b has a value
            // in the node's config.
            if (bounds.f()) {
                SemanticsModifier modifier = node.f();
                if (modifier == null) {
                    Coordinator coordinator = attachedLayoutNode.I.c;
                    bounds = LayoutLookup.n(coordinator).I(coordinator, false);
                } else {
                    ModifierNode modifierNode = ((ModifierNode) modifier).e;
                    SemanticsConfig config = node.d;
                    SemanticsKey key = SemanticsFlags.b;
                    Object value = config.e.g(key);
                    bounds = Notifier.e(modifierNode, (value == null ? null : value) != null, false);
                }
            }
            IntBounds intBounds = BoundsConverter.B(bounds);
            // clip.z receives the node's full bounds; the intersection below then works on the
            // clip's Region, and the same full bounds are what later gets cut from remaining.
            clip.z(intBounds);
            // Region.op replaces region with its overlap with the remaining area and returns true
            // only when that overlap is non-empty; an empty overlap records nothing and skips
            // every child.
            if (region.op(remainingRegion, Region.Op.INTERSECT)) {
                int id = node.f;
                // The root is stored under key -1 and every other node under its own id;
                // addUnclippedNode and collectNodesRecursive use the same rule.
                int resultKey = id == root.f ? -1 : id;
                Rect rect = region.getBounds();
                int left = rect.left;
                int top = rect.top;
                int right = rect.right;
                int bottom = rect.bottom;
                IntBounds visibleBounds = new IntBounds(left, top, right, bottom);
                result.h(resultKey, new SemanticsResult(node, visibleBounds));
                List children = SemanticsTreeNode.j(4, node);
                // Children go from last index to first. Each subtree may shrink remaining, so a
                // later child claims its area before any earlier sibling is intersected against
                // it. A child for which skip returns true is left out together with its whole
                // subtree.
                for (int index = children.size() - 1; -1 < index; index--) {
                    if (!(Boolean) skip.j(children.get(index))) {
                        addClippedNodes(clip, remaining, skip, result, root, (SemanticsTreeNode) children.get(index));
                    }
                }
                // This must come after the children: they are intersected against an area that
                // still includes their parent's rectangle, or each would find itself fully
                // covered. Nodes failing hasSemanticsChild leave remaining untouched, so what lies
                // under them stays visible.
                if (hasSemanticsChild(node)) {
                    remainingRegion.op(intBounds.a, intBounds.b, intBounds.c, intBounds.d, Region.Op.DIFFERENCE);
                    return;
                }
            }
        } else if (node.n()) {
            addUnclippedNode(result, root, node);
        }
    }

    /**
     * Records a node without clipping. The bounds come from the parent's g() when a parent exists
     * and its layout node passes J, else from DEFAULT_BOUNDS; the root maps to key -1 as
     * elsewhere.
     */
    public static final void addUnclippedNode(IntBoundsHolder result, SemanticsTreeNode root, SemanticsTreeNode node) {
        SemanticsTreeNode parent = node.l();
        LayoutTreeNode layoutNode;
        BoundsRect bounds;
        if (parent != null && (layoutNode = parent.c) != null && layoutNode.J()) {
            bounds = parent.g();
        } else {
            bounds = DEFAULT_BOUNDS;
        }
        int id = node.f;
        result.h(id == root.f ? -1 : id, new SemanticsResult(node, BoundsConverter.B(bounds)));
    }

    /**
     * Recursive core of collectUncoveredNodes. clip holds a scratch Region reused for every node.
     * remaining holds the area not yet claimed; it is shared by the whole walk and is only ever
     * reduced here. Each qualifying node gets its visible part stored in result before its
     * children are visited. When config.g is set and an ancestor test finds the node clipped, its
     * children go through addClippedNodes against a region made from this node's own bounds.
     * Afterwards the node's bounds are cut from remaining when hasSemanticsChild holds.
     */
    public static final void collectNodesRecursive(ClipState clip, ClipState remaining, ComposeFunction skip, IntBoundsHolder result, SemanticsTreeNode root, SemanticsTreeNode node) {
        int rootId = root.f;
        Region region = (Region) clip.f;
        Region remainingRegion = (Region) remaining.f;
        LayoutTreeNode layoutNode = node.c;
        SemanticsConfig config = node.d;
        LayoutTreeNode attachedLayoutNode = node.c;
        int id = node.f;
        int detached = layoutNode.J() && attachedLayoutNode.I() ? 0 : 1;
        // The root is entered even when remaining is already empty, so it always reaches the
        // branch that can record it; any other node needs some uncovered area left.
        if ((!remainingRegion.isEmpty() || id == rootId) && (detached == 0 || node.n())) {
            IntBounds intBounds = BoundsConverter.B(node.m());
            clip.z(intBounds);
            // From here id is the result key: -1 for the root, the node's own id otherwise.
            if (id == rootId) {
                id = -1;
            }
            if (region.op(remainingRegion, Region.Op.INTERSECT)) {
                Rect rect = region.getBounds();
                int left = rect.left;
                int top = rect.top;
                int right = rect.right;
                int bottom = rect.bottom;
                IntBounds visibleBounds = new IntBounds(left, top, right, bottom);
                result.h(id, new SemanticsResult(node, visibleBounds));
                List children = SemanticsTreeNode.j(4, node);
                collect: {
                    // Only nodes with config.g look for a clipping ancestor: the nearest ancestor
                    // whose property map contains SemanticsKeys.v or SemanticsKeys.u, found by
                    // walking l() upward until it returns null.
                    if (config.g) {
                        SemanticsTreeNode ancestor = node.l();
                        while (true) {
                            if (ancestor == null) {
                                ancestor = null;
                                break;
                            }
                            PropertyMap props = ancestor.d.e;
                            if (props.c(SemanticsKeys.v) || props.c(SemanticsKeys.u)) {
                                break;
                            }
                            ancestor = ancestor.l();
                        }
                        boolean clippedByAncestor;
                        if (ancestor != null) {
                            // Each side's owner is kept only when its P0().r flag is set; a
                            // missing or unflagged owner on either side makes clippedByAncestor
                            // false.
                            NodeOwner owner = node.d();
                            if (owner != null) {
                                if (!owner.P0().r) {
                                    owner = null;
                                }
                                if (owner == null) {
                                    owner = null;
                                }
                            } else {
                                owner = null;
                            }
                            NodeOwner ancestorOwner = ancestor.d();
                            if (ancestorOwner != null) {
                                if (!ancestorOwner.P0().r) {
                                    ancestorOwner = null;
                                }
                                if (ancestorOwner == null) {
                                    ancestorOwner = null;
                                }
                            } else {
                                ancestorOwner = null;
                            }
                            if (owner != null && ancestorOwner != null) {
                                // clippedByAncestor is true when the bounds from ancestorOwner.I
                                // differ from those same bounds after e() with an offset built
                                // from ancestorOwner.g; equal bounds fall through to the normal
                                // child loop.
                                BoundsRect relative = ancestorOwner.I(owner, false);
                                clippedByAncestor = !relative.equals(relative.e(Offsets.b(0L, Numbers.C(ancestorOwner.g))));
                            } else {
                                clippedByAncestor = false;
                            }
                        } else {
                            clippedByAncestor = false;
                        }
                        if (clippedByAncestor) {
                            // Children of a clipped node are checked against a fresh region
                            // holding only this node's bounds, rebuilt the same way as in
                            // addClippedNodes, and each child gets its own fresh scratch clip, so
                            // they neither read nor shrink the outer remaining region.
                            ClipState clipState = new ClipState((byte) 29);
                            SemanticsModifier modifier = node.f();
                            BoundsRect bounds;
                            if (modifier == null) {
                                Coordinator coordinator = attachedLayoutNode.I.c;
                                bounds = LayoutLookup.n(coordinator).I(coordinator, false);
                            } else {
                                ModifierNode modifierNode = ((ModifierNode) modifier).e;
                                SemanticsKey key = SemanticsFlags.b;
                                Object value = config.e.g(key);
                                bounds = Notifier.e(modifierNode, (value == null ? null : value) != null, false);
                            }
                            clipState.z(BoundsConverter.B(bounds));
                            for (int index = children.size() - 1; -1 < index; index--) {
                                if (!(Boolean) skip.j(children.get(index))) {
                                    SemanticsTreeNode child = (SemanticsTreeNode) children.get(index);
                                    addClippedNodes(new ClipState((byte) 29), clipState, skip, result, root, child);
                                }
                            }
                            // Leaving the labeled block skips the normal child loop but still
                            // reaches the hasSemanticsChild subtraction below.
                            break collect;
                        }
                    }
                    // Same last-to-first order as in addClippedNodes, sharing clip and remaining
                    // with the caller, so siblings see each other's subtractions.
                    for (int index = children.size() - 1; -1 < index; index--) {
                        if (!(Boolean) skip.j(children.get(index))) {
                            collectNodesRecursive(clip, remaining, skip, result, root, (SemanticsTreeNode) children.get(index));
                        }
                    }
                }
                // This is cut only after the children, so they are not masked by their own
                // ancestor; only nodes passing hasSemanticsChild hide what lies beneath them in
                // earlier siblings.
                if (hasSemanticsChild(node)) {
                    remainingRegion.op(intBounds.a, intBounds.b, intBounds.c, intBounds.d, Region.Op.DIFFERENCE);
                    return;
                }
            } else {
                // Nothing visible: a node for which n() holds still gets an entry from
                // addUnclippedNode, and the method returns before the root check.
                if (node.n()) {
                    addUnclippedNode(result, root, node);
                    return;
                }
                // Only the root can reach this with an empty overlap and still get an entry;
                // Region.getBounds on an empty Region gives an all-zero Rect, so the root then
                // maps to (0, 0, 0, 0).
                if (id == -1) {
                    Rect rect = region.getBounds();
                    int left = rect.left;
                    int top = rect.top;
                    int right = rect.right;
                    int bottom = rect.bottom;
                    IntBounds visibleBounds = new IntBounds(left, top, right, bottom);
                    result.h(id, new SemanticsResult(node, visibleBounds));
                }
            }
        }
    }

    /**
     * Reinterprets the upper 32 bits of packed as an IEEE float bit pattern and ignores the lower
     * 32 bits; for example 0x3F80000000000000 yields 1.0f.
     */
    public static final float unpackFirstFloat(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final boolean hasLayoutCoordinates(NodeElementHolder node) {
        NodeOwner owner = node.l;
        if (owner != null) {
            LayoutTreeNode layoutNode = owner.y;
            if (layoutNode != null && layoutNode.J()) {
                NodeOwner currentOwner = node.l;
                if (currentOwner != null) {
                    LayoutTreeNode currentLayoutNode = currentOwner.y;
                    if (currentLayoutNode != null && currentLayoutNode.I()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when node.d() gives an owner whose Y0() holds, or when the node's property map contains
     * SemanticsKeys.p or SemanticsKeys.o; a null owner only makes the first test false.
     */
    public static final boolean isScrollable(SemanticsTreeNode node) {
        NodeOwner owner = node.d();
        PropertyMap props = node.d.e;
        return (owner != null ? owner.Y0() : false) || props.c(SemanticsKeys.p) || props.c(SemanticsKeys.o);
    }

    /**
     * Decides whether a node's rectangle is cut from the remaining region. A node passing
     * isScrollable never qualifies. Otherwise config.g alone qualifies it, and failing that it
     * qualifies when any key stored in its property map has its c flag set; values are read but
     * never tested. A map with no metadata groups gives false.
     */
    public static final boolean hasSemanticsChild(SemanticsTreeNode node) {
        if (!isScrollable(node)) {
            SemanticsConfig config = node.d;
            if (!config.g) {
                PropertyMap props = config.e;
                Object[] keys = props.b;
                Object[] values = props.c;
                long[] metadata = props.a;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    // Walks the open-addressed map one 8-slot group at a time; a slot is used when its control byte is below 0x80.
                    while (true) {
                        long word = metadata[group];
                        // The expression equals the all-0x80 mask only when no slot of the group
                        // is in use (every control byte has its top bit set and its low bit
                        // clear), and such groups are skipped without looking at single slots.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // slotsInGroup is 8 for every group before lastGroup and 7 at
                            // lastGroup: before it, group - lastGroup is negative, so its
                            // complement shifted right by 31 is 0, while at lastGroup ~0 >>> 31 is
                            // 1.
                            int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotsInGroup; slot++) {
                                if ((0xffL & word) < 128L) {
                                    // Slot indexes are group * 8 + slot, the position shared by
                                    // the keys and values arrays.
                                    int slotIndex = (group << 3) + slot;
                                    Object key = keys[slotIndex];
                                    Object value = values[slotIndex];
                                    if (((SemanticsKey) key).c) {
                                        return true;
                                    }
                                }
                                word >>= 8;
                            }
                            // Only lastGroup scans fewer than 8 slots, so reaching this return
                            // ends the scan once the last group has been read.
                            if (slotsInGroup != 8) {
                                return false;
                            }
                        }
                        if (group == lastGroup) {
                            return false;
                        }
                        group++;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Tests the bit worth 2; compareFloatBits uses it as a tie-breaker between non-negative
     * floats.
     */
    public static final boolean hasBitTwo(long l) {
        return (l & 2L) != 0L;
    }

    /**
     * Tests the lowest bit; compareFloatBits sorts values with it set ahead of values without it.
     */
    public static final boolean hasBitOne(long l) {
        return (l & 1L) != 0L;
    }

    /**
     * For the "retroarch-cores" item, tested with ObjectUtils.h on item.a, the answer comes from
     * ResourceList.c with the request. Any other item counts as installed when one of its package
     * names from item.a() is in the collection PermissionChecker.t returns. An item with no
     * package names gives false.
     */
    public static final boolean isCoreInstalled(Context context, HubItem item, ApkRequest request) {
        if (ObjectUtils.h(item.a, "retroarch-cores")) {
            return ResourceList.c(context, request);
        }
        List packages = item.a();
        if (!packages.isEmpty()) {
            for (String packageName : (List<String>) packages) {
                // PermissionChecker.t is called again for each package name, and the loop stops at
                // the first hit.
                if (PermissionChecker.t(context).contains(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * min must lie between ConstraintBits.j and ConstraintBits.h, and max between ConstraintBits.i
     * and ConstraintBits.g, all bounds inclusive. Example: with j = 0, h = 100, i = 10 and g = 50,
     * the pair (100, 10) passes while (101, 10) and (100, 9) fail.
     */
    public static final boolean isWithinConstraints(int min, int max, long constraints) {
        int minWidth = ConstraintBits.j(constraints);
        if (min <= ConstraintBits.h(constraints) && minWidth <= min) {
            int minHeight = ConstraintBits.i(constraints);
            if (max <= ConstraintBits.g(constraints) && minHeight <= max) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends a SwipeModifier holding the target, config, direction and enabled flag through
     * modifier.c and returns what c returns.
     */
    public static final ComposeModifier withCoreLoader(ComposeModifier modifier, SwipeTarget target, SwipeConfig config, SwipeDirection direction, boolean enabled) {
        return modifier.c(new SwipeModifier(target, config, direction, enabled));
    }

    /**
     * Appends a PointerModifier built from callback through modifier.c; the Function1 overload
     * below builds the same modifier class.
     */
    public static final ComposeModifier withPointerCallback(ComposeModifier modifier, ComposeFunction callback) {
        return modifier.c(new PointerModifier(callback));
    }

    /** withPointerCallback for a callback held as a Function1. */
    public static final ComposeModifier withPointerCallback(ComposeModifier modifier, kotlin.jvm.functions.Function1 callback) {
        return modifier.c(new PointerModifier(callback));
    }

    /** renderNode under the name the node's restart (kind 9) calls it by. */
    public static final void renderSection(NodeFactory factory, ComposeModifier modifier, Function2 update, HubComposer composer, int changed) {
        renderNode(factory, modifier, update, composer, changed);
    }

    public static CacheDirectives parseCacheControl(HeaderList headers) {
        int size = headers.size();
        boolean headerParamsAreValid = true;
        String header = null;
        boolean noCache = false;
        boolean noStore = false;
        int maxAge = -1;
        int sMaxAge = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStale = -1;
        int minFresh = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        for (int index = 0; index < size; index++) {
            String name = headers.b(index);
            String value = headers.d(index);
            if (StringUtils.K(name, "Cache-Control", true)) {
                // The first Cache-Control header's text becomes header; a second one only clears
                // headerParamsAreValid, and its directives are still applied below.
                if (header == null) {
                    header = value;
                } else {
                    headerParamsAreValid = false;
                }
            } else {
                if (!StringUtils.K(name, "Pragma", true)) {
                    continue;
                }
                headerParamsAreValid = false;
            }
            int pos = 0;
            // Example for "max-age=60, no-cache": the first pass reads directive max-age, sees
            // '=', reads parameter 60 and leaves pos on the comma. The next pass stops on that
            // comma at once, yields an empty directive with no parameter and moves past it. The
            // third pass reads the rest as the next directive. Empty directives match no name and
            // change nothing.
            while (pos < value.length()) {
                int length = value.length();
                int tokenEnd = pos;
                while (true) {
                    if (tokenEnd >= length) {
                        tokenEnd = value.length();
                        break;
                    }
                    if (CharSearch.S("=,;", value.charAt(tokenEnd))) {
                        break;
                    }
                    tokenEnd++;
                }
                String directive = CharSearch.r0(value.substring(pos, tokenEnd)).toString();
                String parameter;
                // A parameter follows only when the token stopped at '='; stopping at ',', ';' or
                // the end of the value means a bare directive.
                if (tokenEnd != value.length() && value.charAt(tokenEnd) != ',' && value.charAt(tokenEnd) != ';') {
                    tokenEnd++;
                    byte[] emptyBytes = ByteUtils.a;
                    int length1 = value.length();
                    // Spaces and tabs after '=' are skipped before deciding whether the parameter
                    // is quoted.
                    while (true) {
                        if (tokenEnd >= length1) {
                            tokenEnd = value.length();
                            break;
                        }
                        char charAt = value.charAt(tokenEnd);
                        if (charAt != ' ' && charAt != '\t') {
                            break;
                        }
                        tokenEnd++;
                    }
                    // A quoted parameter is the text from after the opening quote up to the index
                    // CharSearch.X returns, and parsing resumes one past that index, so separators
                    // inside the quotes do not split directives.
                    if (tokenEnd < value.length() && value.charAt(tokenEnd) == '"') {
                        tokenEnd++;
                        int closeQuote = CharSearch.X(value, '"', tokenEnd, 4);
                        parameter = value.substring(tokenEnd, closeQuote);
                        pos = closeQuote + 1;
                    } else {
                        // An unquoted parameter runs to the next ',' or ';' or to the end, and pos
                        // stays on that separator, so the next pass sees an empty directive there.
                        int length2 = value.length();
                        pos = tokenEnd;
                        while (true) {
                            if (pos >= length2) {
                                pos = value.length();
                                break;
                            }
                            if (CharSearch.S(",;", value.charAt(pos))) {
                                break;
                            }
                            pos++;
                        }
                        parameter = CharSearch.r0(value.substring(tokenEnd, pos)).toString();
                    }
                } else {
                    // Bare directive: pos moves one past the separator that ended it, or one past
                    // the end when the token ran to the end of the value, which also ends the
                    // loop.
                    tokenEnd++;
                    pos = tokenEnd;
                    parameter = null;
                }
                // Directive names are compared with equalsIgnoreCase; a name matching no branch is
                // ignored.
                if ("no-cache".equalsIgnoreCase(directive)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(directive)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(directive)) {
                    // Numeric fields take ByteUtils.r of the parameter with -1 as the second
                    // argument; a bare max-age passes a null parameter.
                    maxAge = ByteUtils.r(parameter, -1);
                } else if ("s-maxage".equalsIgnoreCase(directive)) {
                    sMaxAge = ByteUtils.r(parameter, -1);
                } else if ("private".equalsIgnoreCase(directive)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(directive)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(directive)) {
                    // max-stale alone passes Integer.MAX_VALUE instead of -1 as the second
                    // argument to ByteUtils.r; before any header sets it, its value is still -1.
                    maxStale = ByteUtils.r(parameter, Integer.MAX_VALUE);
                } else if ("min-fresh".equalsIgnoreCase(directive)) {
                    minFresh = ByteUtils.r(parameter, -1);
                } else if ("only-if-cached".equalsIgnoreCase(directive)) {
                    onlyIfCached = true;
                } else if ("no-transform".equalsIgnoreCase(directive)) {
                    noTransform = true;
                } else if ("immutable".equalsIgnoreCase(directive)) {
                    immutable = true;
                }
            }
        }
        // header is dropped when headerParamsAreValid was cleared; the parsed directives are
        // returned either way.
        String headerValue = headerParamsAreValid ? header : null;
        return new CacheDirectives(noCache, noStore, maxAge, sMaxAge, isPrivate, isPublic, mustRevalidate, maxStale, minFresh, onlyIfCached, noTransform, immutable, headerValue);
    }

    /**
     * Keeps one ViewHolderState per View across recompositions. The View is read with
     * composer.j(ViewKeys.f); the holder is rebuilt only when composer.f reports that View changed
     * or the slot still holds ThemeHolder.a. The ViewCallback is likewise rebuilt only for a new
     * holder. onDismiss is captured when the holder is built and is not a key, so a different
     * onDismiss with the same View keeps the first one.
     */
    public static final ViewHolderState rememberViewHolder(Function0 onDismiss, HubComposer composer, int changed) {
        View view = (View) composer.j(ViewKeys.f);
        boolean viewChanged = composer.f(view);
        Object holderSlot = composer.M();
        Object empty = ThemeHolder.a;
        if (viewChanged || holderSlot == empty) {
            holderSlot = new ViewHolderState(view, null, onDismiss);
            composer.h0(holderSlot);
        }
        ViewHolderState holder = (ViewHolderState) holderSlot;
        boolean holderChanged = composer.h(holder);
        Object callbackSlot = composer.M();
        if (holderChanged || callbackSlot == empty) {
            callbackSlot = new ViewCallback(holder, (byte) 3);
            composer.h0(callbackSlot);
        }
        // ObjectUtils.a gets the holder as its key together with the callback built for that same
        // holder.
        ObjectUtils.a(holder, (ComposeFunction) callbackSlot, composer);
        return holder;
    }

    /**
     * Formats a byte count with binary thresholds and Russian unit labels: 2^30 bytes and up print
     * with two decimals in the ru locale, 2^20 and up print whole megabytes, and anything smaller
     * prints whole kilobytes, at least 1.
     */
    public static final String formatSize(long l) {
        if (l >= 1073741824L) {
            // Example: 1500000000 / 1073741824 is about 1.397, printed as "1,40 ГБ" because the ru
            // locale uses a comma as its decimal separator.
            return String.format(Locale.forLanguageTag("ru"), "%.2f ГБ", Arrays.copyOf(new Object[]{Float.valueOf(l / 1.0737418E09F)}, 1));
        }
        if (l >= 1048576L) {
            // Shifting by 20 truncates: 5000000 bytes gives 4, not 4.77.
            return (l >> 20) + " МБ";
        }
        long kilobytes = l >> 10;
        // 0 to 1023 bytes shift to 0 and print as 1; a negative count also shifts below 1 and
        // prints 1.
        return (kilobytes < 1L ? 1L : kilobytes) + " КБ";
    }

    /**
     * True when prefix is non-null, not longer than source, and equal to source's leading bytes.
     * An empty prefix gives true and a null prefix gives false; source is dereferenced whenever
     * prefix is non-null.
     */
    public static boolean startsWithBytes(byte[] source, byte[] prefix) {
        if (prefix != null && source.length >= prefix.length) {
            for (int i = 0; i < prefix.length; i++) {
                if (source[i] != prefix[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Copies a collection into a new Object[] without relying on size(): it allocates size slots,
     * grows when the iterator yields more, and trims when it yields fewer. An empty collection, by
     * size or by iterator, returns the shared EMPTY_OBJECTS.
     */
    public static final Object[] toTypedArrayCopy(Collection collection) {
        // getClass here only makes a null collection throw NullPointerException before any other
        // work.
        collection.getClass();
        int size = collection.size();
        Object[] empty = EMPTY_OBJECTS;
        if (size == 0) {
            return empty;
        }
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return empty;
        }
        Object[] items = new Object[size];
        int index = 0;
        while (true) {
            int count = index + 1;
            items[index] = iterator.next();
            if (count >= items.length) {
                if (!iterator.hasNext()) {
                    return items;
                }
                // Growth is about 1.5x: count 4 gives (4 * 3 + 1) >>> 1 = 6, and count 6 gives 9.
                int newSize = count * 3 + 1 >>> 1;
                // When count * 3 + 1 overflows, the unsigned shift can give a value not above
                // count. The size is then capped at 2147483645; an array already at that size
                // cannot grow, so OutOfMemoryError is thrown.
                if (newSize <= count) {
                    newSize = 2147483645;
                    if (count >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                items = Arrays.copyOf(items, newSize);
            } else if (!iterator.hasNext()) {
                // The iterator ended before the array filled: the result is trimmed to exactly
                // count elements.
                return Arrays.copyOf(items, count);
            }
            index = count;
        }
    }

    /**
     * Same copy into a caller array: target is filled when size() fits in it, else a new array of
     * target's component type comes from Array.newInstance. When target itself is used and has
     * room left, the slot after the last element is set to null, as in the usual toArray(T[])
     * convention. An empty collection only nulls target[0], and only when target is non-empty.
     */
    public static final Object[] toTypedArrayCopy(Collection collection, Object[] target) {
        collection.getClass();
        target.getClass();
        int size = collection.size();
        int index = 0;
        if (size == 0) {
            if (target.length > 0) {
                target[0] = null;
                return target;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] items;
                if (size <= target.length) {
                    items = target;
                } else {
                    Object created = Array.newInstance(target.getClass().getComponentType(), size);
                    created.getClass();
                    items = (Object[]) created;
                }
                while (true) {
                    int count = index + 1;
                    items[index] = iterator.next();
                    if (count >= items.length) {
                        if (!iterator.hasNext()) {
                            return items;
                        }
                        int newSize = count * 3 + 1 >>> 1;
                        if (newSize <= count) {
                            newSize = 2147483645;
                            if (count >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        // Arrays.copyOf keeps the runtime component type of the array it copies,
                        // so growing a typed buffer keeps it typed.
                        items = Arrays.copyOf(items, newSize);
                    } else if (!iterator.hasNext()) {
                        // Returning target itself needs the null marker after the last element; a
                        // grown or newly made array is trimmed instead.
                        if (items == target) {
                            target[count] = null;
                            return target;
                        }
                        return Arrays.copyOf(items, count);
                    }
                    index = count;
                }
            }
            // size() reported elements but the iterator had none, which is treated like an empty
            // collection.
            if (target.length > 0) {
                target[0] = null;
            }
        }
        return target;
    }

    /**
     * Converts l in unitKind to a packed duration whose lowest bit marks its unit: values that fit
     * become nanoseconds shifted left once (bit 0 clear), larger ones become milliseconds passed
     * to encodeNanos (bit 0 set). In the coarse-unit branch the millisecond magnitude saturates at
     * 4611686018427387903, that is 2^62 - 1, the same bound addDurations tests for.
     */
    public static final long convertDurationUnit(long l, TimeUnitKind unitKind) {
        TimeUnit sourceUnit = unitKind.e;
        TimeUnit unit = TimeUnit.NANOSECONDS;
        // convert is the largest count of sourceUnit that fits in 4611686018426999999 nanoseconds;
        // TimeUnit.convert truncates, so for seconds it is 4611686018, and any l within plus or
        // minus that amount converts to nanoseconds without overflow.
        long convert = sourceUnit.convert(4611686018426999999L, unit);
        if (-convert <= l && l <= convert) {
            long nanos = unit.convert(l, sourceUnit);
            CompanionRegistry timeSource = TimeSources.e;
            int timeBase = TimeBase.a;
            // Nanoseconds within that bound stay below 2^62, so shifting left once cannot overflow
            // and leaves bit 0 clear.
            return nanos << 1;
        }
        // Units at or after MILLISECONDS in enum order are converted by multiplication with
        // saturation; earlier units go to the last line of the method.
        if (unitKind.compareTo(TimeUnitKind.MILLISECONDS) >= 0) {
            long sign = Long.signum(l);
            // Long.MIN_VALUE is first raised to -Long.MAX_VALUE so Math.abs cannot return a
            // negative number; the sign is restored by the final multiplication.
            long abs = Math.abs(l < -9223372036854775807L ? -9223372036854775807L : l);
            int ordinal = unitKind.ordinal();
            long clamped = 0L;
            long millisMultiplier;
            // Ordinals 2 to 6 map to multipliers of 1, 1000, 60000, 3600000 and 86400000
            // milliseconds; any other ordinal is passed to Logger.i and yields 0.
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                Logger.i(unitKind, "Wrong unit for millisMultiplier: ");
                                return 0L;
                            }
                            millisMultiplier = 86400000L;
                        } else {
                            millisMultiplier = 3600000L;
                        }
                    } else {
                        millisMultiplier = 60000L;
                    }
                } else {
                    millisMultiplier = 1000L;
                }
            } else {
                millisMultiplier = 1L;
            }
            // Saturation rules: an abs of 1 becomes the multiplier itself, a multiplier of 1 only
            // caps abs at 2^62 - 1, and any other product is first checked by bit length.
            if (abs != 0L) {
                clamped = 4611686018427387903L;
                if (abs == 1L) {
                    if (millisMultiplier <= 4611686018427387903L) {
                        abs = millisMultiplier;
                    } else {
                        abs = clamped;
                    }
                } else if (millisMultiplier == 1L) {
                    if (abs > 4611686018427387903L) {
                        abs = clamped;
                    }
                } else {
                    // bits is the sum of both operands' bit lengths, an upper bound on the
                    // product's length. Below 63 the product is under 2^62 and fits the bound; at
                    // exactly 63 it still fits a long and is compared with the bound; above 63 it
                    // saturates. Example: 10^17 seconds has 57 bits and 1000 has 10, so bits is 67
                    // and abs becomes 2^62 - 1.
                    int bits = 128 - Long.numberOfLeadingZeros(abs) - Long.numberOfLeadingZeros(millisMultiplier);
                    if (bits < 63) {
                        abs *= millisMultiplier;
                    } else if (bits <= 63) {
                        abs *= millisMultiplier;
                        if (abs > 4611686018427387903L) {
                            abs = clamped;
                        }
                    } else {
                        abs = clamped;
                    }
                }
            } else {
                // An abs of zero takes clamped, which is still 0 on this path, so zero stays zero
                // after the sign is applied.
                abs = clamped;
            }
            return encodeNanos(sign * abs);
        }
        // Units before MILLISECONDS that miss the fast path are converted to milliseconds by
        // TimeUnit and passed, with the bounds plus and minus 2^62 - 1, to SwipeUtils.s before
        // encoding.
        return encodeNanos(SwipeUtils.s(TimeUnit.MILLISECONDS.convert(l, sourceUnit), -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Returns an unmodifiable snapshot: EmptyListHolder.e for no elements, a singletonList of
     * ListUtils.h0(list) for one, and otherwise an unmodifiable wrapper over a new ArrayList copy,
     * so later changes to list do not show through.
     */
    public static final List unmodifiableListCopy(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableList(new ArrayList<>(list));
            }
            return Collections.singletonList(ListUtils.h0(list));
        }
        return EmptyListHolder.e;
    }

    /**
     * Same pattern for maps: EmptyMapHolder.e for none, a singletonMap from the entry ListUtils.g0
     * gives for one, and otherwise an unmodifiable wrapper over a LinkedHashMap copy, which keeps
     * the source's iteration order.
     */
    public static final Map unmodifiableMapCopy(Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableMap(new LinkedHashMap<>(map));
            }
            Map.Entry entry = (Map.Entry) ListUtils.g0((Iterable) map.entrySet());
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return EmptyMapHolder.e;
    }

    /**
     * Hands pending failures to CollectionUtils.b with error, as one CompositeFailure. If error's
     * suppressed list already holds a CompositeFailure, it returns false at once, so repeated
     * calls cannot add a second one. Otherwise it asks pendingSupplier for a PendingFailures; when
     * that is non-null, its b flag is false and its list non-empty, a CompositeFailure over it is
     * built and true is returned. A throw from the supplier or while reading its fields goes to
     * CollectionUtils.b instead, and the result is false.
     */
    public static final boolean addSuppressedFromPending(Throwable error, Function0 pendingSupplier) {
        try {
            error.getClass();
            Integer apiLevel = ApiLevel.a;
            Throwable failure = null;
            List suppressedList;
            // Below API 19 the suppressed list is read through the reflected SuppressedAccessor.b
            // method and is empty when that Method or its result is null; when ApiLevel.a is null,
            // the direct getSuppressed call is used.
            if (apiLevel != null && apiLevel.intValue() < 19) {
                Method getSuppressed = SuppressedAccessor.b;
                if (getSuppressed != null) {
                    Object suppressed = getSuppressed.invoke(error, null);
                    if (suppressed != null) {
                        suppressedList = Arrays.asList((Throwable[]) suppressed);
                        suppressedList.getClass();
                    } else {
                        suppressedList = EmptyListHolder.e;
                    }
                } else {
                    suppressedList = EmptyListHolder.e;
                }
            } else {
                Throwable[] suppressed = error.getSuppressed();
                suppressed.getClass();
                suppressedList = Arrays.asList(suppressed);
                suppressedList.getClass();
            }
            int size = suppressedList.size();
            boolean hasPending = false;
            for (int index = 0; index < size; index++) {
                if ((Throwable) suppressedList.get(index) instanceof CompositeFailure) {
                    return false;
                }
            }
            collect: {
                PendingFailures pending;
                read: {
                    boolean recorded;
                    try {
                        pending = (PendingFailures) pendingSupplier.invoke();
                        if (pending == null) {
                            break read;
                        }
                        recorded = pending.b;
                    } catch (Throwable e2) {
                        failure = e2;
                        break collect;
                    }
                    List entries = pending.a;
                    try {
                        // When b is set, the entries are only touched with getClass, which throws
                        // on a null entry, and hasPending stays false.
                        if (recorded) {
                            int entryCount = entries.size();
                            for (int index = 0; index < entryCount; index++) {
                                ((PendingFailure) entries.get(index)).getClass();
                            }
                        } else if (!entries.isEmpty()) {
                            hasPending = true;
                        }
                    } catch (Throwable e2) {
                        failure = e2;
                        break collect;
                    }
                }
                try {
                    if (hasPending) {
                        failure = new CompositeFailure(Objects.requireNonNull(pending));
                    }
                } catch (Throwable e2) {
                    failure = e2;
                }
            }
            if (failure != null) {
                CollectionUtils.b(error, failure);
            }
            return hasPending;
        } catch (Throwable undeclared$) {
            // Method.invoke can throw checked exceptions this method does not declare; rethrow$
            // passes any such throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs block with receiver and a ContextContinuation wrapping continuation and context. The
     * call is bracketed by ComposeUtilsKt.Q, whose return value is saved, and ComposeUtilsKt.J,
     * which receives it in finally, so that second call happens even when block throws. The
     * block's result, including the suspension marker, is returned unchanged.
     */
    public static final Object withCoroutineContext(TaskContext context, Object receiver, Object countOrElement, Function2 block, SuspendCallback continuation) {
        Object oldValue = ComposeUtilsKt.Q(context, countOrElement);
        Object result;
        try {
            ContextContinuation wrapped = new ContextContinuation(continuation, context);
            RuntimeHelpers.h(2, block);
            result = block.invoke(receiver, wrapped);
        } finally {
            ComposeUtilsKt.J(context, oldValue);
        }
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            continuation.getClass();
        }
        return result;
    }

    /**
     * Clamps f into [0, 1], writes the result to fs[i] and returns 1 when a number was stored. If
     * clamping moved f by more than 1.05e-6, the slot gets NaN and 0 is returned. Examples:
     * 1.0000005 stores 1.0 and returns 1; 1.5 and -0.2 store NaN; a NaN input passes every
     * comparison unchanged, so it also stores NaN and returns 0.
     */
    public static final int storeClampedFraction(float f, float[] fs, int i) {
        float clamped = 0.0F;
        if (!(f < 0.0F)) {
            clamped = f;
        }
        if (clamped > 1.0F) {
            clamped = 1.0F;
        }
        // The tolerance lets values just outside [0, 1] through as the clamped edge, while
        // anything further out is marked NaN.
        if (Math.abs(clamped - f) > 1.05e-06F) {
            clamped = Float.NaN;
        }
        fs[i] = clamped;
        return !Float.isNaN(clamped) ? 1 : 0;
    }

    /**
     * Composable wrapper that forwards title and content to ComposeHelpers.f unless the composer
     * allows skipping. In both cases it hands the scope from composer.t() a TitleRestart carrying
     * the original arguments and changed mask.
     */
    public static final void renderTitle(TitleSpec title, MemoState content, HubComposer composer, int changed) {
        composer.Y(2080741862);
        int dirty;
        // Each parameter owns three bits of the mask, starting at bit 1: bits 1-3 for title and
        // bits 4-6 for content. A slot the caller left at 0 is filled by asking the composer: 4
        // for changed, 2 for same, and 32 or 16 in the second slot.
        if ((changed & 6) == 0) {
            dirty = (composer.h(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        // The second argument to composer.P is false only when bit 0 is clear and both slots read
        // same (2 + 16 = 18); dirty & 0x7e passes just the two parameter slots on to the callee.
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeHelpers.f(title, content, composer, dirty & 0x7e);
        } else {
            composer.S();
        }
        ScopeLog restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new TitleRestart(title, content, changed, (byte) 1);
        }
    }

    /**
     * Reads density and fontScale from the context's resources; the converter comes from
     * ScaleConverters.a for that scale, or is a LinearScaleConverter over the same scale when that
     * call returns null.
     */
    public static final DensityInfo createDensityScale(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        ScaleConverter converter;
        return new DensityInfo(context.getResources().getDisplayMetrics().density, fontScale,
                (converter = ScaleConverters.a(fontScale)) == null ? new LinearScaleConverter(fontScale) : converter);
    }

    /**
     * Emits a row with label styled by TextColors.i in Palette.f and value styled by TextColors.h
     * in Palette.e. Only value is compared with the composer; label's slot is taken as the caller
     * sets it. Every caller here passes changed = 6: with value unchanged dirty is 6 | 16 = 22,
     * and 22 & 0x13 = 18 allows skipping; with value changed it is 38, and 38 & 0x13 = 2 forces
     * rendering.
     */
    public static final void renderInfoRow(String label, String value, HubComposer composer, int changed) {
        composer.Y(-1730086794);
        int dirty = changed | (composer.f(value) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            Spacing base = Spacing.b;
            ComposeModifier padded = ModifierUtils.T(base, 0.0F, 4.0F, 1);
            RowPolicy rowPolicy = ImageAssetLoader.a(CollectionUtils.c, ComposeSlots.o, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            LocalMap locals = composer.l();
            ComposeModifier modifier = ModifierUtils.N(composer, padded);
            ComposeTracing.c.getClass();
            // Node-emission sequence also used by the other layouts here: a0, then k or k0
            // depending on composer.S, then the policy, locals and compound hash, Notifier.v, and
            // the modifier through the ComposeSlots setters; composer.p(true) ends it.
            composer.a0();
            if (composer.S) {
                composer.k();
            } else {
                composer.k0();
            }
            Notifier.y(ComposeSlots.A, composer, rowPolicy);
            Notifier.y(ComposeSlots.z, composer, locals);
            Integer hash = hashCode;
            Notifier.y(ComposeSlots.B, composer, hash);
            Notifier.v(composer);
            Notifier.y(ComposeSlots.y, composer, modifier);
            androidx.compose.ui.text.TextStyle labelStyle = TextColors.i;
            long labelColor = Palette.f;
            TextLabel.b(label, ComposeHelpers.e0(base, 140.0F), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 54, 0, 65528);
            androidx.compose.ui.text.TextStyle valueStyle = TextColors.h;
            // dirty >> 3 & 0xe moves value's three bits (4-6) into the first slot (bits 1-3) of
            // the mask for TextLabel.b, whose first argument is value.
            TextLabel.b(value, null, Palette.e, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, composer, dirty >> 3 & 0xe, 0, 65530);
            composer.p(true);
        } else {
            composer.S();
        }
        ScopeLog restartScope = composer.t();
        if (restartScope != null) {
            // The restart carries the original changed, not dirty, so a restart makes the
            // comparisons again.
            restartScope.d = new InfoRowRestart((byte) 13, changed, label, value);
        }
    }

    /**
     * Screen for one hub item identified by id, where "retroarch-cores" is the core bundle. It
     * resolves the item, the EmulatorSpec and a Game Store request from id, picks an ApkSource for
     * the device ABIs, and keeps status, job, installed, refresh, attempt and pending values in
     * remembered holders. Effects keyed on id, the request, the status class and the installed
     * flag receive those holders. The buttons read the same holders, so each status change redraws
     * the choice of cancel, open, install or back.
     */
    public static final void renderCoreDetails(String id, Function0 onBack, String platform, ComposeFunction onInstalled, HubComposer composer, int changed) {
        InstallingStatus installing = InstallingStatus.a;
        CancellingStatus cancelling = CancellingStatus.a;
        Object empty = ThemeHolder.a;
        Integer zero = 0;
        onBack.getClass();
        composer.Y(-1527703918);
        // Four parameter slots of three bits each: id at bits 1-3, onBack at 4-6, platform at 7-9
        // and onInstalled at 10-12. 0x493 keeps bit 0 plus the same bit of each slot, and 1170 (2
        // + 16 + 128 + 1024) means all four read same with bit 0 clear.
        int dirtyArgs = changed | (composer.f(id) ? 4 : 2) | (composer.h(onBack) ? 32 : 16) | (composer.f(platform) ? 256 : 128);
        int dirty = (composer.h(onInstalled) ? 2048 : 1024) | dirtyArgs;
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.j(ViewKeys.b);
            // Remembered once: the slot holds ThemeHolder.a until first use, then the value from
            // ObjectUtils.r(composer), which is kept from then on.
            Object scopeSlot = composer.M();
            if (scopeSlot == empty) {
                scopeSlot = ObjectUtils.r(composer);
                composer.h0(scopeSlot);
            }
            ScreenScope scope = (ScreenScope) scopeSlot;
            int idBits = dirty & 0xe;
            // An id slot equal to 4 forces the item, emulator, request and auto-run holders to be
            // rebuilt below; the other remembered slots here are not rebuilt for a new id.
            boolean idChanged = idBits == 4;
            Object itemSlot = composer.M();
            if (idChanged || itemSlot == empty) {
                HubItem coresItem = HubCatalog.a;
                // Every category's item list is gathered through ListUtil.a0 into one list, and
                // the first item whose a passes ObjectUtils.h against id is taken; no match leaves
                // the item null, which later shows the not-found message.
                if (!id.equals("retroarch-cores")) {
                    Iterable sections = HubCatalog.b;
                    ArrayList items = new ArrayList<>();
                    for (HubCategory section : (Iterable<HubCategory>) sections) {
                        ListUtil.a0(section.c, items);
                    }
                    int size = items.size();
                    int index = 0;
                    while (true) {
                        Object candidate;
                        if (index < size) {
                            candidate = items.get(index);
                            index++;
                            if (!ObjectUtils.h(((HubItem) candidate).a, id)) {
                                continue;
                            }
                        } else {
                            candidate = null;
                        }
                        itemSlot = (HubItem) candidate;
                        break;
                    }
                } else {
                    itemSlot = HubCatalog.a;
                }
                composer.h0(itemSlot);
            }
            HubItem item = (HubItem) itemSlot;
            boolean isCores = id.equals("retroarch-cores");
            Object emulatorSlot = composer.M();
            if (idBits == 4 || emulatorSlot == empty) {
                EmulatorSpec.i.getClass();
                // The EmulatorSpec for id comes from CompanionRegistry.o and may be null; for a
                // non-core item a null emulator later selects the request's own b() build.
                emulatorSlot = CompanionRegistry.o(id);
                composer.h0(emulatorSlot);
            }
            EmulatorSpec emulator = (EmulatorSpec) emulatorSlot;
            boolean launchedForGame;
            // launchedForGame is true for the core bundle, or when both an emulator and a platform
            // are known.
            if (!isCores && (emulator == null || platform == null)) {
                launchedForGame = false;
            } else {
                launchedForGame = true;
            }
            Object requestSlot = composer.M();
            if (idBits == 4 || requestSlot == empty) {
                ApkRequest request;
                // The request is the first entry of GameStoreCatalog.cachedCatalog whose names (c)
                // share any entry with the item's packages. The core bundle, a missing item or a
                // null catalog give null. This slot is rebuilt only when id changes.
                if (!isCores && item != null) {
                    List packages = item.a();
                    Iterable catalog = GameStoreCatalog.cachedCatalog;
                    if (catalog != null) {
                        Iterator iterator = catalog.iterator();
                        Object found;
                        search: while (true) {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            List names = ((ApkRequest) found).c;
                            if (!names.isEmpty()) {
                                Iterator nameIterator = names.iterator();
                                Object name;
                                do {
                                    if (!nameIterator.hasNext()) {
                                        continue search;
                                    }
                                    name = nameIterator.next();
                                } while (!packages.contains((String) name));
                                break;
                            }
                        }
                        request = (ApkRequest) found;
                    } else {
                        request = null;
                    }
                } else {
                    request = null;
                }
                requestSlot = SwipeUtils.K(request);
                composer.h0(requestSlot);
            }
            SwipeValues requestState = (SwipeValues) requestSlot;
            // CoreLookupEffect is rebuilt when the request holder, item, context or isCores
            // changes, and is passed to ObjectUtils.c with id as its key.
            boolean lookupChanged = composer.f(requestState) | composer.h(item) | composer.h(context) | composer.g(isCores);
            Object lookupSlot = composer.M();
            if (lookupChanged || lookupSlot == empty) {
                lookupSlot = new CoreLookupEffect(item, requestState, context, isCores, null);
                composer.h0(lookupSlot);
            }
            ObjectUtils.c((Function2) lookupSlot, composer, id);
            // The source slot is keyed on the current request value, so a write to requestState
            // that changes that value picks the build again.
            boolean requestChanged = composer.f((ApkRequest) requestState.getValue());
            Object sourceSlot = composer.M();
            if (requestChanged || sourceSlot == empty) {
                ApkRequest value = (ApkRequest) requestState.getValue();
                pick: {
                    if (value != null) {
                        if (!isCores) {
                            // For an emulator, the request must belong to it: the first
                            // EmulatorSpec in EmulatorSpec.m whose g list holds any of the
                            // request's names has to be this same emulator, else no source is
                            // picked.
                            if (emulator != null) {
                                String[] abis = Build.SUPPORTED_ABIS;
                                abis.getClass();
                                List supportedAbis = ArrayUtil.r0(abis);
                                EmulatorSpec.i.getClass();
                                Iterator iterator = EmulatorSpec.m.iterator();
                                Object match;
                                emulators: while (true) {
                                    Iterator entries = iterator;
                                    if (!entries.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = entries.next();
                                    EmulatorSpec spec = (EmulatorSpec) match;
                                    List names = value.c;
                                    if (!names.isEmpty()) {
                                        Iterator nameIterator = names.iterator();
                                        String name;
                                        do {
                                            if (!nameIterator.hasNext()) {
                                                continue emulators;
                                            }
                                            name = (String) nameIterator.next();
                                        } while (!spec.g.contains(name));
                                        break;
                                    }
                                }
                                if ((EmulatorSpec) match != emulator) {
                                    sourceSlot = null;
                                } else {
                                    // Only sources with a non-null b count. Device ABIs are tried
                                    // in Build.SUPPORTED_ABIS order, and the first source whose d
                                    // lists the current ABI wins, so a device listing arm64-v8a
                                    // before armeabi-v7a gets an arm64 build when one exists.
                                    ArrayList sources = value.h;
                                    ArrayList available = new ArrayList<>();
                                    int size = sources.size();
                                    int index = 0;
                                    while (index < size) {
                                        Object source = sources.get(index);
                                        index++;
                                        if (((ApkSource) source).b != null) {
                                            available.add(source);
                                        }
                                    }
                                    for (String abi : (List<String>) supportedAbis) {
                                        int count = available.size();
                                        int position = 0;
                                        Object candidate;
                                        do {
                                            if (position >= count) {
                                                candidate = null;
                                                break;
                                            }
                                            candidate = available.get(position);
                                            position++;
                                        } while (!((ApkSource) candidate).d.contains(abi));
                                        sourceSlot = (ApkSource) candidate;
                                        if (sourceSlot != null) {
                                            break pick;
                                        }
                                    }
                                    // No ABI-specific build matched: fall back to a build without ABI restrictions.
                                    int count = available.size();
                                    int position = 0;
                                    Object candidate;
                                    do {
                                        if (position >= count) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = available.get(position);
                                        position++;
                                    } while (!((ApkSource) candidate).d.isEmpty());
                                    sourceSlot = (ApkSource) candidate;
                                }
                            } else {
                                // Without an emulator, the request's own b() choice is used as the
                                // source.
                                sourceSlot = value.b();
                            }
                        } else {
                            // For the core bundle the build follows the installed host app: the
                            // first package in ResourceList.a that getPackageInfo finds decides
                            // the ABI preference. A failed lookup is wrapped in Failure and the
                            // next name is tried.
                            List coreApps = ResourceList.a;
                            context.getClass();
                            String[] abis = Build.SUPPORTED_ABIS;
                            abis.getClass();
                            List supportedAbis = ArrayUtil.r0(abis);
                            Iterator iterator = ResourceList.a.iterator();
                            Object found;
                            Object packageInfo;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                String packageName = (String) found;
                                try {
                                    packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                                } catch (Throwable e) {
                                    packageInfo = new Failure(e);
                                }
                            } while (packageInfo instanceof Failure);
                            String installedPackage = (String) found;
                            // Preference order: com.retroarch.ra32 allows only armeabi-v7a,
                            // com.retroarch.aarch64 puts arm64-v8a in front of the device list via
                            // ListUtils.t0, and anything else, including no installed package,
                            // uses the device list. Example: an arm64 device with ra32 installed
                            // gets an armeabi-v7a build or none.
                            List preferredAbis = ObjectUtils.h(installedPackage, "com.retroarch.ra32") ? CollectionUtils.z("armeabi-v7a")
                                    : ObjectUtils.h(installedPackage, "com.retroarch.aarch64") ? ListUtils.t0(CollectionUtils.z("arm64-v8a"), supportedAbis) : supportedAbis;
                            ArrayList sources = value.h;
                            ArrayList available = new ArrayList<>();
                            int size = sources.size();
                            int index = 0;
                            while (index < size) {
                                Object source = sources.get(index);
                                index++;
                                if (((ApkSource) source).b != null) {
                                    available.add(source);
                                }
                            }
                            for (String abi : (List<String>) preferredAbis) {
                                // A preferred ABI the device does not list is skipped; with no
                                // match the source stays null, and the status row reports a
                                // missing verified build when the request has sources.
                                if (supportedAbis.contains(abi)) {
                                    int count = available.size();
                                    int position = 0;
                                    Object candidate;
                                    do {
                                        if (position >= count) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = available.get(position);
                                        position++;
                                    } while (!((ApkSource) candidate).d.contains(abi));
                                    sourceSlot = (ApkSource) candidate;
                                    if (sourceSlot != null) {
                                        break pick;
                                    }
                                }
                            }
                            sourceSlot = null;
                        }
                    } else {
                        sourceSlot = null;
                    }
                }
                composer.h0(sourceSlot);
            }
            ApkSource source = (ApkSource) sourceSlot;
            // Created once and never rebuilt here: the status starts as IdleStatus.a and the job
            // holder as null; requestInstallPermission later writes both, and cancelDownload reads
            // the job.
            Object statusSlot = composer.M();
            if (statusSlot == empty) {
                statusSlot = SwipeUtils.K(IdleStatus.a);
                composer.h0(statusSlot);
            }
            SwipeValues statusState = (SwipeValues) statusSlot;
            Object jobSlot = composer.M();
            if (jobSlot == empty) {
                jobSlot = SwipeUtils.K(null);
                composer.h0(jobSlot);
            }
            SwipeValues jobState = (SwipeValues) jobSlot;
            Object installedSlot = composer.M();
            // The installed flag is seeded once from isCoreInstalled (false without an item) and
            // kept across id changes; InstallCheckEffect, keyed on the current request, receives
            // the holder afterwards.
            if (installedSlot == empty) {
                installedSlot = SwipeUtils.K(item != null ? isCoreInstalled(context, item, (ApkRequest) requestState.getValue()) : false);
                composer.h0(installedSlot);
            }
            SwipeValues installedState = (SwipeValues) installedSlot;
            ApkRequest currentRequest = (ApkRequest) requestState.getValue();
            boolean checkChanged = composer.h(item) | composer.h(context) | composer.f(requestState);
            Object checkSlot = composer.M();
            if (checkChanged || checkSlot == empty) {
                checkSlot = new InstallCheckEffect(item, context, requestState, installedState, null);
                composer.h0(checkSlot);
            }
            ObjectUtils.c((Function2) checkSlot, composer, currentRequest);
            // updateCores is true on the core screen when nothing is installed and
            // LegacyCoreDetector.a(context) returned a value; it selects the update subtitle,
            // status text and button label.
            boolean updateCores = isCores && !isInstalled(installedState) && LegacyCoreDetector.a(context) != null;
            Object refreshSlot = composer.M();
            if (refreshSlot == empty) {
                refreshSlot = SwipeUtils.K(Boolean.FALSE);
                composer.h0(refreshSlot);
            }
            SwipeValues refreshState = (SwipeValues) refreshSlot;
            Object attemptSlot = composer.M();
            if (attemptSlot == empty) {
                attemptSlot = SwipeUtils.K(zero);
                composer.h0(attemptSlot);
            }
            SwipeValues attemptState = (SwipeValues) attemptSlot;
            Object pendingSlot = composer.M();
            if (pendingSlot == empty) {
                pendingSlot = SwipeUtils.K(null);
                composer.h0(pendingSlot);
            }
            SwipeValues pendingState = (SwipeValues) pendingSlot;
            SwipeValues eventState = ComposeFunctionsHolder.n(LaunchBase.b, composer);
            Object focusSlot = composer.M();
            if (focusSlot == empty) {
                focusSlot = new androidx.compose.ui.focus.FocusRequester();
                composer.h0(focusSlot);
            }
            androidx.compose.ui.focus.FocusRequester focus = (androidx.compose.ui.focus.FocusRequester) focusSlot;
            int backBits = dirty & 0x70;
            Object backHandlerSlot = composer.M();
            // The back handler closes over onBack and jobState and is rebuilt only when onBack's
            // slot reads changed (32).
            if (backBits == 32 || backHandlerSlot == empty) {
                backHandlerSlot = new BackHandlerAction(onBack, jobState, (byte) 17);
                composer.h0(backHandlerSlot);
            }
            ModifierExtras.c(false, (Function0) backHandlerSlot, composer, 0, 1);
            Object startSlot = composer.M();
            if (startSlot == empty) {
                // StartupEffect is built once but passed to ObjectUtils.c with id as its key.
                startSlot = new StartupEffect(2, null, (byte) 1);
                composer.h0(startSlot);
            }
            ObjectUtils.c((Function2) startSlot, composer, id);
            Object unit = UnitValue.a;
            Object disposeSlot = composer.M();
            // DisposeCallbacks is keyed on the constant UnitValue.a, so ObjectUtils.a sees the
            // same key on every call.
            if (disposeSlot == empty) {
                disposeSlot = new DisposeCallbacks((byte) 28);
                composer.h0(disposeSlot);
            }
            ObjectUtils.a(unit, (ComposeFunction) disposeSlot, composer);
            // FocusEffect is keyed on the class of the current status and on the installed flag,
            // not on the status object, so one DownloadingStatus replaced by another keeps the
            // same key.
            ClassRef statusClass = ClassRefs.a(((InstallStatus) statusState.getValue()).getClass());
            Boolean installed = isInstalled(installedState);
            Object focusEffectSlot = composer.M();
            if (focusEffectSlot == empty) {
                focusEffectSlot = new FocusEffect(focus, null, (byte) 3);
                composer.h0(focusEffectSlot);
            }
            ObjectUtils.d(statusClass, installed, (Function2) focusEffectSlot, composer);
            boolean stateChanged = composer.h(item) | composer.g(isCores) | composer.h(context) | composer.f(requestState);
            Object stateSlot = composer.M();
            if (stateChanged || stateSlot == empty) {
                // InstallStateEffect gets the refresh, status, attempt, request and installed
                // holders and goes to SwipeUtils.a with a null first argument.
                stateSlot = new InstallStateEffect(item, isCores, context, refreshState, statusState, attemptState, requestState, installedState);
                composer.h0(stateSlot);
            }
            SwipeUtils.a(null, (ComposeFunction) stateSlot, composer, 6);
            LaunchEvent event = (LaunchEvent) eventState.getValue();
            String pending = (String) pendingState.getValue();
            boolean eventChanged = composer.f(requestState) | composer.f(eventState) | composer.g(isCores) | composer.h(context);
            Object eventSlot = composer.M();
            if (eventChanged || eventSlot == empty) {
                // LaunchEventEffect is keyed on the current event and pending value, so a new
                // event or pending string hands it to ObjectUtils.d again.
                eventSlot = new LaunchEventEffect(isCores, context, requestState, pendingState, eventState, installedState, statusState, refreshState, null);
                composer.h0(eventSlot);
            }
            ObjectUtils.d(event, pending, (Function2) eventSlot, composer);
            Object autoRunSlot = composer.M();
            // The auto-run counter restarts at 0 whenever id changes, unlike attemptState, which
            // is created once.
            if (idBits == 4 || autoRunSlot == empty) {
                autoRunSlot = SwipeUtils.K(zero);
                composer.h0(autoRunSlot);
            }
            SwipeValues autoRunState = (SwipeValues) autoRunSlot;
            // These keys decide when a new LaunchedTask is stored: the request, the chosen source,
            // the installed flag and the attempt count. getClass on the installed Boolean throws
            // if the holder ever holds null.
            Object[] keys = new Object[4];
            keys[0] = (ApkRequest) requestState.getValue();
            keys[1] = source;
            (keys[2] = (Boolean) installedState.getValue()).getClass();
            keys[3] = ((Number) attemptState.getValue()).intValue();
            // AutoInstallEffect is rebuilt on its own inputs, including the emulator ordinal (-1
            // when null). A rebuilt lambda alone does not store a new LaunchedTask; only a change
            // among the keys, counted by composer.d and each compared by composer.f, or an empty
            // slot does.
            boolean autoChanged = composer.f(requestState) | composer.h(source) | composer.g(launchedForGame) | composer.f(autoRunState) | composer.h(context) | composer.h(scope) | composer.g(isCores);
            int noOrdinal = -1;
            boolean autoOrEmulatorChanged = autoChanged | composer.d(emulator == null ? -1 : emulator.ordinal());
            Object autoSlot = composer.M();
            if (autoOrEmulatorChanged || autoSlot == empty) {
                autoSlot = new AutoInstallEffect(source, launchedForGame, requestState, autoRunState, attemptState, installedState, statusState, context, scope, isCores, emulator, pendingState,
                        jobState, null);
                composer.h0(autoSlot);
            }
            Function2 autoTask = (Function2) autoSlot;
            TaskContext taskContext = composer.R;
            Object[] keyCopy = Arrays.copyOf(keys, 4);
            boolean keysChanged = composer.d(keyCopy.length);
            for (Object key : keyCopy) {
                keysChanged |= composer.f(key);
            }
            Object taskSlot = composer.M();
            if (keysChanged || taskSlot == empty) {
                composer.h0(new LaunchedTask(taskContext, autoTask));
            }
            Boolean installedValue = (Boolean) installedState.getValue();
            installedValue.getClass();
            int platformBits = dirty & 0x380;
            // The InstalledEffect is rebuilt when onInstalled's slot reads changed (2048), when
            // platform's slot reads changed (256), or when the emulator ordinal or the context
            // changes. It is passed to ObjectUtils.c keyed on installedValue.
            boolean installedChanged = (dirty & 0x1c00) == 2048 | (platformBits == 256 | composer.d(emulator == null ? -1 : emulator.ordinal()) | composer.h(context));
            Object installedEffectSlot = composer.M();
            if (installedChanged || installedEffectSlot == empty) {
                InstalledEffect effect = new InstalledEffect(platform, emulator, context, onInstalled, installedState, null);
                composer.h0(effect);
                installedEffectSlot = effect;
            }
            ObjectUtils.c((Function2) installedEffectSlot, composer, installedValue);
            Spacing base = Spacing.b;
            ComposeModifier padded = ModifierUtils.S(ComposeHelpers.i, 48.0F, 36.0F);
            VerticalArrangement top = CollectionUtils.d;
            HorizontalAlignment start = ComposeSlots.r;
            ColumnPolicy columnPolicy = IconPainterFactory.a(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            LocalMap locals = composer.l();
            ComposeModifier modifier = ModifierUtils.N(composer, padded);
            ComposeTracing.c.getClass();
            composer.a0();
            if (composer.S) {
                composer.k();
            } else {
                composer.k0();
            }
            SlotSetter setPolicy = ComposeSlots.A;
            Notifier.y(setPolicy, composer, columnPolicy);
            SlotSetter setLocals = ComposeSlots.z;
            Notifier.y(setLocals, composer, locals);
            Integer hash = hashCode;
            SlotSetter setHash = ComposeSlots.B;
            Notifier.y(setHash, composer, hash);
            Notifier.v(composer);
            SlotSetter setModifier = ComposeSlots.y;
            Notifier.y(setModifier, composer, modifier);
            composer.X(-240630809);
            // No item found: a message, a spacer, and a back button that carries the focus
            // requester; backBits is passed so the button sees whether onBack changed.
            if (item == null) {
                composer.X(-240785686);
                HubWidgets.g("Приложение не найдено", "Нажмите «Назад».", 0L, null, composer, 54, 12);
                LayoutSpacers.c(composer, ComposeHelpers.A(base, 20.0F));
                HubWidgets.a("Назад", onBack, CollectionUtils.o(base, focus), false, false, 0L, composer, backBits | 6, 120);
                composer.p(false);
                composer.p(false);
            } else {
                composer.X(-240524294);
                composer.p(false);
                String title = item.b;
                String subtitle;
                // Subtitle order: without a platform the item's own c text; then the core update
                // message; then the cores-needed text, the text naming this emulator's title, or,
                // for EmulatorSpec.RETROARCH, the text saying cores come after.
                if (platform == null) {
                    subtitle = item.c;
                } else if (isCores && updateCores) {
                    subtitle = "Обновляем ядра: подтвердите удаление старых, новые встанут сразу";
                } else {
                    String tail;
                    if (isCores) {
                        tail = " нужны ядра RetroArch: скачиваем и устанавливаем";
                        subtitle = HashUtil.l("Для игр ", platform, tail);
                    } else if (emulator != EmulatorSpec.RETROARCH) {
                        subtitle = HashUtil.m("Для игр ", platform, " нужен ", title, ": скачиваем и устанавливаем");
                    } else {
                        tail = " нужен RetroArch: скачиваем и устанавливаем, затем — ядра";
                        subtitle = HashUtil.l("Для игр ", platform, tail);
                    }
                }
                HubWidgets.g(title, subtitle, item.e, null, composer, 0, 8);
                LayoutSpacers.c(composer, ComposeHelpers.A(base, 24.0F));
                ComposeModifier fullWidth = ComposeHelpers.x(base, 1.0F);
                VerticalAlignment centerVertically = ComposeSlots.o;
                RowPolicy headerPolicy = ImageAssetLoader.a(CollectionUtils.c, centerVertically, composer, 48);
                int headerHash = Long.hashCode(composer.T);
                LocalMap headerLocals = composer.l();
                ComposeModifier headerModifier = ModifierUtils.N(composer, fullWidth);
                composer.a0();
                if (composer.S) {
                    composer.k();
                } else {
                    composer.k0();
                }
                Notifier.y(setPolicy, composer, headerPolicy);
                Notifier.y(setLocals, composer, headerLocals);
                HashUtil.r(headerHash, composer, setHash, composer);
                Notifier.y(setModifier, composer, headerModifier);
                ComposeModifier iconSize = ComposeHelpers.Q(base, 132.0F);
                long background = Palette.b;
                CornerShape shape = Shapes.b;
                ComposeModifier iconFrame = ObjectUtils.j(BackgroundModifier.s(iconSize, background, shape), 2.0F, ColorMath.b(0.8F, item.e), shape);
                BoxPolicy boxPolicy = BoxPolicies.c(ComposeSlots.j, false);
                int boxHash = Long.hashCode(composer.T);
                LocalMap boxLocals = composer.l();
                ComposeModifier boxModifier = ModifierUtils.N(composer, iconFrame);
                composer.a0();
                if (composer.S) {
                    composer.k();
                } else {
                    composer.k0();
                }
                Notifier.y(setPolicy, composer, boxPolicy);
                Notifier.y(setLocals, composer, boxLocals);
                HashUtil.r(boxHash, composer, setHash, composer);
                Notifier.y(setModifier, composer, boxModifier);
                // When item.g is set, it is drawn through LayoutSpacers.w at 84 with
                // ModifierExtras.n and Shapes.c; otherwise item.d is drawn at 64 with a TintFilter
                // built from item.e.
                if (item.g != null) {
                    composer.X(627444552);
                    ComposeFunctionsHolder.d(LayoutSpacers.w(item.g, composer), null, ModifierExtras.n(ComposeHelpers.Q(base, 84.0F), Shapes.c), null, null, 0.0F, null, composer, 56, 120);
                    composer.p(false);
                } else {
                    composer.X(627734340);
                    PainterRef painter = LayoutSpacers.w(item.d, composer);
                    long tint = item.e;
                    TintFilter filter = new TintFilter(5, tint);
                    ComposeFunctionsHolder.d(painter, null, ComposeHelpers.Q(base, 64.0F), null, null, 0.0F, filter, composer, 440, 56);
                    composer.p(false);
                }
                composer.p(true);
                LayoutSpacers.c(composer, ComposeHelpers.e0(base, 32.0F));
                WeightModifier weight = new WeightModifier(1.0F, true);
                ColumnPolicy infoPolicy = IconPainterFactory.a(top, start, composer, 0);
                int infoHash = Long.hashCode(composer.T);
                LocalMap infoLocals = composer.l();
                ComposeModifier infoModifier = ModifierUtils.N(composer, weight);
                composer.a0();
                if (composer.S) {
                    composer.k();
                } else {
                    composer.k0();
                }
                Notifier.y(setPolicy, composer, infoPolicy);
                Notifier.y(setLocals, composer, infoLocals);
                HashUtil.r(infoHash, composer, setHash, composer);
                Notifier.y(setModifier, composer, infoModifier);
                ApkRequest versionRequest = (ApkRequest) requestState.getValue();
                String sizeText = "—";
                String version;
                // Version falls back to "—" when there is no request or it has no d value; size
                // likewise when there is no source or it has no byte count c.
                if (versionRequest == null || (version = versionRequest.d) == null) {
                    version = "—";
                }
                renderInfoRow("Версия", version, composer, 6);
                if (source != null) {
                    Number bytes = source.c;
                    if (bytes != null) {
                        sizeText = formatSize(bytes.longValue());
                    }
                }
                renderInfoRow("Размер", sizeText, composer, 6);
                String status;
                // Status text priority: installed; old cores being updated (target version, or a
                // placeholder word when it has none); no request in the store; request a() true; a
                // core or emulator build with sources but none chosen for this device; a minSdk
                // above Build.VERSION.SDK_INT; no source; else installable. The minSdk message
                // reads f through getInstalledApk, which returns this same request value.
                if ((Boolean) installedState.getValue()) {
                    status = "Установлено";
                } else if (updateCores && (ApkRequest) requestState.getValue() != null) {
                    ApkRequest target = (ApkRequest) requestState.getValue();
                    String targetVersion;
                    if (target == null || (targetVersion = target.d) == null) {
                        targetVersion = "новой";
                    }
                    status = "Стоит старая версия — обновляем до ".concat(targetVersion);
                } else if ((ApkRequest) requestState.getValue() == null) {
                    status = "В Game Store нет";
                } else {
                    ApkRequest current = (ApkRequest) requestState.getValue();
                    if (current == null || !current.a()) {
                        ApkRequest withSources;
                        if ((isCores || emulator != null) && source == null && (withSources = (ApkRequest) requestState.getValue()) != null
                                && !withSources.h.isEmpty()) {
                            status = "Нет проверенной сборки под процессор этой приставки";
                        } else {
                            ApkRequest sdkRequest = (ApkRequest) requestState.getValue();
                            Integer minSdk;
                            if (sdkRequest != null && (minSdk = sdkRequest.f) != null && minSdk.intValue() > Build.VERSION.SDK_INT) {
                                ApkRequest installedApk = getInstalledApk(requestState);
                                status = "Нужен Android "
                                        + String.valueOf(installedApk != null ? installedApk.f : null)
                                        + " или новее";
                            } else {
                                status = source == null
                                        ? "Файла для установки пока нет"
                                        : "Можно установить";
                            }
                        }
                    } else {
                        status = "Нет проверенной сборки под процессор этой приставки";
                    }
                }
                renderInfoRow("Состояние", status, composer, 6);
                LayoutSpacers.c(composer, ComposeHelpers.A(base, 20.0F));
                renderStatus(getInstallStatus(statusState), item.b, platform, composer, platformBits);
                LayoutSpacers.c(composer, ComposeHelpers.A(base, 20.0F));
                // busy covers downloading and cancelling only; installing is not busy, so the back
                // button stays shown during it.
                boolean busy = getInstallStatus(statusState) instanceof DownloadingStatus || ObjectUtils.h(getInstallStatus(statusState), cancelling);
                boolean canInstall;
                // Install is offered only when nothing is installed, a source was picked, the
                // request's b() is non-null, and its minSdk, when present, is at most the running
                // SDK level.
                if (!isInstalled(installedState) && source != null) {
                    ApkRequest request = getInstalledApk(requestState);
                    if (request != null && request.b() != null) {
                        Integer minSdk = request.f;
                        canInstall = minSdk == null || minSdk.intValue() <= Build.VERSION.SDK_INT;
                    } else {
                        canInstall = false;
                    }
                } else {
                    canInstall = false;
                }
                RowPolicy buttonPolicy = ImageAssetLoader.a(new SpacedArrangement(18.0F, new Logger((byte) 1)), centerVertically, composer, 6);
                int buttonHash = Long.hashCode(PermissionChecker.r(composer));
                LocalMap buttonLocals = composer.l();
                ComposeModifier buttonModifier = ModifierUtils.N(composer, base);
                composer.a0();
                if (composer.S) {
                    composer.k();
                } else {
                    composer.k0();
                }
                Notifier.y(setPolicy, composer, buttonPolicy);
                Notifier.y(setLocals, composer, buttonLocals);
                HashUtil.r(buttonHash, composer, setHash, composer);
                Notifier.y(setModifier, composer, buttonModifier);
                // At most one primary button: cancel while busy, open when installed, none during
                // installing, install when allowed, else none. Each branch pairs its own X call
                // with s().
                if (busy) {
                    composer.X(-2024529764);
                    String label = ObjectUtils.h(getInstallStatus(statusState), cancelling)
                            ? "Останавливаем…"
                            : "Отменить";
                    // While cancelling, the button shows the stopping label and is disabled.
                    boolean stopping = ObjectUtils.h(getInstallStatus(statusState), cancelling);
                    boolean enabled = !stopping;
                    ComposeModifier focusModifier = CollectionUtils.o(base, focus);
                    boolean scopeChanged = composer.h(scope);
                    Object cancelSlot = composer.M();
                    if (scopeChanged || cancelSlot == empty) {
                        // CancelAction is rebuilt only when scope changes and receives the job
                        // holder that requestInstallPermission fills, together with the status
                        // holder.
                        cancelSlot = new CancelAction(scope, jobState, statusState);
                        composer.h0(cancelSlot);
                    }
                    HubWidgets.a(label, (Function0) (LambdaBase) cancelSlot, focusModifier, enabled, false, 0L, composer, 0, 112);
                    composer.s();
                } else if (isInstalled(installedState)) {
                    composer.X(-2024159841);
                    // Label choice: with a platform, the to-game label; for the core bundle, the
                    // done label; otherwise the open label.
                    String label = platform != null ? "К игре"
                            : ObjectUtils.h(item.a, "retroarch-cores") ? "Готово"
                            : "Открыть";
                    long color = item.e;
                    ComposeModifier focusModifier = CollectionUtils.o(base, focus);
                    boolean platformChanged = platformBits == 256;
                    boolean openChanged = composer.h(item) | platformChanged | backBits == 32 | composer.h(context);
                    Object openSlot = composer.M();
                    if (openChanged || openSlot == empty) {
                        // OpenAction is rebuilt when item, platform, onBack or context changes,
                        // and also receives jobState.
                        OpenAction action = new OpenAction(platform, item, context, onBack, jobState);
                        composer.h0(action);
                        openSlot = action;
                    }
                    HubWidgets.a(label, (Function0) openSlot, focusModifier, false, true, color, composer, 24576, 72);
                    composer.s();
                } else if (ObjectUtils.h(getInstallStatus(statusState), installing)) {
                    composer.X(1874393546);
                    composer.s();
                } else if (canInstall) {
                    composer.X(-2023282820);
                    // The retry label follows a FailedStatus, including the one
                    // requestInstallPermission sets when install permission is missing; the update
                    // label applies to old cores; otherwise the plain install label.
                    String label = getInstallStatus(statusState) instanceof FailedStatus
                            ? "Попробовать ещё раз"
                            : updateCores ? "Обновить"
                            : "Установить";
                    long color = item.e;
                    ComposeModifier focusModifier = CollectionUtils.o(base, focus);
                    boolean installChanged = composer.h(context) | composer.h(scope) | composer.g(isCores) | composer.d(emulator != null ? emulator.ordinal() : noOrdinal)
                            | composer.f(requestState) | composer.h(source);
                    Object installSlot = composer.M();
                    if (installChanged || installSlot == empty) {
                        // InstallAction receives every holder the download needs and is rebuilt
                        // when context, scope, isCores, the emulator ordinal, the request holder
                        // or the source changes.
                        installSlot = new InstallAction(source, requestState, context, scope, statusState, isCores, emulator, pendingState, jobState);
                        composer.h0(installSlot);
                    }
                    HubWidgets.a(label, (Function0) installSlot, focusModifier, false, true, color, composer, 24576, 72);
                    composer.s();
                } else {
                    composer.X(-2022738212);
                    composer.s();
                }
                // Back is hidden while busy. It takes the focus requester when no open or install
                // button comes before it, or during installing.
                if (!busy) {
                    composer.X(-2022693138);
                    boolean backChanged = backBits == 32;
                    Object backSlot = composer.M();
                    if (backChanged || backSlot == empty) {
                        backSlot = new BackAction(onBack, jobState);
                        composer.h0(backSlot);
                    }
                    HubWidgets.a("Назад", (Function0) (LambdaBase) backSlot,
                            !isInstalled(installedState) && !canInstall || ObjectUtils.h(getInstallStatus(statusState), installing) ? CollectionUtils.o(base, focus) : base,
                            false, false, 0L, composer, 6, 120);
                    composer.s();
                } else {
                    composer.X(-2022279908);
                    composer.s();
                }
                composer.r();
                composer.r();
                composer.r();
                composer.s();
            }
            composer.r();
        } else {
            composer.S();
        }
        ScopeLog restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new CoreDetailsRestart(id, onBack, platform, onInstalled, changed, (byte) 2);
        }
    }

    /**
     * Unboxing the holder's value throws NullPointerException if it ever holds null.
     */
    public static final boolean isInstalled(SwipeValues installedState) {
        return (Boolean) installedState.getValue();
    }

    /**
     * Returns requestState's current ApkRequest, the same value every other reader of that holder
     * sees.
     */
    public static final ApkRequest getInstalledApk(SwipeValues requestState) {
        return (ApkRequest) requestState.getValue();
    }

    /**
     * Current InstallStatus from the status holder, read fresh on each call.
     */
    public static final InstallStatus getInstallStatus(SwipeValues statusState) {
        return (InstallStatus) statusState.getValue();
    }

    /**
     * Stops a download in four steps. It disconnects the connection in Assertions.connection if
     * present, ignoring any throw. It passes null to c on the job held by jobState, then sends
     * CancelEvent.a through LaunchBase.a with h. Last it calls onDone, even when no connection or
     * job exists. The job is the one requestInstallPermission stores.
     */
    public static final void cancelDownload(Function0 onDone, SwipeValues jobState) {
        try {
            HttpURLConnection connection = Assertions.connection;
            if (connection != null) {
                connection.disconnect();
            }
        } catch (Throwable e) {
            // Disconnect failures are ignored; the job is cancelled below either way.
        }
        TaskHandle job = (TaskHandle) jobState.getValue();
        if (job != null) {
            job.c(null);
        }
        EventFlow events = LaunchBase.a;
        CancelEvent cancel = CancelEvent.a;
        events.getClass();
        events.h(null, cancel);
        onDone.invoke();
    }

    /**
     * Without permission to request package installs, it only sets a FailedStatus asking the user
     * to allow installs and press install again. It then tries to open this app's unknown-sources
     * settings, then the general security settings, stopping at the first that resolves and
     * starts. With permission, it sets DownloadingStatus(0, total) and stores in jobState the
     * handle RuntimeHelpers.A returns for a DownloadTask, which cancelDownload later reads.
     */
    public static final void requestInstallPermission(Context context, ScreenScope scope, SwipeValues statusState, boolean isCores, EmulatorSpec emulator, SwipeValues pendingState, SwipeValues jobState, ApkRequest request, ApkSource source) {
        EventFlow events = LaunchBase.a;
        context.getClass();
        if (!context.getPackageManager().canRequestPackageInstalls()) {
            statusState.setValue(new FailedStatus("Разрешите хабу устанавливать приложения и нажмите «Установить» ещё раз"));
            // Opens the first settings screen that resolves and starts without error.
            for (Intent intent : (List<Intent>) CollectionUtils.A(new Intent[]{new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                    Uri.parse("package:" + context.getPackageName())), new Intent("android.settings.SECURITY_SETTINGS")})) {
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
                // context is not an Activity.
                intent.addFlags(268435456);
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    continue;
                }
                Object outcome;
                try {
                    context.startActivity(intent);
                    outcome = UnitValue.a;
                } catch (Throwable e) {
                    outcome = new Failure(e);
                }
                if (!(outcome instanceof Failure)) {
                    Object done = outcome;
                    break;
                }
            }
            // Returns without downloading even when a settings screen opened; the install must
            // then be started again.
            return;
        }
        Long totalSize;
        // The total size is -1 when the source has no byte count c.
        statusState.setValue(new DownloadingStatus(0L, (totalSize = source.c) != null ? totalSize.longValue() : -1L));
        jobState.setValue(RuntimeHelpers.A(scope, null, new DownloadTask(source, context, request, statusState, isCores, emulator, pendingState, null), 3));
    }

    /**
     * Entry composable that forwards to renderHostContent with a null second argument. Its mask
     * moves modifier's slot to the callee's slot 1 and content's to slot 3, and fills slot 2 with
     * 0x30 so the callee never compares its null parameter. Example: modifier changed and content
     * same gives dirty 0x14; (0x14 << 3) & 0x380 = 0x80 and (0x14 & 0xe) | 0x30 = 0x34, so the
     * callee gets 0xB4.
     */
    public static final void renderHost(ComposeModifier modifier, MemoState content, HubComposer composer, int changed) {
        composer.Y(2064964257);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            renderHostContent(modifier, content, composer, dirty << 3 & 0x380 | (dirty & 0xe | 0x30));
        } else {
            composer.S();
        }
        ScopeLog restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new HostRestart(modifier, content, changed, (byte) 0);
        }
    }

    /**
     * Remembers a SimpleState starting at null with policy ComposeSlots.d0 and a DismissCallback
     * over it, both created once, and a ViewHolderState via rememberViewHolder. It then passes
     * CompositionProviders.b.a(holder) and a content lambda over modifier, the state and content
     * to ComposeHelpers.g.
     */
    public static final void renderHostContent(ComposeModifier modifier, MemoState content, HubComposer composer, int changed) {
        composer.Y(771959668);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The second parameter is always null, so it is compared as composer.h(null);
            // renderHost presets this slot, so from there the comparison is skipped.
            dirty |= composer.h(null) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            Object stateSlot = composer.M();
            Object empty = ThemeHolder.a;
            if (stateSlot == empty) {
                ComposeSlots policy = ComposeSlots.d0;
                SimpleState state = new SimpleState(null, policy);
                composer.h0(state);
                stateSlot = state;
            }
            SwipeValues hostState = (SwipeValues) stateSlot;
            Object dismissSlot = composer.M();
            if (dismissSlot == empty) {
                dismissSlot = new DismissCallback(hostState, (byte) 0);
                composer.h0(dismissSlot);
            }
            ViewHolderState holder = rememberViewHolder((Function0) dismissSlot, composer, 0);
            ComposeHelpers.g(CompositionProviders.b.a(holder), ComposeUtilsKt.I(-291176396, new ContentLambdas(modifier, hostState, content, (byte) 1), composer), composer, 56);
        } else {
            composer.S();
        }
        ScopeLog restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new HostRestart(modifier, content, changed, (byte) 1);
        }
    }

    /**
     * Wraps the status card: HubWidgets.b gets a content lambda over status, title and platform.
     * Bit 3 of changed chooses how status is compared: composer.f when clear, composer.h when set.
     */
    public static final void renderStatus(InstallStatus status, String title, String platform, HubComposer composer, int changed) {
        composer.Y(400807870);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(status) : composer.h(status)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(platform) ? 256 : 128;
        }
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            HubWidgets.b(ComposeHelpers.x(Spacing.b, 1.0F), ComposeUtilsKt.I(-160225394, new ContentLambdas(status, title, platform, (byte) 5), composer), composer, 54);
        } else {
            composer.S();
        }
        ScopeLog restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new StatusRestart(status, title, platform, changed, (byte) 5);
        }
    }

    /**
     * Emits a node built by factory. The factory, parent context and update go into the slots
     * factory.c, d and e, followed by locals, the modifier and the compound hash. Unless
     * composer.B() holds, a ReleaseCallback over factory, rebuilt when factory changes, is passed
     * to ObjectUtils.f.
     */
    public static final void renderNode(NodeFactory factory, ComposeModifier modifier, Function2 update, HubComposer composer, int changed) {
        composer.Y(-511989831);
        // No caller-provided slot is trusted: all three parameters are compared on every call and
        // the results are OR-ed into changed.
        int dirty = (composer.h(factory) ? 4 : 2) | changed | (composer.f(modifier) ? 32 : 16) | (composer.h(update) ? 256 : 128);
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            int hashCode = Long.hashCode(composer.T);
            ParentContext parentContext = PermissionChecker.y(composer);
            ComposeModifier materialized = ModifierUtils.N(composer, modifier);
            LocalMap locals = composer.l();
            composer.a0();
            if (composer.S) {
                composer.k();
            } else {
                composer.k0();
            }
            Notifier.y(factory.c, composer, factory);
            Notifier.y(factory.d, composer, parentContext);
            Notifier.y(factory.e, composer, update);
            ComposeTracing.c.getClass();
            Notifier.y(ComposeSlots.z, composer, locals);
            Notifier.v(composer);
            Notifier.y(ComposeSlots.y, composer, materialized);
            Integer hash = hashCode;
            Notifier.y(ComposeSlots.B, composer, hash);
            composer.p(true);
            if (!composer.B()) {
                composer.X(-1259245908);
                boolean factoryChanged = composer.h(factory);
                Object releaseSlot = composer.M();
                if (factoryChanged || releaseSlot == ThemeHolder.a) {
                    releaseSlot = new ReleaseCallback(factory, (byte) 11);
                    composer.h0(releaseSlot);
                }
                ObjectUtils.f((Function0) releaseSlot, composer);
                composer.p(false);
            } else {
                composer.X(-1259187287);
                composer.p(false);
            }
        } else {
            composer.S();
        }
        ScopeLog restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ContentLambdas(factory, modifier, update, changed, (byte) 9);
        }
    }

    /**
     * Adds two packed values where plus or minus 4611686018427387903 absorb the other operand. Two
     * values strictly inside those bounds are summed, which cannot overflow, and passed with the
     * bounds to SwipeUtils.s. A value plus a bound returns the bound. Two bounds of the same sign
     * return the first; opposite bounds return 9223372036854759646.
     */
    public static final long addDurations(long l, long l1) {
        if (l != 4611686018427387903L && l != -4611686018427387903L) {
            if (l1 != 4611686018427387903L && l1 != -4611686018427387903L) {
                return SwipeUtils.s(l + l1, -4611686018427387903L, 4611686018427387903L);
            }
            return l1;
        }
        if (-4611686018427387903L < l1 && l1 < 4611686018427387903L) {
            return l;
        }
        // (l1 ^ l) >= 0 holds exactly when both values have the same sign bit.
        if ((l1 ^ l) >= 0L) {
            return l;
        }
        return 9223372036854759646L;
    }

    /**
     * Returns composition when non-null; otherwise it reports "Inconsistent composition" through
     * ComposeErrors.b, calls Logger.m, and returns null if those calls return.
     */
    public static final CompositionRef requireComposition(CompositionRef composition) {
        if (composition == null) {
            composition = null;
        }
        if (composition != null) {
            return composition;
        }
        ComposeErrors.b("Inconsistent composition");
        Logger.m();
        return null;
    }

    /**
     * Appends a fresh InputScopeModifier through modifier.c; each call builds a new instance.
     */
    public static ComposeModifier withInputScope(ComposeModifier modifier) {
        return modifier.c(new InputScopeModifier());
    }

    /**
     * Returns true for the accepted kinds of value. A SnapshotStateRef is accepted only with one
     * of three policies (ComposeSlots.d0, ListFactory.n, ListFactory.f) and is then judged by its
     * inner value, where null is accepted. Any other value must be an instance of one of
     * SAFE_TYPES. A null value itself gives false, while a state holding null gives true.
     */
    public static final boolean isSafeValue(Object value) {
        if (!(value instanceof SnapshotStateRef)) {
            // This runs before the SAFE_TYPES loop because such a value would otherwise pass as
            // Serializable.
            if (value instanceof Function && value instanceof Serializable) {
                return false;
            }
            for (int i = 0; i < 7; i++) {
                if (SAFE_TYPES[i].isInstance(value)) {
                    return true;
                }
            }
            return false;
        }
        SnapshotStateRef state = (SnapshotStateRef) value;
        if (state.e() != ComposeSlots.d0 && state.e() != ListFactory.n && state.e() != ListFactory.f) {
            return false;
        }
        Object inner = state.getValue();
        if (inner != null) {
            return isSafeValue(inner);
        }
        return true;
    }

    /**
     * Orders packed values: one with bit 0 set sorts before one without. Otherwise the floats in
     * the upper 32 bits decide by the sign of their difference, which is final when either float
     * is negative or bit 1 matches. With both floats non-negative and bit 1 differing, the value
     * with bit 1 set comes first. Example: floats 3 and 2, bit 0 clear on both, bit 1 set only on
     * the first, give -1.
     */
    public static final int compareFloatBits(long l, long l1) {
        boolean firstFlag = hasBitOne(l);
        if (firstFlag != hasBitOne(l1)) {
            if (firstFlag) {
                return -1;
            }
            return 1;
        }
        int sign = (int) Math.signum(unpackFirstFloat(l) - unpackFirstFloat(l1));
        if (Math.min(unpackFirstFloat(l), unpackFirstFloat(l1)) < 0.0F || hasBitTwo(l) == hasBitTwo(l1)) {
            return sign;
        }
        if (hasBitTwo(l)) {
            return -1;
        }
        return 1;
    }

    /**
     * Widens an int[] element by element into a new long[]; a long[] is returned as the same
     * instance, not copied; any other Serializable, and null, give null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Accepts toIndex equal to size and any negative value; only toIndex greater than size builds
     * the message for Logger.s.
     */
    public static final void checkRange(int toIndex, int size) {
        if (toIndex <= size) {
            return;
        }
        Logger.s(HashUtil.j("toIndex (", toIndex, ") is greater than size (", size, ")."));
    }

    /**
     * Shifts l left once and sets bit 0, the mark convertDurationUnit gives its millisecond
     * results, while its nanosecond fast path leaves bit 0 clear. Any l within plus or minus 2^62
     * - 1 shifts without losing bits.
     */
    public static final long encodeNanos(long l) {
        TimeSources.e.getClass();
        int timeBase = TimeBase.a;
        return (l << 1) + 1L;
    }

    /**
     * Asks the focus owner of the view ComposeHelpers.K returns for node for its f() result, and
     * returns it only when that node's r flag is set; otherwise null.
     */
    public static final NodeElementHolder findFocusedNode(NodeElementHolder node) {
        NodeElementHolder focused = ((FocusController) ((AndroidOwnerView) ComposeHelpers.K(node)).getFocusOwner()).f();
        if (focused != null && focused.r) {
            return focused;
        }
        return null;
    }

    /**
     * Returns node.K0 over the owner's LayoutCoords when node.r is set, node.l is non-null and the
     * coords report A(); any failed step gives BoundsRect.e.
     */
    public static final BoundsRect findBoundsInRoot(NodeElementHolder node) {
        if (node.r) {
            NodeOwner owner = node.l;
            if (owner != null) {
                LayoutCoords coords = LayoutLookup.n(owner);
                if (!coords.A()) {
                    coords = null;
                }
                if (coords != null) {
                    return node.K0(coords);
                }
            }
        }
        return BoundsRect.e;
    }

    /**
     * Appends FocusableModifier(tracker) through modifier.c when enabled, else appends Spacing.b.
     */
    public static final ComposeModifier withOptionalClip(ComposeModifier modifier, boolean enabled, InteractionTracker tracker) {
        return modifier.c(enabled ? new FocusableModifier(tracker) : Spacing.b);
    }

    /**
     * Searches below node.e using a stack. Each popped entry whose h lacks bit 0x400 is handed to
     * ComposeHelpers.o with the stack and left. Otherwise its j chain is scanned and only the
     * first entry whose g has the bit is examined. There, a NodeElementHolder with e.r set and
     * M0() ordinal 0, 1 or 2 is returned; ordinal 3 is passed over; any other ordinal calls
     * Logger.d and returns null. An empty stack or an unattached node gives null.
     */
    public static final NodeElementHolder findNearestChild(NodeElementHolder node) {
        boolean attached = node.e.r;
        if (attached) {
            if (!attached) {
                InternalErrors.b("visitChildren called on an unattached node");
            }
            // The first child j seeds the stack, or node.e itself goes to ComposeHelpers.o with
            // the stack when it has no child.
            NodeVector stack = new NodeVector(new ModifierNode[16]);
            ModifierNode self = node.e;
            ModifierNode child = self.j;
            if (child == null) {
                ComposeHelpers.o(stack, self);
            } else {
                stack.b(child);
            }
            while (true) {
                int size = stack.g;
                if (size == 0) {
                    return null;
                }
                size--;
                ModifierNode current = (ModifierNode) stack.k(size);
                if ((current.h & 0x400) == 0) {
                    ComposeHelpers.o(stack, current);
                    continue;
                }
                for (; current != null; current = current.j) {
                    if ((current.g & 0x400) != 0) {
                        NodeVector branches = null;
                        while (current != null) {
                            if (current instanceof NodeElementHolder) {
                                NodeElementHolder target = (NodeElementHolder) current;
                                if (target.e.r) {
                                    int ordinal = target.M0().ordinal();
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return target;
                                    }
                                    if (ordinal != 3) {
                                        Logger.d();
                                        return null;
                                    }
                                }
                            } else if ((current.g & 0x400) != 0 && current instanceof DelegateHolderNode) {
                                // A delegating node with exactly one flagged delegate continues
                                // with that delegate in place. With several, all are gathered in
                                // branches, and the next entry comes from
                                // ComposeHelpers.F(branches).
                                ModifierNode delegate = ((DelegateHolderNode) current).t;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.j) {
                                    if ((delegate.g & 0x400) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                branches.b(current);
                                                current = null;
                                            }
                                            branches.b(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = ComposeHelpers.F(branches);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    public static final IntBoundsHolder collectUncoveredNodes(SemanticsRoot owner, ComposeFunction skip) {
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap");
        IntBoundsHolder emptyResult;
        try {
            SemanticsTreeNode root = owner.a();
            LayoutTreeNode rootLayout = root.c;
            if (rootLayout.J() && rootLayout.I()) {
                BoundsRect bounds = root.g();
                IntBoundsHolder result = new IntBoundsHolder(48);
                ClipState remaining = new ClipState((byte) 29);
                remaining.z(BoundsConverter.B(bounds));
                // root is passed both as the reference that maps its id to -1 and as the first
                // node to visit; a fresh ClipState serves as the scratch clip for the whole walk.
                collectNodesRecursive(new ClipState((byte) 29), remaining, skip, result, root, root);
                return result;
            }
            emptyResult = EmptyIntMaps.a;
            emptyResult.getClass();
        } finally {
            Trace.endSection();
        }
        return emptyResult;
    }

    /**
     * Throws the given throwable as it is: the cast to T is erased at run time, so checked
     * exceptions escape without a throws clause, and the declared RuntimeException is never
     * actually returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
