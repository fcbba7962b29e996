/*
 * Start screen that gets a photo into one fixed file in app storage and opens the editor on it. A
 * gallery tap asks for any image and copies the returned stream into imageFile; a camera tap asks
 * the camera app to write straight to the provider's content URI. Either way an OK result starts
 * MainActivity with the file's path, while a cancelled result does nothing.
 */
package com.melneria.face.warp.fun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class WelcomeActivity extends Activity implements View.OnClickListener {

    /* the photo being edited, served to the camera by ImageFileProvider */
    public static File imageFile;
    private static final int PICK_IMAGE = 1;
    private static final int TAKE_PHOTO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Reassigned on every create to the same path, so each pick or capture targets one file;
        // the tests read it only after this activity is set up.
        imageFile = new File(getFilesDir(), "img_colorsplash.jpg");
        findViewById(R.id.galleryBtn).setOnClickListener(this);
        findViewById(R.id.cameraBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.galleryBtn:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                break;
            case R.id.cameraBtn:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageFileProvider.contentUri);
                startActivityForResult(intent, TAKE_PHOTO);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns here, so no editor starts.
        if (resultCode != RESULT_OK) return;
        if (requestCode == PICK_IMAGE) {
            try {
                MainActivity.copy(getContentResolver().openInputStream(data.getData()), imageFile);
            } catch (IOException e) {
                Toast.makeText(this, "Can not open this picture !", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("mImageUri", imageFile.getPath());
        startActivity(intent);
    }
}
