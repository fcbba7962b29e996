/*
 * Turns every pixel grey in place with alpha kept; luminance is also used by the edge and tone
 * filters.
 */
package com.melneria.face.warp.fun.filter;

import android.graphics.Color;

public class GrayscaleFilter implements ImageFilter {

    public static int luminance(int color) {
        // The weights sum to 1000, so (200, 100, 50) gives 124200 / 1000 = 124.
        return (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000;
    }

    @Override
    public FilterImage process(FilterImage image) {
        for (int i = 0; i < image.pixels.length; i++) {
            int gray = luminance(image.pixels[i]);
            image.pixels[i] = Color.argb(Color.alpha(image.pixels[i]), gray, gray, gray);
        }
        return image;
    }
}
