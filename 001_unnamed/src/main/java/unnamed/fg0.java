package unnamed;


/** What the TV box told about itself over the layout channel: the face layout it wants (a DeviceType name), or null. */
public final class fg0 {
    public final String faceLayout;

    public fg0(String faceLayout) {
        this.faceLayout = faceLayout;
    }
}
