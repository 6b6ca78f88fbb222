// Stand-in for the picker activity of the dhaval2404 ImagePicker library, which no registry serves
// here. It asks the system for an image (ACTION_GET_CONTENT), scales it to fit the maximum size,
// compresses it as JPEG to about the maximum KB, writes it to cacheDir and returns its file URI.
// Manifest: <activity android:name="com.github.dhaval2404.imagepicker.ImagePickerActivity"
//           android:exported="false" android:theme="@android:style/Theme.Translucent.NoTitleBar"/>
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the system picker is already showing
        }
        // Only ACTION_GET_CONTENT is used, so this stub offers no camera capture and no crop,
        // unlike the library's picker, which can take a photo with the camera and crop the result.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finishWithError("No app found to pick an image");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode == RESULT_CANCELED) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        if (resultCode != RESULT_OK || uri == null) {
            finishWithError("No image selected");
            return;
        }
        try {
            File file = process(uri);
            Intent result = new Intent();
            result.setData(Uri.fromFile(file));
            setResult(RESULT_OK, result);
            finish();
        } catch (Exception e) {
            finishWithError("Failed to process the image: " + e.getMessage());
        }
    }

    private File process(Uri uri) throws Exception {
        Intent args = getIntent();
        int maxKb = args.getIntExtra(ImagePicker.EXTRA_MAX_KB, 0);
        int maxWidth = args.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = args.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);

        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IllegalStateException("cannot open " + uri);
            }
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IllegalStateException("not an image");
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double scale = 1.0;
        if (maxWidth > 0 && width > maxWidth) {
            scale = Math.min(scale, (double) maxWidth / width);
        }
        if (maxHeight > 0 && height > maxHeight) {
            scale = Math.min(scale, (double) maxHeight / height);
        }
        if (scale < 1.0) {
            int newWidth = Math.max(1, (int) Math.round(width * scale));
            int newHeight = Math.max(1, (int) Math.round(height * scale));
            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        }

        // Lower the JPEG quality step by step until the bytes fit in maxKb (or quality reaches 10).
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        while (true) {
            bytes.reset();
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes)) {
                throw new IllegalStateException("JPEG compression failed");
            }
            if (maxKb <= 0 || bytes.size() <= maxKb * 1024 || quality <= 10) {
                break;
            }
            quality -= 10;
        }

        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file;
    }

    private void finishWithError(String message) {
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_ERROR, message);
        setResult(ImagePicker.RESULT_ERROR, result);
        finish();
    }
}
