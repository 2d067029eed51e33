/*
 * Adapts two Kotlin function objects to the Compose Saver interface. save passes the scope and
 * value to action, and restore passes the saved value to transform; each returns whatever its
 * function returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

public final class ResultMapper implements Saver {
   public final Function2 action;
   public final Function1 transform;

    public ResultMapper(Function2 function2Type, Function1 callback) {
       this.action = function2Type;
       this.transform = callback;
    }

    @Override
    public final Object restore(Object value) {
       return this.transform.invoke(value);
    }

    @Override
    public final Object save(SaverScope scope, Object value) {
       return this.action.invoke(scope, value);
    }
 }
