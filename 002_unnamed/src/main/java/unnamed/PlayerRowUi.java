/*
 * Forwards every image argument unchanged and unwraps the hub composer to the Compose composer it
 * holds.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import coil3.compose.internal.AsyncImageState;
import kotlin.jvm.functions.Function1;

/**
 * coil's AsyncImage as PlayerRowLambda restarts it (the private overload over an AsyncImageState): the public
 * AsyncImage with the state's model and image loader. The caller's changed bits are for the private overload's
 * parameter order, so none are handed on.
 */
final class PlayerRowUi {
    static void render(AsyncImageState state, String contentDescription, Modifier modifier, Function1 transform, Function1 onState,
            Alignment alignment, ContentScale contentScale, HubComposer composer, int changed, int changed1) {
        // Both incoming changed masks are dropped and 0 is passed instead, so the image composable
        // compares each argument itself rather than reading bits laid out for a different
        // parameter order.
        HubSmallPartsKt.hubAsyncImage(state, contentDescription, modifier, transform, onState, alignment, contentScale, composer.composer, 0);
    }
}
