package unnamed

import android.content.Context
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The hub's all-files access: from API 30 the storage manager's, below it the storage permission. */
private fun hasStorageAccess(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
    else ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == 0

/** The ROMs on every storage root, the most played first (the game stats' plays). */
private fun loadLibrary(context: Context): List<Config> {
    val plays = JsonMapParser.parse(context.applicationContext.getSharedPreferences("game_stats", 0).getString("plays", null))
    @Suppress("UNCHECKED_CAST")
    return ul.x0(ListUtils.listFilesInRoots(ListUtils.listStorageRoots(context)), GameSortLambda(GameSortLambda(plays, 4), 5)) as List<Config>
}

/**
 * My Games: the ROMs found on the box's memory and flash drives with their platform (most played
 * first), a file explorer over the storage roots, deleting a game, and the store's ROM catalogue
 * whose games download into the Games folder with their progress.
 */
@Composable
fun MyGamesScreen() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var access by remember { mutableStateOf(hasStorageAccess(context)) }
    var reload by remember { mutableIntStateOf(0) }
    var library by remember { mutableStateOf<List<Config>>(emptyList()) }
    var catalogue by remember { mutableStateOf<List<DownloadEntry>>(emptyList()) }
    var explorer by remember { mutableStateOf(false) }
    var folder by remember { mutableStateOf<File?>(null) }
    var selected by remember { mutableStateOf<Config.Game?>(null) }
    val progress: MutableState<Any?> = remember { mutableStateOf(null) }
    var active by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(access, reload) {
        if (access) library = withContext(Dispatchers.IO) { loadLibrary(context) }
        @Suppress("UNCHECKED_CAST")
        catalogue = withContext(Dispatchers.IO) { GameRomsLoader.loadGameRoms(GameRomsLoader.INSTANCE, context, 2) as List<DownloadEntry>? ?: emptyList() }
    }

    fun download(game: DownloadEntry) {
        if (active != null) return
        active = game.id
        scope.launch {
            try {
                // The game install task: its lock, space check, missing files, BIOS files (InstallerTask.kt).
                withContext(Dispatchers.IO) { RomInstallTask(this, context, game, mutableStateOf(null), progress).install() }
                Toast.makeText(context, "«${game.title}» скачана", Toast.LENGTH_SHORT).show()
            } catch (e: IllegalStateException) {
                Toast.makeText(context, e.message ?: "Не удалось скачать", Toast.LENGTH_LONG).show()
            } catch (e: IOException) {
                Toast.makeText(context, e.message ?: "Не удалось скачать", Toast.LENGTH_LONG).show()
            } finally {
                active = null
                progress.value = null
                reload++
            }
        }
    }

    Column(Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 27.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Мои игры", fontSize = 28.sp)
        if (!access) {
            Text("Нет доступа к файлам приставки")
            Action("Разрешить доступ к файлам") { SettingsAction(context, 2).invoke() }
            Action("Проверить снова") { access = hasStorageAccess(context) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Action(if (explorer) "Игры" else "Проводник") { explorer = !explorer; folder = null }
        }
        val game = selected
        if (game != null) {
            Text("«${game.name}» · ${game.spec.label}")
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Action("Играть") {
                    selected = null
                    GameLauncher.launch(context, game)
                    reload++
                }
                Action("Удалить") {
                    selected = null
                    scope.launch {
                        try {
                            withContext(Dispatchers.IO) { game.deleteFiles() }
                            Toast.makeText(context, "«${game.name}» удалена", Toast.LENGTH_SHORT).show()
                        } catch (e: IOException) {
                            Toast.makeText(context, "Не удалось удалить игру. Проверьте доступ к носителю.", Toast.LENGTH_LONG).show()
                        }
                        reload++
                    }
                }
                Action("Отмена") { selected = null }
            }
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (explorer) {
                val dir = folder
                if (dir == null) {
                    items(ListUtils.listStorageRoots(context).toList()) { root ->
                        root as StorageRoot
                        GameRow(root.label, root.directory.absolutePath) { folder = root.directory }
                    }
                } else {
                    item { GameRow("..", dir.absolutePath) { folder = ListUtils.listStorageRoots(context).map { (it as StorageRoot).directory }.let { roots -> if (dir in roots) null else dir.parentFile } } }
                    items(ComposeUtilsKt.listDirectory(dir)?.toList() ?: emptyList<Any>()) { entry ->
                        entry as FileRecord
                        if (entry.isDirectory) GameRow(entry.file.name, "Папка") { folder = entry.file }
                        else GameRow(entry.file.name, listOfNotNull(entry.platform?.label, AppUtils.formatByteSize(entry.size)).joinToString(" · ")) {
                            entry.platform?.let { selected = Config.Game(entry.file, it) }
                        }
                    }
                }
            } else {
                item { Text("На приставке", fontSize = 20.sp) }
                if (library.isEmpty()) item { Text("Игры не найдены") }
                items(library) { rom ->
                    GameRow(rom.file.name, rom.spec.label + " · " + AppUtils.formatByteSize(rom.file.length())) { selected = Config.Game(rom.file, rom.spec) }
                }
                if (catalogue.isNotEmpty()) item { Text("Каталог", fontSize = 20.sp) }
                items(catalogue) { entry ->
                    val state = progress.value as DownloadProgress2?
                    val status = when {
                        state != null && state.id == entry.id && state.total > 0 && state.downloaded >= state.total -> "Проверяем файл…"
                        state != null && state.id == entry.id && state.total > 0 -> "Скачиваем… ${minOf(99L, state.downloaded * 100 / state.total)}%"
                        active == entry.id -> "Скачиваем…"
                        RomDownloader.filesOf(entry).all { (it as RomFile).target.isFile } -> "Скачана"
                        else -> "Скачать" + (entry.size?.let { " · " + AppUtils.formatByteSize(it) } ?: "")
                    }
                    GameRow(entry.title, entry.category.label + " · " + status) { download(entry) }
                }
            }
        }
    }
}

@Composable
private fun Action(text: String, onClick: () -> Unit) {
    Text(text, Modifier.clickable(onClick = onClick).padding(8.dp), color = Color(0xFF80D8FF))
}

@Composable
private fun GameRow(title: String, subtitle: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp)) {
        Text(title, fontSize = 18.sp)
        Text(subtitle, fontSize = 14.sp, color = Color(0xFFB0BEC5))
    }
}
