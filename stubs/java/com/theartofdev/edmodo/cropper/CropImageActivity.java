/*
 * Stand-in for CropImageActivity of Android-Image-Cropper
 * (com.theartofdev.edmodo:android-image-cropper), which no registry here serves. Written from the
 * app's callers alone (ProfileMenu, through CropImage.ActivityBuilder). It does not crop: it asks
 * the system for an image (or takes the builder's source), copies it byte for byte into
 * cache/cropped.jpg and returns that file's Uri. Of the builder's options only the title is
 * applied.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands back one image as a file Uri: a cancelled or empty pick gives RESULT_CANCELED, and a
 * failed copy gives the error code with the exception.
 */
public class CropImageActivity extends AppCompatActivity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView message = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setText("Choose an image");
        setContentView(message);

        CharSequence title = getIntent().getCharSequenceExtra(CropImage.EXTRA_ACTIVITY_TITLE);
        if (title != null) {
            setTitle(title);
        }

        if (savedInstanceState == null) {
            Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
            if (source == null) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
            } else {
                copyAndFinish(source);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                copyAndFinish(data.getData());
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    private void copyAndFinish(Uri source) {
        Intent result = new Intent();
        try {
            File copy = new File(getCacheDir(), "cropped.jpg");
            try (InputStream in = getContentResolver().openInputStream(source);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            result.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(copy));
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            result.putExtra(CropImage.EXTRA_RESULT_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
