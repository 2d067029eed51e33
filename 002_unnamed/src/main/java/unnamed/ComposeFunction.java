package unnamed;

/** A composable body the copies remember (rememberCachedState's content). */
public interface ComposeFunction {
}
