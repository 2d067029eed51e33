/*
 * Packs many two-argument callbacks into one class, choosing the body by the kind byte fixed at
 * construction. Some bodies are fold steps over context elements (joining names, merging,
 * counting). Some are composable bodies driven by a composer and a changed-flags int, and some
 * push composition values onto a tree node. The rest turn a value into its saveable form under a
 * SaverScope. Each body casts its arguments to the types it expects, so a caller must pair a kind
 * with matching argument types or a ClassCastException follows, and bodies with no result return
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaverScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatchFunction implements BinaryFunction {
    public final byte kind;

    /**
     * The int argument is ignored; every instance made this way runs kind 15, the
     * composable-lambda body.
     */
    public DispatchFunction(int i) {
        this.kind = 15;
    }

    public DispatchFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                ResultDelivery fullCoroutineName = (ResultDelivery) obj2;
                str.getClass();
                fullCoroutineName.getClass();
                // An empty accumulator yields the element's text alone, so no leading separator
                // appears: "" and X give "X", while "A" and X give "A, X".
                if (str.length() == 0) {
                    return fullCoroutineName.toString();
                }
                return new StringBuilder(str).append(", ").append(fullCoroutineName).toString();
            }
            case 1: {
                StringBuilder sb = (StringBuilder) obj;
                Describable mark = (Describable) obj2;
                // The separator is added only once the builder holds more than one character, so a
                // builder seeded with a single opening character gets none before its first item:
                // "[" plus a gives "[a", then "[a, b".
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                sb.append(mark);
                return sb;
            }
            case 2: {
                RecomposeContext composer = (RecomposeContext) obj;
                int intValue = ((Number) obj2).intValue();
                // Bit 0 of the changed flags, and whether bits 0-1 together equal 2, decide if the
                // body must run; with nothing to emit, a false answer only skips the group. For
                // flags 2 both inputs are false.
                if (!composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipRest();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                RecomposeContext composer2 = (RecomposeContext) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Emits a fixed text label in the base text style when the composer says the body
                // must run, otherwise skips the rest of the group.
                if (composer2.shouldRun(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Ui.Text("Пульт", null, TextDefaults.BASE, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262138);
                } else {
                    composer2.skipRest();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                RecomposeContext composer3 = (RecomposeContext) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (!composer3.shouldRun(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer3.skipRest();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                RecomposeContext composer4 = (RecomposeContext) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (!composer4.shouldRun(intValue4 & 1, (intValue4 & 3) != 2)) {
                    composer4.skipRest();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                NodeRef nodeRef = (NodeRef) obj;
                NodeModifier it = (NodeModifier) obj2;
                TreeNode node = (TreeNode) nodeRef;
                node.getClass();
                node.setNodeModifier(it);
                return UnitValue.INSTANCE;
            }
            // Pushes a new value map onto the node: it stores the map, reads basis, mode and
            // settings from it, and then tells chain nodes flagged 32768 that their values may
            // have changed.
            case 7: {
                NodeRef nodeRef2 = (NodeRef) obj;
                ValueMap it2 = (ValueMap) obj2;
                TreeNode node2 = (TreeNode) nodeRef2;
                node2.values = it2;
                NodeChain chain = node2.chain;
                ProvidableCompositionLocal basisKey = LocalKeys.BASIS_KEY;
                ValueMapImpl valueMap = (ValueMapImpl) it2;
                valueMap.getClass();
                node2.setBasis((ScaleInfo) ValueLookup.read(valueMap, basisKey));
                NodeMode mode = (NodeMode) ValueLookup.read(valueMap, LocalKeys.MODE_KEY);
                // Only a real mode change invalidates: first the node's own mode state, then the
                // parent's drawing (or the hosting View's when there is no parent), then layout,
                // and finally each chain node through onModeChanged.
                if (node2.mode != mode) {
                    node2.mode = mode;
                    node2.invalidateMode();
                    TreeNode parent = node2.parentNode();
                    if (parent != null) {
                        parent.invalidateDraw();
                    } else {
                        View view = node2.view;
                        if (view != null) {
                            view.invalidate();
                        }
                    }
                    node2.invalidateLayout();
                    for (ChainNode child = chain.head; child != null; child = child.next) {
                        child.onModeChanged();
                    }
                }
                node2.setSettings((NodeSettings) ValueLookup.read(valueMap, LocalKeys.SETTINGS_KEY));
                ChainNode current = chain.head;
                // The head's aggregate flags are checked first, so when bit 32768 is clear there
                // the whole walk is skipped.
                if ((current.aggregateFlags & 32768) != 0) {
                    for (; current != null; current = current.next) {
                        if ((current.flags & 32768) != 0) {
                            ChainNode pending = current;
                            NodeStack stack = null;
                            // Depth-first walk over the flagged node and its delegates; the stack
                            // is created lazily, so a path with at most one matching delegate per
                            // level allocates nothing.
                            while (pending != null) {
                                if (pending instanceof ChainMember) {
                                    ChainNode target = ((ChainNode) ((ChainMember) pending)).node;
                                    // Attached targets get an update scheduled now; detached ones
                                    // only get updatePending set.
                                    if (target.attached) {
                                        NodeUpdates.schedule(target);
                                    } else {
                                        target.updatePending = true;
                                    }
                                } else if ((pending.flags & 32768) != 0 && (pending instanceof DelegatingNode)) {
                                    ChainNode delegate = ((DelegatingNode) pending).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.next) {
                                        if ((delegate.flags & 32768) != 0) {
                                            count++;
                                            // The first matching delegate becomes the next pending
                                            // node; from the second match on, the held node and
                                            // each further match are pushed, so pending ends null
                                            // and the stack hands them back in reverse order.
                                            if (count == 1) {
                                                pending = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeStack(new ChainNode[16]);
                                                }
                                                if (pending != null) {
                                                    stack.push(pending);
                                                    pending = null;
                                                }
                                                stack.push(delegate);
                                            }
                                        }
                                    }
                                    // a single matching delegate is visited next without using the stack
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Reached when the node was handled or had zero or several
                                // matching delegates; an empty or absent stack yields null and
                                // ends the walk.
                                pending = NodeStacks.popOrNull(stack);
                            }
                        }
                        // The walk over the chain stops at the first node whose aggregate flags
                        // lack bit 32768.
                        if ((current.aggregateFlags & 32768) == 0) {
                            return UnitValue.INSTANCE;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 8:
                NodeRef nodeRef3 = (NodeRef) obj;
                MeasureRule measureRule = (MeasureRule) obj2;
                TreeNode node3 = (TreeNode) nodeRef3;
                node3.getClass();
                node3.setMeasureRule(measureRule);
                return UnitValue.INSTANCE;
            // Only casts its arguments; nothing on the node is changed.
            case 9:
                NodeRef nodeRef4 = (NodeRef) obj;
                ((Integer) obj2).getClass();
                ((TreeNode) nodeRef4).getClass();
                return UnitValue.INSTANCE;
            case 10: {
                CoroutineContext acc = (CoroutineContext) obj;
                ResultDelivery element = (ResultDelivery) obj2;
                acc.getClass();
                element.getClass();
                // Any element with the same key is removed first, so adding an element replaces it
                // rather than duplicating it.
                CoroutineContext drop = acc.minusKey(element.getKey());
                CoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, the element alone is the result.
                if (drop == empty) {
                    return element;
                }
                SharedInstance key = SharedInstance.PRIORITY_KEY;
                // An element under PRIORITY_KEY is pulled out and placed outermost. Example: acc
                // holding A and P with element B gives drop = A and P, drop2 = A, and the result
                // is P wrapping (B, A).
                PriorityElement priorityElement = (PriorityElement) drop.get(key);
                if (priorityElement == null) {
                    return new CombinedSuppressor(element, drop);
                }
                CoroutineContext drop2 = drop.minusKey(key);
                // With only the priority element left beside the new one, no inner combination is
                // needed.
                if (drop2 == empty) {
                    return new CombinedSuppressor(priorityElement, element);
                }
                return new CombinedSuppressor(priorityElement, new CombinedSuppressor(element, drop2));
            }
            case 11:
                return ((CoroutineContext) obj).plus((ResultDelivery) obj2);
            case 12:
                return ((CoroutineContext) obj).plus((ResultDelivery) obj2);
            case 13: {
                // Returns the accumulated flag unchanged; the element does not affect it.
                boolean z = ((Boolean) obj).booleanValue();
                ResultDelivery fullCoroutineName2 = (ResultDelivery) obj2;
                return Boolean.valueOf(z);
            }
            case 14:
                return Strings.combine(obj, obj2);
            case 15: {
                RecomposeContext composer5 = (RecomposeContext) obj;
                ((Number) obj2).intValue();
                // The changed flags are read but unused; the body always renders the composable
                // for key 1.
                ContextOps.renderComposable(composer5, ComposableLambdas.forKey(1));
                return UnitValue.INSTANCE;
            }
            case 16: {
                int intValue5 = ((Number) obj).intValue();
                ResultDelivery element2 = (ResultDelivery) obj2;
                // Counting fold: each element adds one, so three elements folded from 0 give 3.
                return Integer.valueOf(intValue5 + 1);
            }
            case 17: {
                SaverScope scope = (SaverScope) obj;
                Object it3 = obj2;
                return it3;
            }
            case 18: {
                SaverScope scope2 = (SaverScope) obj;
                SpanText it4 = (SpanText) obj2;
                // Saved as a two-item list: the plain text, then the content run through
                // CONTENT_SAVER in the same scope.
                return Strings.listOf(it4.text, SaverRegistry.save(it4.content, SaverRegistry.CONTENT_SAVER, scope2));
            }
            case 19: {
                SaverScope scope3 = (SaverScope) obj;
                IndexValue it5 = (IndexValue) obj2;
                return it5.value;
            }
            case 20: {
                SaverScope scope4 = (SaverScope) obj;
                ScalePair it6 = (ScalePair) obj2;
                return Strings.listOf(it6.first, it6.second);
            }
            case 21: {
                SaverScope scope5 = (SaverScope) obj;
                IndentPair it7 = (IndentPair) obj2;
                StateSaver saver = SaverRegistry.MEASURE_SAVER;
                // Each indent is rewrapped as a TextUnitValue so MEASURE_SAVER can save it; the
                // list keeps first before second.
                return Strings.listOf(SaverRegistry.save(new TextUnitValue(it7.first), saver, scope5), SaverRegistry.save(new TextUnitValue(it7.second), saver, scope5));
            }
            case 22: {
                SaverScope scope6 = (SaverScope) obj;
                ScaleValue it8 = (ScaleValue) obj2;
                return it8.value;
            }
            case 23: {
                SaverScope scope7 = (SaverScope) obj;
                MergedFlow it9 = (MergedFlow) obj2;
                // The primary value goes in as is, and the secondary is saved through FLOW_SAVER.
                return Strings.listOf(it9.primary, SaverRegistry.save(it9.secondary, SaverRegistry.FLOW_SAVER, scope7));
            }
            case 24: {
                SaverScope scope8 = (SaverScope) obj;
                AnnotationValue it10 = (AnnotationValue) obj2;
                return it10.value;
            }
            case 25: {
                SaverScope scope9 = (SaverScope) obj;
                List list = (List) obj2;
                // Presized to the input; each item is saved with ITEM_SAVER in the same order, and
                // an empty list gives an empty list.
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    arrayList.add(SaverRegistry.save((SpanItem) list.get(i2), SaverRegistry.ITEM_SAVER, scope9));
                }
                return arrayList;
            }
            case 26: {
                SaverScope scope10 = (SaverScope) obj;
                PackedRange it11 = (PackedRange) obj2;
                // Splits the packed long into its high and low 32-bit halves: (3L << 32) | 7 saves
                // as [3, 7]. The low half is masked before the int cast, so a value with bit 31
                // set comes back negative.
                return Strings.listOf(Integer.valueOf((int) (it11.packed >> 32)), Integer.valueOf((int) (it11.packed & 4294967295L)));
            }
            case 27: {
                SaverScope scope11 = (SaverScope) obj;
                ShadowSpec it12 = (ShadowSpec) obj2;
                // Color and offset are rewrapped so their savers can store them; extra goes in
                // unchanged.
                return Strings.listOf(SaverRegistry.save(new ColorValue(it12.color), SaverRegistry.COLOR_SAVER, scope11), SaverRegistry.save(new Reference2(it12.offset), SaverRegistry.OFFSET_SAVER, scope11), it12.extra);
            }
            case 28: {
                SaverScope scope12 = (SaverScope) obj;
                LabelValue it13 = (LabelValue) obj2;
                return it13.value;
            }
            // Every kind not matched above, including any value past 28, lands here and unwraps a
            // CountValue.
            default:
                SaverScope scope13 = (SaverScope) obj;
                CountValue it14 = (CountValue) obj2;
                return it14.value;
        }
    }
}
