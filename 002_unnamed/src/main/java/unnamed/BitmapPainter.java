/*
 * Draws a rectangular area of a bitmap, scaled to the current draw size, with an adjustable alpha,
 * an optional color filter and a filtering switch. The constructor checks a packed width/height
 * long against the bitmap's dimensions and rejects it if it does not fit. draw rounds the canvas
 * size to whole pixels and passes everything to AnimationRunner.drawImage. equals, hashCode and
 * toString use only the image, the packed long and filterQuality, so alpha and colorFilter do not
 * affect them.
 */
package unnamed;

public final class BitmapPainter extends c91 {

    public final BitmapImage image;
    public final long srcOffset;
    public final long srcSize;
    public boolean filterQuality;
    public float alpha;

    public Filter colorFilter;

    /**
     * j packs the width into its high 32 bits and the height into its low 32 bits. For example,
     * (100L << 32) | 50 means 100 wide and 50 tall. The same value is stored as both srcOffset and
     * srcSize.
     */
    public BitmapPainter(BitmapImage image, long j) {
        this.image = image;
        this.srcOffset = j;
        this.filterQuality = true;
        int width = (int) (j >> 32);
        // A half whose top bit is set comes out negative after the int cast, so this check rejects
        // it.
        if (width >= 0) {
            int height = (int) (j & 4294967295L);
            // Each half must also be no larger than the matching bitmap dimension; a width or
            // height equal to the bitmap's is accepted.
            if (height >= 0 && width <= image.bitmap.getWidth() && height <= image.bitmap.getHeight()) {
                this.srcSize = j;
                this.alpha = 1.0f;
                return;
            }
        }
        // Every failed check reaches this line; the throw after it runs only if fail returns
        // normally.
        FailureHandler.fail("Failed requirement.");
        throw null;
    }

    @Override
    public final boolean setAlpha(float f) {
        // The value is only stored here and takes effect on the next draw; the method always
        // reports it as accepted.
        this.alpha = f;
        return true;
    }

    @Override
    public final boolean setColorFilter(Filter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        // The intrinsic size comes from the packed srcSize, not from the bitmap's own dimensions.
        return UiHelpers.toSize(this.srcSize);
    }

    @Override
    public final void draw(AnimationRunner animationRunner) {
        // Round the draw size to whole pixels and pack width and height into one long
        long dstSize = (long) Math.round(Float.intBitsToFloat((int) (animationRunner.size() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (animationRunner.size() & 4294967295L))) & 4294967295L;

        // filterQuality becomes 1 when true and 0 when false.
        AnimationRunner.drawImage(animationRunner, this.image, this.srcOffset, dstSize, this.alpha, this.colorFilter, this.filterQuality ? 1 : 0, 328);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BitmapPainter)) {
                return false;
            }
            BitmapPainter other = (BitmapPainter) obj;

            // Painters that differ only in alpha or colorFilter compare as equal.
            if (!GroupUtil.isEqual(this.image, other.image) || !IntOffsetOps.same(0L, 0L) || !IntSizeOps.same(this.srcOffset, other.srcOffset) || this.filterQuality != other.filterQuality) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The hash mixes the same fields equals compares, so equal painters hash alike.
        int result = HashUtil.mix(HashUtil.mix(this.image.hashCode() * 31, 31, 0L), 31, this.srcOffset);
        return Integer.hashCode(this.filterQuality ? 1 : 0) + result;
    }

    public final String toString() {
        String offsetStr = IntOffsetOps.describe(0L);
        String sizeStr = IntSizeOps.describe(this.srcOffset);
        int q = this.filterQuality ? 1 : 0;
        // q is only ever 0 or 1, so only "None" or "Low" can appear.
        String filterQualityStr = q == 0 ? "None" : q == 1 ? "Low" : q == 2 ? "Medium" : q == 3 ? "High" : "Unknown";
        return "BitmapPainter(image=" + this.image + ", srcOffset=" + offsetStr + ", srcSize=" + sizeStr + ", filterQuality=" + filterQualityStr + ")";
    }
}
