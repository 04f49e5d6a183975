/*
 * Shows post images either as a grid or as a single picture. Each image view opens the photo
 * preview screen when tapped. showGrid splits a comma-separated URL string, chooses a column count
 * from the number of images, and binds each cell through a list adapter. showImage loads one
 * picture and sets a badge for GIF or very tall or wide images. bindPreview is shared by both, and
 * it passes the whole URL list and the tapped index to the preview activity.
 */
package com.melvarel.hybx.helper;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.mvp.ActivityPhotoPreview;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.SquareImageView;

import java.util.ArrayList;

public class ImageGridHelper {

    /**
     * 展示图片格子
     */
    public static void showGrid(final Context context, String imgUrls, RecyclerView recyclerView) {
        String[] tmpArrays = imgUrls.split(",");
        // Column count by image count: 1 or 3 images get 3 columns, 2 or 4 get 2 columns, and
        // anything else gets 3. For example, 4 images form a 2 by 2 block.
        switch (tmpArrays.length) {
            case 1:
            case 3:
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                break;
            case 2:
            case 4:
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                break;
            default:
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                break;
        }

        // The same list backs the adapter and the preview, so the index a cell receives matches
        // its URL in the preview list.
        final ArrayList<String> list = new ArrayList<>();
        for (String tmpString : tmpArrays) {
            list.add(tmpString);
        }

        recyclerView.setAdapter(new BaseRecyclerAdapter<String>(context, R.layout.item_image, list) {
            @Override
            public void convert(ViewHolder holder, String url, final int position) {
                SquareImageView imageView = (SquareImageView) holder.getView(R.id.image);
                ImageLoader2.loadImageFade(context, url, R.drawable.pic_holder_1_1, imageView);
                bindPreview(context, imageView, list, position);
            }
        });
    }

    public static void showImage(final Context context, String imgUrl, ImageView image, String width, String height, final TextView more) {
        final ArrayList<String> list = new ArrayList<>();
        Log.d("pic>>",imgUrl);
        list.add(imgUrl);
        // A one-element list with position 0 makes the preview open on this single image.
        bindPreview(context, image, list, 0);
        // The decision rests on the last three characters of the URL compared ignoring case, so
        // both "gif" and "GIF" endings show the GIF badge.
        if(imgUrl.substring(imgUrl.length()-3,imgUrl.length()).equalsIgnoreCase("gif")){
            more.setVisibility(View.VISIBLE);
            more.setText("GIF");
            ImageLoader2.loadImageCenterCrop(context,imgUrl,R.drawable.pic_holder_16_9,image);
        }else {
            Log.d("pic>>","abcd");
            // Without both dimensions the shape of the picture is unknown, so no badge is shown.
            if(!TextUtils.isEmpty(width)&&!TextUtils.isEmpty(height)){
                ImageLoader2.loadOriginalImage(context,imgUrl,R.drawable.pic_holder_16_9,image);
                Log.d("pic>>","abcdef");
                int picWidth = Integer.valueOf(width);
                int picHeight = Integer.valueOf(height);
                // Integer division is used. Height 2000 and width 900 gives 2, so the long-image
                // badge shows. Height 1900 and width 1000 gives 1, so the wide check runs next.
                if((picHeight / picWidth)>=2){
                    more.setText("长图");
                    more.setVisibility(View.VISIBLE);
                }else if((picWidth/picHeight)>=2){
                    more.setText("长图");
                    more.setVisibility(View.VISIBLE);
                }else{
                    more.setVisibility(View.GONE);
                }
            }else{
                more.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Captures the list and the index at bind time, and reads them again only when a click
     * happens.
     */
    public static void bindPreview(final Context context, final ImageView imageView, final ArrayList<String> urlList, final int position) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(RouteKeys.routePhotoPreviewPosition, position);
                bundle.putStringArrayList(RouteKeys.routePhotoPreviewUrlList, urlList);
                Navigator.startActivityWithExtras(context, ActivityPhotoPreview.class, bundle);
            }
        });
    }
}
