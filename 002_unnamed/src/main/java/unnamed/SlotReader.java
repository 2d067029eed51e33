package unnamed;

/** The composer's slot reader (DispatchTask kind 5). */
public abstract class SlotReader {
}
