/*
 * A Function1 whose behaviour is chosen by tag. Tag 0 takes an f22, checks it with b against the
 * PreEnter-to-Visible and Visible-to-PostExit pairs, and returns t20.c on every path. Any other
 * tag takes a j20 and switches on its ordinal. Ordinals 0 and 1 give a bm built from bm.f, and
 * ordinal 2 gives a bm built from owner.v.e. Any other ordinal calls f30.d() and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class VisibilityTransition extends no0 implements Function1 {
    public final byte tag;
    public final e52 owner;

    public VisibilityTransition(e52 owner, byte tag) {
        super(1);
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        byte tag = this.tag;
        e52 owner = this.owner;
        switch (tag) {
            case 0: {
                f22 it = (f22) input;
                j20 preEnter = j20.PreEnter;
                j20 visible = j20.Visible;
                // Both checks and the fallback return the same t20.c, so the result never depends
                // on which pair matches.
                if (it.b(preEnter, visible)) {
                    i22 enter = owner.t.a;
                    return t20.c;
                }
                if (it.b(visible, j20.PostExit)) {
                    i22 exit = owner.u.a;
                    return t20.c;
                }
                return t20.c;
            }
            default: {
                j20 it2 = (j20) input;
                switch (it2.ordinal()) {
                    case 0: {
                        i22 enter = owner.t.a;
                        return new bm(bm.f);
                    }
                    case 1: {
                        i22 enter = owner.t.a;
                        i22 exit = owner.u.a;
                        return new bm(bm.f);
                    }
                    case 2: {
                        i22 exit = owner.u.a;
                        // Ordinal 2 is the only case whose result depends on owner state.
                        long value = owner.v.e;
                        return new bm(value);
                    }
                    default:
                        f30.d();
                        return null;
                }
            }
        }
    }
}
