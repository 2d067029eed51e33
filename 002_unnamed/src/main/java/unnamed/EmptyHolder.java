package unnamed;

/** An empty value the code keeps as a shared instance. */
public final class EmptyHolder {
}
