/*
 * Packs eleven composable or animation callbacks into one two-argument function object. A
 * constructor stores a kind byte and three captured values. invoke switches on kind and casts
 * those values and its two call arguments to the types that branch needs. It then forwards them to
 * another composable, emits layout nodes through the composer, or updates animation state. Kinds 0
 * to 9 have their own cases and any other byte falls to the default branch. Each branch returns
 * x32.a, except case 5 with an unmatched install state, which returns null.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeBlockLambda implements Function2 {
    /**
     * Chosen once by whichever constructor ran. It decides both the branch in invoke and how arg1
     * to arg3 are read, so a tag paired with objects of the wrong types fails with
     * ClassCastException at the first cast.
     */
    public final byte kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Always builds kind 4. The tag goes to arg2 and the renderer to arg1, the reverse of
     * parameter order, because case 4 reads them that way. sourceInfo is accepted but never
     * stored.
     */
    public ComposeBlockLambda(String tag, Function0 renderer, Function2 content, int sourceInfo) {
        this.kind = 4;
        this.arg2 = tag;
        this.arg1 = renderer;
        this.arg3 = content;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Fields are copied into locals along with two shared values. MG is what composer.M() is
        // compared against to spot a slot with nothing remembered yet. U is the value every
        // finished branch returns.
        byte kind = this.kind;
        Object MG = ThemeHolder.a;
        Object U = x32.a;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            case 0: {
                Function0 function2 = (Function0) arg1;
                ConnectionState state = (ConnectionState) arg2;
                MemoState content = (MemoState) arg3;
                // Forwarding cases like this one unbox the second argument only so that a null or
                // non-Integer fails here. They then pass fixed flags built by FlagUtils.G rather
                // than the caller's bits.
                HubComposer composer = (HubComposer) o1;
                ((Integer) o2).getClass();
                au.k(function2, state, content, composer, FlagUtils.G(385));
                return U;
            }
            case 1: {
                ComposeModifier composeModifier = (ComposeModifier) arg1;
                w01 mutableState = (w01) arg2;
                MemoState composableLambda = (MemoState) arg3;
                HubComposer composer = (HubComposer) o1;
                int intValue = (Integer) o2;
                int dirty = intValue;
                // The body runs only when P, given bit 0 of the flags and whether bits 0 and 1
                // differ from 2, returns true; otherwise composer.S() is called instead. For
                // example, flags of 2 pass P the arguments (0, false).
                if (composer.P(intValue & 1, (dirty & 3) != 2)) {
                    Object remembered = composer.M();
                    // The SwipeCallback is built only while M() still returns MG. h0 then stores
                    // it, so later passes through this slot reuse the same instance instead of
                    // creating a new one.
                    if (remembered == MG) {
                        remembered = new SwipeCallback(mutableState, (byte) 0);
                        composer.h0(remembered);
                    }
                    // The remembered callback is attached to the caller's modifier before the box
                    // layout is created.
                    ComposeModifier modifier = CoreUtils.withPointerCallback(composeModifier, (Function1) remembered);
                    BoxPolicy boxMeasurePolicy = zg.c(GameStoreCatalog.TOP_START, true);
                    int keyHash = Long.hashCode(composer.T);
                    CompositionScope compositionScope = composer.l();
                    ComposeModifier materialized = AppUtils.withRestartGroup(composer, modifier);
                    ComposeTracing.c.getClass();
                    // Every node emitted in this class follows the same sequence. a0 comes first,
                    // then either k or k0 depending on S, then Notifier.y writes the measure
                    // policy, scope, key hash and modifier in that order. Child content follows,
                    // and p(true) closes the node.
                    composer.a0();
                    if (composer.S) {
                        composer.k();
                    } else {
                        composer.k0();
                    }
                    Notifier.y(GameStoreCatalog.KIND_13, composer, boxMeasurePolicy);
                    Notifier.y(GameStoreCatalog.KIND_12, composer, compositionScope);
                    Notifier.y(GameStoreCatalog.KIND_14, composer, (Integer) keyHash);
                    Notifier.v(composer);
                    Notifier.y(GameStoreCatalog.KIND_11, composer, materialized);
                    // Child content is composed inside the open node, before p(true) closes it.
                    composableLambda.h(composer, 0);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return U;
            }
            // Like case 0, this case forwards its captured values with flags from FlagUtils.G(1)
            // and ignores the caller's flags.
            case 2: {
                q81 lastTapState = (q81) arg1;
                RomFileUtils listener = (RomFileUtils) arg2;
                MemoState composableLambda = (MemoState) arg3;
                HubComposer composer = (HubComposer) o1;
                ((Integer) o2).getClass();
                up.a(lastTapState, listener, composableLambda, composer, FlagUtils.G(1));
                return U;
            }
            case 3: {
                ComposeModifier modifier = (ComposeModifier) arg1;
                hz1 content = (hz1) arg2;
                MemoState composableLambda = (MemoState) arg3;
                HubComposer composer = (HubComposer) o1;
                ((Integer) o2).getClass();
                au.j(modifier, content, composableLambda, composer, FlagUtils.G(385));
                return U;
            }
            case 4: {
                // Reads the fields in the swapped order set by the kind-4 constructor.
                String key = (String) arg2;
                Function0 block = (Function0) arg1;
                Function2 content = (Function2) arg3;
                HubComposer composer = (HubComposer) o1;
                ((Integer) o2).getClass();
                AppUtils.showLibraryScreen(key, block, content, composer, FlagUtils.G(1));
                return U;
            }
            case 5: {
                // Shows the download / install progress for the current install state.
                Function2 kind11 = GameStoreCatalog.KIND_11;
                Function2 kind14 = GameStoreCatalog.KIND_14;
                Function2 kind12 = GameStoreCatalog.KIND_12;
                Function2 kind13 = GameStoreCatalog.KIND_13;
                InstallState state = (InstallState) arg1;
                String name = (String) arg2;
                String msg = (String) arg3;
                HubComposer composer = (HubComposer) o1;
                int intValue = (Integer) o2;
                NoOpRenderObject renderObject = NodeContext.c;
                androidx.compose.ui.Alignment.Vertical themeFont = GameStoreCatalog.CENTER_VERTICALLY;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    if (GroupUtil.h(state, InstallIdle.INSTANCE)) {
                        composer.X(-1565991430);
                        // The idle message is name followed by a fixed escaped sentence, drawn in
                        // style TextColors.i.
                        String text = name + " \u0441\u043a\u0430\u0447\u0430\u0435\u0442\u0441\u044f \u0441 downloads.example \u0438 \u043e\u0442\u043a\u0440\u043e\u0435\u0442\u0441\u044f \u0441\u0438\u0441\u0442\u0435\u043c\u043d\u044b\u0439 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0449\u0438\u043a \u043f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0438.";
                        androidx.compose.ui.text.TextStyle body1TextStyle = TextColors.i;
                        TextLabel.b(text, null, ColorConstants2.f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, body1TextStyle, composer, 0, 0, 65530);
                        composer.p(false);
                    } else {
                        boolean downloading = state instanceof InstallDownloading;
                        Spacing modifier = Spacing.b;
                        if (downloading) {
                            composer.X(642228819);
                            // The downloading view is a column holding the progress text, a spacer
                            // and a bar made of a track box with an inner fill.
                            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.of(NodeContext.d, GameStoreCatalog.START, composer, 0);
                            int keyHash = Long.hashCode(composer.T);
                            CompositionScope compositionScope = composer.l();
                            ComposeModifier materialized = AppUtils.withRestartGroup(composer, modifier);
                            ComposeTracing.c.getClass();
                            composer.a0();
                            if (composer.S) {
                                composer.k();
                            } else {
                                composer.k0();
                            }
                            Notifier.y(kind13, composer, columnPolicy);
                            Notifier.y(kind12, composer, compositionScope);
                            // The key hash is written through FloatHashing.r with kind14, where
                            // case 1 uses a direct Notifier.y call.
                            FloatHashing.r(keyHash, composer, kind14, composer);
                            Notifier.y(kind11, composer, materialized);
                            InstallDownloading progressState = (InstallDownloading) state;
                            long downloaded = progressState.downloaded;
                            long total = progressState.total;
                            // sign is the signum of total. Only a positive total produces a bar
                            // fraction and a percentage, so a zero or negative total never reaches
                            // the percent division.
                            int sign = total < 0L ? -1 : total == 0L ? 0 : 1;
                            float fraction = 0.0F;
                            if (sign > 0) {
                                // Example: 30 downloaded of 120 gives a ratio of 0.25 before it
                                // passes through SwipeUtils.q with bounds 0 and 1.
                                fraction = SwipeUtils.q((float) downloaded / total, 0.0F, 1.0F);
                            }
                            String progressText;
                            if (sign > 0) {
                                String downloadedText = CoreUtils.formatSize(downloaded);
                                String totalText = CoreUtils.formatSize(total);
                                // The percentage uses long integer division and truncates. For
                                // example, 119 of 120 gives 11900 / 120 = 99, not 100.
                                long percent = downloaded * 100L / total;
                                progressText = FloatHashing.p("\u0421\u043a\u0430\u0447\u0438\u0432\u0430\u0435\u043c ", name, ": ", downloadedText,
                                        " \u0438\u0437 ").append(totalText).append(" (").append(percent).append("%)").toString();
                            } else {
                                // Without a positive total, only the downloaded size is shown and
                                // the bar stays at fraction 0.
                                progressText = "\u0421\u043a\u0430\u0447\u0438\u0432\u0430\u0435\u043c " + name + ": " + CoreUtils.formatSize(downloaded);
                            }
                            androidx.compose.ui.text.TextStyle bodyMedium = TextColors.h;
                            TextLabel.b(progressText, null, ColorConstants2.e, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 65530);
                            SpacerLayout.c(composer, ComposeHelpers.verticalPadding(modifier, 12.0F));
                            // The track fills the full width with vertical padding, and its
                            // background and shape come from au.s with trackColor and shape.
                            ComposeModifier modifier2 = ComposeHelpers.verticalPadding(ComposeHelpers.fillWidth(modifier, 1.0F), 14.0F);
                            long trackColor = ColorConstants2.c;
                            JsonlUtil shape = vi0.d;
                            ComposeModifier modifier3 = au.s(modifier2, trackColor, shape);
                            BoxPolicy boxMeasurePolicy = zg.c(GameStoreCatalog.TOP_START, false);
                            int innerKeyHash = Long.hashCode(composer.T);
                            CompositionScope compositionScope2 = composer.l();
                            ComposeModifier materialized2 = AppUtils.withRestartGroup(composer, modifier3);
                            composer.a0();
                            if (composer.S) {
                                composer.k();
                            } else {
                                composer.k0();
                            }
                            Notifier.y(kind13, composer, boxMeasurePolicy);
                            Notifier.y(kind12, composer, compositionScope2);
                            FloatHashing.r(innerKeyHash, composer, kind14, composer);
                            Notifier.y(kind11, composer, materialized2);
                            // The fill reuses the track's shape with full height and a width
                            // factor of fraction, so a fraction of 0 gives a zero-width fill
                            // inside the track.
                            zg.a(au.s(ComposeHelpers.fillWidth(ComposeHelpers.fillHeight(modifier, 1.0F), fraction), ColorConstants2.d, shape), composer, 0);
                            // The two p(true) calls close the inner box and then the column.
                            // p(false) ends the group opened for this state.
                            composer.p(true);
                            composer.p(true);
                            composer.p(false);
                        } else if (GroupUtil.h(state, InstallCancelling.INSTANCE)) {
                            composer.X(-1564658554);
                            androidx.compose.ui.text.TextStyle bodyMedium2 = TextColors.h;
                            // A fixed message is passed with flags 6, unlike the other text calls,
                            // which pass 0.
                            TextLabel.b("\u041e\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0435\u043c \u0441\u043a\u0430\u0447\u0438\u0432\u0430\u043d\u0438\u0435\u2026", null, ColorConstants2.f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyMedium2, composer, 6, 0, 65530);
                            composer.p(false);
                        } else if (GroupUtil.h(state, InstallRunning.INSTANCE)) {
                            composer.X(-1564545528);
                            // The running message embeds name between two fixed escaped parts.
                            String verifyText = "\u041f\u0440\u043e\u0432\u0435\u0440\u0435\u043d\u043e. \u0423\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0435\u043c " + name + "\u2026 \u0415\u0441\u043b\u0438 \u043f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0430 \u0441\u043f\u0440\u043e\u0441\u0438\u0442 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u0435 \u2014 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u0435 \u043f\u0443\u043b\u044c\u0442\u043e\u043c.";
                            androidx.compose.ui.text.TextStyle bodyMedium3 = TextColors.h;
                            TextLabel.b(verifyText, null, ColorConstants2.e, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyMedium3, composer, 0, 0, 65530);
                            composer.p(false);
                        } else if (GroupUtil.h(state, InstallDone.INSTANCE)) {
                            composer.X(642275173);
                            // The done and failed views build their layout from renderObject
                            // aligned with CENTER_VERTICALLY. They then show a label, a horizontal
                            // spacer of 14 and a body text.
                            ImageAsset checkAssetX = ImageAssetLoader.a(renderObject, themeFont, composer, 48);
                            int keyHash = Long.hashCode(composer.T);
                            CompositionScope compositionScope3 = composer.l();
                            ComposeModifier materialized3 = AppUtils.withRestartGroup(composer, modifier);
                            ComposeTracing.c.getClass();
                            composer.a0();
                            if (composer.S) {
                                composer.k();
                            } else {
                                composer.k0();
                            }
                            Notifier.y(kind13, composer, checkAssetX);
                            Notifier.y(kind12, composer, compositionScope3);
                            FloatHashing.r(keyHash, composer, kind14, composer);
                            Notifier.y(kind11, composer, materialized3);
                            JsonMapParser.i("\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u043e", ColorConstants2.d, null, composer, 6);
                            SpacerLayout.c(composer, ComposeHelpers.horizontalPadding(modifier, 14.0F));
                            // The final text depends only on whether msg is non-null; msg itself
                            // is never displayed.
                            String text = msg != null ? "\u0413\u043e\u0442\u043e\u0432\u043e \u2014 \u0432\u0435\u0440\u043d\u0438\u0442\u0435\u0441\u044c \u043a \u0438\u0433\u0440\u0435 \u0438 \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u041e\u041a." : "\u0413\u043e\u0442\u043e\u0432\u043e \u2014 \u043c\u043e\u0436\u043d\u043e \u0437\u0430\u043f\u0443\u0441\u043a\u0430\u0442\u044c.";
                            androidx.compose.ui.text.TextStyle bodyMedium4 = TextColors.h;
                            TextLabel.b(text, null, ColorConstants2.e, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyMedium4, composer, 0, 0, 65530);
                            composer.p(true);
                            composer.p(false);
                        } else if (state instanceof InstallFailed) {
                            composer.X(642288985);
                            ImageAsset checkAssetY = ImageAssetLoader.a(renderObject, themeFont, composer, 48);
                            int keyHash = Long.hashCode(composer.T);
                            CompositionScope compositionScope4 = composer.l();
                            ComposeModifier materialized4 = AppUtils.withRestartGroup(composer, modifier);
                            ComposeTracing.c.getClass();
                            composer.a0();
                            if (composer.S) {
                                composer.k();
                            } else {
                                composer.k0();
                            }
                            Notifier.y(kind13, composer, checkAssetY);
                            Notifier.y(kind12, composer, compositionScope4);
                            FloatHashing.r(keyHash, composer, kind14, composer);
                            Notifier.y(kind11, composer, materialized4);
                            JsonMapParser.i("\u041e\u0448\u0438\u0431\u043a\u0430", ColorConstants2.g, null, composer, 6);
                            SpacerLayout.c(composer, ComposeHelpers.horizontalPadding(modifier, 14.0F));
                            // The failure text is taken directly from the failed state's message
                            // field.
                            String errorText = ((InstallFailed) state).message;
                            androidx.compose.ui.text.TextStyle bodyLarge = TextColors.i;
                            TextLabel.b(errorText, null, ColorConstants2.h, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 0, 0, 65530);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            // An unmatched state still opens and closes a group, calls f30.d(),
                            // and returns null in place of U.
                            composer.X(642221756);
                            composer.p(false);
                            f30.d();
                            U = null;
                        }
                    }
                } else {
                    composer.S();
                }
                return U;
            }
            case 6: {
                // Reads the fields in the layout set by the kind-6 constructor: list in arg2, map
                // in arg3, function in arg1.
                List items = (List) arg2;
                Map sizes = (Map) arg3;
                Function0 onDismiss = (Function0) arg1;
                HubComposer composer = (HubComposer) o1;
                ((Integer) o2).getClass();
                bf0.c(items, sizes, onDismiss, composer, FlagUtils.G(1));
                return U;
            }
            case 7: {
                CoroutineScope scope = (CoroutineScope) arg1;
                sn1 pagerState = (sn1) arg2;
                o11 lazyListState = (o11) arg3;
                // Here the arguments are floats, not a composer and flags. The first is kept and
                // the second is only unboxed.
                float f = (Float) o1;
                ((Float) o2).getClass();
                // A new u21 carrying f and both states is handed to a32.A together with scope and
                // the constant 3.
                a32.A(scope, null, new u21(f, pagerState, lazyListState, null), 3);
                return U;
            }
            case 8: {
                dh1 state = (dh1) arg1;
                hn1 flingDecay = (hn1) arg2;
                fn1 animationSpec = (fn1) arg3;
                float f = (Float) o1;
                ((Float) o2).getClass();
                // Works from the gap between the incoming f and the stored state.e, passing it
                // through flingDecay's e and then i.
                long velocity = flingDecay.i(flingDecay.e(f - state.e));
                hn1 translationAnimation = animationSpec.a;
                // The value from i is run through the translation held by animationSpec, then
                // converted back with flingDecay's h and e to give delta.
                float delta = flingDecay.e(flingDecay.h(translationAnimation.d(translationAnimation.k, velocity, 1)));
                // state.e is the only field this case changes. Adding delta moves it by that
                // amount on each call.
                state.e += delta;
                return U;
            }
            case 9: {
                NodeFactory measure = (NodeFactory) arg1;
                ComposeModifier modifier = (ComposeModifier) arg2;
                Function2 content = (Function2) arg3;
                HubComposer composer = (HubComposer) o1;
                ((Integer) o2).getClass();
                // Forwards with flags from FlagUtils.G(9) instead of the caller's flags.
                CoreUtils.renderSection(measure, modifier, content, composer, FlagUtils.G(9));
                return U;
            }
            default: {
                z82 block = (z82) arg1;
                dp composableLambda = (dp) arg2;
                MemoState content = (MemoState) arg3;
                HubComposer composer = (HubComposer) o1;
                int intValue = (Integer) o2;
                int dirty = intValue;
                if (composer.P(intValue & 1, (dirty & 3) != 2)) {
                    x3 page = block.e;
                    boolean invalid = composer.h(block);
                    Object remembered = composer.M();
                    // Unlike case 1, the remembered value is also rebuilt when composer.h(block)
                    // returns true. This keeps it tied to the current block instance.
                    if (invalid || remembered == MG) {
                        remembered = new y82(block, null, (byte) 0);
                        composer.h0(remembered);
                    }
                    GroupUtil.c((Function2) remembered, composer, page);
                    boolean invalid2 = composer.h(block);
                    Object remembered2 = composer.M();
                    if (invalid2 || remembered2 == MG) {
                        // A second y82 with tag 1 lives in its own slot under the same rule. Both
                        // slots are filled in the same order on every pass.
                        remembered2 = new y82(block, null, (byte) 1);
                        composer.h0(remembered2);
                    }
                    GroupUtil.c((Function2) remembered2, composer, page);
                    // Content runs last, after both remembered functions have been passed with
                    // page to GroupUtil.c.
                    composableLambda.a(page, content, composer, 0);
                } else {
                    composer.S();
                }
                return U;
            }
        }
    }

    /**
     * Stores the tag as kind and the three objects in parameter order. The caller must pair the
     * tag with the types its case casts to.
     */
    public ComposeBlockLambda(Object callback, Object flingDecay, Object dependencies, byte tag) {
        this.kind = tag;
        this.arg1 = callback;
        this.arg2 = flingDecay;
        this.arg3 = dependencies;
    }

    /**
     * Same layout as the previous constructor; the int argument is not stored.
     */
    public ComposeBlockLambda(Object owner, Object renderer, Function2 content, int sourceInfo, byte tag) {
        this.kind = tag;
        this.arg1 = owner;
        this.arg2 = renderer;
        this.arg3 = content;
    }

    /**
     * Always builds kind 6. The list goes to arg2, the map to arg3 and the function to arg1,
     * matching the casts in case 6. The last int is dropped.
     */
    public ComposeBlockLambda(List key, Map sourceInfo, Function0 renderer, int unused) {
        this.kind = 6;
        this.arg2 = key;
        this.arg3 = sourceInfo;
        this.arg1 = renderer;
    }
}
