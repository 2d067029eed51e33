package unnamed;

/**
 * save passes scope and value to action, and restore passes the value to transform, with no
 * checks.
 */
public final class ResultMapper implements Mapper {
   public final Function2Type action;
   public final Callback transform;

    public ResultMapper(Function2Type function2Type, Callback callback) {
       this.action = function2Type;
       this.transform = callback;
    }

    @Override
    public final Object restore(Object value) {
       return this.transform.invoke(value);
    }

    @Override
    public final Object save(Scope scope, Object value) {
       return this.action.invoke(scope, value);
    }
 }
