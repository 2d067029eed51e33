/*
 * Evaluates one transfer function per instance, chosen once by the variant byte, over the held
 * TransferParameters: a scales, b offsets, c is the linear slope, d the breakpoint, and e and f
 * are added on the power and linear sides.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

/**
 * The transfer functions of Compose's Rgb colour spaces (DoubleFunction over TransferParameters a..f,
 * gamma): piecewise power or linear curve chosen by variant. 6 inverts 2 and the default inverts 3. 0, 1,
 * 4 and 5 defer to ColorSpaces' HLG and ST 2084 curves.
 */
public final class ParametricCurve implements DoubleFunction {
    public final byte variant;
    public final TransferParameters params;

    public ParametricCurve(final TransferParameters params, final byte variant) {
        this.variant = variant;
        this.params = params;
    }

    @Override
    public final double invoke(double x) {
        byte variant = this.variant;
        TransferParameters params = this.params;
        switch (variant) {
            case 0: {
                ColorSpaces colorSpaces = ColorSpaces.INSTANCE;
                return colorSpaces.transferHlgEotf$ui_graphics_release(params, x);
            }
            case 1: {
                ColorSpaces colorSpaces = ColorSpaces.INSTANCE;
                return colorSpaces.transferHlgOetf$ui_graphics_release(params, x);
            }
            case 2: {
                // y = (a·x + b)^gamma at or above d, else c·x. With sRGB values a = 1/1.055, b =
                // 0.055/1.055, c = 1/12.92, d = 0.04045 and gamma 2.4, x = 0.5 gives about 0.214,
                // and x = 0.02 gives about 0.00155.
                double scale = params.getA();
                double offset = params.getB();
                double slope = params.getC();
                double breakpoint = params.getD();
                double gamma = params.getGamma();
                return x >= breakpoint ? Math.pow(scale * x + offset, gamma) : slope * x;
            }
            case 3: {
                double scale = params.getA();
                double offset = params.getB();
                double slope = params.getC();
                double breakpoint = params.getD();
                double powerOffset = params.getE();
                double linearOffset = params.getF();
                double gamma = params.getGamma();
                // Same curve as variant 2, with e added on the power branch and f on the linear
                // branch.
                return x >= breakpoint ? Math.pow(scale * x + offset, gamma) + powerOffset : slope * x + linearOffset;
            }
            case 4: {
                ColorSpaces colorSpaces = ColorSpaces.INSTANCE;
                return colorSpaces.transferSt2048Eotf$ui_graphics_release(params, x);
            }
            case 5: {
                ColorSpaces colorSpaces = ColorSpaces.INSTANCE;
                return colorSpaces.transferSt2048Oetf$ui_graphics_release(params, x);
            }
            case 6: {
                double scale = params.getA();
                double offset = params.getB();
                double slope = params.getC();
                double breakpoint = params.getD();
                double gamma = params.getGamma();
                // The breakpoint moves to output space as d·c; the linear side divides by c, and
                // the power side takes the 1/gamma root, subtracts b and divides by a. With the
                // sRGB values above, 0.214 maps back to about 0.5.
                return x >= breakpoint * slope ? (Math.pow(x, 1.0 / gamma) - offset) / scale : x / slope;
            }
            default: {
                double scale = params.getA();
                double offset = params.getB();
                double slope = params.getC();
                double breakpoint = params.getD();
                double powerOffset = params.getE();
                double linearOffset = params.getF();
                double gamma = params.getGamma();
                // e or f is removed before the inverse power or linear step; the threshold stays
                // d·c, without f.
                return x >= breakpoint * slope ? (Math.pow(x - powerOffset, 1.0 / gamma) - offset) / scale : (x - linearOffset) / slope;
            }
        }
    }

}
