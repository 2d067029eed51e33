package unnamed;
/*
 * Stand-in for the two statics appended to 001's NodeContext.java (Modifier.focusRequester under the names the
 * My Games rows call), while NodeContext.java waits in the exclusion list: delete this file when it comes out.
 */
final class NodeContext {
    public static androidx.compose.ui.Modifier applyCleaner(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focus) {
        return androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focus);
    }
    public static ComposeModifier modifierWith(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focus) {
        return new ComposeModifier(androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focus));
    }
}
