/*
 * Linear per-channel blend between two packed ARGB colours.
 */
package unnamed;

/**
 * 颜色工具类
 */

public class ColorUtils {

    /**
     * 按进度在两种ARGB颜色之间逐通道线性插值
     */
    public static int interpolateColor(float progress, int colorStart, int colorEnd) {
        // The 0xff mask drops the sign bits that >> copies in when alpha is 128 or more.
        int startA = (colorStart >> 24) & 0xff;
        int startR = (colorStart >> 16) & 0xff;
        int startG = (colorStart >> 8) & 0xff;
        int startB = colorStart & 0xff;

        int endA = (colorEnd >> 24) & 0xff;
        int endR = (colorEnd >> 16) & 0xff;
        int endG = (colorEnd >> 8) & 0xff;
        int endB = colorEnd & 0xff;

        // 合成颜色
        return ((startA + (int) (progress * (endA - startA))) << 24) |
                ((startR + (int) (progress * (endR - startR))) << 16) |
                ((startG + (int) (progress * (endG - startG))) << 8) |
                (startB + (int) (progress * (endB - startB)));
    }

}
