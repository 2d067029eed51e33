package unnamed;

import android.view.View;

/** The attach-state listener DispatchTask's last kind removes from the compose view. */
public abstract class v5 implements View.OnAttachStateChangeListener {
}
