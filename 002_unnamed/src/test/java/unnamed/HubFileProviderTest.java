/*
 * Checks FileProvider path mapping directly: a file in the app's external files dir gets a content
 * URI under the package name plus ".files", inside the external_files root.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hub hands ROMs to emulators through the FileProvider that EmulatorLauncher names. */
@RunWith(RobolectricTestRunner.class)
public class HubFileProviderTest {
    @Test
    public void romOnSharedStorageGetsAContentUriUnderTheFilesAuthority() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File rom = new File(context.getExternalFilesDir(null), "roms/psp/game.iso");
        // The authority is the package name with ".files" appended.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", rom);
        assertEquals("content", uri.getScheme());
        assertEquals("com.welrobex.files", uri.getAuthority());
        // external_files is the root name the provider's path config gives that folder, and the
        // relative path follows it unchanged.
        assertEquals("/external_files/roms/psp/game.iso", uri.getPath());
    }
}
