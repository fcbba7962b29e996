package com.melneria.face.warp.fun.filter;

import android.graphics.Color;

public class TintFilter implements ImageFilter {
    private int shift;

    /* warm: more red and less blue; otherwise cool: more blue and less red */
    public TintFilter(boolean warm) {
        shift = warm ? 40 : -40;
    }

    @Override
    public FilterImage process(FilterImage image) {
        for (int i = 0; i < image.pixels.length; i++) {
            int p = image.pixels[i];
            // Green is untouched. Red and blue are clamped separately. Example, warm: red 230 + 40
            // clamps to 255 and blue 20 - 40 clamps to 0.
            image.pixels[i] = Color.argb(Color.alpha(p), FilterImage.clamp(Color.red(p) + shift),
                    Color.green(p), FilterImage.clamp(Color.blue(p) - shift));
        }
        return image;
    }
}
