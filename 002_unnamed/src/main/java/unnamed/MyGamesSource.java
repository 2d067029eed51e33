/*
 * A stateless singleton Action standing for My Games, with its class name as its string form.
 */
package unnamed;

/** Opens My Games, the games on the box and its USB drives. */
public final class MyGamesSource implements Action {
    public static final MyGamesSource INSTANCE = new MyGamesSource();

    private MyGamesSource() {
    }

    @Override
    public String toString() {
        return "MyGamesSource";
    }
}
