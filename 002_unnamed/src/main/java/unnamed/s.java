/*
 * Abstract View subclass whose only addition is a constructor that forwards the context to View.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** The compose view DispatchTask's last kind detaches its listeners from. */
public abstract class s extends View {
    public s(Context context) {
        super(context);
    }
}
