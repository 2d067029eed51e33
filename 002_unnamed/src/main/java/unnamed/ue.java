/*
 * Text span that, for e 0, moves the baseline by f times the font ascent and, for any other e,
 * adds f to the horizontal skew. Both update methods apply the same change, so measuring and
 * drawing agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ue extends MetricAffectingSpan {
    public final float f;
    public final byte e;

    public ue(float f, byte b) {
        this.e = b;
        this.f = f;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.e) {
            case 0:
                // Ascent is negative, so a positive f raises the text: ascent -20 and f 0.33 give
                // ceil(-6.6) = -6.
                textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * this.f);
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.f);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.e) {
            case 0:
                textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * this.f);
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.f);
                return;
        }
    }
}
