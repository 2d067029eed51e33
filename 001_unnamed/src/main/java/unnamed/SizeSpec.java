package unnamed;

/**
 * Immutable width and height paired with the effect to apply.
 */
public final class SizeSpec {
   public final int width;
   public final int height;
   public final Effect effect;

   public SizeSpec(int width, int height, Effect effect) {
      super();
      this.width = width;
      this.height = height;
      this.effect = effect;
   }
}
