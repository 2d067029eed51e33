/*
 * Holds four final fields set once per volume; removable is stored as given and never derived
 * here.
 */
package unnamed;

import java.io.File;

/** A storage volume My Games scans: "primary" or the volume's id, the name shown, its directory. */
public final class StorageRoot {
    public final String id;
    public final String label;
    public final File directory;
    public final boolean removable;

    public StorageRoot(String id, String label, File directory, boolean removable) {
        this.id = id;
        this.label = label;
        this.directory = directory;
        this.removable = removable;
    }
}
