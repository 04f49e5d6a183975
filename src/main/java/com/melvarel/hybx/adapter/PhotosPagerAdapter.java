/*
 * Feeds a ViewPager with one zoomable page per photo plus a last page that lists recommendations
 * in a two-column grid. Photos come from the constructor or from setData, while recommends come
 * only from setData. Each page view is inflated in instantiateItem, added to the container and
 * returned as its own key, which isViewFromObject compares by identity and destroyItem removes.
 * Tapping a photo posts an RxBus event, and tapping a recommendation opens its detail through
 * Navigator.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModulePhotos;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;

public class PhotosPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<ModulePhotos.WatchBarBigImageDtoBean.BigImageContentBean> photos;
    /**
     * Only set through setData. Until then it is an empty list, and the last page reads it.
     */
    private ArrayList<ModulePhotos.WatchBarBigImageDtoBean.RecommendsBean> recommends = new ArrayList<ModulePhotos.WatchBarBigImageDtoBean.RecommendsBean>();

    public PhotosPagerAdapter(Context context, ArrayList<ModulePhotos.WatchBarBigImageDtoBean.BigImageContentBean> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // One extra slot holds the recommendation page, so 3 photos give 4 pages: indices 0 to 2
        // are photos and index 3 is the list. A null list gives no pages.
        return photos == null ? 0 : photos.size() + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Any index at or past photos.size() builds the recommendation page, and with getCount
        // that is only the last index.
        if (position < photos.size()) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_photos_common, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
            // enable turns on the PhotoView's gesture zoom. The image is fitted inside the view,
            // and Glide caches it on disk.
            photoView.enable();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(photos.get(position).getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts an EventMessage with code 114 on RxBus. Any reaction happens in its
                    // subscribers, not in this adapter.
                    RxBus.getInstance().post(new EventMessage(114));
                }
            });
            container.addView(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_photos_recommands, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            TextView text = (TextView) view.findViewById(R.id.text);
            // The header text depends on whether recommends is empty when this page is built. With
            // the initial empty list it shows the no-recommendation text.
            String content = recommends.size() != 0 ? "相关推荐" : "暂无推荐";
            text.setText(content);
            // Rows bind from the list passed here, while the click handler below reads the outer
            // recommends field at click time.
            BaseRecyclerAdapter<ModulePhotos.WatchBarBigImageDtoBean.RecommendsBean> adapter = new BaseRecyclerAdapter<ModulePhotos.WatchBarBigImageDtoBean.RecommendsBean>(context, R.layout.item_photos_recommands, recommends) {
                @Override
                public void convert(final ViewHolder holder, final ModulePhotos.WatchBarBigImageDtoBean.RecommendsBean bean, final int position) {
                    ImageView imageView = holder.getView(R.id.iv_image_photos_recommands);
                    TextView tvTitle = holder.getView(R.id.tv_title_photos_recommands);
                    tvTitle.setText(bean.getTitle());
                    String titleImage = bean.getTitleImage();
                    // titleImage must be non-null. Only the first of several comma-separated
                    // images is faded in over a 16:9 placeholder.
                    if (titleImage.contains(",")) {
                        String[] split = titleImage.split(",");
                        ImageLoader2.loadImageFade(context, split[0], R.drawable.pic_holder_16_9, imageView);
                    } else {
                        ImageLoader2.loadImageFade(context, titleImage, R.drawable.pic_holder_16_9, imageView);
                    }
                    final String type = bean.getType();
                    holder.getView(R.id.rl_photos_recommands).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The title comes from recommends at the row's position, and pkSid is
                            // turned into text by concatenation.
                            Navigator.openDetailByType(context, type, bean.getPkSid() + "", recommends.get(position).getTitle());
                        }
                    });
                }
            };
            recyclerView.setAdapter(adapter);
            container.addView(view);
        }
        return view;
    }

    /**
     * Swaps both lists by reference and notifies the pager. Because getItemPosition is not
     * overridden, pages that already exist are not rebuilt by this call.
     */
    public void setData(ArrayList<ModulePhotos.WatchBarBigImageDtoBean.BigImageContentBean> photos, ArrayList<ModulePhotos.WatchBarBigImageDtoBean.RecommendsBean> recommends) {
        this.photos = photos;
        this.recommends = recommends;
        notifyDataSetChanged();
    }
}
