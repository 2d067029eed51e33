package unnamed

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

/**
 * The remote screen (ControlsScreen) with what it is given: the voice recognizer, the touchpad or
 * keys tab, the microphone permission request, and the way to the controller. Touching the device
 * title ("Нажмите для подключения") connects the last box (last_host).
 */
@Composable
fun RemoteScreen(manager: HidGamepadManager, switchMode: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val recognizer = remember(manager) { VoiceRecognizer(context, manager, scope) }
    val touchpad = remember { mutableStateOf(true) }
    val state by manager.state.collectAsState()
    val microphone = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) recognizer.start() else recognizer.setStatus("Разрешите доступ к микрофону телефона")
    }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val controls = ControlsScreen(manager, state == ConnectionState.CONNECTED, recognizer, { manager.connectToAddress(manager.mPreferences.getString("last_host", null)) },
            touchpad, context, microphone, switchMode)
        controls.invoke(ConstraintsScope(this, LocalDensity.current), UiComposer.of(currentComposer), 0)
    }
}
