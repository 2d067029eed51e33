package unnamed;

/** RemotePad under the name RetroArchProfile calls it by. */
public abstract class GreenLinePad extends RemotePad {
}
