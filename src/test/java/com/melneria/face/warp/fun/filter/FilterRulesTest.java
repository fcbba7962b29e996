/*
 * Checks each filter's per-pixel arithmetic on tiny hand-built images, with expected colours that
 * follow from the integer formulas. Samples use a half-transparent (200, 100, 50) pixel so that
 * alpha can be seen to pass through.
 */
package com.melneria.face.warp.fun.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.melneria.face.warp.fun.filter.effects.ContrastFilter;
import com.melneria.face.warp.fun.filter.effects.EdgeFilter;
import com.melneria.face.warp.fun.filter.effects.SharpenFilter;
import com.melneria.face.warp.fun.filter.effects.ToneFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterRulesTest {

    /* runs the filter on a width-wide image of the given pixels, returns the filtered pixels */
    private static int[] run(ImageFilter filter, int width, int... pixels) {
        // Height is the pixel count divided by width; the bitmap's own pixels are then replaced by
        // a copy of the given ones, so callers' arrays stay unchanged.
        FilterImage image = new FilterImage(Bitmap.createBitmap(width, pixels.length / width, Bitmap.Config.ARGB_8888));
        image.pixels = pixels.clone();
        return filter.process(image).pixels;
    }

    @Test
    public void colourRulesKeepAlpha() {
        assertEquals(0x807c7c7c, run(new GrayscaleFilter(), 1, 0x80c86432)[0]);
        // Each channel becomes 255 minus itself: 200, 100 and 50 give 55, 155 and 205.
        assertEquals(0x80379bcd, run(new InvertFilter(), 1, 0x80c86432)[0]);
        // Warm adds 40 to red and takes 40 from blue: 200 becomes 240 and 50 becomes 10, while 230
        // and 20 clamp to 255 and 0.
        assertArrayEquals(new int[]{0x80f0640a, 0xffff6400}, run(new TintFilter(true), 2, 0x80c86432, 0xffe66414));
        assertArrayEquals(new int[]{0x80a0645a, 0xff0064ff}, run(new TintFilter(false), 2, 0x80c86432, 0xff1464e6));
        assertEquals(0x80ae9572, run(new ToneFilter(25, 10), 1, 0x80c86432)[0]);
    }

    @Test
    public void contrastFlattensOrSpreadsAroundMidGrey() {
        assertEquals(0xffe41c80, run(new ContrastFilter(0), 1, 0xffe41c80)[0]);
        // Only the 0x80 blue channel sits on mid-grey, so it never moves.
        assertEquals(0xff857b80, run(new ContrastFilter(-95), 1, 0xffe41c80)[0]);
        assertEquals(0xffff0080, run(new ContrastFilter(100), 1, 0xffe41c80)[0]);
    }

    @Test
    public void sharpenPushesPixelsAwayFromTheirNeighbourhood() {
        int g = 0xff646464;
        int[] spot = {g, g, g, g, 0xffc8c8c8, g, g, g, g};
        assertEquals(0xffffffff, run(new SharpenFilter(25, 106), 3, spot)[4]);
        assertEquals(0xfff4f4f4, run(new SharpenFilter(25, 50), 3, spot)[4]);
        assertArrayEquals(spot, run(new SharpenFilter(100, 106), 3, spot));
        // The corner's clamped 3x3 samples include the bright centre once, giving mean 111 and
        // diff 11, which is under threshold 25, so the corner stays.
        assertEquals(g, run(new SharpenFilter(25, 106), 3, spot)[0]);
    }

    @Test
    public void edgesAboveThresholdBlendedWithTheColour() {
        int dark = 0xff646464, light = 0xffc8c8c8;
        assertArrayEquals(new int[]{0xff929292, 0xfff6f6f6}, run(new EdgeFilter(35, 15, true), 2, dark, light));
        assertArrayEquals(new int[]{0xff646464, 0xff1e1e1e}, run(new EdgeFilter(35, 15, false), 2, dark, light));
        // Threshold 150 exceeds the difference of 100, so both pixels get edge 255 after inversion
        // and differ only by their own colour.
        assertArrayEquals(new int[]{0xffe7e7e7, 0xfff6f6f6}, run(new EdgeFilter(150, 15, true), 2, dark, light));
        assertArrayEquals(new int[]{0xff646464, 0xffc8c8c8}, run(new EdgeFilter(35, 100, true), 2, dark, light));
    }
}
