/*
 * Checks the rectangles BitmapScaler computes for drawing a source of a given size into a 50x50
 * target, in crop and fit modes.
 */
package com.melneria.face.warp.fun;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapScalerTest {

    @Test
    public void cropTakesTheCentreOfTheSourceAndFillsTheTarget() {
        // Crop takes the centred 100x100 square of a 200x100 or 100x200 source and fills the whole
        // target.
        assertEquals(new Rect(50, 0, 150, 100), BitmapScaler.computeSourceRect(200, 100, 50, 50, ScaleMode.CROP));
        assertEquals(new Rect(0, 50, 100, 150), BitmapScaler.computeSourceRect(100, 200, 50, 50, ScaleMode.CROP));
        assertEquals(new Rect(0, 0, 50, 50), BitmapScaler.computeDestRect(200, 100, 50, 50, ScaleMode.CROP));
    }

    @Test
    public void fitTakesTheWholeSourceAndKeepsItsAspect() {
        assertEquals(new Rect(0, 0, 200, 100), BitmapScaler.computeSourceRect(200, 100, 50, 50, ScaleMode.FIT));
        // Fit keeps the 2:1 shape, so the longer side becomes 50 and the other 25.
        assertEquals(new Rect(0, 0, 50, 25), BitmapScaler.computeDestRect(200, 100, 50, 50, ScaleMode.FIT));
        assertEquals(new Rect(0, 0, 25, 50), BitmapScaler.computeDestRect(100, 200, 50, 50, ScaleMode.FIT));
    }
}
