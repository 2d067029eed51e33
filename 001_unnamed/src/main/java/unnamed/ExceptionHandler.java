package unnamed;

public interface ExceptionHandler extends TaskContextElement {
    /**
     * Implementations may throw, so callers must be ready for the exception to propagate.
     */
    void handleException(TaskContext context, Throwable exception) throws Throwable;
}
