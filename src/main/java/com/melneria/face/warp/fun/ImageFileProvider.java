/*
 * Content provider that exposes a single fixed image file in the app's private files directory.
 * onCreate makes sure the file exists, openFile opens it read-write for any URI, and getType picks
 * a MIME type from the URI's ending. insert, query, update and delete do nothing.
 */
package com.melneria.face.warp.fun;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class ImageFileProvider extends ContentProvider {

    public static final Uri contentUri = Uri.parse("content://eu.janmuller.android.simplecropimage.example/");
    /**
     * Maps file extensions to MIME types; both entries map to the same type, so lookup order does
     * not matter.
     */
    private static final HashMap mimeTypes = new HashMap();

    static {
        mimeTypes.put(".jpg", "image/jpeg");
        mimeTypes.put(".jpeg", "image/jpeg");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {

        String uriString = uri.toString();

        // Example: a URI ending in .jpeg matches and yields image/jpeg; any other ending yields
        // null.
        for (Object o : mimeTypes.keySet()) {
            if (uriString.endsWith((String) o)) {
                return (String) mimeTypes.get(o);
            }
        }

        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {


        try {
            File file = new File(getContext().getFilesDir(), "img_colorsplash.jpg");
            if (!file.exists()) {
                // An empty file is created so later openFile calls find it; a failure here makes
                // onCreate return false.
                file.createNewFile();

                getContext().getContentResolver().notifyChange(contentUri, null);
            }
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }

        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode)
            throws FileNotFoundException {

        // The URI is ignored except in the error message; every request opens the same file.
        File file = new File(getContext().getFilesDir(), "img_colorsplash.jpg");

        if (!file.exists()) {
            throw new FileNotFoundException(uri.getPath());
        }

        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
