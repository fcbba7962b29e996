/*
 * Drives the whole photo flow under Robolectric: the welcome screen's gallery and camera paths,
 * the editor's scaling and filter list, applying a filter, saving and sharing. Photos are
 * solid-colour JPEGs written by the test, and WelcomeActivity.imageFile links the steps, since
 * each path writes that file and the editor is opened with its path. The storage tests mount
 * external storage first, and the filter test runs background tasks inline so results are ready
 * after idling.
 */
package com.melneria.face.warp.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    /**
     * Closes the stream after writing, so callers hand over a fresh stream and must not reuse it.
     */
    private static void writeJpeg(OutputStream out, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 100, 50));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
    }

    private static Bitmap shown(MainActivity main) {
        // Assumes the main image view holds a BitmapDrawable; the cast fails otherwise.
        return ((BitmapDrawable) ((ImageView) main.findViewById(R.id.mainImage)).getDrawable()).getBitmap();
    }

    /* the welcome screen hands a JPEG of the given size to the editor, as after a gallery pick */
    private static MainActivity openEditor(int width, int height) throws IOException {
        // Setting up the welcome screen first runs its onCreate, which assigns imageFile before
        // the JPEG is written to it.
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        writeJpeg(new FileOutputStream(WelcomeActivity.imageFile), width, height);
        Intent intent = new Intent(welcome, MainActivity.class).putExtra("mImageUri", WelcomeActivity.imageFile.getPath());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void galleryPickIsCopiedAndOpened() throws IOException {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        ShadowActivity shadow = shadowOf(welcome);
        File picked = new File(welcome.getCacheDir(), "picked.jpg");
        writeJpeg(new FileOutputStream(picked), 40, 30);

        welcome.findViewById(R.id.galleryBtn).performClick();
        // With a cancelled result onActivityResult returns early, and nothing further is started.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        welcome.findViewById(R.id.galleryBtn).performClick();
        // Returns the picked file as a file URI, which the activity opens through its content
        // resolver.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        Intent started = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(WelcomeActivity.imageFile.getPath(), started.getStringExtra("mImageUri"));
        // Equal lengths show that the picked bytes were copied into imageFile.
        assertEquals(picked.length(), WelcomeActivity.imageFile.length());
    }

    @Test
    public void cameraWritesThroughTheProviderAndOpensTheEditor() throws IOException {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        ShadowActivity shadow = shadowOf(welcome);
        welcome.findViewById(R.id.cameraBtn).performClick();
        Intent capture = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture intent must point the camera at the provider's URI.
        assertEquals(ImageFileProvider.contentUri, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // The test plays the camera by writing a 60x40 JPEG through the provider.
        writeJpeg(welcome.getContentResolver().openOutputStream(ImageFileProvider.contentUri), 60, 40);
        // No data intent is needed, as the camera branch reads only imageFile.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadow.getNextStartedActivity()).setup().get();
        // This is the double form of assertEquals: 60 * height and 40 * width may differ by up to
        // 60, one pixel of height, so the 3:2 shape must survive scaling.
        assertEquals(60 * shown(main).getHeight(), 40 * shown(main).getWidth(), 60);
    }

    @Test
    public void editorFitsThePhotoToTheScreenAndListsTheFilters() throws IOException {
        // A tall 1000x2400 photo, so its height limits the fit.
        MainActivity main = openEditor(1000, 2400);
        android.graphics.Point screen = new android.graphics.Point();
        main.getWindowManager().getDefaultDisplay().getSize(screen);
        Bitmap bitmap = shown(main);
        assertEquals(screen.y, bitmap.getHeight());
        // Width scales by the same ratio, with one pixel of rounding allowed.
        assertEquals(screen.y * 1000 / 2400, bitmap.getWidth(), 1);
        assertEquals(8, ((Gallery) main.findViewById(R.id.filterGallery)).getAdapter().getCount());
    }

    @Test
    public void tappingAFilterShowsTheFilteredPhoto() throws IOException {
        MainActivity main = openEditor(300, 200);
        // Runs AsyncTask work inline on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Gallery gallery = main.findViewById(R.id.filterGallery);
        // Position and id 5 select the entry expected to invert.
        gallery.performItemClick(null, 5, 5);
        // Runs whatever the task posted to the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The shown pixel must equal the source pixel XOR 0x00ffffff, that is, with its colour
        // inverted.
        assertEquals(main.image.getPixel(10, 10) ^ 0x00ffffff, shown(main).getPixel(10, 10));
    }

    @Test
    public void saveWritesTheJpegAndCountsSaves() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = openEditor(300, 200);
        File dcim = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name) + "/DCIM");
        // Each save raises the count preference by one and names the file after it:
        // img_mirror_1.JPEG, then img_mirror_2.JPEG.
        for (int count = 1; count <= 2; count++) {
            main.findViewById(R.id.saveBtn).performClick();
            assertEquals(count, PreferenceManager.getDefaultSharedPreferences(main).getInt("count", 0));
            assertNotNull(BitmapFactory.decodeFile(new File(dcim, "img_mirror_" + count + ".JPEG").getPath()));
        }
        assertNotNull(BitmapFactory.decodeFile(WelcomeActivity.imageFile.getPath()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Save to : "));
    }

    @Test
    public void shareNeedsASaveThenSendsTheSavedFile() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = openEditor(300, 200);
        main.findViewById(R.id.shareBtn).performClick();
        // Sharing before any save only shows this toast and opens no dialog.
        assertEquals("Please Save Your Work First !", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        main.findViewById(R.id.saveBtn).performClick();
        Uri saved = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name) + "/DCIM/img_mirror_1.JPEG"));
        // Each dialog button is paired with the package its send intent must name; the last button
        // has none and goes through a chooser.
        int[] buttons = {R.id.share_facebook, R.id.share_whatup, R.id.share_instagram, R.id.share_twitter, R.id.share_flickr, R.id.share_other};
        String[] packages = {"com.facebook.katana", "com.whatsapp", "com.instagram.android", "com.twitter.android", "com.tumblr", null};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(R.id.shareBtn).performClick();
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            Intent send = shadowOf(main).getNextStartedActivity();
            if (packages[i] == null) {
                assertEquals(Intent.ACTION_CHOOSER, send.getAction());
                // The chooser wraps the real send intent, which is then checked like the others.
                send = send.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // Every send carries the file from the first save.
            assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(packages[i], send.getPackage());
        }
    }
}
