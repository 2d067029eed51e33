/*
 * Provides one shared two-argument function whose combine casts both arguments to ColorValue and
 * returns ComposeHelpers.createBorder called with 400, a fixed ColorValue and 1.
 */
package unnamed;

import java.util.Map;

public final class ColorAnimationSpec extends AnimationSpecBase implements PairFunction {
    /**
     * Shared instance, built with arity 2 to match the two arguments that combine takes.
     */
    public static final ColorAnimationSpec ColorAnimationSpec = new ColorAnimationSpec(2);

        @Override public final Object combine(Object a, Object b) {
        long first = ((ColorValue) a).packedValue;
        long second = ((ColorValue) b).packedValue;
        Map params = ColorDefaults.EMPTY;
        return ComposeHelpers.createBorder(400.0F, new ColorValue(4294967297L), 1);
    }

    public ColorAnimationSpec(int arity) {
        super(arity);
    }

}
