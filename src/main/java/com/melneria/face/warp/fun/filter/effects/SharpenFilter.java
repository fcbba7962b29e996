/*
 * Sharpens each pixel by comparing each colour channel with the mean of its 3x3 neighbourhood,
 * taken from an unchanged copy, with alpha kept.
 */
package com.melneria.face.warp.fun.filter.effects;

import android.graphics.Color;

import com.melneria.face.warp.fun.filter.FilterImage;
import com.melneria.face.warp.fun.filter.ImageFilter;

public class SharpenFilter implements ImageFilter {
    private int threshold;
    private int amount;

    /* unsharp mask: a channel that differs from its 3x3 mean by more than threshold moves amount % further away */
    public SharpenFilter(int threshold, int amount) {
        this.threshold = threshold;
        this.amount = amount;
    }

    private int sharpen(int value, int mean) {
        int diff = value - mean;
        // A lone 200 among 100s has mean 1000 / 9 = 111 and diff 89; amount 50 gives 200 + 44 =
        // 244, and amount 106 gives 294, which clamps to 255.
        return Math.abs(diff) > threshold ? FilterImage.clamp(value + diff * amount / 100) : value;
    }

    @Override
    public FilterImage process(FilterImage image) {
        int w = image.width;
        int h = image.height;
        // Means must come from the unsharpened values.
        int[] src = image.pixels.clone();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        // Offsets past the border clamp to the nearest edge pixel, so corners
                        // count some pixels several times while the divisor stays 9.
                        int q = src[Math.min(h - 1, Math.max(0, y + dy)) * w + Math.min(w - 1, Math.max(0, x + dx))];
                        r += Color.red(q);
                        g += Color.green(q);
                        b += Color.blue(q);
                    }
                }
                int p = src[y * w + x];
                image.pixels[y * w + x] = Color.argb(Color.alpha(p), sharpen(Color.red(p), r / 9),
                        sharpen(Color.green(p), g / 9), sharpen(Color.blue(p), b / 9));
            }
        }
        return image;
    }
}
