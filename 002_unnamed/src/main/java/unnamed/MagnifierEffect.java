/*
 * Shows the platform Magnifier held in target at a source point, applying zoom and an optional
 * size first.
 */
package unnamed;

import android.widget.Magnifier;

public final class MagnifierEffect extends EffectBase {

    public MagnifierEffect(Object target, byte kind) {
        super(target, kind);
    }

    @Override
    public final void show(long sourceCenter, long magnifierSize, float rawZoom) {
        Magnifier magnifier = (Magnifier) target;

        if (!Float.isNaN(rawZoom)) {
            magnifier.setZoom(rawZoom);
        }

        float sourceX = Float.intBitsToFloat((int) (sourceCenter >> 32));
        float sourceY = Float.intBitsToFloat((int) (sourceCenter & 0xFFFFFFFFL));

        // размер не задан (обе половины NaN): показать лупу без размеров
        long size = magnifierSize & 0x7FFFFFFF7FFFFFFFL;
        // Clearing the sign bits lets a NaN of either sign match.
        if (size != 0x7FC000007FC00000L) {
            float width = Float.intBitsToFloat((int) (magnifierSize >> 32));
            float height = Float.intBitsToFloat((int) (magnifierSize & 0xFFFFFFFFL));
            magnifier.show(sourceX, sourceY, width, height);
        } else {
            magnifier.show(sourceX, sourceY);
        }
    }
}
