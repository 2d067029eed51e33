/*
 * Static forwards for Compose node emission and semantics, plus the user's text for a failed
 * download's HTTP status. Every setter call goes to CoreHelpers.update and every key-hash call to
 * CoreHelpers.applyKeyHash, so set, update and y behave alike, as do reconcileKeyHash, initNode
 * and v.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater.set of the hand-compiled node emits under the hub's names (CoreHelpers has it once). */
public final class Notifier {
    public static void set(Function2 setter, HubComposer composer, Object value) {
        CoreHelpers.update(setter, composer, value);
    }

    public static void update(Function2 setter, HubComposer composer, Object value) {
        CoreHelpers.update(setter, composer, value);
    }

    /** ui's invalidateSemantics of a node (ActivationState's ActiveNode). */
    public static void invalidate(ActiveNode node) {
        // Tells Compose that the node's semantics changed, so they are rebuilt.
        androidx.compose.ui.node.SemanticsModifierNodeKt.invalidateSemantics(node);
    }

    public static void reconcileKeyHash(HubComposer composer) {
        CoreHelpers.applyKeyHash(composer);
    }

    public static void initNode(HubComposer composer) {
        CoreHelpers.applyKeyHash(composer);
    }

    /** The user's words for a failed HTTP request of a download. */
    public static String httpErrorMessage(int code) {
        // The codes are checked in this order: 401 or 403 means access, 404 means not found, 429
        // or any code from 500 up means busy, and anything else gets the generic text. For
        // example, 503 gives the busy text and 418 the generic one.
        if (code == 401 || code == 403) return "Нет доступа к файлу (HTTP " + code + ")";
        if (code == 404) return "Файл не найден на сервере (HTTP 404)";
        if (code == 429 || code >= 500) return "Сервер занят. Повторите позже (HTTP " + code + ")";
        return "Ошибка загрузки (HTTP " + code + ")";
    }

    // Under the item page's letters.

    public static void y(Function2 setter, HubComposer composer, Object value) {
        CoreHelpers.update(setter, composer, value);
    }

    public static void v(HubComposer composer) {
        CoreHelpers.applyKeyHash(composer);
    }

    /** The touch bounds in the root of a semantics modifier node (touchBoundsInRoot). */
    public static BoundsRect e(ModifierNode node, boolean useMinimumTouchTarget, boolean clip) {
        return StorePartsKt.touchBoundsInRoot(node.node, useMinimumTouchTarget);
    }
}
