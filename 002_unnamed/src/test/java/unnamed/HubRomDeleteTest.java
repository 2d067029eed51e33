/*
 * Calls the ROM delete routine directly. run() wraps a file in FileEntry, builds
 * DeleteCueFilesContinuation with a variant byte and blocks on it on the IO dispatcher. Variant 1
 * deletes and returns the bytes freed as a Long, variant 0 only answers whether the path is a
 * file, and a file without a ROM extension throws IllegalStateException. The cue-sheet tests check
 * which FILE entries are deleted together with the sheet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deleting a ROM from the library: the suspend body run on kotlinx.coroutines' IO dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class HubRomDeleteTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes size zero bytes, so each file's length is exactly size and the expected freed totals
     * can be summed from these numbers.
     */
    private static File write(File dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    private static File sheet(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static Object run(File file, int variant) throws Exception {
        // runBlocking hands back whatever the suspend body returns, a Long or a Boolean depending
        // on variant, or rethrows what it throws.
        return BuildersKt.runBlocking(Dispatchers.getIO(), new DeleteCueFilesContinuation(new FileEntry(file), null, (byte) variant));
    }

    @Test
    public void deletingACueSheetTakesItsTracksButKeepsOnesAnotherSheetUses() throws Exception {
        File dir = tmp.newFolder("ps1");
        File track1 = write(dir, "Game (Track 1).bin", 3000);
        File track2 = write(dir, "Game (Track 2).bin", 500);
        File shared = write(dir, "shared.bin", 700);
        // Three FILE entries; shared.bin is also named by Other.cue below.
        File cue = sheet(dir, "Game.cue", "FILE \"Game (Track 1).bin\" BINARY\n  TRACK 01 MODE2/2352\n"
                + "FILE \"Game (Track 2).bin\" BINARY\n  TRACK 02 AUDIO\nFILE \"shared.bin\" BINARY\n");
        File other = sheet(dir, "Other.cue", "FILE \"shared.bin\" BINARY\n");
        long cueSize = cue.length();

        Object freed = run(cue, 1);

        // Freed is the sheet's own length plus the two tracks, 3000 and 500; shared.bin's 700
        // bytes are not counted because it is kept.
        assertEquals(Long.valueOf(cueSize + 3000 + 500), freed);
        assertFalse(cue.exists());
        assertFalse(track1.exists());
        assertFalse(track2.exists());
        assertTrue(shared.exists());
        assertTrue(other.exists());
    }

    @Test
    public void aCueSheetTakesOnlyTrackFilesOfItsOwnFolderAndNoBios() throws Exception {
        File dir = tmp.newFolder("ps1");
        File track = write(dir, "Game.img", 300);
        File bios = write(dir, "SCPH1001.bin", 200);
        File notes = write(dir, "notes.txt", 10);
        File outside = write(tmp.getRoot(), "outside.bin", 100);
        // Four entries: an unquoted name, a BIOS-named file, a non-ROM extension, and a path that
        // leaves the folder through a backslash "..".
        File cue = sheet(dir, "Game.cue", "FILE Game.img BINARY\nFILE \"SCPH1001.bin\" BINARY\n"
                + "FILE \"notes.txt\" BINARY\nFILE \"..\\outside.bin\" BINARY\n");
        long cueSize = cue.length();

        // Only the cue and Game.img's 300 bytes count toward freed.
        assertEquals(Long.valueOf(cueSize + 300), run(cue, 1));
        assertFalse(track.exists());
        assertTrue(bios.exists() && notes.exists() && outside.exists());
    }

    @Test
    public void aFileWithoutARomExtensionIsRefusedAndKept() throws Exception {
        File notes = write(tmp.getRoot(), "notes.txt", 10);
        try {
            run(notes, 1);
            fail();
        } catch (IllegalStateException e) {
            // The refusal comes before anything is deleted, as the next assert shows.
            assertEquals("Это не файл игры", e.getMessage());
        }
        assertTrue(notes.exists());
    }

    @Test
    public void variantZeroOnlyAsksWhetherItIsAFile() throws Exception {
        File rom = write(tmp.getRoot(), "game.nes", 40);
        // The temporary folder exists but is a directory, so the answer is FALSE; neither call
        // deletes anything.
        assertEquals(Boolean.TRUE, run(rom, 0));
        assertEquals(Boolean.FALSE, run(tmp.getRoot(), 0));
        assertTrue(rom.exists());
    }
}
