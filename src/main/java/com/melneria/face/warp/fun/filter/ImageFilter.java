/*
 * One filter step; the shown filters edit the image's pixels and return it.
 */
package com.melneria.face.warp.fun.filter;

public interface ImageFilter {
    FilterImage process(FilterImage image);
}
