package unnamed;

public abstract class DefaultCallbacks {

    public static final EmptyCallbacks DEFAULT = new EmptyCallbacks();

    public void onEvent(Event event, EventContext eventContext) {
        // This only checks for a null context, because getClass throws NullPointerException on
        // null.
        eventContext.getClass();
    }

    public void onClose(PreallocatedCancellationException exception) {
        // Subclasses that override this replace the cancel call.
        exception.cancel(8, null);
    }
}
