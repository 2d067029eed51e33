package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/** The booster shows the memory, ends the background apps it may end, and reports what it freed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HubBoosterTest.FreeingActivityManager.class)
public class HubBoosterTest {
    /** The box's ActivityManager: each ended app frees 300 MB. */
    @Implements(ActivityManager.class)
    public static class FreeingActivityManager extends ShadowActivityManager {
        static final List<String> ended = new ArrayList<>();

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            ended.add(packageName);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            getMemoryInfo(info);
            info.availMem += 300L * 1048576L;
            setMemoryInfo(info);
        }
    }

    private static ActivityManager.RunningAppProcessInfo process(String pkg, int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(pkg, 100, new String[]{pkg});
        info.importance = importance;
        return info;
    }

    @Test
    public void cleanEndsTheBackgroundAppsAndReportsTheFreedMemory() throws InterruptedException {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4096L * 1048576L;
        info.availMem = 1024L * 1048576L;
        shadowOf(manager).setMemoryInfo(info);
        shadowOf(manager).setProcesses(Arrays.asList(
                process("com.example.video", ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED),
                process("com.example.music", ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE),
                process("com.example.shown", ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)));
        FreeingActivityManager.ended.clear();

        ComposeView view = new ComposeView(activity);
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, (Function2<Composer, Integer, Unit>) (c, changed) -> {
            ComposeHelpers.gameBoosterScreen(() -> Unit.INSTANCE, HubComposer.of(c), 0);
            return Unit.INSTANCE;
        }));
        activity.setContentView(view);
        ComposeScreen.idle(500);

        assertFalse(ComposeScreen.nodes(activity, "Свободно 1024 МБ из 4096 МБ").isEmpty());

        ComposeScreen.click(activity, "Очистить память");
        // The cleaning runs off the main thread; its report comes back to the screen.
        String report = "Освобождено 600 МБ, закрыто приложений: 2";
        for (int i = 0; i < 200 && ComposeScreen.nodes(activity, report).isEmpty(); i++) {
            ComposeScreen.idle(50);
            Thread.sleep(25);
        }

        assertEquals(Arrays.asList("com.example.video", "com.example.music"), FreeingActivityManager.ended);
        assertFalse(ComposeScreen.dump(activity), ComposeScreen.nodes(activity, report).isEmpty());
        assertEquals(1, ComposeScreen.nodes(activity, "Свободно 1624 МБ из 4096 МБ").size());
    }
}
