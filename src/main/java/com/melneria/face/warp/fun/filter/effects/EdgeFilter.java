/*
 * Marks edges by comparing each pixel's luminance with its right and lower neighbours, then mixes
 * that edge strength into every colour channel.
 */
package com.melneria.face.warp.fun.filter.effects;

import android.graphics.Color;

import com.melneria.face.warp.fun.filter.GrayscaleFilter;
import com.melneria.face.warp.fun.filter.FilterImage;
import com.melneria.face.warp.fun.filter.ImageFilter;

public class EdgeFilter implements ImageFilter {
    private int threshold;
    private int blend;
    private boolean inverted;

    /* light lines where the grey differs from the right and lower neighbours by more than threshold, blend % of
       the original colour kept; inverted draws dark lines on white */
    public EdgeFilter(int threshold, int blend, boolean inverted) {
        this.threshold = threshold;
        this.blend = blend;
        this.inverted = inverted;
    }

    private int mix(int edge, int value) {
        // Blend 100 keeps the colour and 0 gives the pure edge; edge 155 and value 100 at blend 15
        // give (13175 + 1500) / 100 = 146.
        return (edge * (100 - blend) + value * blend) / 100;
    }

    @Override
    public FilterImage process(FilterImage image) {
        int w = image.width;
        int h = image.height;
        // Neighbours are read from this copy, since pixels are overwritten as the loop goes.
        int[] src = image.pixels.clone();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src[y * w + x];
                int gray = GrayscaleFilter.luminance(p);
                // On the last column or row the neighbour index clamps to the pixel itself, which
                // adds 0.
                int diff = Math.abs(gray - GrayscaleFilter.luminance(src[y * w + Math.min(w - 1, x + 1)]))
                        + Math.abs(gray - GrayscaleFilter.luminance(src[Math.min(h - 1, y + 1) * w + x]));
                // The two differences can sum to 510, hence the cap at 255.
                int edge = diff > threshold ? Math.min(255, diff) : 0;
                if (inverted) {
                    edge = 255 - edge;
                }
                image.pixels[y * w + x] = Color.argb(Color.alpha(p), mix(edge, Color.red(p)),
                        mix(edge, Color.green(p)), mix(edge, Color.blue(p)));
            }
        }
        return image;
    }
}
