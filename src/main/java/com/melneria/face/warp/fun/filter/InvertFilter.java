/*
 * Inverts colour in place and returns the same image: 0x80c86432 becomes 0x80379bcd.
 */
package com.melneria.face.warp.fun.filter;

public class InvertFilter implements ImageFilter {

    @Override
    public FilterImage process(FilterImage image) {
        for (int i = 0; i < image.pixels.length; i++) {
            // 255 - each colour channel, alpha kept
            image.pixels[i] ^= 0x00ffffff;
        }
        return image;
    }
}
