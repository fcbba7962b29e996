/*
 * Wraps a bitmap as a flat row-major ARGB int array that filters edit in place; commit copies the
 * array into a fresh bitmap of the same size, which getImage returns, so commit must run after
 * filtering.
 */
package com.melneria.face.warp.fun.filter;

import android.graphics.Bitmap;

public class FilterImage {
    public Bitmap srcBitmap;
    public Bitmap dstBitmap;
    public int width;
    public int height;
    public int[] pixels;

    public FilterImage(Bitmap b) {
        srcBitmap = b;
        width = b.getWidth();
        height = b.getHeight();
        dstBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pixels = new int[width * height];
        b.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    /* write the filtered pixels into dstBitmap */
    public void commit() {
        dstBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public Bitmap getImage() {
        return dstBitmap;
    }

    /**
     * Keeps a channel in 0..255: 270 becomes 255 and -20 becomes 0.
     */
    public static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
