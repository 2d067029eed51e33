/*
 * Describes one download: its final target and the temporary .part file it is written to first.
 * size and sha256 may be null.
 */
package unnamed;

import java.io.File;

/**
 * One file to download: its URL, its name, the target it ends as and the .part file it is written
 * to first, with the expected size and SHA-256 when known. keepExisting keeps a file the user put
 * at the target himself (system files).
 */
public final class RomFile {
    public final String url;
    public final String name;
    public final String fileName;
    public final File target;
    public final File partFile;
    public final Long size;
    public final String sha256;
    public final boolean keepExisting;

    public RomFile(String url, String name, File target, File partFile, Long size, String sha256, boolean keepExisting) {
        this.url = url;
        this.name = name;
        // fileName always equals name.
        this.fileName = name;
        this.target = target;
        this.partFile = partFile;
        this.size = size;
        this.sha256 = sha256;
        this.keepExisting = keepExisting;
    }

    /** The names the game install task reads. */
    public File getFile() { return target; }

    public File getDownloadFile() { return partFile; }

    /**
     * getSource returns the SHA-256, not the URL.
     */
    public String getSource() { return sha256; }

    /**
     * Returns null when the expected size is unknown.
     */
    public Long getSize() { return size; }
}
