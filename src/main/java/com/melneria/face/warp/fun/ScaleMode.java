/*
 * Selects BitmapScaler's mode: CROP trims to fill the box, while FIT shrinks to fit.
 */
package com.melneria.face.warp.fun;

public enum ScaleMode {CROP, FIT}
