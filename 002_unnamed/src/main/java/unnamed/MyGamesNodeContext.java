package unnamed;
/*
 * Stand-in for the statics appended to 001's NodeContext.java (Modifier.focusRequester under the names the
 * My Games rows call, TaggedFunction kind 7's resolveName), while NodeContext.java waits in the exclusion list: delete this file when it comes out.
 */
final class NodeContext {
    public static androidx.compose.ui.Modifier applyCleaner(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focus) {
        return androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focus);
    }
    public static ComposeModifier modifierWith(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focus) {
        return new ComposeModifier(androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focus));
    }
    public static Object resolveName(Item item, android.content.res.Resources resources) {
        throw new UnsupportedOperationException("resolveName");
    }

    /** ComposeBlockLambda's install card: its row's arrangement (c) and its column's (d). */
    public static final NoOpRenderObject c = new NoOpRenderObject(LayoutUtil.arrangeStart);
    public static final androidx.compose.foundation.layout.Arrangement.Vertical d = LayoutUtil.arrangeTop;
}
