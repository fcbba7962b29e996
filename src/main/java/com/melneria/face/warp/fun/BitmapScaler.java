/*
 * Resizes a bitmap into a target box. scaleBitmap takes the region to read from computeSourceRect
 * and the output size from computeDestRect, then draws that region into a new filtered ARGB_8888
 * bitmap of the output size. CROP reads a centered slice with the target's aspect ratio, while FIT
 * reads the whole source and shrinks the output box instead.
 */
package com.melneria.face.warp.fun;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapScaler {


    public static Bitmap scaleBitmap(Bitmap map, int width, int height,
                                     ScaleMode sm) {
        Rect source = computeSourceRect(map.getWidth(), map.getHeight(), width, height, sm);
        Rect dest = computeDestRect(map.getWidth(), map.getHeight(), width, height, sm);
        // The output bitmap has the dest size, so under FIT it can be smaller than width by height
        // on one side.
        Bitmap resultBitmap = Bitmap.createBitmap(dest.width(), dest.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(map, source, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
        return resultBitmap;
    }

    public static Rect computeSourceRect(int srcW, int srcH, int dstW, int dstH, ScaleMode sm) {
        Rect source = null;
        if (sm == ScaleMode.CROP) {
            float wantRatio = (float) dstW / dstH;
            float srcRatio = (float) srcW / srcH;
            // Example: 400x300 into 100x100 gives a source ratio of 1.33, above the wanted 1, so
            // croppedW is 300 and the slice runs from x 50 to 350.
            if (srcRatio > wantRatio) {
                int croppedW = (int) (srcH * wantRatio);
                int croppedSpace = (srcW - croppedW) / 2;
                source = new Rect(croppedSpace, 0, croppedW + croppedSpace, srcH);
            } else {
                int croppedH = (int) (srcW / wantRatio);
                int croppedSpace = (srcH - croppedH) / 2;
                source = new Rect(0, croppedSpace, srcW, croppedH + croppedSpace);
            }
        } else source = new Rect(0, 0, srcW, srcH);
        return source;
    }

    public static Rect computeDestRect(int srcW, int srcH, int dstW, int dstH, ScaleMode sm) {
        Rect dest = null;
        if (sm == ScaleMode.FIT) {
            float srcRatio = (float) srcW / srcH;
            float dstRatio = (float) dstW / dstH;
            // Example: 400x300 into 200x200; 1.33 exceeds 1, so the width stays 200 and the height
            // becomes 150.
            if (srcRatio > dstRatio) {
                int fitH = (int) (dstW / srcRatio);
                dest = new Rect(0, 0, dstW, fitH);
            } else {
                int fitW = (int) (srcRatio * dstH);
                dest = new Rect(0, 0, fitW, dstH);
            }
        } else dest = new Rect(0, 0, dstW, dstH);
        return dest;
    }
}
