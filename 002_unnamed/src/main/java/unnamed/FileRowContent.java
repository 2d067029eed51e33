/*
 * Item content for a lazy list, with two modes chosen by switchId. Mode 0 draws a row for the
 * FileRecord at the given index, either a folder or a file. Any other value draws a row for the
 * StorageRoot at that index. In both modes the first row gets the modifier tied to the scope
 * FocusRequester. Each mode keeps its click lambda in a composer slot and rebuilds it only when
 * its inputs change or the slot is still empty. firstArg and secondArg are Function1 callbacks in
 * mode 0 and w01 states in the other mode.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import com.welrobex.R;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class FileRowContent implements Function4 {
    /**
     * 0 selects file rows; every other value selects storage-root rows.
     */
    public final byte switchId;
    public final List items;
    public final FocusRequester scope;
    public final Object firstArg;
    public final Object secondArg;

    public FileRowContent(List list, FocusRequester scope, Object obj, Object obj2, byte b) {
        this.switchId = b;
        this.items = list;
        this.scope = scope;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final Object invoke(Object $this$item, Object index, Object composer, Object dirty) {
        byte b = this.switchId;
        Object unit = x32.a;
        // nextSlot returns this marker for a slot that has never been filled, which forces the
        // click lambda to be created.
        Object romFileUtils = ThemeHolder.EMPTY_MARKER;

        List list = this.items;
        FocusRequester scope = this.scope;
        Object obj = this.secondArg;
        Object obj2 = this.firstArg;
        ComposeModifier composeModifier = Spacing.defaultModifier;

        switch (b) {
            case 0:
                ComposeModifier composeModifier2;
                LazyItemScope itemScope = (LazyItemScope) $this$item;
                int intValue = ((Number) index).intValue();
                HubComposer composerImpl = (HubComposer) composer;
                int intValue2 = ((Number) dirty).intValue();
                Function1 callback = (Function1) obj;
                Function1 callback2 = (Function1) obj2;
                int i = intValue2;
                // When dirty leaves the item-scope bits (mask 6) at zero, the change is computed
                // here: 4 if changed, 2 if not. The index bits (mask 48) work the same way with 32
                // and 16.
                if ((intValue2 & 6) == 0) {
                    i |= !composerImpl.hasChanged(itemScope) ? 2 : 4;
                }
                if ((intValue2 & 48) == 0) {
                    i |= composerImpl.hasChangedInt(intValue) ? 32 : 16;
                }
                // (i & 147) == 146 holds only when the scope bits read 2, the index bits read 16,
                // bit 128 is set and bit 0 is clear. That is the one case passed to shouldRun as
                // skippable.
                if (composerImpl.shouldRun(i & 1, (i & 147) != 146)) {
                    FileRecord fileRecord = (FileRecord) list.get(intValue);
                    composerImpl.beginGroup(-747033675);
                    // Only index 0 gets the focus modifier, so the FocusRequester attaches to a
                    // single row.
                    if (intValue == 0) {
                        composeModifier2 = NodeContext.modifierWith(composeModifier, scope);
                    } else {
                        composeModifier2 = composeModifier;
                    }
                    File file = fileRecord.file;
                    if (fileRecord.isFolder) {
                        composerImpl.beginGroup(-746909087);
                        String string = file.getName();
                        long j = ColorConstants2.defaultTint;
                        // The non-short-circuit | evaluates both change checks on every pass.
                        boolean changed = composerImpl.hasChanged(callback2) | composerImpl.hasChangedInstance(file);
                        Object nextSlot = composerImpl.nextSlot();
                        if (changed || nextSlot == romFileUtils) {
                            FileClickLambda clickLambda = new FileClickLambda(callback2, file, (byte) 1);
                            composerImpl.updateSlot(clickLambda);
                            nextSlot = clickLambda;
                        }
                        Function0 action2 = (Function0) nextSlot;
                        // A folder row has no subtitle, uses the folder icon and the default tint,
                        // and always opens through FileClickLambda mode 1.
                        AppUtils.showGameItem(string, null, R.drawable.ic_hub_folder, j, (String) null, false, composeModifier2, null, action2, composerImpl, 48, 176);
                        composerImpl.finishGroup(false);
                    } else {
                        composerImpl.beginGroup(-746494555);
                        ApkSpec apkSpec = fileRecord.platform;
                        String string1 = file.getName();
                        // The subtitle is the platform label when a platform is known. Otherwise
                        // it is the formatted file size.
                        String label = apkSpec != null ? apkSpec.label : null;

                        if (label == null) {
                            label = AppUtils.formatByteSize(fileRecord.size);
                        }
                        boolean z3 = apkSpec != null;
                        int i3 = R.drawable.ic_hub_disc;
                        // A file with a platform gets the disc icon and that platform's tint. Any
                        // other file gets the generic file icon and the default tint.
                        int i4 = z3 ? i3 : R.drawable.ic_hub_file;
                        long j = z3 ? apkSpec.tint : ColorConstants2.defaultTint;
                        Object obj4 = null;
                        // -1 stands in for a missing platform, so a switch between none and some
                        // platform counts as a change.
                        boolean d2 = composerImpl.hasChangedInt(apkSpec == null ? -1 : apkSpec.ordinal()) | composerImpl.hasChanged(callback) | composerImpl.hasChangedInstance(file);
                        Object nextSlot2 = composerImpl.nextSlot();

                        if (d2 || nextSlot2 == romFileUtils) {

                            RowClickLambda clickLambda2 = new RowClickLambda(apkSpec, callback, file, (byte) 0);
                            composerImpl.updateSlot(clickLambda2);
                            nextSlot2 = clickLambda2;
                        }
                        AppUtils.showGameItem(string1, label, i4, j, (String) obj4, z3, composeModifier2, null, (Function0) nextSlot2, composerImpl, 0, 144);
                        composerImpl.finishGroup(false);
                    }
                    // Closes the outer group opened before the folder/file branch. The method then
                    // falls through to return unit.
                    composerImpl.finishGroup(false);
                    break;
                } else {
                    // Nothing changed, so the composer reuses the previous output for this row.
                    composerImpl.skipRest();
                    return unit;
                }
            default:
                LazyItemScope itemScope2 = (LazyItemScope) $this$item;
                int intValue3 = ((Number) index).intValue();
                HubComposer composerImpl2 = (HubComposer) composer;
                int intValue4 = ((Number) dirty).intValue();
                // In this mode the two captured arguments are state objects, not callbacks.
                w01 state = (w01) obj;
                w01 state2 = (w01) obj2;
                int i5 = intValue4;
                if ((intValue4 & 6) == 0) {
                    i5 |= !composerImpl2.hasChanged(itemScope2) ? 2 : 4;
                }
                if ((intValue4 & 48) == 0) {
                    i5 |= composerImpl2.hasChangedInt(intValue3) ? 32 : 16;
                }
                if (!composerImpl2.shouldRun(i5 & 1, (i5 & 147) != 146)) {
                    composerImpl2.skipRest();
                    return unit;
                }
                StorageRoot storageRoot = (StorageRoot) list.get(intValue3);
                composerImpl2.beginGroup(1581079504);
                String str = storageRoot.label;
                String absolutePath = storageRoot.directory.getAbsolutePath();

                if (intValue3 == 0) {
                    // The shared default modifier is replaced only for the first row.
                    composeModifier = NodeContext.modifierWith(composeModifier, scope);
                }
                // The click lambda is rebuilt if either state or the storage root instance
                // changes.
                boolean changed2 = composerImpl2.hasChanged(state2) | composerImpl2.hasChangedInstance(storageRoot) | composerImpl2.hasChanged(state);
                Object nextSlot3 = composerImpl2.nextSlot();
                if (changed2 || nextSlot3 == romFileUtils) {
                    RowClickLambda clickLambda3 = new RowClickLambda(storageRoot, state2, state, (byte) 2);
                    composerImpl2.updateSlot(clickLambda3);
                    nextSlot3 = clickLambda3;
                }
                // Each storage row shows the root's label with its absolute path as the second
                // line, using the folder icon.
                ComposeHelpers.FileListItem(str, absolutePath, R.drawable.ic_hub_folder, false, composeModifier, (Function0) nextSlot3, composerImpl2, 0, 8);
                composerImpl2.finishGroup(false);
                return unit;
        }
        return unit;
    }
}
