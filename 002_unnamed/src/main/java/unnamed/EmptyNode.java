/*
 * Exposes one shared instance; the class adds no state or behaviour.
 */
package unnamed;

public final class EmptyNode extends ComposeUtilsKt {

    public static final EmptyNode INSTANCE = new EmptyNode();
}
