/*
 * Shows one setup guide chosen by key. GuideReader finds the guide in SetupGuides.guides and
 * writes its emoji and title. It then fills a focusable lazy column through TaggedFunction(guide,
 * 26) on a ListScope and ends with a Back button. ItemContent renders the step at a zero-based
 * index through GuideStep, which draws the number in a round badge beside the text.
 * TaggedListFunction answers null for every item's content type. Both the system Back key and the
 * button call onBack.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/*
 * The setup guide reader: a guide of SetupGuides.guides by its key, its title and its numbered
 * steps in a list the remote scrolls; Back returns to where it was opened from.
 */

private fun color(value: Long) = Color(value.toULong())

/** The steps' content type (kind 4): the steps are all of one type, so none is given. */
class TaggedListFunction(private val items: List<*>, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}

/** One step of a guide: its number in a badge, then its text. */
class ItemContent(private val steps: List<*>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // index is zero-based, so the first step gets badge 1; steps[index] must be a String, and
        // an index at or past the list's size throws.
        HubComposer.of(composer).compose(0) { GuideStep(index + 1, steps[index] as String) }
    }
}

@Composable
private fun GuideStep(number: Int, text: String) {
    // Centring vertically keeps the 30dp badge level with the middle of a step whose text wraps
    // onto several lines.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(30.dp).background(color(Palette.highlight), Shapes.circle), contentAlignment = Alignment.Center) {
            Text(number.toString(), color = color(Palette.dark), style = Typography.body)
        }
        Spacer(Modifier.width(16.dp))
        Text(text, color = color(Palette.textPrimary), style = Typography.body)
    }
}

/** The guide of key, read as the guide tiles open it; an unknown key shows nothing but Back. */
@Composable
fun GuideReader(key: String, onBack: () -> Unit) {
    // Registered before the lookup, so Back works even when the key matches no guide.
    BackHandler(onBack = onBack)
    // With two guides of the same key the first in the list wins; no match leaves guide null and
    // skips the title and list.
    val guide = SetupGuides.guides.firstOrNull { it.key == key }
    Column(Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 36.dp)) {
        if (guide != null) {
            Text(guide.emoji + " " + guide.title, color = color(Palette.textPrimary), style = Typography.title)
            Spacer(Modifier.height(18.dp))
            // The list is the guide's list content (TaggedFunction kind 26).
            LazyColumn(Modifier.weight(1f).focusable(), contentPadding = PaddingValues(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                // The column this fills has weight(1f), so it gets only the height left between
                // the title and the button and scrolls within it instead of pushing the button off
                // screen.
                TaggedFunction(guide, 26).invoke(ListScope(this))
            }
        }
        Spacer(Modifier.height(18.dp))
        // Built outside the if, so it is always shown. Mask 124 sets bits 4, 8, 16, 32 and 64: bit
        // 8 turns enabled on although false is passed, and with primary false the button is the
        // outlined kind.
        ScreenWidgets.button("Назад", onBack, null, false, false, 0L, HubComposer.of(currentComposer), 6, 124)
    }
}
