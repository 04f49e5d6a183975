/*
 * Wraps Glide image loads for common display cases: plain, cross-faded, centre-cropped,
 * fixed-size, blurred, circular avatar, rounded-corner and resource images. Each load starts from
 * the application instance, so requests follow the application's lifetime rather than that of the
 * passed context.
 */
package com.melvarel.hybx.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvarel.hybx.App;
import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;

public class ImageLoader2 {

    public static void loadImage(Context ctx, String url, int placeholderId, ImageView imageView) {
        Glide.with(App.getInstance())
                .load(url)
                .placeholder(placeholderId)
                .into(imageView);

    }

    public static void loadImageFade(Context ctx, String url, int placeholderId, ImageView imageView) {
        // crossFade fades the loaded image in over the placeholder.
        Glide.with(App.getInstance())
                .load(url)
                .crossFade()
                .placeholder(placeholderId)
                .into(imageView);
    }

    public static void loadImageCenterCrop(Context ctx, String url, int placeholderId, ImageView imageView) {
        Glide.with(App.getInstance())
                .load(url)
                .centerCrop()
                .placeholder(placeholderId)
                .into(imageView);
    }

    public static void loadOriginalImage(Context ctx, String url, int placeholderId, ImageView imageView) {
        // DiskCacheStrategy.SOURCE stores the original downloaded data on disk rather than the
        // transformed result.
        Glide.with(App.getInstance())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .placeholder(placeholderId)
                .into(imageView);
    }

    public static void loadImageSized(String url, int width, int height, int placeholderId, ImageView imageView) {
        // Nothing is loaded when either size is zero or negative, so the view keeps whatever it
        // showed. Otherwise the image is requested at exactly width by height.
        if (width > 0 && height > 0) {
            Glide.with(App.getInstance())
                    .load(url)
                    .override(width, height)
                    .placeholder(placeholderId)
                    .into(imageView);
        }
    }

    public static void loadRoundedImage(Context ctx, String url, ImageView imageView) {
        // The image is centre-cropped first and then blurred with radius 80. No placeholder is
        // shown while it loads.
        Glide.with(App.getInstance())
                .load(url)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(App.getInstance()),
                        new jp.wasabeef.glide.transformations.BlurTransformation(App.getInstance(), 80)})
                .into(imageView);
    }

    // load avatar icon image
    public static void loadAvatar(Context ctx, String url, ImageView imageView) {
        // A null or empty url skips the split and reaches Glide unchanged.
        if (!TextUtils.isEmpty(url)) {
            // Only the first of several ;-separated URLs is loaded: "a.jpg;b.jpg" becomes "a.jpg".
            if (url.contains(";")) {
                url = url.split(";")[0];
            }
        }

        if (UserManager.getInstance().isLoggedIn()) {
            Glide.with(App.getInstance())
                    .load(url)
                    .crossFade()
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(App.getInstance())})
                    .placeholder(R.drawable.icon_avatar_default_72)
                    .into(imageView);
        } else {
            Glide.with(App.getInstance())
                    .load(url)
                    .crossFade()
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(App.getInstance())})
                    .placeholder(R.drawable.icon_avatar_default_72)
                    .into(imageView);
        }
    }

    public static void loadImageWithRadius(Context ctx, String url, int placeholderId, View imageView, int radius) {
        // The given view must be an ImageView, since it is cast before loading. The image is
        // centre-cropped before its corners are rounded by radius dp, and placeholderId is also
        // shown when the load fails.
        Glide.with(App.getInstance())
                .load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(ctx),
                        new RoundedCornersTransformation(ctx, radius)})
                .placeholder(placeholderId)
                .error(placeholderId)
                .into((ImageView) imageView);
    }

    // load resource image
    public static void loadResourceImage(Context ctx, int resId, ImageView imageView) {
        // resId is boxed so Glide treats it as a resource id to load.
        Glide.with(App.getInstance())
                .load(Integer.valueOf(resId))
                .into(imageView);
    }
}
