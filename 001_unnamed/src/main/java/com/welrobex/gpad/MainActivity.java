/*
 * Hosts the gamepad UI and ties the gamepad manager's registration to the activity lifecycle.
 * onCreate first configures edge-to-edge system bars, then hides the bars, then installs a
 * ComposeView whose root composable Content picks one of three screens from a saved ScreenMode
 * state. onResume restarts GamepadService when the manager reports it is active, installs the stop
 * callback and marks the manager registered. onPause drops registration only while the service is
 * not running, and onDestroy stops everything when the activity is finishing. The activity shares
 * state with the service through the static GamepadService.isRunning and stopListener fields and
 * the manager's registered flag.
 */
package com.welrobex.gpad;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welrobex.gpad.hid.GamepadService;

import unnamed.ActivityCallback;
import unnamed.ActivityViewModelLambda;
import unnamed.BarsController;
import unnamed.BaseActivity;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import unnamed.ClassRefs;
import unnamed.ComposableBlock;
import androidx.compose.ui.platform.ComposeView;
import unnamed.ContentLambda;
import unnamed.DarkModeDetector;
import unnamed.DefaultFactoryHolder;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeDefaults;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeUpdater;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import unnamed.ConfigurationAwareView;
import unnamed.GamepadScreens;
import unnamed.HidGamepadManager;
import unnamed.HomeScreen;
import unnamed.ImeControl;
import unnamed.InitialModeFactory;
import androidx.lifecycle.ViewModelLazy;
import unnamed.LifecycleOwners;
import unnamed.LocalOwners;
import unnamed.MainViewModel;
import unnamed.VoiceConnectCoroutine;
import unnamed.ModeSetter;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import unnamed.ModelStoreOwners;
import androidx.compose.runtime.MutableState;
import unnamed.RememberSentinel;
import unnamed.RestartLambda;
import unnamed.RestartScope;
import unnamed.SavedStateOwners;
import unnamed.ScreenMode;
import unnamed.ControlsComposables;
import unnamed.SizeSpec;
import unnamed.SuspendBlock;
import unnamed.ThemeFont;
import unnamed.Throws;
import unnamed.UiComposer;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewModelFactoryProvider;
import unnamed.WindowBarsController;
import unnamed.WindowBarsController35;

/**
 * Главный экран приложения. Рендерит Compose-UI и запускает/останавливает
 * {@link GamepadService}.
 */
public final class MainActivity extends BaseActivity {
    /**
     * Lazily resolves the activity's MainViewModel. The same instance is read in onResume, onPause
     * and onDestroy.
     */
    public final ViewModelLazy viewModelLazy;

    public MainActivity() {
        // Per androidx ViewModelLazy's argument order, the selector-1 lambda supplies the
        // ViewModelStore, this selector-0 lambda supplies the factory, and the selector-2 lambda
        // supplies the CreationExtras.
        ActivityViewModelLambda factoryProducer = new ActivityViewModelLambda(this, (byte) 0);
        viewModelLazy = new ViewModelLazy(ClassRefs.of(MainViewModel.class),
            new ActivityViewModelLambda(this, (byte) 1), factoryProducer, new ActivityViewModelLambda(this, (byte) 2)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DarkModeDetector action = new DarkModeDetector((byte) 10);
        // The status bar style gets two zero colour arguments. The navigation bar style below gets
        // the library's default light and dark scrim values instead.
        SizeSpec statusBarStyle
            = new SizeSpec(0, 0, action);
        int lightScrim = EdgeToEdgeDefaults.lightScrim, darkScrim
            = EdgeToEdgeDefaults.darkScrim;
        DarkModeDetector action1 = new DarkModeDetector((byte) 10);
        SizeSpec navigationBarStyle = new SizeSpec(
            lightScrim, darkScrim,
            action1
        );
        View decorView = this.getWindow().getDecorView();
        EdgeToEdgeBase impl;
        // The strategy is chosen once per process by API level and cached in a static field, so
        // later onCreate calls reuse it. For example, API 33 fails the 35 check, passes the 30
        // check, and gets EdgeToEdgeApi30.
        if (EdgeToEdgeDefaults.impl == null) {
            int api = Build.VERSION.SDK_INT;
            if (api >= 35) {
                impl = new EdgeToEdgeApi35();
            } else if (api >= 30) {
                impl = new EdgeToEdgeApi30();
            } else if (api >= 29) {
                impl = new EdgeToEdgeApi29();
            } else {
                impl = new EdgeToEdgeBase();
            }
            EdgeToEdgeDefaults.impl = impl;
        } else {
            impl = EdgeToEdgeDefaults.impl;
        }
        EdgeToEdgeImpl strategy = impl;
        EdgeToEdgeUpdater listener = new EdgeToEdgeUpdater(
            strategy,
            statusBarStyle,
            navigationBarStyle,
            this,
            decorView
        );
        Object tag = null;
        boolean setUp
            = false;
        // Scans the decor view's children for one tagged with a strategy, so that a second
        // listener view is not added to a decor view that already has one.
        int count = ((ViewGroup) decorView).getChildCount();
        for (int i = 0; i < count; i++) {
            View view = ((ViewGroup) decorView).getChildAt(i);
            // A null child inside the counted range is treated as an index error.
            if (view == null) {
                throw new IndexOutOfBoundsException();
            }
            tag = view.getTag();
            // стратегия уже установлена ранее
            if (tag instanceof EdgeToEdgeImpl) {
                setUp = true;
                break;
            }
        }
        if (!setUp) {

            Context context = ((ViewGroup) decorView).getContext();
            // The invisible, non-drawing child exists only to carry the listener in the view tree.
            // The strategy tag on it is what the scan above looks for.
            View nonOpaque = new ConfigurationAwareView(listener, context);
            nonOpaque.setTag(strategy);
            nonOpaque.setVisibility(View.GONE);

            nonOpaque.setWillNotDraw(true);
            ((ViewGroup) decorView).addView(nonOpaque);
        }

        // Applies the bar styles once right away and adjusts the window, both before
        // super.onCreate runs.
        listener.run();
        Window window = this.getWindow();
        strategy.adjustWindow(window);
        super.onCreate(savedInstanceState);

        Window barsWindow = this.getWindow();
        View barsDecorView = this.getWindow().getDecorView();
        ImeControl imeControl = new ImeControl(barsDecorView);
        int api = Build.VERSION.SDK_INT;
        BarsController controller;
        // API 35 and up uses WindowBarsController35. API 30 to 34 uses WindowBarsController with
        // selector 1, and older releases use selector 0.
        if (api >= 35) {
            controller = new WindowBarsController35(
                barsWindow, imeControl, (byte) 1
            );
        } else if (api >= 30) {
            controller = new WindowBarsController(
                barsWindow, imeControl, (byte) 1
            );
        } else {
            controller = new WindowBarsController(
                barsWindow, imeControl, (byte) 0
            );
        }

        // The bars are hidden first, and the swipe behaviour is set second.
        controller.hideBars();
        controller.showBarsBySwipe();

        ContentLambda composable
            = new ContentLambda(this, (byte) 1);
        ComposableBlock content = new ComposableBlock(306660056,
            true, composable
        );
        ViewGroup.LayoutParams viewLayoutParams = ThemeFont.DEFAULT_PARAMS;

        View rootView = ((ViewGroup)((ViewGroup) this.getWindow().getDecorView())
            .findViewById(android.R.id.content)).getChildAt(0);
        // Reuses a ComposeView that is already the content root, replacing only its content.
        // Otherwise a new one is created and attached below.
        ComposeView composeView = rootView instanceof ComposeView ?
            (ComposeView) rootView : null;
        boolean isNew = false;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            composeView = new ComposeView(this);
            isNew = true;
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        }
        // Only a newly created view needs the view-tree owner tags. Each tag is set to this
        // activity only when no owner is already found, so existing owners are left alone.
        // setContentView comes last, after the owners are in place.
        if (isNew) {
            View rootDecorView = this.getWindow().getDecorView();
            if (LifecycleOwners.find(rootDecorView)
                == null) {
                rootDecorView.setTag(R.id.view_tree_lifecycle_owner,
                    this
                );
            }

            if (ModelStoreOwners.find(rootDecorView)
                == null) {
                rootDecorView.setTag(R.id.view_tree_view_model_store_owner,
                    this
                );
            }

            if (SavedStateOwners.find(
                rootDecorView
            ) == null) {
                rootDecorView.setTag(R.id.view_tree_saved_state_registry_owner,
                    this
                );
            }
            this.setContentView(composeView,
                viewLayoutParams
            );
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The manager is reached through the lazily created view model, so the first resume forces
        // its creation.
        HidGamepadManager manager = ((MainViewModel) viewModelLazy.getValue()).manager;
        boolean
            applyAtResume
            = manager.isActive();
        if (applyAtResume) {
            // A failure to start the foreground service is only logged, so the activity still
            // resumes and the manager is still registered below.
            try {
                startForegroundService(new Intent(this, GamepadService.class));
            } catch (Exception e) {
                Log.w("GamepadService", "start failed", e);
            }
        }

        // Replaced on every resume so the service's stop action calls back into the current
        // activity instance.
        GamepadService.stopListener = new ActivityCallback(this, (byte) 5);

        manager.registered = true;
        manager.update();
    }

    @Override
    public final void onPause() {
        // Keeps the manager registered in the background while the service is running. Without the
        // service, leaving the screen drops registration.
        if (!GamepadService.isRunning) {
            ((MainViewModel) viewModelLazy.getValue()).manager.registered = false;
        }

        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Runs only on a real finish, not on recreation. The flag is cleared here right away,
        // without waiting for the service's own onDestroy.
        if (isFinishing()) {
            stopService(new Intent(this,
                GamepadService.class
            ));
            GamepadService.isRunning = false;
            ((MainViewModel) viewModelLazy.getValue()).manager.unregister();
        }

        // Cleared on every destroy so the static field does not keep a reference to a destroyed
        // activity.
        GamepadService.stopListener = null;

        super.onDestroy();
    }

    /**
     * Composable root that resolves the view model when defaults are needed. It then picks one of
     * three screens from a rememberSaveable ScreenMode and registers a restart lambda with the
     * same arguments.
     */
    public final void Content(MainViewModel viewModel, UiComposer composer,
        int changed
    ) {
        composer.startRestartGroup(4601065);
        // Bit 2 is always set. Bit 32 is set when this activity instance changed, and bit 16 when
        // it did not. For example, with changed = 0 and an unchanged instance, dirty is 18, dirty
        // & 0x13 is 18, and skipping is allowed. With a new instance, dirty & 0x13 is 2, so the
        // body runs.
        int dirty = changed | 2 | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startDefaults();
            // When defaults were already computed and are still valid, the passed viewModel is
            // kept and the default block is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // ViewModel по умолчанию берётся из владельца хранилища в композиции
                ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(LocalOwners.VIEW_MODEL_STORE_OWNER);
                if (owner == null) {
                    Throws.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                boolean hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;
                CreationExtras extras;
                if (hasDefaultFactory) {
                    // The owner must be a BaseActivity, since it is cast to one here and again
                    // when its store is read.
                    extras = ((BaseActivity) owner).defaultExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                KClass modelClass = ClassRefs.of(MainViewModel.class);
                ViewModelProvider.Factory factory;
                if (hasDefaultFactory) {
                    factory = (ViewModelProvider.Factory) ((BaseActivity) owner).factoryLazy.getValue();
                } else {
                    factory = DefaultFactoryHolder.INSTANCE;
                }
                ViewModelStore store = ((BaseActivity) owner).viewModelStore();
                ViewModelFactoryProvider provider = new ViewModelFactoryProvider(store, factory, extras);
                String className = modelClass.getQualifiedName();
                if (className == null) {
                    Throws.illegalArgument("Local and anonymous classes can not be ViewModels");
                    return;
                }
                // Uses the same default key ViewModelProvider builds from the class name. When the
                // owner is this activity, this resolves to the instance held by viewModelLazy.
                viewModel = (MainViewModel) provider.get(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
            }

            composer.endDefaults();
            HidGamepadManager manager = viewModel.manager;
            Object empty = RememberSentinel.EMPTY;
            Object preview = composer.rememberedValue();
            // Computed once and remembered. It needs both the debuggable application flag (value
            // 2) and the intent extra set to true.
            if (preview == empty) {
                // превью контроллера доступно только в отладочной сборке
                preview = (getApplicationInfo().flags & 2) != 0
                    && getIntent().getBooleanExtra("preview_controller", false);
                composer.updateRememberedValue(preview);
            }
            boolean previewController = (Boolean) preview;
            Object[] inputs = new Object[0];
            boolean changedActivity = composer.changedInstance(this);
            Object initial = composer.rememberedValue();
            // The initial-mode factory is rebuilt when the activity instance changes. The
            // rememberSaveable call with no inputs keeps the chosen ScreenMode across
            // recomposition.
            if (changedActivity || initial == empty) {
                initial = new InitialModeFactory(previewController, this);
                composer.updateRememberedValue(initial);
            }
            MutableState state
               = (MutableState) BarsController.rememberSaveable(inputs, (Function0) initial, composer, 0);
            ScreenMode mode = (ScreenMode) state.getValue();
            boolean changedState = composer.changedInstance(this) | composer.changed(state);
            Object it = composer.rememberedValue();
            // The coroutine block is rebuilt when the activity or the state object changes. It is
            // handed to launchEffect together with the current mode.
            if (changedState || it == empty) {
                it = new VoiceConnectCoroutine(this, state, null);
                composer.updateRememberedValue(it);
            }

            GamepadScreens.launchEffect((SuspendBlock) it,
                composer, mode
            );
            // Ordinal 0 shows the gamepad screen with one mode callback, 1 shows the home screen
            // with two, and 2 shows the settings panel with two. Each branch uses its own
            // replace-group key, so switching modes replaces the subtree instead of matching it.
            switch (((ScreenMode) state.getValue()).ordinal()) {
                case 0: {
                    composer.startReplaceGroup(126699615);
                    boolean stateChanged = composer.changed(state);
                    it = composer.rememberedValue();
                    // Each ModeSetter is remembered per slot and rebuilt only when the state
                    // object changes. The byte selectors keep each callback distinct.
                    if (stateChanged || it == empty) {
                        it = new ModeSetter(state, (byte) 2);
                        composer.updateRememberedValue(it);
                    }

                    Function0 switchMode = (Function0) it;
                    Object companion = HidGamepadManager.Companion;
                    GamepadScreens.gamepadScreen(manager, switchMode,
                        composer, 8
                    );
                    composer.endGroup(false);
                    break;
                }
                case 1: {
                    composer.startReplaceGroup(126692609);
                    boolean stateChanged = composer.changed(state);
                    it = composer.rememberedValue();
                    if (stateChanged || it == empty) {
                        it = new ModeSetter(state, (byte) 5);
                        composer.updateRememberedValue(it);
                    }

                    Function0 launchApp = (Function0) it;
                    boolean stateChanged1 = composer.changed(state);
                    it = composer.rememberedValue();
                    if (stateChanged1 || it == empty) {
                        it = new ModeSetter(state, (byte) 6);
                        composer.updateRememberedValue(it);
                    }

                    Function0 openSettings = (Function0) it;
                    Object companion
                        = HidGamepadManager.Companion;
                    HomeScreen.show(manager,
                        launchApp, openSettings, composer, 8
                    );
                    composer.endGroup(false);
                    break;
                }
                case 2: {
                    composer.startReplaceGroup(126704667);
                    boolean stateChanged = composer.changed(state);
                    it = composer.rememberedValue();
                    if (stateChanged || it == empty) {
                        it = new ModeSetter(state, (byte) 3);
                        composer.updateRememberedValue(it);
                    }

                    Function0 launchApp = (Function0) it;
                    boolean stateChanged1 = composer.changed(state);
                    it = composer.rememberedValue();
                    if (stateChanged1 || it == empty) {
                        it = new ModeSetter(state, (byte) 4);
                        composer.updateRememberedValue(it);
                    }

                    Function0 onClose = (Function0) it;
                    Object companion
                        = HidGamepadManager.Companion;
                    ControlsComposables.drawSettingsPanel(manager,
                        launchApp, onClose, composer, 8
                    );
                    composer.endGroup(false);
                    break;
                }
                default:
                    // Any other ordinal closes an empty group and then throws through
                    // Throws.noWhenBranch.
                    composer.startReplaceGroup(126690913);
                    composer.endGroup(false);
                    Throws.noWhenBranch();
                    return;
            }
        } else {
            composer.skipToGroupEnd();
        }

        // A null scope means nothing read here can trigger recomposition. Otherwise, recomposition
        // re-enters Content with the same changed bits, activity and view model.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda((byte) 7, changed,
                this, viewModel
            );
        }
    }
}
