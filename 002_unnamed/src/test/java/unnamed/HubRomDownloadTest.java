/*
 * Runs the ROM catalogue and download code against a local HTTP store started in a temporary
 * folder. setUp fills the store with ROM and BIOS bytes from fixed random seeds. publish() writes
 * the catalogue JSON with the store's current origin and loads it into DownloadEntry objects.
 * Tests then install either through the downloader directly (install) or through the full install
 * task (installTask). Together they cover progress, the free-space check, Range resume from a
 * .part file, SHA-256 rejection, a refused licence, BIOS fetching and clean-up of stale part
 * files; each test gets its own store, closed in tearDown.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import stubs.StoreServer;

/** The store's ROM catalogue and its downloads through the stand-in: progress, resume, SHA-256, cancel, BIOS, clean-up. */
@RunWith(RobolectricTestRunner.class)
public class HubRomDownloadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;
    private StoreServer store;
    private File games;
    /**
     * 1,500,000 bytes, the size the catalogue declares for both games; fixed seeds give the same
     * contents on every run, and their SHA-256 is computed rather than written out.
     */
    private final byte[] rom = new byte[1_500_000];
    private final byte[] bios = new byte[4096];

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        store = HubStore.start(tmp.newFolder("store"));
        // Where the catalogue's "Games" folder lands and where the .part and final files are
        // checked.
        games = new File(Environment.getExternalStorageDirectory(), "Games");
        new Random(7).nextBytes(rom);
        new Random(8).nextBytes(bios);
        put("roms/quest.nes", rom);
        put("roms/scph1001.bin", bios);
        // The paid game's bytes sit under the store's files path; the licence test checks this
        // path is never fetched.
        put("api/store/files/paid.nes", rom);
    }

    @After
    public void tearDown() {
        store.close();
    }

    private void put(String path, byte[] data) throws Exception {
        HubStore.write(new File(store.root, path), data);
    }

    private static String sha(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Lower-case hex, two digits per byte, the form written into the catalogue's sha256
        // fields.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** The catalogue: its game id sits under the key the loader reads (GameRomsLoader's blanked literal). */
    private List<DownloadEntry> publish(String questSha) throws Exception {
        String o = store.origin();
        // Both BIOS entries carry the same hash, but only scph1001.bin is served, so scph5501 can
        // only be satisfied by a file already on disk; Quest's hash comes from the argument so a
        // test can publish a wrong one.
        put("api/store/game-roms.json", ("{\"systemFiles\":["
                + "{\"\":\"scph1001\",\"platform\":\"PS1\",\"path\":\"scph1001.bin\",\"url\":\"" + o + "/roms/scph1001.bin\",\"sha256\":\"" + sha(bios) + "\",\"size\":4096},"
                + "{\"\":\"scph5501\",\"platform\":\"PS1\",\"path\":\"scph5501.bin\",\"url\":\"" + o + "/roms/scph5501.bin\",\"sha256\":\"" + sha(bios) + "\",\"size\":4096}],"
                + "\"games\":["
                + "{\"\":\"quest\",\"title\":\"Quest\",\"platform\":\"NES\",\"folder\":\"Games\",\"coverUrl\":\"" + o + "/covers/quest.png\",\"totalSize\":1500000,"
                + "\"files\":[{\"url\":\"" + o + "/roms/quest.nes\",\"fileName\":\"quest.nes\",\"sha256\":\"" + questSha + "\",\"size\":1500000,\"main\":true}]},"
                + "{\"\":\"paid\",\"title\":\"Paid\",\"platform\":\"NES\",\"folder\":\"Games\",\"totalSize\":1500000,"
                + "\"files\":[{\"url\":\"" + o + "/api/store/files/paid.nes\",\"fileName\":\"paid.nes\",\"sha256\":\"" + sha(rom) + "\",\"size\":1500000}]}]}")
                .getBytes(StandardCharsets.UTF_8));
        // The list keeps catalogue order: index 0 is Quest, index 1 is Paid.
        return (List<DownloadEntry>) GameRomsLoader.loadGameRoms(GameRomsLoader.INSTANCE, context, 2);
    }

    /** What the game install task does: info beside each missing .part, then the download of all files. */
    private void install(DownloadEntry game, Function0 cancel, MutableState progress) throws Exception {
        // Info is written beside each file's .part before downloadAll, as the install task does;
        // the clean-up test writes the same info to mark parts of a game in progress.
        ArrayList files = RomDownloader.filesOf(game);
        for (Object f : files) {
            RomFile file = (RomFile) f;
            RomDownloader.writeInfo(file.partFile, game.id, file.sha256, file.size);
        }
        // The same cancel function reaches both the downloader and DownloadCallback; the LongRef
        // starts at 0 and game.size is the total that progress is measured against.
        RomDownloader.downloadAll(files, cancel, new DownloadCallback(context, cancel, new Ref.LongRef(), new GameProgressCallback(game, progress, 10), game.size));
    }

    /**
     * A cancel check that never cancels.
     */
    private static final Function0 NEVER = () -> false;

    /**
     * Shared with the install task, which stores the reloaded game list in it.
     */
    private final MutableState loaded = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /** The game install task (RomInstallTask) on the IO dispatcher while the main looper runs; loaded gets the games it loaded. */
    private Object installTask(DownloadEntry game, MutableState progress) throws Throwable {
        // The task runs on IO while this thread pumps the main looper every 5 ms, so whatever the
        // task posts to the main thread runs while it works.
        Deferred job = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, c) -> new RomInstallTask(scope, context, game, loaded, progress).install(c));
        while (!job.isCompleted()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The last progress the task posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // Rethrows the task's own failure, such as NotEnoughSpaceException, so tests can catch it
        // by type.
        if (job.getCompletionExceptionOrNull() != null) throw job.getCompletionExceptionOrNull();
        return job.getCompleted();
    }

    @Test
    public void theStoresGamesAreListedAndADownloadShowsItsProgressAndEndsInTheGamesFolder() throws Throwable {
        List<DownloadEntry> list = publish(sha(rom));
        assertEquals(2, list.size());
        DownloadEntry quest = list.get(0);
        assertEquals("Quest", quest.title);
        assertEquals(ApkSpec.NES, quest.category);
        assertEquals(Long.valueOf(1500000), quest.size);
        assertEquals(store.origin() + "/covers/quest.png", quest.coverUrl);

        // The row's progress as My Games starts a download (CancelDownloadJob).
        MutableState progress = SnapshotStateKt.mutableStateOf(new DownloadProgress2("quest", 0, 1500000), SnapshotStateKt.structuralEqualityPolicy());
        // 1,000,000 blocks of ShadowStatFs' 4096 bytes is about 4 GB free, far above the 1,500,000
        // bytes plus the reserve.
        ShadowStatFs.registerStats(games, 1_000_000, 1_000_000, 1_000_000);
        assertEquals(4, ((InstallResult) installTask(quest, progress)).code);
        // After the install, the reloaded list marks Quest installed.
        assertTrue(((List<DownloadEntry>) loaded.getValue()).get(0).installed);

        assertArrayEquals(rom, Files.readAllBytes(new File(games, "quest.nes").toPath()));
        // The hidden part file is gone once the download completes.
        assertFalse(new File(games, ".quest.nes.part").exists());
        DownloadProgress2 last = (DownloadProgress2) progress.getValue();
        assertEquals("quest", last.id);
        assertEquals(1500000, last.downloaded);
        // The last progress posted reports the full size as both downloaded and total.
        assertEquals(1500000, last.total);
    }

    @Test
    public void theInstallTaskStopsWhenLessThan100MiBWouldStayFree() throws Throwable {
        DownloadEntry quest = publish(sha(rom)).get(0);
        games.mkdirs();
        // 100 available blocks of 4096 bytes gives 409,600 bytes.
        ShadowStatFs.registerStats(games, 100, 100, 100);
        try {
            installTask(quest, SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()));
            fail();
        } catch (NotEnoughSpaceException e) {
            assertEquals(409_600, e.availableBytes);
            // Required is the shortfall: 1,500,000 game bytes plus the 104,857,600 reserve, minus
            // the 409,600 available, which is 105,948,000.
            assertEquals(1_500_000 + 104_857_600 - 409_600, e.requiredBytes);
        }
        assertFalse(((List<DownloadEntry>) loaded.getValue()).get(0).installed);
        assertFalse(new File(games, "quest.nes").exists());
        // The refused task leaves no paths in RomDownloader.skipPaths.
        assertTrue(RomDownloader.skipPaths.isEmpty());
    }

    @Test
    public void aDownloadStoppedMidwayResumesFromItsPartWithRange() throws Exception {
        DownloadEntry quest = publish(sha(rom)).get(0);
        MutableState progress = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        File part = new File(games, ".quest.nes.part");
        // The store stalls after 600,000 bytes, and the cancel check below fires once the part
        // reaches that size, so the first run stops midway.
        store.stallAfter = 600_000;
        try {
            install(quest, () -> part.length() >= 600_000, progress);
            fail();
        } catch (IOException e) {
            // Cancelling surfaces as an IOException with this message, and the part file is kept
            // for the resume.
            assertEquals("Отменено", e.getMessage());
        }
        long kept = part.length();
        assertTrue(kept >= 600_000 && kept < 1_500_000);
        assertFalse(new File(games, "quest.nes").exists());

        store.stallAfter = -1;
        install(quest, NEVER, progress);

        // The second run asks for the rest from the kept length; with exactly 600,000 bytes kept
        // the header would read "bytes=600000-".
        assertTrue(store.requests.contains("GET /roms/quest.nes Range: bytes=" + kept + "-"));
        assertArrayEquals(rom, Files.readAllBytes(new File(games, "quest.nes").toPath()));
    }

    @Test
    public void aWrongSha256AndTheRefusedLicenceLeaveNoTarget() throws Exception {
        // A hash of a single byte never matches the ROM, so verification fails after the full
        // download.
        List<DownloadEntry> list = publish(sha(new byte[]{1}));
        MutableState progress = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        File quest = new File(games, "quest.nes");
        try {
            install(list.get(0), NEVER, progress);
            fail();
        } catch (IOException e) {
            assertEquals("quest.nes повреждён — скачайте заново", e.getMessage());
        }
        assertFalse(quest.exists());
        // A failed check removes both the target and its part, so a retry starts from zero.
        assertFalse(new File(games, ".quest.nes.part").exists());

        try {
            install(list.get(1), NEVER, progress);
            fail();
        } catch (IOException e) {
            assertTrue(e instanceof GameStoreException);
        }
        assertFalse(new File(games, "paid.nes").exists());
        // A licensing POST is made and refused before any file GET, so no paid bytes are fetched.
        assertTrue(store.requests.stream().anyMatch(r -> r.startsWith("POST /api/licensing/")));
        assertFalse(store.requests.stream().anyMatch(r -> r.startsWith("GET /api/store/files/")));
    }

    @Test
    public void aMissingBiosIsFetchedIntoRetroArchSystemAndAUsersOwnFileIsKept() throws Exception {
        publish(sha(rom));
        File system = new File(Environment.getExternalStorageDirectory(), "RetroArch/system");
        system.mkdirs();
        // A one-byte file under the expected name counts as present and is neither reported
        // missing nor replaced.
        Files.write(new File(system, "scph5501.bin").toPath(), new byte[]{42});
        ArrayList missing = GameRomsLoader.INSTANCE.findMissingSystemFiles(context, ApkSpec.PS1);
        assertEquals(1, missing.size());

        // Only scph1001.bin is missing, so only it is downloaded into the system folder above.
        RomDownloader.installAll(context, missing, NEVER);

        assertArrayEquals(bios, Files.readAllBytes(new File(system, "scph1001.bin").toPath()));
        assertArrayEquals(new byte[]{42}, Files.readAllBytes(new File(system, "scph5501.bin").toPath()));
        assertTrue(GameRomsLoader.INSTANCE.findMissingSystemFiles(context, ApkSpec.PS1).isEmpty());
    }

    @Test
    public void theCleanUpRemovesAStalePartAndKeepsTheOnesOfAGameInProgress() throws Exception {
        publish(sha(rom));
        games.mkdirs();
        File stale = new File(games, ".old.nes.part");
        Files.write(stale.toPath(), new byte[100]);
        // Four days old; the other two part files keep a fresh modification time.
        stale.setLastModified(System.currentTimeMillis() - 4L * 24 * 3600 * 1000);
        File current = new File(games, ".quest.nes.part");
        // Info comes before the content, as install() writes it, and names quest, a game the
        // published catalogue still lists.
        RomDownloader.writeInfo(current, "quest", sha(rom), 1500000L);
        Files.write(current.toPath(), new byte[100]);
        // Older name without the leading dot, also expected to survive.
        File legacy = new File(games, "quest.nes.part");
        RomDownloader.writeInfo(legacy, "quest", sha(rom), 1500000L);
        Files.write(legacy.toPath(), new byte[100]);

        // Plenty of free space on external storage for the clean-up run.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000);

        RomDownloader.cleanupStaleFiles(context, false);

        assertFalse(stale.exists());
        assertTrue(current.exists());
        assertTrue(legacy.exists());
    }
}
