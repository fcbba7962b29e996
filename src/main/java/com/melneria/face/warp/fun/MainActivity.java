/*
 * Editing screen that loads a picture, applies filters to it, and saves or shares the result.
 * onCreate measures the screen, loads the image from the path in the mImageUri extra scaled to
 * fit, sizes the center layout to that image and fills the filter gallery with thumbnails. Picking
 * a gallery item runs a FilterTask on the full image. The save button renders the layout to a JPEG
 * and copies it to a numbered file, and sharing is allowed only after a successful save.
 */
package com.melneria.face.warp.fun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melneria.face.warp.fun.filter.ImageFilter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Static and set on each save; it begins every saved file name.
     */
    public static String filePrefix;
    Bitmap image;
    InterstitialManager interstitialManager;
    private int screenWidth;
    private int screenHeight;
    private Display display;
    private Point screenSize;
    private RelativeLayout mainLayout;
    ImageView mainImage;
    private Gallery filterGallery;
    private FilterAdapter adapter;
    private File tempFile;
    private File savedFile;
    /**
     * Result of the last saveImage call; the share button checks it.
     */
    private boolean saved = false;

    /* load bitmap from the sd card */
    private Bitmap loadBitmap(String path) {
        // The first pass reads only the dimensions, without decoding pixels.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        int scale = 1;
        // Halves until both sides are at most 1200 to pick a power-of-two sample size. Example:
        // 3000x2000 goes to 1500x1000, then 750x500, so scale is 4.
        while (width > 1200 || height > 1200) {
            scale *= 2;
            width /= 2;
            height /= 2;
        }

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inSampleSize = scale;
        Bitmap imgbmp = BitmapFactory.decodeFile(path, opt);
        // The decoded bitmap is then fitted into screenWidth by screenHeight, keeping its aspect
        // ratio; onCreate sets both before calling this.
        imgbmp = BitmapScaler.scaleBitmap(imgbmp, screenWidth, screenHeight, ScaleMode.FIT);
        return imgbmp;
    }

    /* setup the filter gallery */
    private void setupGallery(Bitmap bitmap) {
        adapter = new FilterAdapter(this, this, bitmap);
        filterGallery.setAdapter(adapter);
        // Starts the strip at the third filter.
        filterGallery.setSelection(2);
        filterGallery.setAnimationDuration(3000);
    }

    /* prepare temporary file */
    private void prepareTempFile() {
        File f = Environment.getExternalStorageDirectory();
        String path = f.toString();
        new File(path + "/" + getString(R.string.app_name) + "/temp").mkdirs();

        String state = Environment.getExternalStorageState();
        // Uses external storage only when it is mounted, otherwise the app's internal files
        // directory.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            tempFile = new File(path + "/" + getString(R.string.app_name) + "/temp/", "img_mirror_temp.jpg");
        } else {
            tempFile = new File(getFilesDir(), "img_mirror_temp.jpg");
        }
    }

    protected boolean saveImage() {
        filePrefix = "img_mirror_";
        // Enabling the drawing cache and laying the layout out at its measured size lets its
        // current contents be captured as one bitmap.
        mainLayout.setDrawingCacheEnabled(true);

        int wt = mainLayout.getMeasuredWidth();
        int ht = mainLayout.getMeasuredHeight();

        mainLayout.layout(0, 0, wt, ht);
        Bitmap bitmap = mainLayout.getDrawingCache(true);
        try {
            // The capture is first written as a JPEG at quality 90 to the file WelcomeActivity
            // holds; a failure here is the only path that returns false.
            FileOutputStream fout = new FileOutputStream(WelcomeActivity.imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A persisted counter numbers the saves; for example, after a stored count of 2 the file
        // gets suffix 3.
        int i = sharedPreferences.getInt("count", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("count", i + 1);
        editor.commit();
        File f = Environment.getExternalStorageDirectory();
        String path = f.toString();
        new File(path + "/" + getString(R.string.app_name) + "/DCIM").mkdirs();
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            savedFile = new File(path + "/" + getString(R.string.app_name) + "/DCIM/" + filePrefix + (i + 1) + ".JPEG");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(savedFile);
                // Opening and closing the stream creates or truncates the target before the copy
                // fills it.
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Without mounted storage the name is just the prefix, so each save overwrites the
            // same internal file.
            savedFile = new File(getFilesDir(), filePrefix);
        }


        try {
            copyFile(WelcomeActivity.imageFile, savedFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Re-centers the layout at the captured bitmap's size and turns the cache off again.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mainLayout.setLayoutParams(lp);
        mainLayout.setDrawingCacheEnabled(false);

        Toast.makeText(this, "Save to : " + path, Toast.LENGTH_SHORT).show();
        try {
            MediaScannerConnection.OnScanCompletedListener completedListener = new ScanCompletedListener(this);
            // Asks the media scanner to index the new file and broadcasts a mount event; any
            // exception here is dropped and the save still counts as done.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{savedFile.getAbsolutePath()}, null, completedListener);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } catch (Exception e) {
        }
        return true;
    }

    public void copyFile(File src, File dst) throws IOException {
        copy(new FileInputStream(src), dst);
    }

    static void copy(InputStream inStream, File dst) throws IOException {
        OutputStream outStream = new FileOutputStream(dst);
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1 KB chunks until read signals the end of the stream.
        while ((length = inStream.read(buffer)) > 0) {
            outStream.write(buffer, 0, length);
        }
        inStream.close();
        outStream.close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveBtn:
                saved = saveImage();
                // The interstitial is shown after each save attempt, whether or not it succeeded.
                interstitialManager.showAd();
                break;
            case R.id.shareBtn:
                if (saved) {
                    Dialog dia = new ShareDialog(MainActivity.this, Uri.fromFile(savedFile));
                    dia.show();
                } else {
                    Toast.makeText(MainActivity.this, "Please Save Your Work First !", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialManager = new InterstitialManager(this);

        // banner ad
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        display = ((WindowManager) getBaseContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        // Both values come straight from the Point filled above; the catch falls back to the older
        // Display getters.
        try {
            screenWidth = screenSize.x;
            screenHeight = screenSize.y;
        } catch (Exception e) {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }
        prepareTempFile();
        mainLayout = findViewById(R.id.mlayout);
        mainImage = findViewById(R.id.mainImage);
        filterGallery = findViewById(R.id.filterGallery);
        filterGallery.setOnItemClickListener(this);
        filterGallery.setAnimationDuration(3000);
        findViewById(R.id.saveBtn).setOnClickListener(this);
        findViewById(R.id.shareBtn).setOnClickListener(this);
        String uri = getIntent().getStringExtra("mImageUri");
        image = loadBitmap(uri);
        mainImage.setImageBitmap(image);
        // Sizing the layout to the loaded image keeps the later capture matched to the picture.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(image.getWidth(), image.getHeight());
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mainLayout.setLayoutParams(lp);
        // The gallery gets an 80x80 thumbnail, so previews are rendered from the small copy while
        // the chosen filter runs on the full image.
        setupGallery(ThumbnailUtils.extractThumbnail(image, 80, 80));
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        // The filter chosen by position runs on the full-size image in a background task that sets
        // the result on mainImage.
        ImageFilter filter = (ImageFilter) adapter.getItem(position);
        new FilterTask(this, filter, image).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        interstitialManager.loadAd();
    }


}
