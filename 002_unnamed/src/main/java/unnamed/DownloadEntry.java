/*
 * Describes one catalogue game, with several names over the same values. It resolves where each of
 * the game's files lands under a storage root and records when installation finishes.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * A game of the store's ROM catalogue: its files go to the folder under the shared storage, its
 * platform's system files (BIOS) come with it.
 */
public final class DownloadEntry {
    public final String id;
    public final String title;
    public final String label;
    public final ApkSpec platform;
    public final ApkSpec category;
    public final String folder;
    public final String relativePath;
    public final String description;
    public final boolean free;
    public final Long size;
    public final ArrayList files;
    public final ArrayList systemFiles;
    public final ArrayList extras;
    public final String coverUrl;
    public final long launches;
    /** The game id the .part.info files are written with. */
    public final String systemName;
    public final String packageName;
    /** Set once the game install task has put all its files in place. */
    public volatile boolean installed;

    public DownloadEntry(String id, String title, ApkSpec platform, String folder, String description, boolean free, Long size, ArrayList files, ArrayList systemFiles, String coverUrl, long launches) {
        this.id = id;
        this.title = title;
        this.label = title;
        this.platform = platform;
        this.category = platform;
        this.folder = folder;
        this.relativePath = folder;
        this.description = description;
        this.free = free;
        this.size = size;
        this.files = files;
        this.systemFiles = systemFiles;
        this.extras = systemFiles;
        this.coverUrl = coverUrl;
        this.launches = launches;
        // The id is reused as both systemName and packageName, so all three always match.
        this.systemName = id;
        this.packageName = id;
    }

    /** The file's place in the game's folder under storage; a name leading out of it is refused. */
    public File resolveFile(RomFile2 file, File storage) {
        File dir = new File(storage, folder);
        File target = new File(dir, file.fileName);
        // Both paths are normalized before comparing. With folder snes/G, the name ../x lands in
        // snes and is refused, and the name . is the folder itself and is refused too; a.bin
        // inside the folder passes.
        if (!target.toPath().normalize().startsWith(dir.toPath().normalize()) || target.toPath().normalize().equals(dir.toPath().normalize())) {
            throw new IllegalArgumentException("Недопустимое имя файла " + file.fileName);
        }
        return target;
    }

    /**
     * The same check as resolveFile, under a second name.
     */
    public File resolve(RomFile2 file, File storage) {
        return resolveFile(file, storage);
    }

    /**
     * installed is volatile, so once it is set here, other threads that read it see true.
     */
    public void markInstalled() { installed = true; }
}
