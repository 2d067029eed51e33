/*
 * Collects the manager's connection state, connected name and connecting name as Compose state, so
 * every change recomposes the screen. A status line maps each state to a message, and a permission
 * button shows only while permission is needed. Each paired box becomes a button that connects by
 * its address, and the last row calls launchApp and openSettings.
 */
package unnamed

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * G-Pad's home screen: the connection to the TV box, the paired boxes to connect to, and the two
 * buttons that lead to the remote and to the controller.
 */
@Composable
fun HomeContent(manager: HidGamepadManager, launchApp: () -> Unit, openSettings: () -> Unit) {
    val state by manager.state.collectAsState()
    val connected by manager.connectedDevice.collectAsState()
    val connecting by manager.connectingName.collectAsState()
    // Whether permission is granted or refused, the answer only triggers manager.update; the
    // screen then shows whatever state that produces.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { manager.update() }
    // The paired boxes are read again whenever the connection state changes.
    val hosts = remember(state) { manager.getBondedDevices() }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("G-Pad", style = MaterialTheme.typography.titleLarge)
        Text(
            when (state) {
                ConnectionState.UNSUPPORTED -> "Bluetooth HID не поддерживается на этом телефоне"
                ConnectionState.NEED_PERMISSION -> "Нужно разрешение на Bluetooth"
                ConnectionState.BT_OFF -> "Bluetooth выключен"
                ConnectionState.REGISTERING -> "Подготовка геймпада…"
                // In READY, a pending connecting name takes precedence over the prompt to pick a
                // box.
                ConnectionState.READY -> if (connecting != null) "Подключение к $connecting…" else "Выберите приставку"
                // A null connected name leaves the label with nothing after it.
                ConnectionState.CONNECTED -> "Подключено: ${connected ?: ""}"
                else -> "Ошибка Bluetooth"
            },
            style = MaterialTheme.typography.bodyMedium,
        )
        if (state == ConnectionState.NEED_PERMISSION) {
            // Asks the system for BLUETOOTH_CONNECT; the grant result itself is never read here.
            Button(onClick = { permission.launch(Manifest.permission.BLUETOOTH_CONNECT) }) { Text("Разрешить") }
        }
        for (host in hosts) {
            // Each entry must be a PairedDevice or the cast throws; an empty list shows no box
            // buttons.
            val device = host as PairedDevice
            // Tapping connects by the captured address; progress then shows through the connecting
            // name and the status line above.
            OutlinedButton(onClick = { manager.connectToAddress(device.address) }, modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(device.name, style = MaterialTheme.typography.labelMedium)
                    Text(device.address, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        // Equal weights give the two buttons the same width.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = launchApp, modifier = Modifier.weight(1f)) { Text("Пульт") }
            Button(onClick = openSettings, modifier = Modifier.weight(1f)) { Text("Gamepad") }
        }
    }
}
