/*
 * Scales each colour channel's distance from 128 by (100 + contrast) percent, with alpha kept.
 */
package com.melneria.face.warp.fun.filter.effects;

import android.graphics.Color;

import com.melneria.face.warp.fun.filter.FilterImage;
import com.melneria.face.warp.fun.filter.ImageFilter;

public class ContrastFilter implements ImageFilter {
    private int contrast;

    /* contrast in -100..100: 0 keeps the photo, below 0 flattens it towards mid-grey, above 0 spreads it */
    public ContrastFilter(int contrast) {
        this.contrast = contrast;
    }

    private int adjust(int value) {
        // Integer maths with clamping: at -95, 228 becomes 128 + 100 * 5 / 100 = 133; at 100, 228
        // becomes 328 and clamps to 255, while 28 clamps to 0.
        return FilterImage.clamp(128 + (value - 128) * (100 + contrast) / 100);
    }

    @Override
    public FilterImage process(FilterImage image) {
        for (int i = 0; i < image.pixels.length; i++) {
            int p = image.pixels[i];
            image.pixels[i] = Color.argb(Color.alpha(p), adjust(Color.red(p)), adjust(Color.green(p)), adjust(Color.blue(p)));
        }
        return image;
    }
}
