/*
 * Drives the document picker end to end under Robolectric on a TV-shaped screen. setUp registers a
 * primary and a removable storage volume, grants all-files access and installs the calling
 * emulator's package, and open() starts the picker the way the system would for that caller. The
 * tree test walks into the primary volume, creates a folder and returns its tree URI with
 * persistable prefix grants. It then reads a file through the documents provider under that grant
 * and checks that a ".." id is refused. The file test picks a file on the removable volume and
 * checks that Back first climbs to the volume list and then cancels.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import com.welrobex.provider.HubDocumentsProvider;
import com.welrobex.ui.picker.PickerActivity;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

/** The picker other apps open (OPEN_DOCUMENT_TREE, OPEN_DOCUMENT) and the documents provider serving what it hands out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class HubPickerTest {
    /**
     * Authority of the documents provider: every URI the picker returns and every URI the resolver
     * queries is built on it.
     */
    private static final String AUTHORITY = "com.welrobex.documents";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;
    private File primary;
    private File usb;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // ShadowEnvironment makes this directory the emulated external storage, so it is both the
        // primary volume's path and where the tree test creates folders.
        primary = ShadowEnvironment.addExternalDir("emulated");
        usb = tmp.newFolder("usb");
        StorageManager storage = context.getSystemService(StorageManager.class);
        // The volume id given here becomes the root of document ids, as in "primary:PSP" in the
        // tree test.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", primary, "Internal", Process.myUserHandle(), "mounted").setIsPrimary(true).build());
        // The removable volume's uuid is the prefix its documents get, so roms/Mario.nes on it is
        // expected as "1234-ABCD:roms/Mario.nes".
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("1234-ABCD", usb, "USB", Process.myUserHandle(), "mounted")
                .setIsPrimary(false).setIsRemovable(true).setFsUuid("1234-ABCD").build());
        // The hub holds all-files access (granted once in the system settings).
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                context.getApplicationInfo().uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The caller must be an installed package with a label, because the tree test asserts a
        // heading on the picker that carries this nonLocalizedLabel.
        PackageInfo emulator = new PackageInfo();
        emulator.packageName = "org.ppsspp.ppsspp";
        emulator.applicationInfo = new ApplicationInfo();
        emulator.applicationInfo.packageName = emulator.packageName;
        emulator.applicationInfo.nonLocalizedLabel = "PPSSPP";
        shadowOf(context.getPackageManager()).installPackage(emulator);
    }

    /** The emulator's request, resolved as the system resolves it, and the picker it starts. */
    private PickerActivity open(Intent intent) {
        // Fails early if the intent does not resolve to the picker, so the tests exercise what the
        // system would really launch.
        assertEquals(PickerActivity.class.getName(), context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<PickerActivity> controller = Robolectric.buildActivity(PickerActivity.class, intent);
        // The calling package is set before setup, so the picker sees the caller from its first
        // lifecycle call.
        shadowOf(controller.get()).setCallingPackage("org.ppsspp.ppsspp");
        controller.setup();
        // The UI dispatcher is woken and the screen idled so the first frame has settled before
        // tests look for nodes.
        ComposeScreen.wakeUiDispatcher();
        ComposeScreen.idle(500);
        return controller.get();
    }

    private static void click(Activity picker, String text) {
        ComposeScreen.click(picker, text);
        // Layout runs after the click so the next node lookup sees the screen the click produced.
        ComposeScreen.layout(picker);
    }

    /** Waits for text to show: a folder is listed off the main thread. */
    private static void await(Activity picker, String text) throws InterruptedException {
        // Polls up to 100 times with 20 ms sleeps, about two seconds in all, and returns silently
        // on timeout, so callers assert the text or rely on the next click finding it.
        for (int i = 0; i < 100 && ComposeScreen.nodes(picker, text).isEmpty(); i++) {
            Thread.sleep(20);
            ComposeScreen.layout(picker);
        }
    }

    private static void back(PickerActivity picker) {
        // Back goes through the dispatcher the activity's callbacks listen on; two layouts let
        // both the state change and the recomposition it causes land.
        picker.getOnBackPressedDispatcher().onBackPressed();
        ComposeScreen.layout(picker);
        ComposeScreen.layout(picker);
    }

    @Test
    public void aNewFolderPickedAsTreeIsServedToTheEmulator() throws Exception {
        new File(primary, "Music").mkdirs();
        PickerActivity picker = open(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE));
        // Before any folder is entered, both the caller's heading and the removable volume's row
        // must be listed.
        assertFalse(ComposeScreen.nodes(picker, "Для PPSSPP.").isEmpty());
        assertFalse(ComposeScreen.nodes(picker, "Флешка · USB").isEmpty());

        // Volume rows are clicked by their path text.
        click(picker, primary.getPath());
        await(picker, "Music");
        assertFalse(ComposeScreen.nodes(picker, "Music").isEmpty());
        click(picker, "Новая папка");
        // The folder is created under the name PSP without any typing, as the next assert checks
        // on disk.
        click(picker, "Создать");
        assertTrue(new File(primary, "PSP").isDirectory());
        click(picker, "Выбрать эту папку");

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        Uri tree = result.getData();
        // The tree URI's document id is the volume id, a colon, then the path relative to the
        // volume root.
        assertEquals(DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:PSP"), tree);
        int granted = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION;
        // Masking keeps only the four bits under test, so other flags in the result do not matter,
        // but all four must be set.
        assertEquals(granted, result.getFlags() & granted);

        byte[] game = {1, 2, 3, 4, 5};
        // The file is written after the pick, so the provider must list the folder's current
        // contents, not anything captured at pick time.
        Files.write(new File(primary, "PSP/Racer.iso").toPath(), game);
        // Registers the provider with Robolectric so the resolver's calls for AUTHORITY reach it.
        Robolectric.buildContentProvider(HubDocumentsProvider.class).create();
        ContentResolver resolver = context.getContentResolver();
        String documentId;
        // Lists the children of the tree's own root document; Racer.iso must be the only one.
        try (Cursor children = resolver.query(DocumentsContract.buildChildDocumentsUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree)), null, null, null)) {
            assertEquals(1, children.getCount());
            children.moveToFirst();
            assertEquals("Racer.iso", children.getString(children.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME)));
            documentId = children.getString(children.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
        }
        // Opens the child by the id the listing returned, under the tree URI, and compares every
        // byte.
        try (InputStream in = resolver.openInputStream(DocumentsContract.buildDocumentUriUsingTree(tree, documentId))) {
            assertArrayEquals(game, in.readAllBytes());
        }
        // Serving a file through the provider leaves a positive last_access time in this
        // preferences file.
        assertTrue(context.getSharedPreferences("ppsspp_watch", 0).getLong("last_access", 0L) > 0L);

        // The grant covers the tree only: a ".." in an id reaches nothing beside it.
        try {
            resolver.query(DocumentsContract.buildDocumentUriUsingTree(tree, "primary:PSP/../Music"), null, null, null);
            // Reached only if the query returns; the test passes only when the provider throws
            // SecurityException.
            fail("a document outside the tree was served");
        } catch (SecurityException expected) {
            // refused
        }
    }

    @Test
    public void aFilePickedReturnsItsDocumentAndBackCancels() throws Exception {
        new File(usb, "roms").mkdirs();
        Files.write(new File(usb, "roms/Mario.nes").toPath(), new byte[64]);
        // A plain openable any-type request, reused below to start a second picker.
        Intent request = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        PickerActivity picker = open(request);
        click(picker, usb.getPath());
        await(picker, "roms");
        click(picker, "roms");
        await(picker, "Mario.nes");
        // In file mode a click on the file finishes the picker at once; no confirm button is
        // pressed.
        click(picker, "Mario.nes");

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // A single-document URI, not a tree URI, with the removable volume's uuid as the id
        // prefix.
        assertEquals(DocumentsContract.buildDocumentUri(AUTHORITY, "1234-ABCD:roms/Mario.nes"), shadowOf(picker).getResultIntent().getData());

        // Back climbs to the volume list, then leaves the picker.
        picker = open(request);
        click(picker, usb.getPath());
        back(picker);
        // The first Back left the folder and showed the volume list again without finishing.
        assertFalse(picker.isFinishing());
        assertFalse(ComposeScreen.nodes(picker, "Флешка · USB").isEmpty());
        back(picker);
        assertTrue(picker.isFinishing());
        // Leaving by Back yields RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
