/*
 * Builds the hub home screen on a HubComposer. renderHubScreen gathers state (whether a request
 * catalog is cached, the installed package set, a memory snapshot) and filters the static
 * HubCatalog into visible categories. It then lays out a column holding a memory bar, a hero panel
 * for the selected item and a lazy list of category rows. The tile, hero, launch-button and icon
 * renderers share availability through allTagsMatch and icon loading through loadIcon, and
 * grayscaleFilter dims unavailable resource icons. Every render method opens a restart group,
 * folds per-argument change bits into a mask, skips its body when nothing changed, and registers a
 * restart listener that captures its arguments. Remembered slots are read positionally, so each
 * method must read them in the same order on every pass.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.SnapSpec;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

/**
 * Has only static members; the abstract modifier keeps it from being instantiated.
 */
public abstract class HubScreen {
    /**
     * Built once in the static initializer and shared. renderIcon applies it only to resource
     * icons of items that are neither selected nor installed.
     */
    public static final MatrixFilter grayscaleFilter;

    /**
     * renderLaunchButton uses this shape in lite mode and HubShapes.card otherwise.
     */
    public static final Shape cardShape = RoundedShapes.of(10.0f);
    public static final long heroColor = Drawing.color(4278849310L);

    static {
        // Luminance weights that turn an icon grey
        float[] f = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        // Each of the three colour rows gets the same R, G, B weights, so the output red, green
        // and blue come out equal. The weights sum to 1.0, so white (1,1,1) stays 1.0 in every
        // channel, while pure red becomes 0.213 in each. f[18] stays 1 so alpha passes through,
        // and the offset column stays 0.
        f[0] = 0.213f; f[1] = 0.715f; f[2] = 0.072f;
        f[5] = 0.213f; f[6] = 0.715f; f[7] = 0.072f;
        f[10] = 0.213f; f[11] = 0.715f; f[12] = 0.072f;
        // The wrapper holds the platform filter and keeps the same float array in its matrix
        // field.
        MatrixFilter filter = new MatrixFilter(new ColorMatrixColorFilter(f));
        filter.matrix = f;
        grayscaleFilter = filter;
    }

    /**
     * Top-level screen composable. n carries the caller's change bits. Each of the seven callbacks
     * owns a three-bit slot starting at bit 1, tested in parameter order: launchApp 2/4,
     * onOpenStore 16/32 and so on up to startServer 524288/1048576. The higher value means the
     * instance changed and the lower means it is the same. The restart listener at the end
     * captures the original n, not the merged n2.
     */
    public static final void renderHubScreen(Function0 launchApp, Function0 onOpenStore, Function0 openFiles, Function0 openNetwork, Function0 openAppInfo, Function1 openDevMode, Function1 startServer, HubComposer composer, int n) {
        Object empty = ThemeHolder.empty;
        // The fixed key opens a restart group. Both the run path and the skip path reach the
        // endRestartGroup call at the bottom, which closes it.
        composer.startRestartGroup(97486789);
        int n2 = n;
        // Example: if only launchApp is a new instance, these seven lines add 4 + 16 + 128 + 1024
        // + 8192 + 65536 + 524288 to n.
        n2 |= composer.changedInstance(launchApp) ? 4 : 2;
        n2 |= composer.changedInstance(onOpenStore) ? 32 : 16;
        n2 |= composer.changedInstance(openFiles) ? 256 : 128;
        n2 |= composer.changedInstance(openNetwork) ? 2048 : 1024;
        n2 |= composer.changedInstance(openAppInfo) ? 16384 : 8192;
        n2 |= composer.changedInstance(openDevMode) ? 131072 : 65536;
        n2 |= composer.changedInstance(startServer) ? 1048576 : 524288;
        // 599186 is the sum of the seven "same" values, and 599187 adds bit 0. The second argument
        // is therefore false only when every callback reported "same" and bit 0 is clear. For
        // example, with n = 0 and nothing changed, n2 & 599187 equals 599186.
        if (composer.shouldRun(n2 & 1, (n2 & 599187) != 599186)) {
            // Several cached objects below are rebuilt whenever this context instance changes.
            Context context = (Context) composer.consume(AndroidLocals.context);
            // Remembered once with no key; the scope is handed to CommandHandler further down.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = GroupUtil.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object requestsValue = composer.rememberedValue();
            if (requestsValue == empty) {
                // Starts true only if GameStoreCatalog.cachedCatalog is already loaded. The state
                // object is then handed to CheckRequestsTask.
                requestsValue = SwipeUtils.mutableStateOf(GameStoreCatalog.cachedCatalog != null);
                composer.updateRememberedValue(requestsValue);
            }
            State hasRequests = (MutableState) requestsValue;
            Unit unit = Unit.INSTANCE;
            boolean contextChanged = composer.changedInstance(context);
            Object checkTask = composer.rememberedValue();
            if (contextChanged || checkTask == empty) {
                // The task is rebuilt when the context instance changes. It is launched as an
                // effect keyed on the constant Unit.INSTANCE.
                checkTask = new CheckRequestsTask(context, hasRequests, null, (byte) 10);
                composer.updateRememberedValue(checkTask);
            }
            GroupUtil.launchedEffect((Function2) checkTask, composer, unit);
            Object installedValue = composer.rememberedValue();
            if (installedValue == empty) {
                // The initial installed set is computed synchronously from the context, once, when
                // the slot is first filled.
                installedValue = SwipeUtils.mutableStateOf(HubFavorites.installedPackages(context));
                composer.updateRememberedValue(installedValue);
            }
            MutableState installed = (MutableState) installedValue;
            Object memoryValue = composer.rememberedValue();
            if (memoryValue == empty) {
                // "activity" is the ActivityManager system service name. The snapshot is taken
                // only when the slot is first filled.
                Object service = context.getSystemService("activity");
                ActivityManager am = (ActivityManager) service;
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                // Dividing by 1048576 (2^20) turns bytes into whole mebibytes, truncating. For
                // example, 3,221,225,472 available bytes gives 3072.
                memoryValue = SwipeUtils.mutableStateOf(new MemoryStatus(mi.availMem / 1048576L, mi.totalMem / 1048576L, mi.lowMemory));
                composer.updateRememberedValue(memoryValue);
            }
            State memory = (MutableState) memoryValue;
            boolean refreshChanged = composer.changedInstance(context);
            Object refresh = composer.rememberedValue();
            if (refreshChanged || refresh == empty) {
                // Handshake receives the context plus both the installed and memory states, and is
                // registered through resumeEffect.
                refresh = new Handshake(context, installed, memory, (byte) 7);
                composer.updateRememberedValue(refresh);
            }
            SwipeUtils.resumeEffect(null, (Function1) refresh, composer, 6);
            boolean disposerChanged = composer.changedInstance(context);
            Object disposer = composer.rememberedValue();
            if (disposerChanged || disposer == empty) {
                // InstalledDisposer receives the installed state and is registered as a disposable
                // effect keyed on Unit.INSTANCE.
                disposer = new InstalledDisposer(context, installed, (byte) 1);
                composer.updateRememberedValue(disposer);
            }
            GroupUtil.disposableEffect(unit, (Function1) disposer, composer);
            boolean requestsOn = (Boolean) hasRequests.getValue();
            Set installedSet = (Set) installed.getValue();
            // The category list is recomputed only when the request flag or the installed set
            // differs from the previous pass.
            boolean listChanged = composer.changedFlag(requestsOn) | composer.changed(installedSet);
            Object categoriesValue = composer.rememberedValue();
            // Filtering pipeline: drop hidden and system kinds, then drop unavailable items whose
            // first matching request is blocking, then drop categories left empty. The original
            // catalog objects are not modified.
            if (listChanged || categoriesValue == empty) {
                Iterable catalog = HubCatalog.categories;
                ArrayList mapped = new ArrayList(ListUtils.sizeOrDefault(catalog, 10));
                Iterator iterator = catalog.iterator();
                while (iterator.hasNext()) {
                    HubCategory cat = (HubCategory) iterator.next();
                    Iterable items = cat.items;
                    ArrayList filtered = new ArrayList();
                    Iterator iterator2 = items.iterator();
                    while (iterator2.hasNext()) {
                        Object next = iterator2.next();
                        HubItem candidate = (HubItem) next;
                        // Kind objects are compared with areEqual against the singleton instances
                        // of HiddenKind and SystemKind.
                        if (!GroupUtil.areEqual(candidate.kind, HiddenKind.INSTANCE) && !GroupUtil.areEqual(candidate.kind, SystemKind.INSTANCE)) {
                            filtered.add(next);
                        }
                    }
                    ArrayList filtered2 = new ArrayList();
                    Iterator iterator3 = filtered.iterator();
                    while (iterator3.hasNext()) {
                        Object next2 = iterator3.next();
                        HubItem item = (HubItem) next2;
                        // Only items with no installed tag go through the request lookup, and only
                        // while hasRequests is true. Items with an installed tag, and items with
                        // no tags at all (allTagsMatch returns true for them), are always kept.
                        if (!allTagsMatch(item, (Set) installed.getValue()) && (Boolean) hasRequests.getValue()) {
                            // Items that are not installed stay hidden while a matching request blocks them
                            List tags = item.tags();
                            // The catalog is read again here and may still be null even though
                            // hasRequests is true. In that case apkRequest stays null and the item
                            // is kept.
                            Iterable requests = GameStoreCatalog.cachedCatalog;
                            ApkRequest apkRequest = null;
                            if (requests != null) {
                                Iterator requestIterator = requests.iterator();
                                while (requestIterator.hasNext()) {
                                    ApkRequest request = (ApkRequest) requestIterator.next();
                                    List packages = request.packages;
                                    boolean matches = false;
                                    // A request with an empty package list never matches any item.
                                    if (!packages.isEmpty()) {
                                        Iterator packageIterator = packages.iterator();
                                        while (packageIterator.hasNext()) {
                                            String packageName = (String) packageIterator.next();
                                            if (tags.contains(packageName)) {
                                                matches = true;
                                                break;
                                            }
                                        }
                                    }
                                    // The first matching request wins. Later requests are not
                                    // consulted, even if one of them would block.
                                    if (matches) {
                                        apkRequest = request;
                                        break;
                                    }
                                }
                            }
                            // A match alone does not hide the item; the item is dropped only when
                            // the matched request reports isBlocking.
                            boolean blocked = apkRequest != null && apkRequest.isBlocking();
                            if (blocked) {
                                continue;
                            }
                        }
                        filtered2.add(next2);
                    }
                    // A fresh HubCategory keeps the id and title but carries the filtered items.
                    mapped.add(new HubCategory(cat.id, cat.title, filtered2));
                }
                ArrayList filtered3 = new ArrayList();
                Iterator iterator5 = mapped.iterator();
                while (iterator5.hasNext()) {
                    Object element = iterator5.next();
                    HubCategory category = (HubCategory) element;
                    // Categories emptied by filtering are removed, so the list never renders a row
                    // with no tiles.
                    if (!category.items.isEmpty()) {
                        filtered3.add(element);
                    }
                }
                composer.updateRememberedValue(filtered3);
                categoriesValue = filtered3;
            }
            List filteredCategories = (List) categoriesValue;
            boolean categoriesChanged = composer.changed(filteredCategories);
            Object itemsValue = composer.rememberedValue();
            // Flattens the visible categories in order. The result is rebuilt whenever
            // filteredCategories compares as changed.
            if (categoriesChanged || itemsValue == empty) {
                ArrayList collected = new ArrayList();
                itemsValue = collected;
                Iterator iterator6 = filteredCategories.iterator();
                while (iterator6.hasNext()) {
                    CollectionUtils.addAll(((HubCategory) iterator6.next()).items, collected);
                }
                composer.updateRememberedValue(itemsValue);
            }
            List allItems = (List) itemsValue;
            Object[] saveKeys = new Object[0];
            boolean itemsChanged = composer.changedInstance(allItems);
            Object initialValue = composer.rememberedValue();
            if (itemsChanged || initialValue == empty) {
                initialValue = new InitialSelection(allItems, (byte) 1);
                composer.updateRememberedValue(initialValue);
            }
            // The selected id is held in a saveable state with no keys. Its initializer,
            // InitialSelection, is given allItems and is rebuilt when that list instance changes.
            MutableState selectedItemId = (MutableState) Renderer.rememberSaveable(saveKeys, (Function0) initialValue, composer, 0);
            // A linear search by id. If the saved id belongs to an item that filtering has since
            // removed, no match is found and the first visible item is used instead.
            Iterator iterator7 = allItems.iterator();
            Object match;
            while (true) {
                if (!iterator7.hasNext()) {
                    match = null;
                    break;
                }
                Object candidate = iterator7.next();
                if (GroupUtil.areEqual(((HubItem) candidate).id, (String) selectedItemId.getValue())) {
                    match = candidate;
                    break;
                }
            }
            HubItem selectedItem = (HubItem) match;
            if (selectedItem == null) {
                selectedItem = (HubItem) Lists.first(allItems);
            }
            Object clickTimesValue = composer.rememberedValue();
            // Built once from the unfiltered catalog, so every item id, including hidden, system
            // or blocked ones, gets its own FocusRequester, and later filtering never needs a
            // rebuild.
            if (clickTimesValue == empty) {
                ArrayList allCatalogItems = new ArrayList();
                Iterator iterator8 = HubCatalog.categories.iterator();
                while (iterator8.hasNext()) {
                    HubCategory category = (HubCategory) iterator8.next();
                    CollectionUtils.addAll(category.items, allCatalogItems);
                }
                int capacity = MapFactory.capacity(ListUtils.sizeOrDefault(allCatalogItems, 10));
                // The map capacity comes from MapFactory.capacity of the item count and is clamped
                // to at least 16.
                int n1 = capacity < 16 ? 16 : capacity;
                Map clickTimes = new LinkedHashMap(n1);
                Iterator iterator9 = allCatalogItems.iterator();
                while (iterator9.hasNext()) {
                    HubItem entry = (HubItem) iterator9.next();
                    clickTimes.put(entry.id, new FocusRequester());
                }
                composer.updateRememberedValue(clickTimes);
                clickTimesValue = clickTimes;
            }
            Map categoryClickTimes = (Map) clickTimesValue;
            // 0x380000 isolates startServer's slot; the result equals 1048576 only when the caller
            // reported a new instance.
            int startServerBits = 0x380000 & n2;
            boolean handlerChanged = composer.changedInstance(scope) | startServerBits == 1048576 | composer.changedInstance(context);
            int launchBits = n2 & 14;
            int networkBits = n2 & 7168;
            // The handler is rebuilt when the scope, the context, or any of launchApp,
            // openNetwork, openAppInfo, openDevMode or startServer changed. onOpenStore and
            // openFiles are not part of this check because CommandHandler does not receive them.
            boolean handlerChanged2 = handlerChanged | launchBits == 4 | networkBits == 2048 | (n2 & 57344) == 16384 | (458752 & n2) == 131072;
            Object handlerValue = composer.rememberedValue();
            if (handlerChanged2 || handlerValue == empty) {
                handlerValue = new CommandHandler(scope, launchApp, openNetwork, openAppInfo, openDevMode, startServer, context, installed);
                composer.updateRememberedValue(handlerValue);
            }
            Function1 onCmd = (Function1) handlerValue;
            Modifier base = Spacing.empty;
            Modifier fillModifier = ModifierUtils.fillMaxSize;
            // Column layout aligned top and start. The node sequence below is the same in every
            // renderer here: start the node, create it on first insertion or reuse it, then set
            // the measure policy, local map, key hash and modifier before any children.
            MeasurePolicy columnPolicy = IconPainterFactory.columnPolicy(UiDefaults.top, UiDefaults.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = Modifiers.materialize(composer, fillModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Notifier.set(UiDefaults.setMeasurePolicy, composer, columnPolicy);
            Notifier.set(UiDefaults.setLocalMap, composer, localMap);
            Notifier.set(UiDefaults.setKeyHash, composer, Integer.valueOf(hashCode));
            Notifier.reconcileKeyHash(composer);
            Notifier.set(UiDefaults.setModifier, composer, materialized);
            // Children are emitted in order: the memory bar, the hero, then the category list.
            renderMemoryBar((MemoryStatus) memory.getValue(), composer, 0);
            // Holds the allTagsMatch result for the selected item, which is passed to renderHero
            // as its isInstalled argument.
            boolean isSelected = allTagsMatch(selectedItem, (Set) installed.getValue());
            ApkRequest hubApkRequest;
            // Uses the same first-match lookup as the filter but ignores isBlocking. The matched
            // request reaches the hero even when the item is available.
            if ((Boolean) hasRequests.getValue()) {
                List tags = selectedItem.tags();
                Iterable requests = GameStoreCatalog.cachedCatalog;
                if (requests != null) {
                    ApkRequest found = null;
                    Iterator requestIterator = requests.iterator();
                    while (requestIterator.hasNext()) {
                        ApkRequest request = (ApkRequest) requestIterator.next();
                        List packages = request.packages;
                        if (packages.isEmpty()) {
                            continue;
                        }
                        boolean matches = false;
                        Iterator packageIterator = packages.iterator();
                        while (packageIterator.hasNext()) {
                            String packageName = (String) packageIterator.next();
                            if (tags.contains(packageName)) {
                                matches = true;
                                break;
                            }
                        }
                        if (matches) {
                            found = request;
                            break;
                        }
                    }
                    hubApkRequest = found;
                } else {
                    hubApkRequest = null;
                }
            } else {
                hubApkRequest = null;
            }
            renderHero(selectedItem, isSelected, hubApkRequest, composer, 8);
            // Full width, combined with the same FillSpacer(1.0f, true) element that
            // renderMemoryBar uses as its flexible gap.
            Modifier listModifier = ModifierUtils.fillMaxWidth(base, 1.0f).then(new FillSpacer(1.0f, true));
            Insets listPadding = Modifiers.paddingValues(0.0f, 32.0f, 7);
            SpacedArrangement spacing = new SpacedArrangement(6.0f);
            // The list content is rebuilt when openFiles, launchApp, onOpenStore, openNetwork or
            // startServer was reported changed, or when the categories, focus map, selection state
            // or command handler differ.
            boolean listContentChanged = (n2 & 896) == 256 | (launchBits == 4 | (n2 & 112) == 32) | networkBits == 2048 | startServerBits == 1048576 | composer.changedInstance(filteredCategories)
                    | composer.changedInstance(categoryClickTimes) | composer.changed(selectedItemId) | composer.changed(onCmd);
            Object listContent = composer.rememberedValue();
            if (listContentChanged || listContent == empty) {
                // CategoryList receives every input the rows need: visible categories, callbacks,
                // focus requesters, the selection state, the command handler and the installed
                // state.
                listContent = new CategoryList(filteredCategories, launchApp, onOpenStore, openFiles, openNetwork, startServer, categoryClickTimes, selectedItemId, onCmd, installed);
                composer.updateRememberedValue(listContent);
            }
            FlagUtils.lazyColumn(listModifier, null, listPadding, spacing, null, null, false, null, (Function1) listContent, composer, 24960, 490);
            // Closes the column node opened by startNode.
            composer.end(true);
        } else {
            // Nothing changed, so the previously emitted content is kept as is.
            composer.skipToGroupEnd();
        }
        // A non-null session means this group can be recomposed. The listener stores the original
        // arguments so it can rerun the method later.
        EventSession ep = composer.endRestartGroup();
        if (ep != null) {
            ep.listener = new HubScreenRestart(launchApp, onOpenStore, openFiles, openNetwork, openAppInfo, openDevMode, startServer, n);
        }
    }

    /**
     * Header row showing an accent dot, the hub title, a flexible gap and a free-memory label.
     * Only the ram slot (bits 2/4) is tracked, so the mask 3 covers that slot's "same" bit plus
     * bit 0.
     */
    public static final void renderMemoryBar(MemoryStatus ram, HubComposer composer, int n) {
        composer.startRestartGroup(-1257325518);
        int n2 = n;
        n2 |= composer.changed(ram) ? 4 : 2;
        if (composer.shouldRun(n2 & 1, (n2 & 3) != 2)) {
            Modifier base = Spacing.empty;
            Modifier rowModifier = Modifiers.padding(ModifierUtils.fillMaxWidth(base, 1.0f), 48.0f, 22.0f, 48.0f, 0.0f, 8);
            Alignment.Vertical verticalAlignment = UiDefaults.centerVertically;
            // Row layout with start arrangement and vertical centring.
            MeasurePolicy rowPolicy = ImageAssetLoader.rowPolicy(UiDefaults.startArrangement, verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = Modifiers.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Notifier.set(UiDefaults.setMeasurePolicy, composer, rowPolicy);
            Notifier.set(UiDefaults.setLocalMap, composer, localMap);
            Notifier.set(UiDefaults.setKeyHash, composer, Integer.valueOf(hashCode));
            Notifier.reconcileKeyHash(composer);
            Notifier.set(UiDefaults.setModifier, composer, materialized);
            Modifier dotModifier = ModifierUtils.size(base, 22.0f);
            long accent = ColorConstants2.accent;
            // The 22-unit accent dot comes first, followed by a 12-unit gap.
            Boxes.box(Drawing.colorBackground(dotModifier, accent, HubShapes.dot), composer, 0);
            SpacerLayout.spacer(composer, ModifierUtils.width(base, 12.0f));
            TextStyle heading = TextColors.heading;
            TextLabel.text("G-GAME HUB", null, ColorConstants2.title, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, heading, composer, 6, 0, 65530);
            // The flexible spacer pushes the memory label to the end of the row.
            SpacerLayout.spacer(composer, new FillSpacer(1.0f, true));
            // A Russian locale formats the number with a comma as the decimal separator.
            Locale configuration = Locale.forLanguageTag("ru");
            // The label turns the warning colour when the system reports low memory.
            long color = ram.lowMemory ? ColorConstants2.warning : accent;
            // availMb is divided by 1024 to get gigabytes with one decimal. For example, 3072
            // becomes 3.0 and is rendered as "3,0" in the Russian label.
            String memInfo = new StringBuilder().append("Память: ").append(String.format(configuration, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(ram.availMb / 1024.0f)}, 1))).append(" ГБ свободно").toString();
            JsonMapParser.label(memInfo, color, null, composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        EventSession ep = composer.endRestartGroup();
        if (ep != null) {
            ep.listener = new MemoryBarRestart(ram, n, (byte) 14);
        }
    }

    // Items without packages always count as available
    public static final boolean allTagsMatch(HubItem item, Set<String> set) {
        // Despite the name, this returns true as soon as any one tag is in the set. Tags [a, b]
        // with set {b} give true; a non-empty tag list with an empty set gives false.
        List itemTags = item.tags();
        if (itemTags.isEmpty()) {
            return true;
        }
        List tagList = itemTags;
        if (tagList.isEmpty()) {
            return false;
        }
        Iterator iterator = tagList.iterator();
        while (iterator.hasNext()) {
            String tag = (String) iterator.next();
            if (set.contains(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads an icon for a package-tag list through produced state. It returns the current value,
     * which may be null until loading completes; renderIcon checks for that.
     */
    public static final AppIcon loadIcon(List<String> list, HubComposer composer) {
        Context context = (Context) composer.consume(AndroidLocals.context);
        boolean changed = composer.changedInstance(context) | composer.changedInstance(list);
        Object task = composer.rememberedValue();
        if (changed || task == ThemeHolder.empty) {
            // The task is rebuilt when the context instance or the list instance changes.
            task = new IconLoadTask(context, list, null, (byte) 6);
            composer.updateRememberedValue(task);
        }
        // The produced state is keyed on the list, so a different list starts a fresh load.
        return (AppIcon) States.produceState(list, (Function2) task, composer, 6).getValue();
    }

    /**
     * Hero banner for the selected item: an animated accent gradient, a decorative layer, an
     * optional glow, and the item content with a status panel. Slots are item 2/4, isInstalled
     * 16/32 and hubApkRequest 128/256, and 146 is their "same" sum.
     */
    public static final void renderHero(HubItem item, boolean isInstalled, ApkRequest hubApkRequest, HubComposer composer, int n) {
        composer.startRestartGroup(-1456466933);
        int changed = (composer.changedInstance(item) ? 4 : 2) | n | (composer.changedFlag(isInstalled) ? 32 : 16) | (composer.changed(hubApkRequest) ? 256 : 128);
        if (composer.shouldRun(changed & 1, (changed & 147) != 146)) {
            // Lite mode turns off the colour tween, the glow and the content transition.
            boolean lite = (Boolean) composer.consume(LiteMode.local);
            long accentLong = item.accentColor;
            // Lite mode snaps the colour immediately; otherwise it tweens over 350 ms.
            AnimationSpec spec = lite ? new SnapSpec() : ModifierUtils.tween(350, 0, null, 6);
            // The converter is rebuilt only when the accent colour's colour space changes, not on
            // every colour change.
            boolean spaceChanged = composer.changed(Duration.colorSpace(accentLong));
            Object converterValue = composer.rememberedValue();
            Object empty = ThemeHolder.empty;
            if (spaceChanged || converterValue == empty) {
                ColorSpace space = Duration.colorSpace(accentLong);
                ColorConverters toVector = ColorConverters.toVector;
                ColorFromVector fromVector = new ColorFromVector(space, (byte) 2);
                TwoWayConverter created = new TwoWayConverter(toVector, fromVector);
                composer.updateRememberedValue(created);
                converterValue = created;
            }
            TwoWayConverter converter = (TwoWayConverter) converterValue;
            // Animates toward the item's accent colour. The State object is read by the gradient
            // stops, the glow and the decoration.
            State heroAccent = Animations.animateAsState(new Duration(accentLong), converter, spec, null, "heroAccent", composer, 24576, 8);
            Modifier base = Spacing.empty;
            Modifier heroModifier = ModifierUtils.height(ModifierUtils.fillMaxWidth(base, 1.0f), 212.0f);
            boolean liteChanged = composer.changedFlag(lite);
            Object layerValue = composer.rememberedValue();
            if (liteChanged || layerValue == empty) {
                // The graphics layer block depends only on the lite flag.
                layerValue = new HeroLayerBlock((byte) 0, lite);
                composer.updateRememberedValue(layerValue);
            }
            Modifier heroContentModifier = Modifiers.graphicsLayer(heroModifier, (Function1) layerValue);
            // Gradient stops: transparent at 0, accent at 10% alpha at 0.45, and accent at 30%
            // alpha at 1.0.
            Pair[] stops = new Pair[3];
            long transparent = Duration.transparent;
            stops[0] = new Pair(Float.valueOf(0.0f), new Duration(transparent));
            stops[1] = new Pair(Float.valueOf(0.45f), new Duration(Duration.withAlpha(0.1f, ((Duration) heroAccent.getValue()).value)));
            stops[2] = new Pair(Float.valueOf(1.0f), new Duration(Duration.withAlpha(0.3f, ((Duration) heroAccent.getValue()).value)));
            Pair[] stopsCopy = Arrays.copyOf(stops, 3);
            // Gradient runs from the left edge to infinity along the x axis
            long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
            long end = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
            // Splits the stops into parallel colour and offset lists in the same order for the
            // brush.
            int length = stopsCopy.length;
            ArrayList colors = new ArrayList(length);
            for (int i = 0; i < length; i++) {
                Duration stopColor = (Duration) stopsCopy[i].getSecond();
                colors.add(stopColor);
            }
            int length2 = stopsCopy.length;
            ArrayList offsets = new ArrayList(length2);
            for (int i = 0; i < length2; i++) {
                offsets.add(Float.valueOf(((Number) stopsCopy[i].getFirst()).floatValue()));
            }
            Modifier gradientModifier = Drawing.brushBackground(heroContentModifier, new LinearGradientBrush(colors, offsets, start, end));
            MeasurePolicy boxPolicy = Boxes.measurePolicy(UiDefaults.topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = Modifiers.materialize(composer, gradientModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Notifier.set(UiDefaults.setMeasurePolicy, composer, boxPolicy);
            Notifier.set(UiDefaults.setLocalMap, composer, localMap);
            Notifier.set(UiDefaults.setKeyHash, composer, Integer.valueOf(hashCode));
            Notifier.reconcileKeyHash(composer);
            Notifier.set(UiDefaults.setModifier, composer, materialized);
            // Remembered once with no key. AccentDraw is handed the State object itself rather
            // than a snapshot of its value.
            Object decoValue = composer.rememberedValue();
            if (decoValue == empty) {
                AccentDraw accentDraw = new AccentDraw(heroAccent, (byte) 1);
                decoValue = Modifiers.drawBehind(base, new DrawBlock(accentDraw, (byte) 27));
                composer.updateRememberedValue(decoValue);
            }
            Modifier decoGroupModifier = (Modifier) decoValue;
            Boxes.box(new AlignedChild(UiDefaults.center, true).then(decoGroupModifier), composer, 0);
            // Both branches open a replace group with its own key, so the group structure stays
            // consistent when the lite flag flips.
            if (!lite) {
                composer.startReplaceGroup(-1324336214);
                // The glow is a 300-unit box aligned centre-end with 24 units of end padding,
                // fading from accent at 45% alpha to transparent.
                Modifier glowModifier = ModifierUtils.size(Modifiers.padding(BoxScopes.align(UiDefaults.centerEnd), 0.0f, 0.0f, 24.0f, 0.0f, 11), 300.0f);
                Duration[] glowColors = new Duration[2];
                long glowColor = Duration.withAlpha(0.45f, ((Duration) heroAccent.getValue()).value);
                glowColors[0] = new Duration(glowColor);
                glowColors[1] = new Duration(transparent);
                List glowList = pg.A(glowColors);
                Boxes.box(Drawing.brushBackground(glowModifier, new GlowGradient(glowList)), composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1323991215);
                composer.end(false);
            }
            // The content lambda closes over availability and the request; the item is supplied
            // when it is invoked.
            ComposableLambda childContent = Composables.lambda(1991395257, new StatusPanelLambda(isInstalled, hubApkRequest), composer);
            if (lite) {
                composer.startReplaceGroup(-1321522003);
                // In lite mode the content is invoked directly, and the item's change bits are
                // forwarded.
                childContent.invoke(item, composer, 0x38 | changed & 0xe);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1321208314);
                Modifier contentModifier = ModifierUtils.fillMaxSize;
                Object transitionValue = composer.rememberedValue();
                if (transitionValue == empty) {
                    transitionValue = new TransitionLambdas((byte) 20);
                    composer.updateRememberedValue(transitionValue);
                }
                Function1 transitionSpec = (Function1) transitionValue;
                Object keyValue = composer.rememberedValue();
                if (keyValue == empty) {
                    keyValue = new TransitionLambdas((byte) 21);
                    composer.updateRememberedValue(keyValue);
                }
                // Otherwise the content is animated with the item as its target. The transition
                // spec and the content-key lambda are remembered once with no key.
                ModifierUtils.animatedContent(item, contentModifier, transitionSpec, null, "heroContent", (Function1) keyValue, Composables.lambda(683248111, new HeroContent(childContent, (byte) 0), composer), composer, 0x1b61b8 | changed & 0xe);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        EventSession ep = composer.endRestartGroup();
        if (ep != null) {
            ep.listener = new HeroRestart(item, isInstalled, hubApkRequest, n);
        }
    }

    /**
     * Square tile for one item: the icon is loaded from the item's tags and drawn centred.
     */
    public static final void renderTile(HubItem item, boolean isSelected, HubComposer composer, int n) {
        composer.startRestartGroup(1887475049);
        int changed;
        // When the caller leaves the item slot empty, the item is compared here; bit 8 selects
        // identity comparison instead of equality.
        if ((n & 6) == 0) {
            changed = (((n & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | n;
        } else {
            changed = n;
        }
        if ((n & 48) == 0) {
            changed |= composer.changedFlag(isSelected) ? 32 : 16;
        }
        if (composer.shouldRun(changed & 1, (changed & 19) != 18)) {
            AppIcon icon = loadIcon(item.tags(), composer);
            Modifier tileModifier = ModifierUtils.size(Spacing.empty, 132.0f);
            // The surface is drawn at 85% alpha, with a 2-unit border in the item's accent at 80%
            // alpha.
            long surface = Duration.withAlpha(0.85f, ColorConstants2.surface);
            Shape tileShape = HubShapes.tile;
            Modifier modifier = GroupUtil.border(Drawing.colorBackground(tileModifier, surface, tileShape), 2.0f, Duration.withAlpha(0.8f, item.accentColor), tileShape);
            MeasurePolicy boxPolicy = Boxes.measurePolicy(UiDefaults.center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = Modifiers.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Notifier.set(UiDefaults.setMeasurePolicy, composer, boxPolicy);
            Notifier.set(UiDefaults.setLocalMap, composer, localMap);
            Notifier.set(UiDefaults.setKeyHash, composer, Integer.valueOf(hashCode));
            Notifier.reconcileKeyHash(composer);
            Notifier.set(UiDefaults.setModifier, composer, materialized);
            // isInstalled is passed as true, so renderIcon always draws the tile icon at full
            // alpha with no grayscale. The flags forward the item bits, set both bits of the
            // constant size and isInstalled slots, set bit 8 so the item is compared by identity,
            // and shift isSelected's bits from 16/32 up to 128/256.
            renderIcon(item, icon, isSelected, 84, true, composer, changed & 14 | 27656 | changed << 3 & 896);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        EventSession ep = composer.endRestartGroup();
        if (ep != null) {
            ep.listener = new TileRestart(item, isSelected, n);
        }
    }

    /**
     * Titled column holding a horizontal lazy row of the category's items. Five slots are tracked,
     * and 9362 is the sum of their "same" values.
     */
    public static final void renderCategory(HubCategory category, Set<String> updateTiles, Map<String, FocusRequester> fileUpdates, Function1 openFiles, Function1 exportUpdate, HubComposer composer, int n) {
        composer.startRestartGroup(662858439);
        int changed = n | (composer.changedInstance(category) ? 4 : 2) | (composer.changed(updateTiles) ? 32 : 16) | (composer.changed(fileUpdates) ? 256 : 128) | (composer.changedInstance(openFiles) ? 2048 : 1024) | (composer.changedInstance(exportUpdate) ? 16384 : 8192);
        if (composer.shouldRun(changed & 1, (changed & 9363) != 9362)) {
            MeasurePolicy columnPolicy = IconPainterFactory.columnPolicy(UiDefaults.top, UiDefaults.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier base = Spacing.empty;
            Modifier materialized = Modifiers.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Notifier.set(UiDefaults.setMeasurePolicy, composer, columnPolicy);
            Notifier.set(UiDefaults.setLocalMap, composer, localMap);
            Notifier.set(UiDefaults.setKeyHash, composer, Integer.valueOf(hashCode));
            Notifier.reconcileKeyHash(composer);
            Notifier.set(UiDefaults.setModifier, composer, materialized);
            String title = category.title;
            TextStyle caption = TextColors.caption;
            long muted = ColorConstants2.muted;
            // Muted caption title with padding before the row.
            TextLabel.text(title, Modifiers.padding(base, 48.0f, 4.0f, 0.0f, 0.0f, 12), muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption, composer, 48, 0, 65528);
            SpacedArrangement cr = new SpacedArrangement(18.0f);
            Insets rowPadding = new Insets(48.0f, 14.0f, 48.0f, 14.0f);
            // Each term is 1 when that slot reported a change. The category is also re-checked by
            // identity when its bits did not report a change.
            int rowChanged = ((changed & 112) != 32 ? 0 : 1) | ((changed & 14) != 4 && !composer.changedInstance(category) ? 0 : 1)
                    | ((changed & 896) != 256 ? 0 : 1) | ((changed & 7168) == 2048 ? 1 : 0) | ((changed & 57344) == 16384 ? 1 : 0);
            Object rowContent = composer.rememberedValue();
            if (rowChanged != 0 || rowContent == ThemeHolder.empty) {
                CategoryRow row = new CategoryRow(category, updateTiles, fileUpdates, openFiles, exportUpdate, (byte) 4);
                composer.updateRememberedValue(row);
                rowContent = row;
            }
            // The row uses 18-unit spacing and 48/14 content padding, with content built by
            // CategoryRow from the same five inputs.
            FlagUtils.lazyRow(null, null, rowPadding, cr, null, null, false, null, (Function1) rowContent, composer, 24960);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        EventSession ep = composer.endRestartGroup();
        if (ep != null) {
            ep.listener = new CategoryRestart(category, updateTiles, fileUpdates, openFiles, exportUpdate, n, (byte) 1);
        }
    }

    /**
     * Focusable, clickable card for an item. accentLong is read before the group opens and drives
     * the focused border and the glow.
     */
    public static final void renderLaunchButton(HubItem item, boolean isInstalled, FocusRequester lastClickTime, Function0 launchApp, Function0 exportUpdate, HubComposer composer, int n) {
        long accentLong = item.accentColor;
        composer.startRestartGroup(-1793689399);
        int changed = n | (composer.changedInstance(item) ? 4 : 2) | (composer.changedFlag(isInstalled) ? 32 : 16) | (composer.changed(lastClickTime) ? 256 : 128) | (composer.changedInstance(launchApp) ? 2048 : 1024) | (composer.changedInstance(exportUpdate) ? 16384 : 8192);
        if (composer.shouldRun(changed & 1, (changed & 9363) != 9362)) {
            // The launching flag starts false and is handed to both FocusHandler and the card
            // content.
            Object launchingValue = composer.rememberedValue();
            Object empty = ThemeHolder.empty;
            if (launchingValue == empty) {
                launchingValue = SwipeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(launchingValue);
            }
            MutableState isLaunching = (MutableState) launchingValue;
            AppIcon thumbImage = loadIcon(item.tags(), composer);
            Object liteKey = LiteMode.local;
            // Lite mode is read twice: once for the shape here and once for the focus scale below.
            Shape shape = ((Boolean) composer.consume(liteKey)).booleanValue() ? HubScreen.cardShape : HubShapes.card;
            // A 164 by 96 card that is attached to the given FocusRequester.
            Modifier accentBorder = ModifierUtils.focusRequester(ModifierUtils.height(ModifierUtils.width(Spacing.empty, 164.0f), 96.0f), lastClickTime);
            boolean launchChanged = (changed & 7168) == 2048;
            Object focusValue = composer.rememberedValue();
            if (launchChanged || focusValue == empty) {
                // FocusHandler is rebuilt only when launchApp was reported changed; it receives
                // launchApp and the launching flag.
                focusValue = new FocusHandler(launchApp, isLaunching, (byte) 14);
                composer.updateRememberedValue(focusValue);
            }
            Modifier accentBorder2 = HubFavorites.onFocusChanged(accentBorder, (Function1) focusValue);
            Shape defaultShape = TileDefaults.defaultShape;
            TileShape tileShape = TileDefaults.shape(shape, 6);
            long surface = ColorConstants2.surface;
            // exportUpdate is the first argument, and its slot bits (changed >> 12 & 14) are
            // forwarded. The card scales 1.05 in lite mode or 1.1 otherwise, has a 1-unit outline
            // border or a 3-unit accent border, and a 20-unit glow in accent at 60% alpha.
            Composables.clickableTile(exportUpdate, accentBorder2, null, tileShape, TileDefaults.colors(surface, surface, composer, 58),
                    TileDefaults.scale(((Boolean) composer.consume(liteKey)).booleanValue() ? 1.05f : 1.1f, 5),
                    TileDefaults.border(new TileBorder(ModifierUtils.borderStroke(1.0f, ColorConstants2.outline), shape), new TileBorder(ModifierUtils.borderStroke(3.0f, accentLong), shape), composer, 4),
                    TileDefaults.glow(LiteMode.glow(Duration.withAlpha(0.6f, accentLong), 20.0f, composer), 5),
                    Composables.lambda(401876883, new LaunchButtonContent(item, isLaunching, isInstalled, thumbImage), composer), composer,
                    changed >> 12 & 14 | 0x30000000, 260);
        } else {
            composer.skipToGroupEnd();
        }
        EventSession ep = composer.endRestartGroup();
        if (ep != null) {
            ep.listener = new LaunchButtonRestart(item, isInstalled, lastClickTime, launchApp, exportUpdate, n);
        }
    }

    /**
     * Draws one item icon as a bitmap, a resource image or a tinted symbol. Five slots are
     * tracked, and each is compared only when the caller left it empty.
     */
    public static final void renderIcon(HubItem item, AppIcon thumbImage, boolean isSelected, int size, boolean isInstalled, HubComposer composer, int n) {
        Integer iconRes = item.iconRes;
        composer.startRestartGroup(101616288);
        int changed;
        if ((n & 6) == 0) {
            changed = (((n & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | n;
        } else {
            changed = n;
        }
        if ((n & 48) == 0) {
            changed |= ((n & 64) == 0 ? composer.changed(thumbImage) : composer.changedInstance(thumbImage)) ? 32 : 16;
        }
        if ((n & 384) == 0) {
            changed |= composer.changedFlag(isSelected) ? 256 : 128;
        }
        if ((n & 3072) == 0) {
            changed |= composer.changedInt(size) ? 2048 : 1024;
        }
        if ((n & 24576) == 0) {
            changed |= composer.changedFlag(isInstalled) ? 16384 : 8192;
        }
        if (composer.shouldRun(changed & 1, (changed & 9363) != 9362)) {
            // An icon is fully opaque when selected or installed, and half transparent otherwise.
            boolean z = isSelected || isInstalled;
            float alpha = z ? 1.0f : 0.5f;
            float iconSize = size;
            Modifier base = Spacing.empty;
            Modifier accentBadge = Modifiers.alpha(Clips.clip(ModifierUtils.size(base, iconSize), HubShapes.icon), alpha);
            // The loaded bitmap is used only when the item is selected. An unselected item falls
            // back to iconRes even if a thumbnail exists.
            if (thumbImage != null && isSelected) {
                composer.startReplaceGroup(-1130980472);
                Renderer.bitmapImage(thumbImage, null, accentBadge, composer, changed >> 3 & 14 | 48);
                composer.end(false);
            } else if (iconRes != null) {
                composer.startReplaceGroup(-700547948);
                // Grayscale is applied only when the item is neither selected nor installed.
                Renderer.painterImage(SpacerLayout.painterResource(iconRes, composer), null, accentBadge, null, null, 0.0f, z ? null : grayscaleFilter, composer, 56, 56);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-700324996);
                // With no iconRes, a symbol is drawn at 80% of the size (84 gives 67.2), tinted
                // with the accent or muted colour.
                Painter painter = SpacerLayout.painterResource(item.symbolRes, composer);
                long tint = z ? item.accentColor : ColorConstants2.muted;
                TintFilter filter = new TintFilter(5, tint);
                Modifier accentBadge2 = Modifiers.alpha(ModifierUtils.size(base, iconSize * 0.8f), alpha);
                Renderer.painterImage(painter, null, accentBadge2, null, null, 0.0f, filter, composer, 56, 56);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        EventSession ep = composer.endRestartGroup();
        if (ep != null) {
            // The restart listener captures all five arguments and the original n.
            ep.listener = new IconRestart(item, thumbImage, isSelected, size, isInstalled, n);
        }
    }
}
