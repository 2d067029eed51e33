package unnamed;

/** The source value DispatchTask kind 6 reads from its scope's owner. */
public abstract class SourceValue {
}
