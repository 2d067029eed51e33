/*
 * Passes the boxed result to Result.exceptionOrNull and returns its answer.
 */
package unnamed;

/** kotlin.Result's exceptionOrNull under the name RetroArchPlaylistFixer calls it by. */
public final class Results {
    private Results() {}

    public static Throwable exceptionOrNull(Object result) { return Result.exceptionOrNull(result); }
}
