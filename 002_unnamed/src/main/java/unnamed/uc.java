package unnamed;

import android.content.Context;

public final class uc {
    public static final uc a = new uc();

    /**
     * Equality for async image models, paired with b so that equal models hash equally.
     */
    public final boolean a(Object first, Object second) {
        if (this == second) {
            return true;
        }
        // Unless both values are kj0, the tm0.h comparison decides.
        if (!(first instanceof kj0) || !(second instanceof kj0)) {
            return tm0.h(first, second);
        }
        kj0 firstModel = (kj0) first;
        Context context = firstModel.a;
        kj0 secondModel = (kj0) second;
        // Six fields decide equality: a, b, d, o, p and q.
        return tm0.h(context, secondModel.a) && firstModel.b.equals(secondModel.b) && firstModel.d.equals(secondModel.d) && tm0.h(firstModel.o, secondModel.o) && firstModel.p == secondModel.p && firstModel.q == secondModel.q;
    }

    public final int b(Object obj) {
        if (!(obj instanceof kj0)) {
            return obj != null ? obj.hashCode() : 0;
        }
        kj0 model = (kj0) obj;
        // 961 is 31 × 31. The same six fields feed the hash that decide equality.
        int hash = model.a.hashCode() * 31;
        hash = (model.b.hashCode() + hash) * 961;
        hash = (model.d.hashCode() + hash) * 961;
        hash = (model.o.hashCode() + hash) * 31;
        hash = (model.p.hashCode() + hash) * 31;
        return model.q.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "AsyncImageModelEqualityDelegate.Default";
    }
}
