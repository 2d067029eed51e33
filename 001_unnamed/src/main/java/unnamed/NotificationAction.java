/*
 * Copies the parts of a NotificationCompat.Action into final public fields, so callers read the
 * icon, title, intent, extras and UI flag directly. The PendingIntent constructor builds the stop
 * action, with the notification icon and a fixed title around the given intent, and then hands it
 * to the copying constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.welrobex.gpad.R;

/**
 * GamepadService's notification action, read by fields: the real NotificationCompat.Action
 * "Остановить" with the notification icon, built from the stop PendingIntent.
 */
public final class NotificationAction {
    public final IconCompat icon;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final boolean showsUserInterface;

    public NotificationAction(PendingIntent piStop) {
        this(new NotificationCompat.Action(R.drawable.ic_notify, "Остановить", piStop));
    }

    public NotificationAction(NotificationCompat.Action action) {
        this.icon = action.getIconCompat();
        this.title = action.getTitle();
        this.actionIntent = action.getActionIntent();
        this.extras = action.getExtras();
        this.showsUserInterface = action.getShowsUserInterface();
    }
}
