/*
 * Describes one catalogue system file and finds its place under a system directory. targetFile
 * builds the destination and refuses a path that normalises outside the directory or onto the
 * directory itself. isPresentIn and isPresent only check that a regular file already exists at the
 * path.
 */
package unnamed;

import java.io.File;

/**
 * A BIOS/system file of the ROM catalogue: it belongs under RetroArch/system at its relative path.
 * The file a user put there himself counts as present.
 */
public final class SystemFile {
    public final String id;
    public final String title;
    public final ApkSpec platform;
    public final String path;
    /**
     * Always the same string as path.
     */
    public final String relativePath;
    public final String url;
    public final Long size;
    public final String sha256;

    public SystemFile(String id, String title, ApkSpec platform, String path, String url, Long size, String sha256) {
        this.id = id;
        this.title = title;
        this.platform = platform;
        this.path = path;
        this.relativePath = path;
        this.url = url;
        this.size = size;
        this.sha256 = sha256;
    }

    /** The target inside systemDir; a path leading out of it is refused. */
    public File targetFile(File systemDir) {
        File target = new File(systemDir, path);
        // Normalising drops . and .. segments, so "../bios.bin" escapes and is refused.
        // Path.startsWith compares whole name elements, so "../system2/x" fails even though its
        // text begins with the directory's name, and "." normalises to the directory itself.
        if (!target.toPath().normalize().startsWith(systemDir.toPath().normalize()) || target.toPath().normalize().equals(systemDir.toPath().normalize())) {
            throw new IllegalArgumentException("Недопустимый путь " + path);
        }
        return target;
    }

    public boolean isPresentIn(File systemDir) {
        // A directory at that path does not count as present.
        return new File(systemDir, path).isFile();
    }

    public boolean isPresent(File systemDir) {
        return isPresentIn(systemDir);
    }
}
