/*
 * Keeps the app in the foreground with an ongoing, low-importance notification while the gamepad
 * is in use. onStartCommand either handles the stop action or builds the notification and enters
 * the foreground through an API-specific call. For the stop action, it clears isRunning, removes
 * the notification, stops the service, unregisters the manager and calls back the activity.
 * isRunning is set true only after entering the foreground succeeds, and it is cleared on stop, on
 * failure and in onDestroy. The static isRunning and stopListener fields are the state
 * MainActivity reads and writes.
 */
package com.welrobex.gpad.hid;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;
import androidx.core.graphics.drawable.IconCompatFields;

import com.welrobex.gpad.MainActivity;
import com.welrobex.gpad.R;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ActionApi31;
import unnamed.ActionApi37;
import unnamed.ActivityCallback;
import unnamed.ByteWrapper;
import unnamed.HidGamepadManager;
import unnamed.IconUriLoader;
import unnamed.NotificationAction;
import unnamed.NotificationApi36;
import unnamed.Strings;
import unnamed.Throws;

/**
 * Foreground-сервис, который держит геймпад, пока показано уведомление.
 * Останавливается действием в уведомлении либо из
 * {@link com.welrobex.gpad.MainActivity#onDestroy()}.
 *
 * Состояние сервиса хранится в {@link #isRunning}.
 */
public final class GamepadService extends Service {
    /**
     * Used both for the channel and for the builder, and also checked when the per-notification
     * sound settings are cleared.
     */
    private static final String CHANNEL_ID = "gamepad";
    private static final String CHANNEL_NAME = "Геймпад";
    private static final String CHANNEL_DESC = "G-Pad остаётся геймпадом, пока это уведомление видно";
    private static final String ACTION_STOP = "com.welrobex.gpad.STOP";

    /**
     * Builds the notification on every call, registering the channel first. Per
     * NotificationManager, registering an existing id again does not reset the user's importance
     * settings.
     */
    public final Notification createNotification() {
        NotificationManager nm = (NotificationManager)
            this.getSystemService(NotificationManager.class);
        // IMPORTANCE_LOW: значок в шторке, но без звука и всплытия в heads-up.
        NotificationChannel channel = new NotificationChannel(
            CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW
        );
        channel.setDescription(CHANNEL_DESC);
        channel.setShowBadge(false);
        nm.createNotificationChannel(channel);

        // Тап по уведомлению выводит MainActivity на передний план (singleTop).
        Intent openIntent = new Intent(this, MainActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Both PendingIntents are immutable, as the platform requires an explicit mutability flag
        // for apps targeting API 31 and up. FLAG_UPDATE_CURRENT refreshes any earlier matching
        // intent.
        PendingIntent piOpen = PendingIntent.getActivity(
            this, 0, openIntent,
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Действие остановки — PendingIntent на себя же с action ACTION_STOP;
        // onStartCommand по нему завершает сервис.
        Intent stopIntent = new Intent(this, GamepadService.class)
            .setAction(ACTION_STOP);
        PendingIntent piStop = PendingIntent.getService(
            this, 1, stopIntent,
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        ArrayList<NotificationAction> actions = new ArrayList<>();
        ArrayList<Object> pendingItems = new ArrayList<>();
        ArrayList<NotificationAction> invisibleActions = new ArrayList<>();
        // A bare Notification serves only as a source of defaults. Most of its fields copied into
        // the builder below are null or zero.
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        ArrayList<String> people = new ArrayList<>();
        notification.icon = R.drawable.ic_notify;
        String titleText = "G-Pad работает как геймпад";
        // Texts are capped at 5120 characters. Both literals are far shorter, so they pass through
        // unchanged.
        CharSequence title = titleText.length() > 5120 ? titleText.subSequence(0, 5120) : titleText;
        String contentText = "Нажмите, чтобы открыть геймпад";
        CharSequence text = contentText.length() > 5120 ? contentText.subSequence(0, 5120) : contentText;
        actions.add(new NotificationAction(piStop));
        // FLAG_ONGOING_EVENT is 2, so setOngoing below gets true. The checks for only-alert-once
        // (8), auto-cancel (0x10) and full-screen (0x80) read bits that are not set, so all three
        // get false.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        Bundle extras = new Bundle();
        Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID);
        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView).setTicker(notification.tickerText, null)
            .setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0)
            .setAutoCancel((notification.flags & 0x10) != 0).setDefaults(notification.defaults)
            .setContentTitle(title).setContentText(text).setContentInfo(null).setContentIntent(piOpen)
            .setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 0x80) != 0)
            .setNumber(0).setProgress(0, 0, false);
        builder.setLargeIcon((Icon) null);
        builder.setSubText(null).setUsesChronometer(false).setPriority(0);
        int size = actions.size();
        int i = 0;
        // Converts each compat action into a platform Notification.Action and adds it to the
        // builder.
        while (i < size) {
            NotificationAction action = actions.get(i);
            i++;
            IconCompat icon = action.icon;
            Bundle actionExtras = action.extras;
            Icon platformIcon;
            // перевод IconCompat в платформенный Icon
            convert: {
                if (icon != null) {
                    // Type -1 already wraps a platform Icon, so it is used as is and jumps past
                    // the tint code. Types 1 to 6 build a new Icon from bitmap, resource, data,
                    // URI, adaptive bitmap or file URI, and then get the tint.
                    int type = icon.mType;
                    switch (type) {
                        case -1:
                            platformIcon = (Icon) IconCompatFields.obj1(icon);
                            break convert;
                        case 1:
                            platformIcon = Icon.createWithBitmap((Bitmap) IconCompatFields.obj1(icon));
                            break;
                        case 2: {
                            String resPackage;
                            if (type == -1) {
                                resPackage = ((Icon) IconCompatFields.obj1(icon)).getResPackage();
                            } else {
                                if (type != 2) {
                                    throw new IllegalStateException("called getResPackage() on " + icon);
                                }
                                String packageName = icon.mString1;
                                // The package comes from mString1 when that is non-empty.
                                // Otherwise it is the part before the first colon of the stored
                                // resource name, so "pkg:drawable/x" gives "pkg".
                                resPackage = packageName != null && !TextUtils.isEmpty(packageName) ? icon.mString1
                                    : ((String) IconCompatFields.obj1(icon)).split(":", -1)[0];
                            }
                            platformIcon = Icon.createWithResource(resPackage, icon.mInt1);
                            break;
                        }
                        case 3:
                            platformIcon = Icon.createWithData((byte[]) IconCompatFields.obj1(icon), icon.mInt1, icon.mInt2);
                            break;
                        case 4:
                            platformIcon = Icon.createWithContentUri((String) IconCompatFields.obj1(icon));
                            break;
                        case 5:
                            platformIcon = Icon.createWithAdaptiveBitmap((Bitmap) IconCompatFields.obj1(icon));
                            break;
                        case 6:
                            // Below API 30, a file-URI icon cannot be resolved here, and the whole
                            // notification build fails with an exception.
                            if (Build.VERSION.SDK_INT < 30) {
                                throw new IllegalArgumentException(
                                    "Context is required to resolve the file uri of the icon: " + icon.getUri());
                            }
                            platformIcon = IconUriLoader.fromUri(icon.getUri());
                            break;
                        default:
                            // An unknown icon type makes the method return no notification at all.
                            Throws.illegalArgument("Unknown type");
                            return null;
                    }
                    ColorStateList tint = icon.mTintList;
                    if (tint != null) {
                        platformIcon.setTintList(tint);
                    }
                    PorterDuff.Mode tintMode = IconCompatFields.tintMode(icon);
                    // The tint mode is applied only when it differs from the default mode, so the
                    // platform default is left untouched otherwise.
                    if (tintMode != IconCompatFields.DEFAULT_TINT_MODE) {
                        platformIcon.setTintMode(tintMode);
                    }
                } else {
                    platformIcon = null;
                }
            }
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(
                platformIcon, action.title, action.actionIntent);
            // A copy of the action's extras is written, so the action's own bundle is not changed.
            // The support keys repeat the builder settings for compat readers.
            Bundle actionBundle = new Bundle(actionExtras);
            actionBundle.putBoolean("android.support.allowGeneratedReplies", true);
            actionBuilder.setAllowGeneratedReplies(true);
            actionBundle.putInt("android.support.action.semanticAction", 0);
            actionBuilder.setSemanticAction(0);
            // Each extra setter is applied only from the API level checked before it.
            int api = Build.VERSION.SDK_INT;
            if (api >= 29) {
                ByteWrapper.setContextual(actionBuilder);
            }
            if (api >= 31) {
                ActionApi31.setAuthenticationRequired(actionBuilder);
            }
            if (api >= 37) {
                ActionApi37.applyDefaults(actionBuilder);
                ActionApi37.applyFlags(actionBuilder);
            }
            actionBundle.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface);
            actionBuilder.addExtras(actionBundle);
            builder.addAction(actionBuilder.build());
        }
        builder.setShowWhen(true);
        builder.setLocalOnly(false);
        builder.setGroup(null);
        builder.setSortKey(null);
        builder.setGroupSummary(false);
        builder.setCategory("service");
        builder.setColor(0);
        builder.setVisibility(0);
        builder.setPublicVersion(null);
        builder.setSound(notification.sound, notification.audioAttributes);
        if (!people.isEmpty()) {
            int peopleCount = people.size();
            int j = 0;
            while (j < peopleCount) {
                String person = people.get(j);
                j++;
                builder.addPerson(person);
            }
        }
        Bundle builderExtras;
        if (invisibleActions.size() > 0) {
            builderExtras = new Bundle();
            Bundle carExtensions = builderExtras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle actionsBundle = new Bundle();
            for (int j = 0; j < invisibleActions.size(); j++) {
                String key = Integer.toString(j);
                NotificationAction action = invisibleActions.get(j);
                Bundle actionBundle = new Bundle();
                IconCompat icon = action.icon;
                Bundle actionExtras = action.extras;
                actionBundle.putInt("icon", icon != null ? icon.getResId() : 0);
                actionBundle.putCharSequence("title", action.title);
                actionBundle.putParcelable("actionIntent", action.actionIntent);
                Bundle actionExtrasCopy = new Bundle(actionExtras);
                actionExtrasCopy.putBoolean("android.support.allowGeneratedReplies", true);
                actionBundle.putBundle("extras", actionExtrasCopy);
                actionBundle.putParcelableArray("remoteInputs", null);
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface);
                actionBundle.putInt("semanticAction", 0);
                actionsBundle.putBundle(key, actionBundle);
            }
            carExtensions.putBundle("invisible_actions", actionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle);
            builderExtras.putBundle("android.car.EXTENSIONS", carExtensions);
            extras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        } else {
            builderExtras = null;
        }
        builder.setExtras(builderExtras);
        builder.setRemoteInputHistory((CharSequence[]) null);
        builder.setBadgeIconType(0);
        builder.setSettingsText(null);
        builder.setShortcutId(null);
        builder.setTimeoutAfter(0L);
        builder.setGroupAlertBehavior(0);
        // The channel id is non-empty, so sound, defaults, lights and vibration are cleared per
        // notification. On channel-based releases, the channel's settings govern them.
        if (!TextUtils.isEmpty(CHANNEL_ID)) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }
        Iterator<Object> iterator = pendingItems.iterator();
        if (!iterator.hasNext()) {
            int api = Build.VERSION.SDK_INT;
            if (api >= 29) {
                ByteWrapper.setAllowSystemActions(builder);
                ByteWrapper.setBubbleMetadata(builder);
            }
            if (api >= 36) {
                NotificationApi36.setPromotedOngoing(builder);
            }
            // беззвучное уведомление: без звука и вибрации, в группе «silent»
            builder.setVibrate(null);
            builder.setSound(null);
            // Clearing bits 1 and 2 drops default sound and default vibration. For example,
            // defaults 3 becomes 0, and 0 stays 0.
            builder.setDefaults(notification.defaults &= ~3);
            if (TextUtils.isEmpty(null)) {
                // isEmpty(null) is true, so the group is always "silent". Group alert behaviour 1
                // lets only a summary alert, which keeps this member quiet.
                builder.setGroup("silent");
            }
            builder.setGroupAlertBehavior(1);
            return builder.build();
        }
        iterator.next();
        Throws.unsupported();
        return null;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // not a bound service
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is handled like a normal start, not a stop.
        String action = intent != null ? intent.getAction() : null;
        if (Strings.areEqual(action, ACTION_STOP)) {
            // The flag is cleared before anything else. stopForeground(1) removes the
            // notification, and stopSelf then ends the service.
            isRunning = false;
            // снимаем уведомление и останавливаем сервис
            stopForeground(1);
            this.stopSelf();

            // Both registration and the manager's own unregister step are done here, since the
            // activity may not be in the foreground to do it.
            HidGamepadManager manager = HidGamepadManager.Companion.getInstance(this);
            manager.registered = false;
            manager.unregister();

            // сообщаем активити, если она подписана
            ActivityCallback listener = stopListener;
            if (listener != null) {
                listener.invoke();
            }
            // START_NOT_STICKY means the system does not recreate the service after killing it.
            return START_NOT_STICKY;
        }

        // Сначала startForeground, потом выставляем флаг.
        try {
            // Building the notification and entering the foreground share one try block, so a
            // failure in either ends up in the catch. API 34 and up, API 29 to 33 and older
            // releases each use their own start call.
            Notification notification = createNotification();
            int api = Build.VERSION.SDK_INT;
            if (api >= 34) {
                ByteWrapper.startForegroundU(
                    this,
                    notification
                );
            } else if (api >= 29) {
                ByteWrapper.startForegroundQ(
                    this,
                    notification
                );
            } else {
                startForeground(1, notification);
            }
            // Set only after the foreground start succeeded, so MainActivity.onPause keeps the
            // manager registered only while the service really is in the foreground.
            isRunning = true;
            return START_NOT_STICKY;
        } catch (Exception e) {
            // foreground не удалось запустить — останавливаемся
            Log.w("GamepadService",
                "startForeground failed", e
            );
            // Any exception leaves the flag false and stops the service, so the activity does not
            // treat it as running.
            isRunning = false;
            stopSelf();
            return START_NOT_STICKY;
        }
    }

    /**
     * Сбрасывает {@link #isRunning} при завершении сервиса.
     */
    @Override
    public final void onDestroy() {
        // Also covers stops that bypass the stop action, such as MainActivity calling stopService.
        isRunning = false;
        super.onDestroy();
    }

    /**
     * Volatile, so a write from one thread is seen by readers in the activity and the service.
     */
    public static volatile boolean isRunning = false;
    // колбэк активити, вызывается по действию остановки в уведомлении
    public static volatile ActivityCallback stopListener;
}
