package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.storage.StorageManager;
import com.welrobex.MainActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;
import stubs.StoreServer;

/** A catalogue game downloaded from its row in My Games: progress, pause, resume, removal. */
public class HubMyGamesDownloadTest extends MyGamesScreenFixture {
    @Test
    public void aCatalogueGameDownloadsFromItsRowWithProgressPausesResumesAndIsRemoved() throws Exception {
        File rom = new File(Environment.getExternalStorageDirectory(), "Games/zelda.nes");
        File part = new File(rom.getParentFile(), ".zelda.nes.part");
        org.robolectric.shadows.ShadowStatFs.registerStats(rom.getParentFile(), 1_000_000, 1_000_000, 1_000_000);
        store.stallAfter = 1 << 20;
        activity.navController.navigate("my_games");
        frames();
        waitFor("Zelda");
        click("Zelda");
        waitFor("% · ОК — пауза · держать ОК — отменить");
        firstMegabyte(part);

        // OK pauses it: the download stops with its .part kept, and OK resumes it with Range.
        click("Zelda");
        waitFor("Недокачано");
        assertFalse(rom.exists());
        long kept = part.length();
        Thread.sleep(300);
        assertTrue(kept > 0 && kept == part.length());
        store.stallAfter = -1;
        click("Zelda");
        waitFor("Скачана · ОК — играть");
        assertEquals(3145728, rom.length());
        shows("zelda.nes"); // in the library, ready to launch
        assertTrue(store.requests.toString(), store.requests.stream().anyMatch(r -> r.contains("/roms/zelda.nes Range: bytes=")));

        // Held OK asks, OK removes it.
        hold("Скачана · ОК — играть");
        waitFor("Удалить с приставки? ОК — да");
        click("Удалить с приставки? ОК — да");
        waitFor("Скачать · 3 МБ");
        assertFalse(rom.exists());

        // Held OK while it downloads cancels it: it stops, asks, and OK removes its partial file.
        for (int i = 0; i < 200 && !ComposeScreen.nodes(activity, "zelda.nes").isEmpty(); i++) {
            Thread.sleep(50);
            frames();
        }
        assertTrue(ComposeScreen.nodes(activity, "zelda.nes").isEmpty());
        store.stallAfter = 1 << 20;
        click("Скачать · 3 МБ");
        waitFor("% · ОК — пауза");
        firstMegabyte(part);
        hold("% · ОК — пауза");
        waitFor("Отменить скачивание и удалить");
        click("Отменить скачивание и удалить");
        waitFor("Скачать · 3 МБ");
        assertFalse(part.exists());
    }
}
