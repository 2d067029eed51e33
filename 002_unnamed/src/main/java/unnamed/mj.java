/*
 * Holds a color in CAM16-style appearance terms and converts from an Android color int and back to
 * an int. Factory a runs the color through per-channel a32.B, two 3x3 matrices, adaptation and
 * nonlinear compression to get hue, chroma and lightness. b builds the same six fields directly
 * from given lightness, chroma and hue. c reverses the pipeline of a. a and b read the shared
 * q62.k conditions, while c takes its conditions as an argument.
 */
package unnamed;

import android.graphics.Color;

public final class mj {
    /**
     * Hue in degrees, which a keeps within [0, 360).
     */
    public final float a;
    /**
     * b is chroma, c is lightness J, and d is J* = 1.7J / (1 + 0.007J). e and f are the a* and b*
     * coordinates derived from M* and hue.
     */
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f;

    public mj(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public static mj a(int color) {
        q62 conditions = q62.k;
        // a32.B is applied to each 0..255 channel before the matrix product with a32.f.
        float red = a32.B(Color.red(color));
        float green = a32.B(Color.green(color));
        float blue = a32.B(Color.blue(color));
        float[][] rgbToXyz = a32.f;
        float[] xRow = rgbToXyz[0];
        float x = xRow[2] * blue + (xRow[1] * green + xRow[0] * red);
        float[] yRow = rgbToXyz[1];
        float y = yRow[2] * blue + (yRow[1] * green + yRow[0] * red);
        float[] zRow = rgbToXyz[2];
        float z = blue * zRow[2] + (green * zRow[1] + red * zRow[0]);
        float[][] xyzToCam = a32.c;
        float[] rRow = xyzToCam[0];
        float rC = rRow[2] * z + (rRow[1] * y + rRow[0] * x);
        float[] gRow = xyzToCam[1];
        float gC = gRow[2] * z + (gRow[1] * y + gRow[0] * x);
        float[] bRow = xyzToCam[2];
        float bC = z * bRow[2] + (y * bRow[1] + x * bRow[0]);
        float[] rgbD = conditions.g;
        float flRoot = conditions.i;
        float surround = conditions.d;
        float adaptedWhite = conditions.a;
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;
        float fl = conditions.h;
        // Each adapted response is compressed as (|x|·fl/100)^0.42 and then mapped through
        // 400·F/(F + 27.13) with the sign restored. As a result, its magnitude stays below 400.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        double bADouble = bA;
        float opponentA = (float) (gA * -12.0 + rA * 11.0 + bADouble) / 11.0F;
        float opponentB = (float) (rA + gA - bADouble * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float achromatic = (rA * 40.0F + gA20 + bA) / 20.0F;
        // atan2 yields -180..180 degrees, so a negative hue such as -90 becomes 270 below.
        float hue = (float) Math.atan2(opponentB, opponentA) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        float j = (float) Math.pow(achromatic * conditions.b / adaptedWhite, conditions.j * surround) * 100.0F;
        Math.sqrt(j / 100.0F);
        float adaptedWhitePlus4 = adaptedWhite + 4.0F;
        // Hues below 20.14 get 360 added before the eccentricity cosine, so hue 10 is treated as
        // 370.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.e * conditions.c
                * (float) Math.sqrt(opponentB * opponentB + opponentA * opponentA) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.f), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * surround / adaptedWhitePlus4);
        // M* = 43.85965 · ln(1 + 0.0228 · flRoot · chroma). With chroma 0, M* is 0, so e and f are
        // both 0.
        float mstar = (float) Math.log(flRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
        double hueRadiansDouble = hueRadians;
        float astar = mstar * (float) Math.cos(hueRadiansDouble);
        float bstar = mstar * (float) Math.sin(hueRadiansDouble);
        // For example, j = 50 gives d = 85 / 1.35 ≈ 62.96.
        return new mj(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    /**
     * No color conversion happens here. Only J*, M*, a* and b* are derived from the inputs, and
     * conditions.i serves as the chroma scale just as in a.
     */
    public static mj b(float j, float chroma, float hue) {
        q62 conditions = q62.k;
        float surround = conditions.d;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float adaptedWhitePlus4 = conditions.a + 4.0F;
        float scaledChroma = conditions.i * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * conditions.d / adaptedWhitePlus4);
        float mstar = (float) Math.log(scaledChroma * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new mj(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    public final int c(q62 conditions) {
        float chroma = this.b;
        float j = this.c;
        float alpha;
        // Zero chroma or zero lightness sets alpha to 0, which also avoids dividing by sqrt(0)
        // when j is 0.
        if (chroma != 0.0 && j != 0.0) {
            alpha = chroma / (float) Math.sqrt(j / 100.0);
        } else {
            alpha = 0.0F;
        }
        float fl = conditions.h;
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, conditions.f), 0.73), 1.1111111111111112);
        double hueRadians = this.a * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        float achromatic = conditions.a * (float) Math.pow(j / 100.0, 1.0 / conditions.d / conditions.j);
        float p1 = eHue * 3846.1538F * conditions.e * conditions.c;
        float p2 = achromatic / conditions.b;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        // With alpha 0, t and gamma are 0, so both opponents vanish and rA, gA and bA all equal
        // 460·p2/1403, giving equal channels.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + (11.0F * t * hueCos + p1 * 23.0F));
        float opponentA = hueCos * gamma;
        float opponentB = gamma * hueSin;
        float scaledP2 = p2 * 460.0F;
        float rA = (288.0F * opponentB + (451.0F * opponentA + scaledP2)) / 1403.0F;
        float gA = (scaledP2 - 891.0F * opponentA - 261.0F * opponentB) / 1403.0F;
        float bA = (scaledP2 - opponentA * 220.0F - opponentB * 6300.0F) / 1403.0F;
        // Inverts the compression in a. Once |rA| exceeds 400, the quotient turns negative and
        // Math.max clamps the base to 0.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float signum = Math.signum(rA);
        float flScale = 100.0F / fl;
        float rC = signum * flScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = conditions.g;
        // Dividing by conditions.g undoes the per-channel factor that a multiplies by.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] camToXyz = a32.d;
        float[] xRow = camToXyz[0];
        float x = xRow[2] * bF + (xRow[1] * gF + xRow[0] * rF);
        float[] yRow = camToXyz[1];
        float y = yRow[2] * bF + (yRow[1] * gF + yRow[0] * rF);
        float[] zRow = camToXyz[2];
        float zPartial = gF * zRow[1] + rF * zRow[0];
        // The XYZ triple from a32.d is handed to nm.a, and its int result is returned.
        return nm.a(x, y, bF * zRow[2] + zPartial);
    }
}
