/*
 * One static ThreadLocal shared by all code; each thread sees its own value.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal localValue = new ThreadLocal();
}
