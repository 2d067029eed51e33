/*
 * Composable helpers for text styling. Icon merges the given TextStyle over the value read for
 * localStyle and provides the result to content through CompositionLocalProvider. Text fills in
 * omitted arguments, chooses a text color and passes a merged style to y00.a. Both build bit masks
 * from changed and the composer's answers, and the boolean from composer.N decides whether the
 * body runs or Q is called. Afterwards each stores a restart object with the caller's arguments in
 * the scope returned by r.
 */
package unnamed;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

/** material3's Text file: LocalTextStyle, ProvideTextStyle (Icon) and Text. */
public abstract class Ui {
    public static final ProvidableCompositionLocal localStyle;

    static {
        localStyle = TextKt.getLocalTextStyle();
    }

    /**
     * dirty: style gets 4 when composer.f reports it and 2 otherwise, OR'd with changed; content's
     * 0x30 field is filled from composer.h only when the caller left it zero.
     */
    public static final void Icon(TextStyle style, Function2 content, UiComposer composer, int changed) {
        composer.W(15327438);
        int dirty = (composer.f(style) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        // The second argument is false only when dirty & 0x13 equals 18: bit 0 clear, style's 2
        // and content's 16; for example changed 0 with both reported unchanged gives dirty 18.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            ProvidableCompositionLocal local = Ui.localStyle;
            // TextStyle.merge lets fields set in style override the provided value; the flags
            // passed on keep content's bits and add 8.
            CompositionLocalKt.CompositionLocalProvider(local.provides(((TextStyle) composer.j(local)).merge(style)), content, composer.composer, dirty & 0x70 | 8);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            // The restart keeps the original changed rather than dirty, so a replay recomputes the
            // flags from the caller's bits.
            scope.d = new UiIconRestart(style, content, changed);
        }
    }

    /** Text with the composer under its RecomposeContext name. */
    public static final void Text(String text, Modifier modifier, long color, long fontSize, long letterSpacing,
            TextAlignment paragraphStyle, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, RecomposeContext composer, int changed, int changed1, int defaults) {
        // Converts the composer with uiComposer() and passes every other argument through
        // unchanged.
        Text(text, modifier, color, fontSize, letterSpacing, paragraphStyle, lineHeight, overflow, softWrap, maxLines, minLines,
                style, composer.uiComposer(), changed, changed1, defaults);
    }

    public static final void Text(String text, Modifier modifier, long color, long fontSize, long letterSpacing,
            TextAlignment paragraphStyle, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, UiComposer composer, int changed, int changed1, int defaults) {
        composer.W(1809465675);
        // Bit flags record which arguments changed and which fall back to their defaults.
        int dirty;
        // Each argument has a field in the mask; when the caller left text's field (mask 6) zero,
        // composer.f picks 4 or 2, otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A set defaults bit means the argument was omitted: its field is filled with both bits
        // (0x30 here, 0x180 for color), and the real default is substituted in the body.
        int modifierDefault = defaults & 2;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.e(color) ? 256 : 128;
        }
        // 0x36db6c00 fills the remaining fields of the first mask with fixed bits instead of
        // asking the composer; 0xdb0 does the same for the second mask below.
        int dirtyAll = dirty | 0x36db6c00;
        int alignDefault = defaults & 0x400;
        int dirty1;
        TextAlignment currentAlign;
        if (alignDefault != 0) {
            dirty1 = changed1 | 6;
            currentAlign = paragraphStyle;
        } else {
            currentAlign = paragraphStyle;
            dirty1 = (composer.f(paragraphStyle) ? 4 : 2) | changed1;
        }
        int dirty1All = dirty1 | 0xdb0;
        int maxLinesDefault = defaults & 0x4000;
        if (maxLinesDefault != 0) {
            dirty1All = dirty1 | 0x6db0;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1All |= composer.d(maxLines) ? 16384 : 8192;
        }
        // Style's field is 8388608 when it is not defaulted and composer.f reports it, otherwise
        // 4194304.
        int dirtyStyle = dirty1All | 0x1b0000
                | ((defaults & 0x20000) == 0 && composer.f(style) ? 8388608 : 4194304);
        int currentOverflow = 1;
        TextStyle currentStyle;
        // 0x12492493 selects bit 0 and the 2-bit of every field, and 306783378 is that mask
        // without bit 0. Skipping needs bit 0 clear and every field reporting 2; for example, text
        // reported with 4 lacks its 2-bit, so the body runs. 0x492493 against 4793490 applies the
        // same test to dirtyStyle.
        if (composer.N(dirtyAll & 1,
                (dirtyAll & 0x12492493) != 306783378 || (0x492493 & dirtyStyle) != 4793490)) {
            composer.S();
            // With bit 0 of changed set and x() false, the incoming arguments are kept and only
            // style's default bits are cleared; otherwise omitted arguments get their defaults.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                currentOverflow = overflow;
                currentStyle = style;
                dirtyStyle = (defaults & 0x20000) != 0 ? dirtyStyle & 0xfe3fffff : dirtyStyle;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (colorDefault != 0) {
                    color = zd.g;
                }
                // On this path fontSize always becomes textUnitUnspecified, and letterSpacing and
                // lineHeight copy that value below.
                fontSize = ComposePartsKt.textUnitUnspecified();
                if (alignDefault != 0) {
                    currentAlign = null;
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                // An omitted style is read from localStyle and its bits cleared with 0xfe3fffff;
                // either way softWrap becomes true and minLines 1.
                if ((defaults & 0x20000) != 0) {
                    currentStyle = (TextStyle) composer.j(localStyle);
                    dirtyStyle &= 0xfe3fffff;
                    letterSpacing = fontSize;
                    softWrap = true;
                    minLines = 1;
                    lineHeight = letterSpacing;
                } else {
                    currentStyle = style;
                    letterSpacing = fontSize;
                    lineHeight = letterSpacing;
                    softWrap = true;
                    minLines = 1;
                }
            }
            composer.q();
            composer.V(-565217106);
            long textColor;
            // 16L marks an unspecified color: use the style's color, then fall back to the value
            // read for LocalContentColor.
            if (color != 16L) {
                textColor = color;
            } else {
                composer.V(-565216333);
                textColor = ComposePartsKt.textStyleColor(currentStyle);
                if (textColor == 16L) {
                    textColor = ComposePartsKt.colorValue(composer.j(ContentColorKt.getLocalContentColor()));
                }
                composer.p(false);
            }
            composer.p(false);
            // The merged style carries textColor, fontSize, letterSpacing, the alignment's a field
            // (0 when currentAlign is null) and lineHeight; the last argument repacks bits of
            // dirtyAll and dirtyStyle for the callee.
            y00.a(text, currentModifier,
                    ComposePartsKt.textStyleMerge(currentStyle, textColor, fontSize, letterSpacing, currentAlign != null ? currentAlign.a : 0,
                            lineHeight),
                    currentOverflow, softWrap, maxLines, minLines, composer,
                    dirtyAll << 18 & 0x70000000 | (dirtyAll & 0x7e | 0x36c00 | dirtyStyle << 6 & 0x380000 | 0xc00000));
        } else {
            // When skipped, the caller's overflow and style are kept, so the restart records them
            // unchanged.
            composer.Q();
            currentStyle = style;
            currentOverflow = overflow;
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            // The restart gets the values as resolved above together with the caller's original
            // changed, changed1 and defaults.
            scope.d = new UiTextRestart(text, currentModifier, color, fontSize, letterSpacing, currentAlign, lineHeight,
                    currentOverflow, softWrap, maxLines, minLines, currentStyle, changed, changed1, defaults);
        }
    }
}
