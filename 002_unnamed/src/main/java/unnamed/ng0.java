/*
 * Wraps two library entry points with no state of its own. B starts a named thread that runs
 * block. s reaches a view's pooling-container listener list by reflection and returns it in a
 * wrapper that holds the live list.
 */
package unnamed;

import android.view.View;
import androidx.customview.poolingcontainer.PoolingContainer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

/**
 * Library statics: B is kotlin.concurrent.thread (a started thread of that
 * name); s is androidx.customview.poolingcontainer's private listener holder of a view, whose
 * listener list is a.
 */
public final class ng0 {
    public final ArrayList a;

    private ng0(ArrayList listeners) {
        this.a = listeners;
    }

    public static Thread B(String name, Function0 block) {
        // The arguments are start true, isDaemon false, no context class loader, the given name
        // and priority -1; a priority that is not positive leaves the thread's default priority.
        return ThreadsKt.thread(true, false, null, name, -1, block);
    }

    public static ng0 s(View view) {
        try {
            // The holder getter is private, so it is looked up as a declared method and opened
            // with setAccessible before it is called.
            Method holderOf = PoolingContainer.class.getDeclaredMethod("getPoolingContainerListenerHolder", View.class);
            holderOf.setAccessible(true);
            // A null receiver works because the getter is static; it is asked for the holder that
            // belongs to this view.
            Object holder = holderOf.invoke(null, view);
            Field listeners = holder.getClass().getDeclaredField("listeners");
            listeners.setAccessible(true);
            // The field's own ArrayList is wrapped, not copied, so any change made through a
            // changes the view's listeners.
            return new ng0((ArrayList) listeners.get(holder));
        } catch (ReflectiveOperationException e) {
            // A missing method or field, or denied access, becomes an IllegalStateException that
            // keeps the reflective cause.
            throw new IllegalStateException(e);
        }
    }
}
