package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each guide tile's guide opens with its title and numbered steps, and Back leaves it. */
@RunWith(RobolectricTestRunner.class)
public class HubGuidesTest {
    @Test
    public void eachGuideShowsItsTitleAndNumberedStepsAndBackLeaves() {
        for (String key : new String[]{"gpad", "stream", "psp", "roms"}) {
            SetupGuide guide = null;
            for (SetupGuide g : SetupGuides.guides) {
                if (g.key.equals(key)) {
                    guide = g;
                }
            }
            ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            AtomicInteger backs = new AtomicInteger();
            ComposeView view = new ComposeView(activity);
            view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, (Function2<Composer, Integer, Unit>) (c, changed) -> {
                GuideReaderKt.GuideReader(key, () -> {
                    backs.incrementAndGet();
                    return Unit.INSTANCE;
                }, c, 0);
                return Unit.INSTANCE;
            }));
            activity.setContentView(view);
            ComposeScreen.idle(500);

            String screen = ComposeScreen.dump(activity);
            assertFalse(screen, ComposeScreen.nodes(activity, guide.title).isEmpty());
            assertFalse(screen, ComposeScreen.nodes(activity, guide.steps.get(0)).isEmpty());
            assertEquals(screen, "1", ComposeScreen.nodes(activity, "1").get(0).getConfig().getOrElse(
                    androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), () -> null).toString().replaceAll("[\\[\\]]", ""));

            activity.getOnBackPressedDispatcher().onBackPressed();
            assertEquals(1, backs.get());
        }
    }
}
