/*
 * Draws one hub item as a Compose row: a weighted column with the title, the subtitle, a status
 * badge and an OK hint, followed by the item's action button. invoke receives the item, the
 * composer and the change flags, and skips the whole body when the flags show nothing changed. The
 * badge and hint depend on two values the lambda holds: the embedded flag and an optional
 * ApkRequest, which decides whether the store can install the app at this device's SDK level.
 * Three layout nodes are opened in nesting order and closed in reverse.
 */
package unnamed;

import android.os.Build;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StatusPanelLambda implements Function3 {
	/**
	 * Selects the behaviour of invoke; only tag 0 draws the panel, and any other tag throws.
	 */
	public final byte tag;
	public final Object state;
	public final boolean embedded;

	/**
	 * Always builds the panel variant (tag 0); the request may be null, and every use of it below
	 * checks for that.
	 */
	public StatusPanelLambda(boolean embedded, ApkRequest state) {
		this.tag = 0;
		this.embedded = embedded;
		this.state = state;
	}

	public StatusPanelLambda(byte tag, Object state, boolean embedded) {
		this.tag = tag;
		this.state = state;
		this.embedded = embedded;
	}

	@Override
	public final Object invoke(Object arg0, Object arg1, Object arg2) {
		byte tag = this.tag;
		boolean embedded = this.embedded;
		Object state = this.state;
		switch (tag) {
			case 0: {
				ApkRequest request = (ApkRequest) state;
				HubItem item = (HubItem) arg0;
				HubComposer composer = (HubComposer) arg1;
				int flags = (Integer) arg2;
				Action status = item.action;
				// When neither bit 2 nor bit 4 is set, the item's change state is computed here:
				// bit 8 selects an instance comparison instead of changed(). A changed item adds 4
				// and an unchanged one adds 2, so flags 0 with an unchanged item becomes 2.
				if ((flags & 6) == 0) {
					flags |= ((flags & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2;
				}

				// The body runs unless bits 1, 2 and 16 read exactly 18, for example flags 18; in
				// that case the group is skipped at the end.
				if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
					Modifier rowModifier = AppUtils.padding(ModifierUtils.fillMaxWidth(Spacing.empty, 1.0F), 48.0F, 0.0F, 2);
					Alignment.Vertical getCyrillicFont = UiDefaults.centerVertically;
					Arrangement.Horizontal boxAlignment = UiDefaults.startArrangement;
					MeasurePolicy rowPolicy = ImageAssetLoader.rowPolicy(boxAlignment, getCyrillicFont, composer, 48);
					// The composer's long key hash is folded to an int so it can be stored on the
					// node.
					int hash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap localCompositionProvider = composer.currentLocals();
					Modifier modifier = AppUtils.materialize(composer, rowModifier);
					// Every node is opened the same way: start it, create it when inserting or
					// reuse it otherwise, then set its measure policy, locals, key hash and
					// modifier. The matching endGroup(true) calls come later in reverse order.
					composer.startNode();
					Function2 applier = UiDefaults.setMeasurePolicy;
					if (composer.inserting) {
						composer.createNode();
					} else {
						composer.useNode();
					}

					Notifier.update(applier, composer, rowPolicy);
					applier = UiDefaults.setLocalMap;
					Notifier.update(applier, composer, localCompositionProvider);
					applier = UiDefaults.setKeyHash;
					Notifier.update(applier, composer, Integer.valueOf(hash));
					Notifier.initNode(composer);
					applier = UiDefaults.setModifier;
					Notifier.update(applier, composer, modifier);
					// Weight 1 lets the text column take whatever width the spacers and the action
					// button leave.
					FillSpacer weight = new FillSpacer(1.0F, true);
					Arrangement.Vertical columnAlignment = UiDefaults.top;
					Alignment.Horizontal getLatinFont = UiDefaults.start;
					MeasurePolicy columnPolicy = IconPainterFactory.columnPolicy(columnAlignment, getLatinFont, composer, 0);
					hash = Long.hashCode(composer.compoundKeyHash);
					localCompositionProvider = composer.currentLocals();
					modifier = AppUtils.materialize(composer, weight);
					composer.startNode();
					applier = UiDefaults.setMeasurePolicy;
					if (composer.inserting) {
						composer.createNode();
					} else {
						composer.useNode();
					}

					Notifier.update(applier, composer, columnPolicy);
					applier = UiDefaults.setLocalMap;
					Notifier.update(applier, composer, localCompositionProvider);
					applier = UiDefaults.setKeyHash;
					HashUpdater.updateHash(hash, composer, applier, composer);
					applier = UiDefaults.setModifier;
					Notifier.update(applier, composer, modifier);
					String title = item.title;
					TextStyle getBodyLarge = TextColors.bodyLarge;
					long getOnSurface = ColorConstants2.onSurface;
					TextLabel.text(title, null, getOnSurface, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, getBodyLarge, composer, 0, 3120, 55290);
					Modifier spacing = Spacing.NONE;
					Modifier gap = ModifierUtils.height(spacing, 8.0F);
					SpacerLayout.spacer(composer, gap);
					String subtitle = item.subtitle;
					TextStyle getBodyMedium = TextColors.bodyMedium;
					getOnSurface = ColorConstants2.onSurfaceVariant;
					TextLabel.text(subtitle, null, getOnSurface, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, getBodyMedium, composer, 0, 3120, 55290);
					gap = ModifierUtils.height(spacing, 16.0F);
					SpacerLayout.spacer(composer, gap);
					rowPolicy = ImageAssetLoader.rowPolicy(boxAlignment, getCyrillicFont, composer, 48);
					hash = Long.hashCode(composer.compoundKeyHash);
					localCompositionProvider = composer.currentLocals();
					modifier = AppUtils.materialize(composer, spacing);
					composer.startNode();
					applier = UiDefaults.setMeasurePolicy;
					if (composer.inserting) {
						composer.createNode();
					} else {
						composer.useNode();
					}

					Notifier.update(applier, composer, rowPolicy);
					applier = UiDefaults.setLocalMap;
					Notifier.update(applier, composer, localCompositionProvider);
					applier = UiDefaults.setKeyHash;
					HashUpdater.updateHash(hash, composer, applier, composer);
					applier = UiDefaults.setModifier;
					Notifier.update(applier, composer, modifier);
					// Offered from the store only when a download exists and the device meets its minimum SDK
					boolean inStore;
					if (!embedded && request != null && request.getDownloadUrl() != null) {
						Integer minSdk = request.minSdk;
						// A null minSdk sets no limit; with SDK_INT 28, a minSdk of 26 gives true
						// and a minSdk of 30 gives false.
						inStore = minSdk == null || minSdk.intValue() <= Build.VERSION.SDK_INT;
					} else {
						inStore = false;
					}

					// Each badge branch has its own replace group with a distinct key, so the
					// composer can swap the badge when the state changes. The branches are checked
					// in order: embedded first, then unsupported, then not installed, and finally
					// available in the store.
					if (embedded) {
						composer.startReplaceGroup(338800899);
						// An embedded item's badge depends on whether its action is a ListAction.
						String badgeText = status instanceof ListAction ? "Готово к запуску" : "Встроено в хаб";
						getOnSurface = ColorConstants2.builtIn;
						JsonMapParser.badge(badgeText, getOnSurface, null, composer, 0);
						composer.endGroup(false);

					} else if (!inStore) {
						if (request != null && request.isUnsupported()) {
							composer.startReplaceGroup(338806915);
							getOnSurface = ColorConstants2.unavailable;
							JsonMapParser.badge("Не для этой приставки", getOnSurface, null, composer, 6);
							composer.endGroup(false);

						} else {
							composer.startReplaceGroup(338809500);
							getOnSurface = ColorConstants2.unavailable;
							JsonMapParser.badge("Не установлено", getOnSurface, null, composer, 6);
							composer.endGroup(false);
						}
					} else {
						composer.startReplaceGroup(338803679);
						getOnSurface = ColorConstants2.available;
						JsonMapParser.badge("Есть в Game Store", getOnSurface, null, composer, 6);
						composer.endGroup(false);

					}

					gap = ModifierUtils.width(spacing, 16.0F);
					SpacerLayout.spacer(composer, gap);
					// The hint follows the same order as the badge; for embedded items the action
					// type picks between launch, read and open.
					String hint;
					if (embedded) {
						if (status instanceof ListAction) {
							hint = "ОК — запустить";

						} else {
							if (status instanceof ReadingStatus) {
								hint = "ОК — читать";

							} else {
								hint = "ОК — открыть";

							}
						}
					} else if (inStore) {
						// request is non-null here because inStore can only be true when it was
						// checked.
						String versionName = request.versionName;
						String installText = "ОК — установить";
						if (versionName != null) {
							// A version name is appended after a space, so "1.2" yields the
							// install text followed by " 1.2".
							installText = installText + " " + versionName;

						}
						hint = installText;

					} else {
						String missingText = "Установите приложение на приставку";
						// request may still be null in this branch, in which case the generic
						// install message stays.
						if (request != null && request.isUnsupported()) {
							missingText = "Нет сборки под процессор этой приставки";

						}
						hint = missingText;
					}

					getOnSurface = ColorConstants2.onSurfaceVariant;
					TextStyle getLabelSmall = TextColors.labelSmall;
					TextLabel.text(hint, null, getOnSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, getLabelSmall, composer, 0, 0, 65530);
					// These two calls close the inner row and then the column, in that order.
					composer.endGroup(true);
					composer.endGroup(true);
					gap = ModifierUtils.width(spacing, 40.0F);
					SpacerLayout.spacer(composer, gap);
					// Passes the item's change bits (mask 14) with bit 8 set, so flags 4 becomes
					// 12.
					ColorConstants.actionButton(item, embedded, composer, flags & 14 | 8);
					gap = ModifierUtils.width(spacing, 48.0F);
					SpacerLayout.spacer(composer, gap);
					// Closes the outer row opened first, which balances all three startNode calls.
					composer.endGroup(true);

					return Unit.INSTANCE;

				} else {
					composer.skipToGroupEnd();

					return Unit.INSTANCE;
				}
			}
			default:
				// Kinds 1 and 2 were library lambdas (a composed modifier, a swipeable one) the shrinker merged in
				// here; the build takes those from the real library, and nothing makes this lambda with them.
				throw new IllegalStateException("kind " + tag);
		}

	}
}
