package unnamed;

public interface ArgsFunction extends FunctionBase {
    /**
     * enabled and changed are boxed, so the type allows null for them.
     */
    Object invoke(Object target, Boolean enabled, Object first, Object second, Object third, ComposerScope composer, Integer changed);
}
