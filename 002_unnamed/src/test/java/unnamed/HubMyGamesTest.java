/*
 * Exercises My Games' library code directly, without an activity. It covers storage roots from
 * StorageManager, the ROM scan over those roots, directory listing for the explorer, deleting a
 * game, and recording launches. setUp registers a primary volume and a removable USB volume in a
 * temp folder. Every test writes its files under those two roots before calling ListUtils,
 * ComposeUtilsKt, Config.Game or GameStatsReporter. scan() flattens a scan into "name:platform"
 * strings, so the order and the platforms found can be asserted as one list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;
import stubs.StoreServer;

/** My Games' library: ROMs found on the storage roots, the explorer, delete, plays and the launch stats. */
@RunWith(RobolectricTestRunner.class)
public class HubMyGamesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;
    private File primary;
    private File usb;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        primary = Environment.getExternalStorageDirectory();
        usb = tmp.newFolder("usb");
        StorageManager storage = context.getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", primary, "Внутренняя", Process.myUserHandle(), "mounted").setIsPrimary(true).build());
        // A removable volume with an fsUuid; its root's label starts with «Флешка».
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("1234-ABCD", usb, "USB", Process.myUserHandle(), "mounted").setIsPrimary(false).setIsRemovable(true).setFsUuid("1234-ABCD").build());
    }

    private static File write(File dir, String name, byte[] data) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return file;
    }

    /** An ISO 9660 image whose volume is named as a PSP disc. */
    private static File pspIso(File dir, String name) throws Exception {
        // Grows the file to 40000 bytes of zeros. Sector 16 starts at 32768 = 16 × 2048, and
        // "CD001" at its byte 1 is the ISO 9660 descriptor signature. The 32-byte padded name goes
        // at byte 8 of that sector.
        File file = write(dir, name, new byte[0]);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(40000);
            out.seek(32769);
            out.write("CD001".getBytes(StandardCharsets.US_ASCII));
            out.seek(32776);
            out.write("PSP GAME                        ".getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    private List<String> scan() {
        List<String> found = new ArrayList<>();
        for (Object o : ListUtils.listFilesInRoots(ListUtils.listStorageRoots(context))) {
            // Each scanned entry is a Config, whose file and spec give strings such as
            // "Mario.nes:NES".
            Config game = (Config) o;
            found.add(game.file.getName() + ":" + game.spec);
        }
        return found;
    }

    @Test
    public void romsOnEveryRootAreListedOnceWithTheirPlatformAndTheExplorerWalksTheFolders() throws Exception {
        File psp = pspIso(new File(primary, "Games/PSP"), "Racer.iso");
        write(new File(primary, "Games/PS1"), "Quest.cue", "FILE \"Quest.bin\" BINARY\n  TRACK 01 MODE2/2352\n".getBytes(StandardCharsets.UTF_8));
        write(new File(primary, "Games/PS1"), "Quest.bin", new byte[4096]);
        write(usb, "Mario.nes", new byte[64]);
        write(usb, "notes.txt", new byte[10]);
        // A ROM inside a dot folder must not be found.
        write(new File(usb, ".hidden"), "Secret.nes", new byte[64]);

        ArrayList roots = ListUtils.listStorageRoots(context);
        // Exactly two roots: the primary volume first, the USB volume second.
        assertEquals(2, roots.size());
        assertEquals("Память приставки", ((StorageRoot) roots.get(0)).label);
        assertTrue(((StorageRoot) roots.get(1)).label.startsWith("Флешка"));

        // Sorted by name, each game appears once. Mario comes from USB, Quest.cue is listed
        // without its bin, and Racer.iso is recognised as PSP by its header. notes.txt and the
        // hidden Secret.nes are absent.
        assertEquals(List.of("Mario.nes:NES", "Quest.cue:PS1", "Racer.iso:PSP"), scan());

        // The USB root lists only Mario.nes and notes.txt, without the dot folder; the non-ROM
        // entry has a null platform.
        List<FileRecord> top = ComposeUtilsKt.listDirectory(usb);
        assertEquals(2, top.size());
        assertEquals("Mario.nes", top.get(0).file.getName());
        assertEquals(ApkSpec.NES, top.get(0).platform);
        assertEquals(null, top.get(1).platform);
        // Games holds the PS1 and PSP folders, PS1 first; descending into the second folder
        // reaches Racer.iso.
        List<FileRecord> games = ComposeUtilsKt.listDirectory(new File(primary, "Games"));
        assertEquals("PS1", games.get(0).file.getName());
        assertTrue(games.get(0).isDirectory);
        assertEquals(psp, ((FileRecord) ComposeUtilsKt.listDirectory(games.get(1).file).get(0)).file);
    }

    @Test
    public void deletingACueTakesItsTrackAndTheListFollows() throws Exception {
        File cue = write(new File(primary, "Games/PS1"), "Quest.cue", "FILE \"Quest (Track 1).bin\" BINARY\n".getBytes(StandardCharsets.UTF_8));
        File track = write(new File(primary, "Games/PS1"), "Quest (Track 1).bin", new byte[4096]);
        write(primary, "Mario.nes", new byte[64]);
        assertEquals(List.of("Mario.nes:NES", "Quest.cue:PS1"), scan());
        long sheet = cue.length();

        // deleteFiles returns the bytes it freed: the sheet's length plus the 4096-byte track it
        // names.
        long freed = new Config.Game(cue, ApkSpec.PS1).deleteFiles();

        assertEquals(sheet + 4096, freed);
        assertFalse(cue.exists());
        assertFalse(track.exists());
        assertEquals(List.of("Mario.nes:NES"), scan());
    }

    @Test
    public void aRecordedLaunchMovesItsGameUpByPlays() throws Exception {
        write(primary, "Alpha.nes", new byte[64]);
        File zelda = write(primary, "Zelda.nes", new byte[64]);
        assertEquals(List.of("Alpha.nes:NES", "Zelda.nes:NES"), scan());

        // Plays are counted under the ROM's absolute path.
        GameStatsReporter.INSTANCE.recordLaunch(context, new Config(zelda, ApkSpec.NES), null);

        Map plays = JsonMapParser.parse(context.getSharedPreferences("game_stats", 0).getString("plays", null));
        // The scan is sorted with GameSortLambda built over the plays map. Zelda, with 1 play
        // against Alpha's 0, comes first although it follows Alpha by name.
        List sorted = ul.x0(ListUtils.listFilesInRoots(ListUtils.listStorageRoots(context)), new GameSortLambda(new GameSortLambda(plays, (byte) 4), (byte) 5));
        assertEquals(zelda, ((Config) sorted.get(0)).file);
        assertEquals(1, plays.get(zelda.getAbsolutePath()));
    }

    @Test
    public void theLaunchCountsStopAtTheRefusedLicenceAndWaitFifteenMinutes() throws Exception {
        StoreServer store = HubStore.start(tmp.newFolder("store"));
        try {
            File rom = write(primary, "Mario.nes", new byte[64]);
            // Two launches under the same id "uuid-1" add up to a pending count of 2.
            GameStatsReporter.INSTANCE.recordLaunch(context, new Config(rom, ApkSpec.NES), "uuid-1");
            GameStatsReporter.INSTANCE.recordLaunch(context, new Config(rom, ApkSpec.NES), "uuid-1");

            // The flush sends one licensing POST and nothing else. The server's refusal leaves the
            // counts pending and stores send_failed_at.
            GameStatsReporter.INSTANCE.flushPending(context);

            assertEquals(1, store.requests.size());
            assertTrue(store.requests.get(0).startsWith("POST /api/licensing/"));
            android.content.SharedPreferences prefs = context.getSharedPreferences("game_stats", 0);
            assertEquals(2, JsonMapParser.parse(prefs.getString("pending", null)).get("uuid-1"));
            assertTrue(prefs.getLong("send_failed_at", 0L) > 0L);

            // Within the 15 minutes nothing is sent again.
            GameStatsReporter.INSTANCE.flushPending(context);
            assertEquals(1, store.requests.size());
        } finally {
            store.close();
        }
    }
}
