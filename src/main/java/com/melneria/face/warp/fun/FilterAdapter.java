/*
 * Feeds the filter strip in MainActivity with one preview per filter. The constructor pairs the
 * same thumbnail with each of eight filters in a fixed order. getItem hands the filter at a
 * position to the click handler, and getView renders that filter onto the thumbnail to build an
 * 80x80 image view.
 */
package com.melneria.face.warp.fun;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.melneria.face.warp.fun.filter.FilterImage;
import com.melneria.face.warp.fun.filter.GrayscaleFilter;
import com.melneria.face.warp.fun.filter.ImageFilter;
import com.melneria.face.warp.fun.filter.InvertFilter;
import com.melneria.face.warp.fun.filter.TintFilter;
import com.melneria.face.warp.fun.filter.effects.ContrastFilter;
import com.melneria.face.warp.fun.filter.effects.EdgeFilter;
import com.melneria.face.warp.fun.filter.effects.SharpenFilter;
import com.melneria.face.warp.fun.filter.effects.ToneFilter;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends BaseAdapter {
    final MainActivity mainActivity;
    private Context context;
    private List filters = new ArrayList();
    /**
     * Holds the most recently rendered preview; getView overwrites it on every call.
     */
    FilterImage current = null;

    public FilterAdapter(MainActivity mainActivity, Context c, Bitmap b) {
        this.mainActivity = mainActivity;
        context = c;

        // List order fixes the gallery positions, which MainActivity's click handler and its
        // setSelection(2) rely on.
        filters.add(new FilterItem(this, b, new ToneFilter(25, 10)));
        filters.add(new FilterItem(this, b, new ContrastFilter(-95)));
        filters.add(new FilterItem(this, b, new SharpenFilter(25, 106)));
        filters.add(new FilterItem(this, b, new EdgeFilter(35, 15, true)));

        filters.add(new FilterItem(this, b, new GrayscaleFilter()));
        filters.add(new FilterItem(this, b, new InvertFilter()));
        filters.add(new FilterItem(this, b, new TintFilter(true)));
        filters.add(new FilterItem(this, b, new TintFilter(false)));


    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end yield null instead of throwing.
        if (position < filters.size()) {
            FilterItem fitem = (FilterItem) filters.get(position);
            return fitem.filter;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The filter is re-run on the thumbnail each time the gallery asks for a view; convertView
        // is not reused, so every call builds a new ImageView.
        ImageFilter filter = (ImageFilter) getItem(position);
        FilterItem fitem = (FilterItem) filters.get(position);
        Bitmap bmp = fitem.bitmap;
        current = new FilterImage(bmp);
        if (filter != null) {

            current = filter.process(current);
            current.commit();
        }
        ImageView i = new ImageView(context);
        i.setImageBitmap(current.getImage());
        // Each preview is fixed at 80x80 pixels and scaled to fit inside that box.
        i.setLayoutParams(new Gallery.LayoutParams(80, 80));
        i.setScaleType(ImageView.ScaleType.FIT_CENTER);

        return i;
    }

}
