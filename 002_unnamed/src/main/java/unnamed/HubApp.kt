/*
 * HubApp remembers whether the device is low on RAM and reads the current share state. It then
 * wraps everything in two theme layers and three composition locals before composing
 * HubNavigation. HubNavigation hands the remembered NavController to the activity and maps each
 * HubRoutes pattern to a screen. The strings passed to navigate must fit these patterns, as
 * "item/$id" and "guide/$id" do. Every screen but home leaves through popBackStack, so it returns
 * to whichever screen pushed it.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.welrobex.MainActivity

/** Routes of the hub's screens; each screen's route takes the id of what it opens (the item page, a game's platform too). */
object HubRoutes {
    const val HOME = "home"
    /**
     * platform is an optional query argument, so "item/abc" still matches this route with platform
     * null; id is a required path segment.
     */
    const val ITEM = "item/{id}?platform={platform}"
    const val BOOSTER = "booster"
    const val PAIRING = "pairing"
    const val GUIDE = "guide/{id}"
    const val MY_GAMES = "my_games"
}

/**
 * The hub's content: its theme layers (as every hub screen has them), the locals its screens read
 * (lite mode on a box short of memory, the G-Pad share) and the navigation between its screens.
 */
@Composable
fun HubApp(activity: MainActivity) {
    val context = LocalContext.current
    // remember queries ActivityManager once for as long as HubApp stays composed, not on every
    // recomposition.
    val lite = remember { (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice }
    val share = ShareLocals.state.value
    ColorConstants2.ProvideTheme(@Composable {
        ColorConstants2.ProvideThemeDark(@Composable {
            // These are provided inside both theme layers, so the innermost values given here are
            // the ones the screens read.
            CompositionLocalProvider(
                LocalContentColor provides Color(ColorConstants2.contentColor.toULong()),
                LiteMode.local provides lite,
                ShareLocals.current provides share,
            ) { HubNavigation(activity) }
        }, HubComposer.of(currentComposer), 0)
    }, HubComposer.of(currentComposer), 0)
}

@Composable
private fun HubNavigation(activity: MainActivity) {
    val nav = rememberNavController()
    // Reassigned on each recomposition, but rememberNavController keeps the same controller, so
    // the activity always holds the one driving this NavHost.
    activity.navController = nav
    NavHost(nav, startDestination = HubRoutes.HOME) {
        // The id callbacks build routes without a query, so an item opened from home reaches its
        // page with a null platform.
        composable(HubRoutes.HOME) {
            // The home's store and files callbacks (its second and third): nothing on the home calls them.
            HubScreen.renderHubScreen(
                { nav.navigate(HubRoutes.MY_GAMES) }, {}, {}, { nav.navigate(HubRoutes.PAIRING) }, { nav.navigate(HubRoutes.BOOSTER) },
                { id: String -> nav.navigate("item/$id") }, { id: String -> nav.navigate("guide/$id") },
                HubComposer.of(currentComposer), 0,
            )
        }
        // The store's item page (CoreUtils.renderCoreDetails), the booster and G-Pad pairing (ComposeHelpers),
        // the setup guide reader and My Games. Back from each returns home (the item page opened from My Games, there).
        composable(HubRoutes.ITEM, listOf(navArgument("platform") { type = NavType.StringType; nullable = true })) { entry ->
            // Opened from a tile, for no platform; from My Games, for the platform of a game whose emulator or cores
            // are missing: the page's onInstalled (that game's emulator ready) goes back to it like Back.
            CoreUtils.renderCoreDetails(entry.arguments?.getString("id").orEmpty(), { nav.popBackStack() }, entry.arguments?.getString("platform"),
                InstalledCallback { nav.popBackStack() }, HubComposer.of(currentComposer), 0)
        }
        composable(HubRoutes.BOOSTER) { ComposeHelpers.gameBoosterScreen({ nav.popBackStack() }, HubComposer.of(currentComposer), 0) }
        composable(HubRoutes.PAIRING) {
            // The G-Pad share runs while the pairing screen is shown: it opens on its own thread,
            // and stops after that when the screen is left.
            val context = LocalContext.current
            // Keyed on Unit, so a server is created once each time the pairing destination enters
            // the composition, not on recomposition; leaving the destination runs onDispose.
            DisposableEffect(Unit) {
                val server = ApkShareServer(context)
                val opening = ng0.B("gpad-share-open") { server.open() }
                onDispose { ng0.B("gpad-share-stop") { opening.join(); server.stop() } }
            }
            ComposeHelpers.gamepadPairingScreen({ nav.popBackStack() }, HubComposer.of(currentComposer), 0)
        }
        composable(HubRoutes.GUIDE) { entry -> GuideReader(entry.arguments?.getString("id").orEmpty()) { nav.popBackStack() } }
        // Uri.encode keeps a platform containing spaces, '&' or '?' from breaking the query
        // string; the item page's Back and onInstalled both pop back to this screen.
        composable(HubRoutes.MY_GAMES) { MyGamesScreen({ id, platform -> nav.navigate("item/$id?platform=${Uri.encode(platform)}") }) { nav.popBackStack() } }
    }
}
