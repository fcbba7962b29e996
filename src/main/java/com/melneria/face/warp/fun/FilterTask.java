/*
 * Applies one filter to a bitmap off the UI thread and shows the result in MainActivity.
 * onPreExecute opens a cancelable progress dialog, and doInBackground runs the filter through
 * applyFilter. onPostExecute then dismisses the dialog and puts any non-null result in the main
 * image view.
 */
package com.melneria.face.warp.fun;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.melneria.face.warp.fun.filter.FilterImage;
import com.melneria.face.warp.fun.filter.ImageFilter;

public class FilterTask extends AsyncTask<Void, Void, Bitmap> {
	final MainActivity mainActivity;
    private Bitmap sourceBitmap = null;
	private ImageFilter filter = null;
    ProgressDialog progressDialog;

	public FilterTask(MainActivity mainActivity, ImageFilter f, Bitmap b) {
		this.mainActivity = mainActivity;
		filter = f;
		sourceBitmap = b;
	}

	/**
	 * Wraps the bitmap, runs the filter if there is one, commits it and returns the image; with a
	 * null filter the wrapped bitmap comes back unfiltered. On any exception the output bitmap is
	 * recycled and null is returned.
	 */
	public Bitmap applyFilter(Void... params) {

		FilterImage fimage = null;
		try {
            fimage = new FilterImage(sourceBitmap);

            if (filter != null) {
				fimage = filter.process(fimage);
                fimage.commit();
            }

            return fimage.getImage();
        } catch (Exception e) {
            if (fimage != null && !fimage.dstBitmap.isRecycled()) {
                fimage.dstBitmap.recycle();
                fimage.dstBitmap = null;
                System.gc();
            }
            return null;
        } finally {
			if (fimage != null && fimage.srcBitmap.isRecycled())
            {
                fimage.srcBitmap.recycle();
                fimage.srcBitmap = null;
                System.gc();
            }
        }
    }


    protected void showResult(Bitmap result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        // A failed filter leaves the current image untouched, but the dialog is still dismissed
        // first.
        if (result == null) return;
        mainActivity.mainImage.setImageBitmap(result);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return applyFilter(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = ProgressDialog.show(mainActivity, "", "processing...", false, true);
    }
}
