/*
 * Replaces each pixel with a tint of its luminance, keeping only alpha from the original colour.
 */
package com.melneria.face.warp.fun.filter.effects;

import android.graphics.Color;

import com.melneria.face.warp.fun.filter.FilterImage;
import com.melneria.face.warp.fun.filter.GrayscaleFilter;
import com.melneria.face.warp.fun.filter.ImageFilter;

public class ToneFilter implements ImageFilter {
    private int depth;
    private int intensity;

    /* sepia toning of the grey photo: red + 2 * depth, green + depth, blue - intensity */
    public ToneFilter(int depth, int intensity) {
        this.depth = depth;
        this.intensity = intensity;
    }

    @Override
    public FilterImage process(FilterImage image) {
        for (int i = 0; i < image.pixels.length; i++) {
            int gray = GrayscaleFilter.luminance(image.pixels[i]);
            // Grey 124 with depth 25 and intensity 10 gives red 174, green 149 and blue 114;
            // clamping caps large depths at 255 and floors blue at 0.
            image.pixels[i] = Color.argb(Color.alpha(image.pixels[i]), FilterImage.clamp(gray + 2 * depth),
                    FilterImage.clamp(gray + depth), FilterImage.clamp(gray - intensity));
        }
        return image;
    }
}
