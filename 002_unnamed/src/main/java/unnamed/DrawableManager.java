/*
 * Loading goes through getDrawable or loadDrawable, both of which hold this instance's lock. Java
 * locks are reentrant, so the nested synchronized blocks and the recursive call from the vector
 * check do not deadlock. loadDrawable first looks for a live constant state through
 * getCachedDrawable and falls back to Context.getDrawable. On API 29 and 30 it then moves a
 * ColorStateListDrawable's state away and back.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.collection.LongSparseArray;

import com.welrobex.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

/**
 * appcompat's ResourceManagerInternal. Caches drawable constant states per Context, keyed by resource identity. Loading checks once
 * that vector drawables inflate as platform VectorDrawable.
 */
public final class DrawableManager {
    public static DrawableManager instance;
    /**
     * Scratch TypedValue created on first use and reused by every cache lookup.
     */
    public TypedValue tmpValue;
    public boolean vectorChecked;
    /**
     * Weakly keyed by Context, so a Context that is no longer referenced releases its
     * LongSparseArray of weak constant-state references.
     */
    public final WeakHashMap drawableCache = new WeakHashMap(0);

    static {
        final PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        new LinkedHashMap(0, 0.75f, true);
    }

    public final Drawable getCachedDrawable(final Context context, final int n) {
        TypedValue typedValue = this.tmpValue;
        if (typedValue == null) {
            typedValue = new TypedValue();
            this.tmpValue = typedValue;
        }
        // With resolveRefs set to true, references are followed to the final resource, so aliases
        // of one drawable resolve to the same key.
        context.getResources().getValue(n, typedValue, true);
        // The asset cookie fills the high 32 bits and the resource data the low bits: cookie 1 and
        // data 5 give 4294967301.
        final long key = (long) typedValue.assetCookie << 32 | typedValue.data;
        Drawable cachedDrawable = null;
        synchronized (this) {
            final LongSparseArray contextDrawableCache = (LongSparseArray) drawableCache.get(context);
            if (contextDrawableCache != null) {
                final Reference reference = (WeakReference) contextDrawableCache.get(key);
                if (reference != null) {
                    final Drawable.ConstantState constantState = (Drawable.ConstantState) reference.get();
                    if (constantState != null) {
                        // Each hit returns a separate Drawable instance built from the shared
                        // constant state.
                        cachedDrawable = constantState.newDrawable(context.getResources());
                    } else {
                        // the cached state has been collected
                        contextDrawableCache.remove(key);
                    }
                }
            }
        }
        return cachedDrawable;
    }

    public final Drawable loadDrawable(final Context context, final int n) {
        Drawable drawable3;
        synchronized (this) {
            if (!this.vectorChecked) {
                // The flag is set before the test load, so the recursive getDrawable call sees it
                // and skips this block instead of recursing again.
                this.vectorChecked = true;
                final Drawable drawable = this.getDrawable(context, R.drawable.abc_vector_test);
                if (drawable == null || (!"android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName()))) {
                    // Reset, so every later call repeats the check and throws again while the test
                    // resource does not inflate as a platform VectorDrawable.
                    this.vectorChecked = false;
                    throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
                }
            }
            drawable3 = this.getCachedDrawable(context, n);
            if (drawable3 == null) {
                // A cache miss and a collected entry both fall through to the platform loader.
                drawable3 = context.getDrawable(n);
            }
            if (drawable3 != null) {
                synchronized (this) {
                }
            }
            if (drawable3 != null) {
                int[] emptyState = StateSets.EMPTY;
                final String name = drawable3.getClass().getName();
                int sdkInt = Build.VERSION.SDK_INT;
                // cycles a ColorStateListDrawable through another state and back on API 29 and 30
                if (sdkInt >= 29 && sdkInt < 31 && ("android.graphics.drawable.ColorStateListDrawable".equals(name))) {
                    // Moving through a different state first makes the final setState(array)
                    // differ from the current state, so Drawable.setState applies it instead of
                    // skipping it as equal: a non-empty state detours through NON_EMPTY, an empty
                    // or null one through EMPTY.
                    int[] array = drawable3.getState();
                    if (array != null && array.length != 0) {
                        drawable3.setState(StateSets.NON_EMPTY);
                    } else {
                        drawable3.setState(StateSets.EMPTY);
                    }
                    drawable3.setState(array);
                }
            }
        }
        return drawable3;
    }

    /**
     * Synchronized entry point over loadDrawable; the vector check calls it while already holding
     * the lock.
     */
    public final synchronized Drawable getDrawable(Context context, final int n) {
        return loadDrawable(context, n);
    }
}
