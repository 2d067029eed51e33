package unnamed;

/** RemotePad under the name EmulatorLauncher calls it by. */
public abstract class PadBridge extends RemotePad {
}
