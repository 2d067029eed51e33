package unnamed;

/**
 * Piecewise power or linear curve chosen by variant. 6 inverts 2 and the default inverts 3. 0, 1,
 * 4 and 5 defer to CurveTables.
 */
public final class ParametricCurve implements DoubleTransform {
    public final byte variant;
    public final CurveParams params;

    public ParametricCurve(final CurveParams params, final byte variant) {
        this.variant = variant;
        this.params = params;
    }

    @Override
    public final double apply(double x) {
        byte variant = this.variant;
        CurveParams params = this.params;
        switch (variant) {
            case 0: {
                float[] table = CurveTables.TABLE;
                return CurveTables.evaluate(params, x);
            }
            case 1: {
                float[] table = CurveTables.TABLE;
                return CurveTables.inverse(params, x);
            }
            case 2: {
                double scale = params.scale;
                double offset = params.offset;
                double slope = params.slope;
                double breakpoint = params.breakpoint;
                double gamma = params.gamma;
                // The power branch applies from the breakpoint upward and the linear branch below
                // it. A negative scale*x+offset with a fractional gamma makes Math.pow return NaN.
                return x >= breakpoint ? Math.pow(scale * x + offset, gamma) : slope * x;
            }
            case 3: {
                double scale = params.scale;
                double offset = params.offset;
                double slope = params.slope;
                double breakpoint = params.breakpoint;
                double powerOffset = params.powerOffset;
                double linearOffset = params.linearOffset;
                double gamma = params.gamma;
                return x >= breakpoint ? Math.pow(scale * x + offset, gamma) + powerOffset : slope * x + linearOffset;
            }
            case 4: {
                float[] table = CurveTables.TABLE;
                return CurveTables.evaluateSegment(params, x);
            }
            case 5: {
                float[] table = CurveTables.TABLE;
                return CurveTables.inverseSegment(params, x);
            }
            case 6: {
                double scale = params.scale;
                double offset = params.offset;
                double slope = params.slope;
                double breakpoint = params.breakpoint;
                double gamma = params.gamma;
                // The threshold is the linear branch's output at the breakpoint. Example: with
                // slope 2 and breakpoint 0.1, inputs of 0.2 and above take the power branch.
                return x >= breakpoint * slope ? (Math.pow(x, 1.0 / gamma) - offset) / scale : x / slope;
            }
            default: {
                double scale = params.scale;
                double offset = params.offset;
                double slope = params.slope;
                double breakpoint = params.breakpoint;
                double powerOffset = params.powerOffset;
                double linearOffset = params.linearOffset;
                double gamma = params.gamma;
                // The offsets are subtracted before undoing the power or the slope, in reverse of
                // variant 3.
                return x >= breakpoint * slope ? (Math.pow(x - powerOffset, 1.0 / gamma) - offset) / scale : (x - linearOffset) / slope;
            }
        }
    }

}
