/*
 * Supplies a shared equality and hashing policy for image models. Two image requests are compared
 * over six properties; any other values fall back to tm0.h for equality and to their own hashCode
 * for hashing. The interface's equals and hashCode only forward to a and b.
 */
package unnamed;

import android.content.Context;

import coil3.compose.AsyncImageModelEqualityDelegate;
import coil3.request.ImageRequest;

/**
 * coil 3's AsyncImageModelEqualityDelegate.Default: image requests (kj0) are equal when their context,
 * data, memory-cache key extras, size resolver, scale and precision are.
 */
public final class uc implements AsyncImageModelEqualityDelegate {
    /**
     * Stateless singleton, so every caller shares this one instance.
     */
    public static final uc a = new uc();

    public final boolean a(Object first, Object second) {
        if (this == second) {
            return true;
        }
        // Unless both values are image requests, the tm0.h comparison decides.
        if (!(first instanceof ImageRequest) || !(second instanceof ImageRequest)) {
            return tm0.h(first, second);
        }
        ImageRequest firstModel = (ImageRequest) first;
        Context context = firstModel.getContext();
        ImageRequest secondModel = (ImageRequest) second;
        // Stops at the first mismatch. Context and size resolver go through tm0.h, data and
        // cache-key extras through equals, and scale and precision are compared by reference.
        return tm0.h(context, secondModel.getContext()) && firstModel.getData().equals(secondModel.getData()) && firstModel.getMemoryCacheKeyExtras().equals(secondModel.getMemoryCacheKeyExtras()) && tm0.h(firstModel.getSizeResolver(), secondModel.getSizeResolver()) && firstModel.getScale() == secondModel.getScale() && firstModel.getPrecision() == secondModel.getPrecision();
    }

    public final int b(Object obj) {
        if (!(obj instanceof ImageRequest)) {
            // A value that is not a request uses its own hashCode, and null maps to 0.
            return obj != null ? obj.hashCode() : 0;
        }
        ImageRequest model = (ImageRequest) obj;
        int hash = model.getContext().hashCode() * 31;
        // 961 is 31 squared; with a context hash of 1 and a data hash of 2, the value after this
        // line is (2 + 31) * 961 = 31713.
        hash = (model.getData().hashCode() + hash) * 961;
        hash = (model.getMemoryCacheKeyExtras().hashCode() + hash) * 961;
        hash = (model.getSizeResolver().hashCode() + hash) * 31;
        hash = (model.getScale().hashCode() + hash) * 31;
        return model.getPrecision().hashCode() + hash;
    }

    @Override
    public final boolean equals(Object self, Object other) {
        return a(self, other);
    }

    @Override
    public final int hashCode(Object self) {
        return b(self);
    }

    @Override
    public final String toString() {
        return "AsyncImageModelEqualityDelegate.Default";
    }
}
