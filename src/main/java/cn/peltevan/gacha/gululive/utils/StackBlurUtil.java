package cn.peltevan.gacha.gululive.utils;

import android.graphics.Bitmap;

/**
 * Blurs a room cover for the slide-in preview: each pixel becomes the weighted mean of its
 * neighbours within RADIUS, the nearest weighing most (a stack blur), first along rows, then
 * along columns.
 */
public class StackBlurUtil {

    private static final int RADIUS = 12;

    public static Bitmap doStackBlur(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        blur(pixels, temp, w, h, 1, w);
        blur(temp, pixels, h, w, w, 1);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Blurs lines of length len (step apart within a line, lineStep apart from each other). */
    private static void blur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                long a = 0, r = 0, g = 0, b = 0, sum = 0;
                for (int k = -RADIUS; k <= RADIUS; k++) {
                    int j = Math.min(len - 1, Math.max(0, i + k));
                    int weight = RADIUS + 1 - Math.abs(k);
                    int p = in[base + j * step];
                    a += (p >>> 24) * weight;
                    r += ((p >> 16) & 0xff) * weight;
                    g += ((p >> 8) & 0xff) * weight;
                    b += (p & 0xff) * weight;
                    sum += weight;
                }
                out[base + i * step] = (int) (a / sum) << 24 | (int) (r / sum) << 16
                        | (int) (g / sum) << 8 | (int) (b / sum);
            }
        }
    }
}
