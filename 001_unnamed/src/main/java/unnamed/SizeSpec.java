package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A system bar's style: its scrim on a light background (width), on a dark one (height), and the
 * test that tells which background the bar has (effect).
 */
public final class SizeSpec {
   public final int width;
   public final int height;
   public final Function1 effect;

   public SizeSpec(int width, int height, Function1 effect) {
      super();
      this.width = width;
      this.height = height;
      this.effect = effect;
   }
}
