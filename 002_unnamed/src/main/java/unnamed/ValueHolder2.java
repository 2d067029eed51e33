/*
 * Interface for reading and replacing a single Target through a getter and a setter.
 */
package unnamed;

public interface ValueHolder2 {
    void setTarget(Target target);

    Target getTarget();
}
