/*
 * Builder that collects a photo list and a start index, then launches the preview activity by
 * class name for a result.
 */
package com.melvarel.hybx.hybx_lib.photo;

import android.app.Activity;
import android.content.Intent;

import com.melvarel.hybx.channel.RouteKeys;

import java.util.ArrayList;

/**
 * Opens the app's photo preview screen at the given photo (request code 666).
 */
public class PhotoPreview {

    public static final int REQUEST_CODE = 666;

    /**
     * Starts empty, so start() without setPhotos sends an empty list.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private int currentItem;

    public static PhotoPreview builder() {
        return new PhotoPreview();
    }

    public PhotoPreview setPhotos(ArrayList<String> photos) {
        this.photos = photos;
        return this;
    }

    public PhotoPreview setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent();
        // The target is given as a class name string, so it is resolved only when the intent is
        // launched.
        intent.setClassName(activity, "com.melvarel.hybx.mvp.ActivityPhotoPreview");
        intent.putStringArrayListExtra(RouteKeys.routePhotoPreviewUrlList, photos);
        // The index is sent as given; it is not checked against the list size.
        intent.putExtra(RouteKeys.routePhotoPreviewPosition, currentItem);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
