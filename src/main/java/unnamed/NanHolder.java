/*
 * Six doubles that start as NaN and return to NaN on reset; test them with Double.isNaN, since NaN
 * never compares equal.
 */
package unnamed;

public class NanHolder {
    public double valueA;
    public double valueB;
    public double valueC;
    public double valueD;
    public double valueE;
    public double valueF;

    public NanHolder() {
        valueD = valueE = valueF = valueA = valueB = valueC = Double.NaN;
    }

    public void reset() {
        valueE = valueF = valueD = valueA = valueB = valueC = Double.NaN;
    }
}
