/*
 * Renders one row of a lazy download list. Given the item index, it takes the entry and draws a
 * category header when the category differs from the previous item in parentEntries. It then
 * derives a downloaded flag and a partial byte count through
 * DownloadStateHelper.produceDownloadState, and builds a status line, a tint and three callbacks
 * before handing everything to AppUtils.renderDownloadCard. The constructor captures the lists,
 * the shared progress, the active id and the callbacks. invoke runs once per item with the item
 * scope, index, composer and a changed mask.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.TextStyle;
import com.welrobex.R;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class DownloadRowContent implements Function4 {
    public final List entries;
    public final List parentEntries;
    public final int groupId;
    /**
     * Shared progress for whichever download is running; invoke ignores it for rows whose id
     * differs from its own.
     */
    public final DownloadProgress2 downloadProgress;
    /**
     * When it equals an entry's id, that row shows a confirmation prompt instead of its normal
     * status and takes the active color.
     */
    public final String activeId;
    /**
     * A FocusRequester despite its name; it is attached only to the row whose entry equals the
     * last element of parentEntries.
     */
    public final FocusRequester modifier;
    public final Function1 onDownload;
    public final Function1 onPause;
    public final Function1 onStop;

    public DownloadRowContent(List entries, List parentEntries, int groupId, DownloadProgress2 downloadProgress, String activeId, FocusRequester modifier, Function1 onDownload, Function1 onPause, Function1 onStop) {
        this.entries = entries;
        this.parentEntries = parentEntries;
        this.groupId = groupId;
        this.downloadProgress = downloadProgress;
        this.activeId = activeId;
        this.modifier = modifier;
        this.onDownload = onDownload;
        this.onPause = onPause;
        this.onStop = onStop;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        long total;
        LazyItemScope items = (LazyItemScope) obj;
        int i = ((Number) obj2).intValue();
        HubComposer composer = (HubComposer) obj3;
        int intValue = ((Number) obj4).intValue();
        // Fills the changed-mask bits for the item scope and the index when the caller left them
        // unset, by asking the composer whether each argument changed.
        if ((intValue & 6) == 0) {
            intValue |= (composer.changed(items) ? 4 : 2) | intValue;
        }
        if ((intValue & 48) == 0) {
            intValue |= composer.changedInt(i) ? 32 : 16;
        }
        // When the composer reports nothing to redo, the whole group is skipped and the earlier
        // output kept.
        if (!composer.shouldExecute(intValue & 1, (intValue & 147) != 146)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // entries supplies the row data, while the header check and the focus target below read
        // parentEntries; both are indexed by the same i.
        DownloadEntry entry = (DownloadEntry) this.entries.get(i);
        composer.startReplaceableGroup(-408255419);
        Spacing modifier = Spacing.EMPTY;
        List parents = this.parentEntries;
        // A header is drawn for index 0 and whenever the category object differs by reference from
        // the previous item's; the else branch opens an empty group so both paths emit one group
        // at this position.
        if (i == 0 || ((DownloadEntry) parents.get(i - 1)).category != entry.category) {
            composer.startReplaceableGroup(-408248042);
            String str = entry.category.name;
            TextStyle textStyle = TextColors.headerStyle;
            long color = ColorConstants2.headerColor;
            // Top padding is 0 on the first row and 14 between sections, with 8 below.
            TextLabel.Text(str, AppUtils.padding(modifier, 0.0f, i == 0 ? 0.0f : 14.0f, 0.0f, 8.0f, 5), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528);
            composer.endReplaceableGroup(false);
        } else {
            composer.startReplaceableGroup(-407947528);
            composer.endReplaceableGroup(false);
        }
        Boolean bool = Boolean.FALSE;
        Number number = entry.size;
        Integer num = Integer.valueOf(this.groupId);
        DownloadProgress2 progress = this.downloadProgress;
        // The state producers get the global progress id, read before progress is narrowed to this
        // entry further down.
        String str2 = progress != null ? progress.id : null;
        boolean changed = composer.changedInstance(entry);
        Object rememberedValue = composer.rememberedValue();
        Object romFileUtils = ThemeHolder.emptyValue;
        // The producer lambda is rebuilt only when the entry instance changes or the slot still
        // holds ThemeHolder.emptyValue; otherwise the remembered one is reused.
        if (changed || rememberedValue == romFileUtils) {
            rememberedValue = new EntryStateLambda(entry, null, (byte) 0);
            composer.updateRememberedValue(rememberedValue);
        }
        // This state starts at false and is read below as the downloaded flag.
        State rememberUpdatedState = DownloadStateHelper.produceDownloadState(bool, entry.id, num, str2, (Function2) rememberedValue, composer);
        Long l = 0L;
        String str3 = entry.id;
        String str4 = progress != null ? progress.id : null;
        boolean changed2 = composer.changedInstance(entry);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == romFileUtils) {
            rememberedValue2 = new EntryStateLambda(entry, null, (byte) 1);
            composer.updateRememberedValue(rememberedValue2);
        }
        // This state starts at 0 and holds the partial byte count; a positive value selects the
        // resume and cancel texts.
        State rememberUpdatedState2 = DownloadStateHelper.produceDownloadState(l, str3, num, str4, (Function2) rememberedValue2, composer);
        // From here on, progress is non-null only when it belongs to this entry.
        if (progress == null || !progress.id.equals(entry.id)) {
            progress = null;
        }
        boolean equal = GroupUtil.equal(this.activeId, entry.id);
        // Picks the status by priority: an active row with partial bytes and no finished download
        // asks to cancel and delete; other active rows ask to delete; progress with total > 0 and
        // downloaded >= total shows the file check; total > 0 shows a percentage; progress without
        // a total shows the generic downloading text; otherwise the downloaded, partial (with "of
        // size" when size is known) or plain download text. Example: 750 of 1000 gives
        // 750*100/1000 = 75, shown as "75% …", capped at 99.
        String joinStrings = (!equal || ((Boolean) rememberUpdatedState.getValue()).booleanValue() || ((Number) rememberUpdatedState2.getValue()).longValue() <= 0) ? equal ? "Удалить с приставки? ОК — да, Назад — нет" : (progress == null || (total = progress.total) <= 0 || progress.downloaded < total) ? (progress == null || progress.total <= 0) ? progress != null ? "Скачиваем… · ОК — пауза · держать ОК — отменить" : ((Boolean) rememberUpdatedState.getValue()).booleanValue() ? "Скачана · ОК — играть · держать ОК — удалить" : ((Number) rememberUpdatedState2.getValue()).longValue() > 0 ? "Недокачано " + AppUtils.formatByteSize(((Number) rememberUpdatedState2.getValue()).longValue()) + (number != null ? " из " + AppUtils.formatByteSize(number.longValue()) : "") + " · ОК — докачать · держать ОК — отменить" : "Скачать" + (number != null ? " · " + AppUtils.formatByteSize(number.longValue()) : "") : ((progress.downloaded * 100) / progress.total > 99L ? 99L : (progress.downloaded * 100) / progress.total) + "% · ОК — пауза · держать ОК — отменить" : "Проверяем файл… · ОК — остановить" : HashUtil.joinStrings("Отменить скачивание и удалить ", AppUtils.formatByteSize(((Number) rememberUpdatedState2.getValue()).longValue()), "? ОК — да");
        String str5 = entry.title;
        String str6 = entry.label;
        // Tint priority: active row, then downloaded, then the category color.
        long color2 = equal ? ColorConstants2.activeColor : ((Boolean) rememberUpdatedState.getValue()).booleanValue() ? ColorConstants2.downloadedColor : entry.category.color;
        // Only the entry equal to the last element of parentEntries gets the focus requester
        // attached.
        Modifier rowModifier = entry.equals(ListUtils.last(parents)) ? NodeContext.applyCleaner(modifier, this.modifier) : modifier;
        // The non-short-circuit | makes all three changed checks run on every pass, not only until
        // the first true.
        boolean changedBoolean = composer.changedBoolean(equal) | composer.changed(this.onDownload) | composer.changedInstance(entry);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedBoolean || rememberedValue3 == romFileUtils) {
            // The click handler captures equal, onDownload and entry, and is rebuilt when any of
            // them changes.
            rememberedValue3 = new DownloadCheckLambda(equal, this.onDownload, entry);
            composer.updateRememberedValue(rememberedValue3);
        }
        Modifier clickable = PermissionChecker.clickable(rowModifier, (Function1) rememberedValue3);
        boolean changed3 = composer.changed(this.onPause) | composer.changedInstance(entry);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed3 || rememberedValue4 == romFileUtils) {
            // Byte 0 binds onPause and byte 1 binds onStop; the two become the card's pause and
            // stop actions.
            rememberedValue4 = new EntryCallbackLambda(this.onPause, entry, (byte) 0);
            composer.updateRememberedValue(rememberedValue4);
        }
        Function0 action2 = (Function0) rememberedValue4;
        boolean changed4 = composer.changed(this.onStop) | composer.changedInstance(entry);
        Object rememberedValue5 = composer.rememberedValue();
        if (changed4 || rememberedValue5 == romFileUtils) {
            rememberedValue5 = new EntryCallbackLambda(this.onStop, entry, (byte) 1);
            composer.updateRememberedValue(rememberedValue5);
        }
        // The card receives the title, the status text, the disc icon, the tint, the label, the
        // clickable modifier and the two actions.
        AppUtils.renderDownloadCard(str5, joinStrings, R.drawable.ic_hub_disc, color2, str6, false, clickable, action2, (Function0) rememberedValue5, composer, 0, 32);
        // Closes the group opened after the early-skip check.
        composer.endReplaceableGroup(false);
        return Unit.INSTANCE;
    }
}
