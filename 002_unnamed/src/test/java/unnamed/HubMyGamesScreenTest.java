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

/** My Games from the started hub: the ROMs on the storage with their platform, the explorer, a delete, the store's catalogue. */
public class HubMyGamesScreenTest extends MyGamesScreenFixture {
    @Test
    public void myGamesListsTheRomsTheExplorerAndTheCatalogueAndDeletesAGame() throws Exception {
        activity.navController.navigate("my_games");
        frames();
        shows("Мои игры");
        waitFor("Mario.nes");
        shows("NES / Dendy");
        shows("Quest.cue");
        assertTrue(ComposeScreen.nodes(activity, "notes.txt").isEmpty());
        assertTrue(ComposeScreen.nodes(activity, "Quest.bin").isEmpty());
        waitFor("Zelda");
        shows("Скачать · 3 МБ");

        // The hub's all-files access asked for from the toolbar: its own settings screen first.
        click("Доступ к файлам");
        android.content.Intent access = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", access.getAction());
        assertEquals("package:" + activity.getPackageName(), access.getDataString());

        click("Проводник");
        shows("Память приставки");
        click("Память приставки");
        shows("Games");
        shows("notes.txt");
        click("Игры");

        click("Quest.cue");
        write(new File(Environment.getExternalStorageDirectory(), "Games/PSP/game.iso"), new byte[1024]);
        click("Удалить");
        for (int i = 0; i < 200 && !ComposeScreen.nodes(activity, "Quest.cue").isEmpty(); i++) {
            Thread.sleep(50);
            frames();
        }
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Games/PS1/Quest.bin").exists());
        assertTrue(ComposeScreen.nodes(activity, "Quest.cue").isEmpty());
        shows("Mario.nes");

        // A PSP ROM pressed and played opens in the installed PPSSPP.
        android.content.pm.PackageInfo ppsspp = new android.content.pm.PackageInfo();
        ppsspp.packageName = "org.ppsspp.ppsspp";
        ppsspp.applicationInfo = new ApplicationInfo();
        ppsspp.applicationInfo.packageName = ppsspp.packageName;
        shadowOf(activity.getPackageManager()).installPackage(ppsspp);
        click("game.iso");
        click("Играть");
        android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.ppsspp.ppsspp", started.getPackage());
        assertTrue(started.getDataString().endsWith("/Games/PSP/game.iso"));
    }
}
