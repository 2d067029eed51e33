/*
 * Draws the hero's end icon. It loads an icon from the item's tags, then renders it at size 120,
 * with the installed flag deciding its look.
 */
package unnamed;

/** The big icon at the end of the hero: the item's app icon, or its own, grey while the app is not installed. */
public final class ColorConstants {
    public static void actionButton(HubItem item, boolean isInstalled, HubComposer composer, int changed) {
        HubScreen.renderIcon(item, HubScreen.loadIcon(item.tags(), composer), true, 120, isInstalled, composer, 0);
    }
}
