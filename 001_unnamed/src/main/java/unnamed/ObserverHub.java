/*
 * Holds a root observer and a list of child observers and switches them on or off together. The
 * list's own flag is set first, then each child, then the root. Only an observer whose flag
 * actually changes and that has a callback gets its target refreshed, so repeating a call with the
 * same value refreshes nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class ObserverHub {
    public final RootObserver root;
    public final ObserverList observers = new ObserverList(this);
    public androidx.compose.ui.node.Owner owner;

    public ObserverHub(ObserverSource source) {
        this.root = new RootObserver(this, source);
    }

    public final void setEnabled(boolean z) {
        ObserverList observerList = this.observers;
        observerList.enabled = z;
        ArrayList arrayList = observerList.items;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ChildObserver child = (ChildObserver) obj;
            child.getClass();
            if (child.enabled != z) {
                child.enabled = z;
                CallbackHolder callback = child.callback;
                if (callback != null) {
                    ((Refreshable) callback.target).refresh();
                }
            }
        }
        RootObserver rootObserver = this.root;
        if (rootObserver.enabled != z) {
            rootObserver.enabled = z;
            CallbackHolder callback2 = rootObserver.callback;
            if (callback2 != null) {
                ((Refreshable) callback2.target).refresh();
            }
        }
    }
}
