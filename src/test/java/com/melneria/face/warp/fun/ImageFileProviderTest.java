/*
 * Checks that ImageFileProvider reports a JPEG type from the name's extension, and that opening
 * its content URI fails once the photo file is gone.
 */
package com.melneria.face.warp.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
public class ImageFileProviderTest {

    @Test
    public void typeIsJpegForJpegNamesOnly() {
        ImageFileProvider provider = new ImageFileProvider();
        assertEquals("image/jpeg", provider.getType(Uri.parse("content://eu.janmuller.android.simplecropimage.example/a.jpg")));
        assertEquals("image/jpeg", provider.getType(Uri.parse("content://eu.janmuller.android.simplecropimage.example/a.jpeg")));
        // Any other extension gives no type.
        assertNull(provider.getType(Uri.parse("content://eu.janmuller.android.simplecropimage.example/a.png")));
    }

    @Test(expected = FileNotFoundException.class)
    public void openFileFailsWhenThePhotoIsMissing() throws FileNotFoundException {
        // Built through Robolectric so the provider is attached and getContext is usable.
        ImageFileProvider provider = Robolectric.setupContentProvider(ImageFileProvider.class);
        // delete returns true only if the file existed, so the assertion also requires the photo
        // to be present before it is removed.
        assertTrue(new File(provider.getContext().getFilesDir(), "img_colorsplash.jpg").delete());
        provider.openFile(ImageFileProvider.contentUri, "rw");
    }
}
