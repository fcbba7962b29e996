/*
 * Pairs one filter with the bitmap its gallery preview is drawn from; the adapter reference is
 * stored but not read here.
 */
package com.melneria.face.warp.fun;

import android.graphics.Bitmap;

import com.melneria.face.warp.fun.filter.ImageFilter;

class FilterItem {
	final FilterAdapter adapter;
	public Bitmap bitmap;
	public ImageFilter filter;

	public FilterItem(FilterAdapter adapter, Bitmap b, ImageFilter f) {
		this.adapter = adapter;
		bitmap = b;
		filter = f;
	}

}
