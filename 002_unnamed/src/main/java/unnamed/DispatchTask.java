/*
 * Packs one of several deferred jobs into a single Function0. The kind byte picks a branch of
 * invoke, and first, second and third carry that branch's three inputs, which are cast back to
 * their types when it runs. Kind 0 accepts sockets for an ApkShareServer and creates a kind 1 task
 * for each client, which serves the file and returns the client's semaphore permit. The remaining
 * kinds run layout, composition, state and view-listener steps. The fields are final, so any state
 * a task changes lives in the objects it holds.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntRect;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class DispatchTask implements Function0 {
    /**
     * Selects the branch in invoke: values 0 to 10 have their own case, and any other value runs
     * the default listener-removal branch.
     */
    public final byte kind;
    /**
     * Inputs whose types depend on kind; a mismatch only shows up as a ClassCastException when
     * invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind at 5 and drops the fourth argument, so that state never reaches invoke.
     */
    public DispatchTask(pc0 composer, ChangeList newApplier, SlotReader savedSlots, MovableContentState unused) {
        this.kind = 5;
        this.first = composer;
        this.second = newApplier;
        this.third = savedSlots;
    }

    /**
     * The byte comes last; callers such as case 0 pass the kind explicitly.
     */
    public DispatchTask(Object obj, Object obj1, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj1;
        this.third = obj2;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Object c = this.third;
        Object b2 = this.second;
        Object a = this.first;
        switch (b) {
            case 0: {
                ApkShareServer apkShareServer = (ApkShareServer) a;
                ServerSocket srv = (ServerSocket) b2;
                File file = (File) c;
                // getClass makes a null server fail with a NullPointerException before the loop
                // starts.
                apkShareServer.getClass();
                // Closing the server socket from elsewhere makes a blocking accept throw a
                // SocketException, which ends the task through the first catch.
                while (!srv.isClosed()) {
                    Socket client;
                    try {
                        client = srv.accept();
                    } catch (SocketException se) {
                        return x32.a;
                    } catch (Exception e2) {
                        // Any other accept error is logged and the loop tries again, so a single
                        // failure does not stop the server.
                        Log.w("ApkShare", "accept failed", e2);
                        continue;
                    }
                    // A permit is taken before the handler task exists and is given back only by
                    // kind 1, so the semaphore caps concurrent clients. A client over the cap is
                    // closed at once, and errors from close are ignored.
                    if (!apkShareServer.clientSemaphore.tryAcquire()) {
                        try {
                            client.close();
                        } catch (Throwable e) {
                        }
                        continue;
                    }
                    // Hands the client and the same file to a new kind 1 task through ng0.B, under
                    // the name gpad-share-client.
                    ng0.B("gpad-share-client", new DispatchTask(apkShareServer, client, file, (byte) 1));
                }
                return x32.a;
            }
            case 1: {
                ApkShareServer apkShareServer2 = (ApkShareServer) a;
                Socket client2 = (Socket) b2;
                File file2 = (File) c;
                // The finally returns the permit taken in kind 0 even when handleClient throws;
                // without it, each failed client would keep one permit until no client could be
                // served.
                try {
                    client2.getClass();
                    apkShareServer2.handleClient(client2, file2);
                } finally {
                    apkShareServer2.clientSemaphore.release();
                }
                return x32.a;
            }
            case 2: {
                Releasable sharedObj = (Releasable) a;
                CounterHolder counterHolder = (CounterHolder) b2;
                Token token = (Token) c;
                // prepare runs on the shared object before the counter is touched.
                sharedObj.prepare();
                AtomicInteger atomicInt = (PackedCounter) counterHolder.counter;
                int expected = token.expected;
                int remaining;
                // decrement only while bits 27..30 hold the token's value
                do {
                    remaining = atomicInt.get();
                } while (!atomicInt.compareAndSet(remaining, ((remaining >>> 27) & 0xf) == expected ? remaining - 1 : remaining));
                return x32.a;
            }
            case 3: {
                mh layoutNode = (mh) a;
                yg1 rect = mh.H0(layoutNode, (s41) b2, (l3) c);
                // A null rect means there is nothing to bring into view, and the task yields null
                // instead of a result.
                if (rect == null) {
                    return null;
                }
                er layoutState = layoutNode.s;
                // A z of -1 is treated as not yet placed, and the request is refused with an
                // exception instead of using unset coordinates.
                if (layoutState.z == -1L) {
                    throw new IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.");
                }
                // The XOR flips bits 63 and 31, the top bit of each 32-bit half of the long from
                // L0, before rect.i receives it.
                return rect.i(layoutState.L0(rect, layoutState.I0(), 0L) ^ 0x8000000080000000L);
            }
            case 4: {
                er layoutState2 = (er) a;
                e42 resultBox = (e42) b2;
                ph constraints = (ph) c;
                BringIntoViewQueue queue = layoutState2.x;
                // Works from the end of queue.a. Each pass looks at the last entry and stops at
                // the first one whose rect is non-null and for which er.J0 returns false;
                // otherwise it removes the entry and completes its b with x32.a. An entry whose
                // rect is null is therefore removed and completed.
                while (true) {
                    y01 vector = queue.a;
                    int size = vector.g;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        n31.e("MutableVector is empty.");
                        return null;
                    }
                    size--;
                    yg1 invoke = (yg1) ((br) vector.e[size]).a.a();
                    if (invoke == null ? false : !er.J0(layoutState2, invoke, 0L, 0L, 3)) {
                        break;
                    }
                    y01 vector2 = queue.a;
                    ((br) vector2.k(vector2.g - 1)).b.g(x32.a);
                }
                // Flag y is cleared only once er.J0 returns true for the rect from w; a null rect
                // leaves it set.
                if (layoutState2.y) {
                    yg1 invoke2 = (yg1) layoutState2.w.a();
                    if (invoke2 != null && er.J0(layoutState2, invoke2, 0L, 0L, 3)) {
                        layoutState2.y = false;
                    }
                }
                // The measured value goes out through resultBox.e, because the task itself returns
                // x32.a.
                resultBox.e = layoutState2.H0(constraints, 0L);
                return x32.a;
            }
            case 5: {
                pc0 composer = (pc0) a;
                ChangeList newApplier = (ChangeList) b2;
                SlotReader newSlots = (SlotReader) c;
                // Swaps in newApplier, newSlots and a null o and v for the call to composer.D.
                // Nested finally blocks then restore each saved value in reverse order, so a throw
                // from D still leaves the composer as it was.
                ChangeListWriter composerState = composer.M;
                ChangeList savedApplier = composerState.b;
                try {
                    composerState.b = newApplier;
                    SlotReader slots = composer.G;
                    int[] groups = composer.o;
                    NodeCountOverrides marks = composer.v;
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = newSlots;
                        boolean savedEnabled = composerState.e;
                        try {
                            // Flag e is forced to false only for the call to D and is put back
                            // afterwards.
                            composerState.e = false;
                            composer.D(null, null);
                        } finally {
                            composerState.e = savedEnabled;
                        }
                    } finally {
                        composer.G = slots;
                        composer.o = groups;
                        composer.v = marks;
                    }
                } finally {
                    composerState.b = savedApplier;
                }
                return x32.a;
            }
            case 6: {
                StateRef stateRef = (StateRef) a;
                StateScope stateScope = (StateScope) b2;
                MutableScope cScope = (MutableScope) c;
                // The value is read once, so the tuple and the StateEntry share the same snapshot.
                StateValue stateValue = (StateValue) stateRef.getValue();
                Tuple section = new Tuple((SourceValue) stateScope.owner.source.getValue(), stateValue);
                return new StateEntry(stateScope, stateValue, cScope, section);
            }
            case 7: {
                Function2 block = (Function2) a;
                uk0 owner = (uk0) b2;
                rg0 key = (rg0) c;
                lw0 node = (lw0) owner.f;
                q01 states = node.q;
                // The node's state map is created on first use, and one jw0 per key is stored on
                // its first lookup; later runs reuse it.
                if (states == null) {
                    states = new q01();
                    node.q = states;
                }
                Object result = states.g(key);
                if (result == null) {
                    result = new jw0(node);
                    states.n(key, result);
                }
                jw0 state = (jw0) result;
                // e is reset to false on every run before block sees the state.
                state.e = false;
                block.invoke(state, key);
                return x32.a;
            }
            case 8: {
                Function1 callback = (Function1) a;
                s41 layerView = (s41) b2;
                Ref.BooleanRef request = (Ref.BooleanRef) c;
                // All layer views share the static scope s41.a0. The callback fills it, and the
                // checks below compare it with the values this view saved on its last run.
                gj1 scope = s41.a0;
                callback.invoke(scope);
                boolean sameShape = tm0.h(layerView.N, scope.n);
                boolean modeChanged = layerView.Q != scope.o;
                pf0 outline = scope.n.a(scope.q, scope.t, scope.s);
                scope.v = outline;
                boolean sameRect = tm0.h(layerView.P, outline != null ? outline.o() : null);
                // request becomes true exactly when the outline rect differs from the saved one,
                // whatever happened to shape or mode.
                request.element = !sameRect;
                if (!sameShape || modeChanged || !sameRect) {
                    layerView.N = scope.n;
                    layerView.Q = scope.o;
                    pf0 currentOutline = scope.v;
                    yg1 bounds = yg1.e;
                    yg1 rect;
                    // With no outline, or an outline without a rect, P falls back to yg1.e.
                    if (currentOutline == null || (rect = currentOutline.o()) == null) {
                        rect = bounds;
                    }
                    layerView.P = rect;
                    pf0 boundsOutline = scope.v;
                    if (boundsOutline != null) {
                        yg1 outlineRect = boundsOutline.o();
                        if (outlineRect != null) {
                            // O gets the outline rect rounded by pf0.B to integer edges, or yg1.e
                            // when there is none.
                            IntRect rounded = pf0.B(outlineRect);
                            bounds = new yg1(rounded.getLeft(), rounded.getTop(), rounded.getRight(), rounded.getBottom());
                        }
                    }
                    layerView.O = bounds;
                    // R stays false until the first run ends, so the first run never calls y.G.
                    // Later runs call it when the mode changed, or when Q is set and the shape
                    // changed.
                    if (layerView.R && (modeChanged || layerView.Q && !sameShape)) {
                        layerView.y.G();
                    }
                }
                layerView.R = true;
                return x32.a;
            }
            case 9: {
                Anchor anchor = (Anchor) a;
                Cursor data = (Cursor) b2;
                Provider optionsSpecs = (Provider) c;
                // The cursor moves by the anchor's index minus data.offset; a null anchor leaves
                // it where it is.
                if (anchor != null) {
                    data.move(data.indexOf(anchor) - data.offset);
                }
                List list = pg.g(data, null, data.offset, null);
                Item prefix = (Item) ul.p0(list);
                Integer legacyRootId;
                // The id of the item that ul.p0 picks from the list is the parent whose children
                // are requested; when that pick is null, the children of null are requested.
                if (prefix != null) {
                    legacyRootId = prefix.id;
                } else {
                    legacyRootId = null;
                }
                List listFromValues = optionsSpecs.childrenOf(legacyRootId);
                // When a non-null id has children, the item from ul.h0 is replaced by a new Item
                // with the same index, a null middle field and the parent id, and ul.t0 joins it
                // with the items from ul.f0.
                if (legacyRootId != null && !listFromValues.isEmpty()) {
                    Item head = (Item) ul.h0(listFromValues);
                    List rest = ul.f0(1, listFromValues);
                    int index = head.index;
                    listFromValues = ul.t0(pg.z(new Item(index, null, legacyRootId)), rest);
                }
                // The result holds the first list followed by the children, plus the provider's
                // tail.
                return new Chunk(ul.t0(list, listFromValues), optionsSpecs.tail());
            }
            case 10: {
                Function2 key = (Function2) a;
                StorageRoot applicationVersion = (StorageRoot) b2;
                // The file is read from the state when the task runs, not when it is built.
                // getClass makes a null value fail before the callback runs.
                File lookupResult = (File) ((MutableState) c).getValue();
                lookupResult.getClass();
                key.invoke(lookupResult, applicationVersion);
                return x32.a;
            }
            // Any kind outside 0 to 10 detaches the listener from the view and removes tracker
            // from the collection that ng0.s returns for that view.
            default: {
                View viewHost = (s) a;
                View.OnAttachStateChangeListener attachListener = (View.OnAttachStateChangeListener) b2;
                n31 tracker = (n31) c;
                viewHost.removeOnAttachStateChangeListener(attachListener);
                ng0.s(viewHost).a.remove(tracker);
                return x32.a;
            }
        }
    }
}
