/*
 * Packs the crop options into the extras of an intent for CropImageActivity, and unpacks the Uri
 * that screen sends back. The extra keys are package-private, so only the two classes share them.
 * Guidelines travel as the enum's name and are turned back into the enum there.
 */
package com.norvinex.tc5.widget.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Entry to the image cropper: build a request with activity() or activity(source), start it for
 * a result (request code 203) and read the cropped file's Uri with getActivityResult. Without a
 * source the cropper first lets the user pick a picture.
 */
public final class CropImage {
    /**
     * Both start methods use this code, so the caller's onActivityResult must match it before
     * calling getActivityResult.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_OUTPUT = "CROP_IMAGE_EXTRA_OUTPUT";
    static final String EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES";
    static final String EXTRA_THICKNESS = "CROP_IMAGE_EXTRA_THICKNESS";
    static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    /** The result of a finished crop, or null when the intent carries none. */
    public static ActivityResult getActivityResult(Intent data) {
        // A null intent, which is what a cancelled crop returns, or an intent without the result
        // extra gives null. Callers must check for null before calling getUri.
        Uri uri = data == null ? null : (Uri) data.getParcelableExtra(EXTRA_RESULT);
        return uri == null ? null : new ActivityResult(uri);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private Uri output;
        /**
         * Defaults: no guidelines, a 1 px line and no output Uri. Without an output Uri the
         * cropper writes to its own cache file.
         */
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.OFF;
        private float thickness = 1;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setOutputUri(Uri output) {
            this.output = output;
            return this;
        }

        public ActivityBuilder setGuidelinesThickness(float thickness) {
            this.thickness = thickness;
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        /**
         * Starting through the fragment delivers the result to that fragment's onActivityResult
         * rather than the activity's.
         */
        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        private Intent getIntent(Context context) {
            // A null source or output is still put as an extra and reads back as null. A null
            // source makes the cropper open the picker; a null output makes it use the cache file.
            return new Intent(context, CropImageActivity.class)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_OUTPUT, output)
                    .putExtra(EXTRA_GUIDELINES, guidelines.name())
                    .putExtra(EXTRA_THICKNESS, thickness);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
