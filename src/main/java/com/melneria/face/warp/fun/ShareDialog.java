package com.melneria.face.warp.fun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

public class ShareDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    /**
     * Rebuilt on every click; only the latest intent is kept.
     */
    Intent shareIntent;
    /**
     * The saved file's URI, as passed in by MainActivity.
     */
    private Uri imageUri;

    /**
     * Holds the activity used to start the share intents and the URI they carry.
     */
    public ShareDialog(Activity a, Uri path) {
        super(a);

        this.activity = a;
        this.imageUri = path;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_facebook:
                try {
                    // Setting a package limits delivery to that one app. If it is not installed,
                    // startActivity throws ActivityNotFoundException, which is caught below to
                    // show a toast instead of crashing.
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setPackage("com.facebook.katana");
                    activity.startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(activity, "facebook is not installed in your device !", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case R.id.share_whatup:
                try {
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    // This target also receives a fixed text extra alongside the image.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Your text here");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setPackage("com.whatsapp");
                    activity.startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(activity, "whatsapp is not installed in your device !", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case R.id.share_instagram:
                try {
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setPackage("com.instagram.android");
                    activity.startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(activity, "instagram is not installed in your device !", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case R.id.share_twitter:
                try {
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setPackage("com.twitter.android");
                    activity.startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(activity, "instagram is not installed in your device !", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case R.id.share_flickr:
                try {
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setPackage("com.tumblr");
                    activity.startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(activity, "instagram is not installed in your device !", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case R.id.share_other:
                // This path sets no package and is not wrapped in a try; the system chooser lists
                // the matching apps.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                activity.startActivity(Intent.createChooser(shareIntent, "Share image using"));
                dismiss();
                break;
            default:
                break;
        }
        // Closes the dialog for ids that no case matches; for matched buttons it repeats the call
        // made inside the case.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_btn_layout);
        findViewById(R.id.share_facebook).setOnClickListener(this);
        findViewById(R.id.share_whatup).setOnClickListener(this);
        findViewById(R.id.share_twitter).setOnClickListener(this);
        findViewById(R.id.share_instagram).setOnClickListener(this);
        findViewById(R.id.share_flickr).setOnClickListener(this);
        findViewById(R.id.share_other).setOnClickListener(this);

    }

}
