package unnamed;

/** A marker the shared RomFileUtils instances carry. */
public interface Cache2 {
}
