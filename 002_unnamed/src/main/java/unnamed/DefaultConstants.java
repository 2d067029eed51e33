/*
 * Exposes ZERO, set to 0 in the static initializer, which also builds a ConstantsMarker(0) that it
 * does not keep.
 */
package unnamed;

public abstract class DefaultConstants {
   public static final int ZERO;

   static {
      ZERO = 0;
      new ConstantsMarker(0);
   }
}
