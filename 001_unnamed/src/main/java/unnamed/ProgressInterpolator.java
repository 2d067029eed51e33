package unnamed;

public interface ProgressInterpolator extends DownloadTask {
    long packColor(float fraction, float from, float to);

    float unpackOther(long value, float fraction, float from, float to);

    float unpackToFloat(long value, float fraction, float from, float to);

    @Override
    default VectorizedSpec vectorize(TypeConverter vector) {
        // The vector argument is ignored; the adapter wraps this interpolator itself.
        return new FloatSpecAdapter(this);
    }

    default float evaluate(float fraction, float from, float to) {
        // Composes packColor and unpackToFloat, so implementations define only those two.
        return unpackToFloat(packColor(fraction, from, to), fraction, from, to);
    }
}
