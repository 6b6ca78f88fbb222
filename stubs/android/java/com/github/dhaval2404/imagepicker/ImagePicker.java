// Stand-in for ImagePicker of the dhaval2404 ImagePicker library (package
// com.github.dhaval2404.imagepicker), which no registry serves here. It starts the stand-in
// ImagePickerActivity, which picks an image through the system and returns a resized, compressed
// copy in cacheDir. Needs <activity android:name="com.github.dhaval2404.imagepicker.ImagePickerActivity"/>
// in the app manifest.
package com.github.dhaval2404.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ImagePicker {

    /** Result code of ImagePickerActivity when picking or processing failed. */
    public static final int RESULT_ERROR = 64;

    static final String EXTRA_MAX_KB = "extra.max_kb";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    static final String EXTRA_ERROR = "extra.error";

    private ImagePicker() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    /** The error text of a RESULT_ERROR result. */
    public static String getError(Intent data) {
        String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
        return error != null ? error : "Unknown Error!";
    }

    public static final class Builder {
        private final Fragment fragment;
        private int maxKb;
        private int maxWidth;
        private int maxHeight;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** Compress the result to at most about maxKb kilobytes (0 = no limit). */
        public Builder compress(int maxKb) {
            this.maxKb = maxKb;
            return this;
        }

        /** Scale the result down to fit within width x height, keeping its aspect ratio (0 = no limit). */
        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        /** Starts the picker; the result arrives in the fragment's onActivityResult. */
        @SuppressWarnings("deprecation")
        public void start(int requestCode) {
            Intent intent = new Intent(fragment.requireContext(), ImagePickerActivity.class);
            intent.putExtra(EXTRA_MAX_KB, maxKb);
            intent.putExtra(EXTRA_MAX_WIDTH, maxWidth);
            intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
