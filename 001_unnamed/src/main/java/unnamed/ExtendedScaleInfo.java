package unnamed;

/**
 * A ScaleInfo subtype that declares no members of its own.
 */
public interface ExtendedScaleInfo extends ScaleInfo {
}
