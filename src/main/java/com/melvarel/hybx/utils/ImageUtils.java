package com.melvarel.hybx.utils;

import android.content.Context;
import android.widget.ImageView;

/** Image loading of the headline list; same as ImageLoader2.loadImage. */
public class ImageUtils {
    public static void loadImage(Context context, String url, int placeholderId, ImageView imageView) {
        ImageLoader2.loadImage(context, url, placeholderId, imageView);
    }
}
