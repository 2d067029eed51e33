/*
 * Maps document ids onto files under the roots from getStorageRoots. fileOf turns an id into a
 * File, and every query and open goes through it, so an id whose root is unknown or whose file is
 * missing fails with FileNotFoundException. Query results are MatrixCursors built on the caller's
 * projection or on the defaults here. The roots are fetched again on each call.
 */
package com.welrobex.provider;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import unnamed.ComposeUtilsKt;
import unnamed.DocumentIdUtils;
import unnamed.StorageRoot;

/**
 * The storage roots My Games scans, offered to other apps as documents: the URIs that the picker hands out
 * (ids from DocumentIdUtils) are queried and opened here. Each read records ppsspp_watch last_access, which
 * the PSP folder watch compares with the emulator's launch.
 */
public final class HubDocumentsProvider extends DocumentsProvider {
    public static final String[] ROOT_PROJECTION = {"root_id", "document_id", "title", "flags", "icon", "available_bytes"};
    private static final String[] DOCUMENT_PROJECTION = {"document_id", "_display_name", "mime_type", "flags", "_size", "last_modified"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        // MatrixCursor's add-by-column-name skips columns absent from the projection, so a caller
        // asking for fewer columns still works.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : ROOT_PROJECTION);
        for (StorageRoot root : (ArrayList<StorageRoot>) ComposeUtilsKt.getStorageRoots(getContext())) {
            cursor.newRow().add("root_id", root.id).add("document_id", DocumentIdUtils.buildDocumentId(root.id, ""))
                    .add("title", root.label).add("flags", DocumentsContract.Root.FLAG_SUPPORTS_IS_CHILD)
                    .add("icon", getContext().getApplicationInfo().icon).add("available_bytes", root.directory.getUsableSpace());
        }
        return cursor;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_PROJECTION);
        addRow(cursor, documentId, fileOf(documentId));
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_PROJECTION);
        File[] children = fileOf(parentDocumentId).listFiles();
        // A parent id ending in ':' gets the name appended directly ("sd:" and "games" give
        // "sd:games"); any other id gets a slash ("sd:games" and "a.iso" give "sd:games/a.iso").
        String prefix = parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + '/';
        // listFiles returns null for a non-directory or an I/O error, which leaves the cursor
        // empty.
        if (children != null) {
            for (File child : children) {
                addRow(cursor, prefix + child.getName(), child);
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(fileOf(documentId), ParcelFileDescriptor.parseMode(mode));
        // last_access is written only after the descriptor opened; a failed open throws first and
        // leaves it unchanged.
        getContext().getSharedPreferences("ppsspp_watch", 0).edit().putLong("last_access", System.currentTimeMillis()).apply();
        return descriptor;
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        // By the files themselves, so that a ".." in an id leads nowhere outside the tree granted.
        try {
            // The separator is appended so that a sibling such as /x/games2 does not count as
            // under /x/games, and a document equal to its parent is not its child. fileOf's
            // FileNotFoundException is an IOException, so an unknown id also gives false.
            return fileOf(documentId).getCanonicalPath().startsWith(fileOf(parentDocumentId).getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private File fileOf(String documentId) throws FileNotFoundException {
        int colon = documentId.indexOf(':');
        // Only the first colon splits, so the rest may contain colons: "sd:a/b" gives root "sd"
        // and relative path "a/b".
        String rootId = colon < 0 ? documentId : documentId.substring(0, colon);
        for (StorageRoot root : (ArrayList<StorageRoot>) ComposeUtilsKt.getStorageRoots(getContext())) {
            if (root.id.equals(rootId)) {
                // No colon, or nothing after it, means the root directory itself.
                File file = colon < 0 || colon == documentId.length() - 1 ? root.directory : new File(root.directory, documentId.substring(colon + 1));
                // If a root matches but lacks the file, the search moves on to any later root with
                // the same id, then to the exception.
                if (file.exists()) {
                    return file;
                }
            }
        }
        throw new FileNotFoundException(documentId);
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        boolean directory = file.isDirectory();
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        // MimeTypeMap gives null for unknown extensions, hence the octet-stream fallback.
        // Directories get the directory MIME type, no flags and a null size, while files are
        // marked writable.
        String mimeType = directory ? DocumentsContract.Document.MIME_TYPE_DIR : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        cursor.newRow().add("document_id", documentId).add("_display_name", file.getName())
                .add("mime_type", mimeType != null ? mimeType : "application/octet-stream")
                .add("flags", directory ? 0 : DocumentsContract.Document.FLAG_SUPPORTS_WRITE)
                .add("_size", directory ? null : file.length()).add("last_modified", file.lastModified());
    }
}
