/** Stand-in for MagicIndicator (net.lucode.hackware, not served on Maven Central): blends two colours. */
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {
    public static int eval(float fraction, int startValue, int endValue) {
        int sa = (startValue >> 24) & 0xff, sr = (startValue >> 16) & 0xff, sg = (startValue >> 8) & 0xff, sb = startValue & 0xff;
        int ea = (endValue >> 24) & 0xff, er = (endValue >> 16) & 0xff, eg = (endValue >> 8) & 0xff, eb = endValue & 0xff;
        return ((sa + (int) (fraction * (ea - sa))) << 24) | ((sr + (int) (fraction * (er - sr))) << 16)
                | ((sg + (int) (fraction * (eg - sg))) << 8) | (sb + (int) (fraction * (eb - sb)));
    }
}
