/*
 * Layout adds a single ApplyAction layer (kind 8) over the builder's root, then finishes the
 * builder; INSTANCE uses arguments 0, 0 and 3.
 */
package unnamed;

public final class DefaultSpacer extends SpacerBase {
    public static final DefaultSpacer INSTANCE = new DefaultSpacer(0, 0, 3);

    public DefaultSpacer(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void apply(MeasureScope measureScope, CommandSink commandSink, LayoutBuilder layoutBuilder, ApplyContext applyContext, Constraints constraints) {
        layoutBuilder.addLayer(layoutBuilder.root, new ApplyAction(applyContext, (byte) 8));
        layoutBuilder.finish();
    }
}
