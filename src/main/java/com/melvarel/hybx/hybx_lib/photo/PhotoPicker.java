package com.melvarel.hybx.hybx_lib.photo;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Starts the photo picker. The chosen photos come back to the caller's onActivityResult (request
 * code 233 unless given) as local file paths in the string list extra "SELECTED_PHOTOS".
 */
public class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

    private final Intent intent = new Intent();

    public static PhotoPicker builder() {
        return new PhotoPicker();
    }

    public static PhotoPicker getInstance() {
        return new PhotoPicker();
    }

    public PhotoPicker setPhotoCount(int count) {
        intent.putExtra(EXTRA_MAX_COUNT, count);
        return this;
    }

    public PhotoPicker setShowCamera(boolean showCamera) {
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        return this;
    }

    public PhotoPicker setShowGif(boolean showGif) {
        intent.putExtra(EXTRA_SHOW_GIF, showGif);
        return this;
    }

    public PhotoPicker setPreviewEnabled(boolean previewEnabled) {
        intent.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
        return this;
    }

    /** Photos already chosen; they stay in the result ahead of the new ones. */
    public PhotoPicker setSelected(ArrayList<String> selected) {
        intent.putStringArrayListExtra(EXTRA_ORIGINAL_PHOTOS, selected);
        return this;
    }

    public void start(Activity activity) {
        start(activity, REQUEST_CODE);
    }

    public void start(Activity activity, int requestCode) {
        intent.setClass(activity, PhotoPickerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
