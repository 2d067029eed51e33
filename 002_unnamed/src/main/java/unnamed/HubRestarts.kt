/*
 * Each class holds one home-screen composable's arguments and its changed flags. When invoked with
 * a composer, it calls the same HubScreen render method again. The composer arrives untyped and is
 * cast to HubComposer, so any other object throws ClassCastException, and the second argument is
 * ignored. Every restart passes changed with bit 0 set and the other bits kept: changed 6 becomes
 * 7, and changed 1 stays 1.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester

/*
 * What the home screen's composables leave in their restart scope (EventSession.listener): the
 * same composable again with the same arguments, when the runtime recomposes that scope alone.
 */

class HubScreenRestart(
    private val launchApp: () -> Unit, private val onOpenStore: () -> Unit, private val openFiles: () -> Unit,
    private val openNetwork: () -> Unit, private val openAppInfo: () -> Unit, private val openDevMode: (String) -> Unit,
    private val startServer: (String) -> Unit, private val changed: Int,
) : (Any?, Any?) -> Unit {
    /**
     * The arguments go back in the order the constructor took them. Several callbacks share the
     * type () -> Unit, so reordering one side without the other would swap callbacks with no type
     * error.
     */
    override fun invoke(composer: Any?, ignored: Any?) = HubScreen.renderHubScreen(launchApp, onOpenStore, openFiles, openNetwork,
        openAppInfo, openDevMode, startServer, composer as HubComposer, changed or 1)
}

class MemoryBarRestart(private val ram: MemoryStatus, private val changed: Int, private val tag: Byte) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, ignored: Any?) =
        HubScreen.renderMemoryBar(ram, composer as HubComposer, changed or 1)
}

class HeroRestart(private val item: HubItem, private val isInstalled: Boolean, private val request: ApkRequest?, private val changed: Int) :
    (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, ignored: Any?) =
        HubScreen.renderHero(item, isInstalled, request, composer as HubComposer, changed or 1)
}

class TileRestart(private val item: HubItem, private val isSelected: Boolean, private val changed: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, ignored: Any?) =
        HubScreen.renderTile(item, isSelected, composer as HubComposer, changed or 1)
}

class CategoryRestart(
    private val category: HubCategory, private val installed: Set<String>, private val focusRequesters: Map<String, FocusRequester>,
    private val onSelect: (HubItem) -> Unit, private val onClick: (HubItem) -> Unit, private val changed: Int, private val tag: Byte,
) : (Any?, Any?) -> Unit {
    /**
     * The Set and Map references first given to the composable are passed back as they are, and
     * this class does not copy them.
     */
    override fun invoke(composer: Any?, ignored: Any?) = HubScreen.renderCategory(category, installed, focusRequesters, onSelect, onClick,
        composer as HubComposer, changed or 1)
}

class LaunchButtonRestart(
    private val item: HubItem, private val isInstalled: Boolean, private val focusRequester: FocusRequester,
    private val onFocus: () -> Unit, private val onClick: () -> Unit, private val changed: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, ignored: Any?) = HubScreen.renderLaunchButton(item, isInstalled, focusRequester, onFocus, onClick,
        composer as HubComposer, changed or 1)
}

class IconRestart(
    private val item: HubItem, private val icon: AppIcon?, private val isSelected: Boolean, private val size: Int,
    private val isInstalled: Boolean, private val changed: Int,
) : (Any?, Any?) -> Unit {
    /**
     * size is replayed unchanged, so a restarted icon is drawn at the size it was first composed
     * with.
     */
    override fun invoke(composer: Any?, ignored: Any?) = HubScreen.renderIcon(item, icon, isSelected, size, isInstalled,
        composer as HubComposer, changed or 1)
}
