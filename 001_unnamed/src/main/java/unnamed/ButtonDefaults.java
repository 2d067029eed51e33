/*
 * A shared singleton of RemoteUi with no members of its own.
 */
package unnamed;

public final class ButtonDefaults extends RemoteUi {
    public static final ButtonDefaults INSTANCE = new ButtonDefaults() ;
}
