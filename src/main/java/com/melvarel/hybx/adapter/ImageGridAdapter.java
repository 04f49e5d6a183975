/*
 * Shows a grid of local image files plus an add cell, which is marked by the "abc" entry in
 * imagePaths. Binding draws the plus icon for that entry and loads every other path as a file Uri
 * through Glide. Tapping the add cell opens the photo picker, limited to 9 photos, with the camera
 * on and the current photos preselected. Tapping an image cell opens the preview at the tapped
 * position. The path list is the caller's own object, so the caller's changes appear after a
 * notify.
 */
package com.melvarel.hybx.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.photo.PhotoPicker;
import com.melvarel.hybx.hybx_lib.photo.PhotoPreview;
import com.melvarel.hybx.hybx_lib.photo.utils.PhotoUtils;

import java.io.File;
import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Each item is a file path, except the "abc" entry, which binds as the add cell.
     */
    private final ArrayList<String> imagePaths;
    private final Activity activity;
    private final int viewTypeAdd = 0;
    private final int viewTypeImage = 1;


    public ImageGridAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.inflater = LayoutInflater.from(activity);
    }


    class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker or preview gets a copy without the "abc" entry, so the grid's own
                    // list keeps its add cell when the picker is cancelled.
                    String type = imagePaths.get(getLayoutPosition());
                    ArrayList<String> photos = new ArrayList<>(imagePaths);
                    photos.remove("abc");
                    // "abc" 为添加图片的占位项
                    if (type.equals("abc")) {
                        PhotoPicker.builder().setPhotoCount(9)
                                .setShowCamera(true)
                                .setSelected(photos)
                                .start(activity);
                    } else {
                        PhotoPreview.builder()
                                .setPhotos(photos)
                                .setCurrentItem(getLayoutPosition())
                                .start(activity);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        bindImage(holder, position);
    }

    public void bindImage(ImageViewHolder imageViewHolder, int position) {
        String path = imagePaths.get(position);
        if (path.equals("abc")){
            imageViewHolder.imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_plus_picker));
        }else {
        Uri uri = Uri.fromFile(new File(path));
        // Glide starts a load only when PhotoUtils.canLoadImage allows it for this view's context.
        // The cross-fade and the pic_holder_1_1 placeholder apply while the file decodes.
        if (PhotoUtils.canLoadImage(imageViewHolder.imageView.getContext())) {
            Glide.with(activity)
                    .load(uri)
                    .crossFade()
                    .placeholder(R.drawable.pic_holder_1_1)
                    .into(imageViewHolder.imageView);
        }
    }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of an exception.
        return imagePaths != null ? imagePaths.size() : 0;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View itemView = inflater.inflate(R.layout.item_image_80, parent, false);
        return new ImageViewHolder(itemView);
    }

}
