/*
 * Installs a downloaded APK and sends the package installer's verdict back into the app. install
 * opens a full-install session named for the package, streams the file in as one base.apk, flushes
 * it and commits. The commit carries a broadcast PendingIntent aimed at InstallStatusReceiver,
 * which holds the package name. The receiver may run more than once for one session: first to ask
 * the user to confirm, then with the final status, which it publishes as PackageDone or
 * PackageFailed into the shared LaunchBase.a value.
 */
package unnamed

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import java.io.File

// The install step of the item page: the plainest PackageInstaller session, the checked APK written
// whole and committed; the installer's answer comes back to InstallStatusReceiver.
object ApkInstaller {
    @JvmStatic
    fun install(context: Context, file: File, packageName: String) {
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        params.setAppPackageName(packageName)
        // The session id is also the PendingIntent request code below, so under
        // FLAG_UPDATE_CURRENT two sessions never overwrite each other's extras.
        val id = installer.createSession(params)
        installer.openSession(id).use { session ->
            session.openWrite("base.apk", 0, file.length()).use { out ->
                file.inputStream().use { it.copyTo(out) }
                // fsync forces the written bytes to storage before commit reads them.
                session.fsync(out)
            }
            val status = Intent(context, InstallStatusReceiver::class.java).putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, packageName)
            // FLAG_MUTABLE lets the installer add its status extras to the broadcast.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            session.commit(PendingIntent.getBroadcast(context, id, status, flags).intentSender)
        }
    }
}

// The package installer's answer: the user's confirmation is asked for, and the outcome goes to the item page.
class InstallStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME) ?: return
        // An absent status counts as failure.
        when (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                @Suppress("DEPRECATION")
                val confirm = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: return
                // NEW_TASK is required because a receiver's context is not an activity.
                context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            PackageInstaller.STATUS_SUCCESS -> LaunchBase.a.value = PackageDone(packageName)
            else -> LaunchBase.a.value = PackageFailed(packageName,
                intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE) ?: "Приставка не установила пакет")
        }
    }
}
