/*
 * Builds the content of the document picker screen and returns the chosen document to the caller,
 * with kind selecting the behaviour. Kinds 0 to 2 each wrap the next kind in a cached composable:
 * a theme, a dark theme, then a content color. Kind 3 reads the request and the caller's app label
 * and shows the file browser dialog, wiring in kind 4 as the selection handler. Kind 4, and any
 * other kind, turns a chosen file and its storage root into a document id, returns a document or
 * tree URI with grant flags, and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.welrobex.provider.HubDocumentsProvider;
import com.welrobex.ui.picker.PickerActivity;

import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;

public final class PickerResultHandler implements Function2 {
    /**
     * Selects the branch of invoke: values 0 to 3 are composables taking a composer and a changed
     * mask, and any other value is the file-selection callback.
     */
    public final byte kind;
    public final PickerActivity activity;

    public PickerResultHandler(PickerActivity pickerActivity, byte kind) {
        this.kind = kind;
        this.activity = pickerActivity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int intValue;
        int stable;
        switch (this.kind) {
            case 0:
                HubComposer composer = (HubComposer) arg1;
                intValue = (Integer) arg2;
                stable = PickerActivity.stable;
                // Skips the group when the composer reports nothing to redo.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Nests kind 1 inside the theme, cached under a fixed key by
                    // rememberCachedState.
                    ColorConstants2.ProvideTheme(ComposeUtilsKt.rememberCachedState(-920193918, new PickerResultHandler(this.activity, (byte) 1), composer), composer, 6);
                    break;
                }
            case 1:
                HubComposer composer2 = (HubComposer) arg1;
                intValue = (Integer) arg2;
                stable = PickerActivity.stable;
                if (!composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // Kind 1 nests kind 2 inside the dark theme.
                    ColorConstants2.ProvideThemeDark(ComposeUtilsKt.rememberCachedState(-862000027, new PickerResultHandler(this.activity, (byte) 2), composer2), composer2, 6);
                    break;
                }
            case 2:
                HubComposer composer3 = (HubComposer) arg1;
                intValue = (Integer) arg2;
                stable = PickerActivity.stable;
                if (!composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    PickerActivity pickerActivity = this.activity;
                    // Kind 2 provides ColorConstants2.contentColor as the local content color
                    // around kind 3.
                    ComposeHelpers.ProvideItem(ProgressInterpolator.localContentColor.provides(new Color2(ColorConstants2.contentColor)), ComposeUtilsKt.rememberCachedState(175562661, new PickerResultHandler(pickerActivity, (byte) 3), composer3), composer3, 56);
                    break;
                }
            case 3:
                HubComposer composer4 = (HubComposer) arg1;
                intValue = (Integer) arg2;
                stable = PickerActivity.stable;
                if (!composer4.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer4.skipToGroupEnd();
                    break;
                } else {
                    PickerActivity pickerActivity = this.activity;
                    // True when the picker was opened to choose a folder tree rather than a single
                    // document.
                    boolean equal = GroupUtil.equal(pickerActivity.getIntent().getAction(), "android.intent.action.OPEN_DOCUMENT_TREE");
                    // callingPackage keeps the raw package name, while callingPackage2 is replaced
                    // by the app label.
                    String callingPackage = pickerActivity.getCallingPackage();
                    String callingPackage2 = pickerActivity.getCallingPackage();
                    if (callingPackage2 != null) {
                        Object applicationLabel;
                        try {
                            // Any throwable from the lookup, such as an unknown package, is
                            // wrapped as a Failure and becomes a null label; a null calling
                            // package also leaves the label null.
                            applicationLabel = pickerActivity.getPackageManager().getApplicationLabel(pickerActivity.getPackageManager().getApplicationInfo(callingPackage2, 0)).toString();
                        } catch (Throwable error) {
                            applicationLabel = new Failure(error);
                        }
                        if (applicationLabel instanceof Failure) {
                            applicationLabel = null;
                        }
                        callingPackage2 = (String) applicationLabel;
                    }
                    boolean changedInstance = composer4.changedInstance(pickerActivity);
                    Object rememberedValue = composer4.rememberedValue();
                    Object romFileUtils = ThemeHolder.emptyValue;
                    // Both callbacks are rebuilt only when the activity instance changes or the
                    // slot is still empty.
                    if (changedInstance || rememberedValue == romFileUtils) {
                        // Kind 4 receives the chosen file and its root.
                        rememberedValue = new PickerResultHandler(pickerActivity, (byte) 4);
                        composer4.updateRememberedValue(rememberedValue);
                    }
                    Function2 composableFunction = (Function2) rememberedValue;
                    boolean changedInstance2 = composer4.changedInstance(pickerActivity);
                    Object rememberedValue2 = composer4.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == romFileUtils) {
                        rememberedValue2 = new DownloadTask(pickerActivity, (byte) 28);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    ComposeHelpers.FileBrowserDialog(equal, callingPackage, callingPackage2, composableFunction, (Function0) rememberedValue2, composer4, 0);
                    break;
                }
            default:
                // The chosen File and the StorageRoot it was picked under; both must be non-null,
                // since getClass throws on null.
                File document = (File) arg1;
                StorageRoot root = (StorageRoot) arg2;
                stable = PickerActivity.stable;
                document.getClass();
                root.getClass();
                File folder = root.directory;
                // Both paths are split into a root and a list of segment Files; a relative path
                // exists only when the roots match.
                PathComponents split = FileUtil.parsePath(ComposeHelpers.splitPath(document));
                List segments = split.segments;
                PathComponents split2 = FileUtil.parsePath(ComposeHelpers.splitPath(folder));
                List baseSegments = split2.segments;
                String relativePath = null;
                if (split.root.equals(split2.root)) {
                    int size = baseSegments.size();
                    int size2 = segments.size();
                    int min = Math.min(size2, size);
                    int i = 0;
                    // i ends as the number of shared leading segments.
                    while (i < min && GroupUtil.equal(segments.get(i), baseSegments.get(i))) {
                        i++;
                    }
                    StringBuilder sb = new StringBuilder();
                    // A ".." in the base path makes the relative path undefined.
                    boolean resolvable = true;
                    // Writes one ".." per base segment after the shared prefix, deepest first,
                    // with separators between them but none after the last.
                    for (int i2 = size - 1; i2 >= i; i2--) {
                        if (GroupUtil.equal(((File) baseSegments.get(i2)).getName(), "..")) {
                            resolvable = false;
                            break;
                        }
                        sb.append("..");
                        if (i2 != i) {
                            sb.append(File.separatorChar);
                        }
                    }
                    if (resolvable) {
                        // Appends the document's remaining segments, with a separator in front
                        // only if some ".." was written. Example: base /s/a/b and document
                        // /s/a/c/d give i = 2, one "..", then the separator and c/d, so ../c/d.
                        // Base /s with /s/x gives x, and equal paths give the empty string.
                        if (i < size2) {
                            if (i < size) {
                                sb.append(File.separatorChar);
                            }
                            List tail = ListUtils.sublistFrom(i, segments);
                            String separator = File.separator;
                            separator.getClass();
                            ListUtils.joinInto(tail, sb, separator, null, 124);
                        }
                        relativePath = sb.toString();
                    }
                }
                // A root mismatch and a ".." in the base both reach this exception, with the same
                // message.
                if (relativePath == null) {
                    throw new IllegalArgumentException("this and base files have different roots: " + document + " and " + folder + '.');
                }
                String path = new File(relativePath).getPath();
                path.getClass();
                // Separators become '/', so the document id uses forward slashes whatever
                // File.separatorChar is.
                String replace = path.replace(File.separatorChar, '/');
                replace.getClass();
                String[] projection = HubDocumentsProvider.ROOT_PROJECTION;
                // Combines the root id with the relative path; a file equal to the root gives an
                // empty path part.
                String buildDocumentId = DocumentIdUtils.buildDocumentId(root.id, replace);
                PickerActivity pickerActivity2 = this.activity;
                // A tree request gets a tree URI and any other request a plain document URI, both
                // under the provider authority.
                Uri buildTreeDocumentUri = GroupUtil.equal(pickerActivity2.getIntent().getAction(), "android.intent.action.OPEN_DOCUMENT_TREE")
                        ? DocumentsContract.buildTreeDocumentUri("com.welrobex.documents", buildDocumentId)
                        : DocumentsContract.buildDocumentUri("com.welrobex.documents", buildDocumentId);
                Intent intent = new Intent();
                intent.setData(buildTreeDocumentUri);
                // The fixed flags are always added, and a tree request adds one more bit.
                intent.addFlags((GroupUtil.equal(pickerActivity2.getIntent().getAction(), "android.intent.action.OPEN_DOCUMENT_TREE") ? 128 : 0) | 67);
                intent.getClass();
                // The result is set before finish so that the caller receives the URI.
                pickerActivity2.setResult(-1, intent);
                pickerActivity2.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
