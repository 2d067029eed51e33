/*
 * Declares one method that supplies a long value, defaultDuration, for implementers to define.
 */
package unnamed;

/** A default colour as packed long (Color.Unspecified when none). */
public interface DurationProvider {
    long defaultDuration();
}
