package unnamed;

/** kotlin.Result.Failure: a caught failure held in place of a value. */
public final class si1 {
    public final Throwable exception;

    public si1(Throwable exception) {
        this.exception = exception;
    }
}
