/*
 * Full-screen pager of photos whose URLs and starting index come from the intent under
 * RouteKeys.routePhotoPreviewUrlList and routePhotoPreviewPosition. initViews reads both and
 * writes a one-based "n/total" indicator. initListeners builds a PagerAdapter that creates a
 * zoomable PhotoView for each page and loads it with Glide. It then jumps to the starting page and
 * keeps the indicator in step with page changes. A tap on any photo, or on the pager itself,
 * closes the screen through the base class's closeActivity.
 */
package com.melvarel.hybx.mvp;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.hybx_lib.log2.Logger;

import java.util.ArrayList;

public class ActivityPhotoPreview extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tv_page_photo_preview)
    TextView tvPageIndicator;

    private ArrayList<String> imageUrls;
    private int currentIndex;


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_photo_preview);
        imageUrls = getIntent().getStringArrayListExtra(RouteKeys.routePhotoPreviewUrlList);
        Logger.print(imageUrls.size());
        // Defaults to the first page when no position is given. The indicator counts from one:
        // index 2 of 5 photos reads 3/5.
        currentIndex = getIntent().getIntExtra(RouteKeys.routePhotoPreviewPosition, 0);
        tvPageIndicator.setText((currentIndex + 1) + "/" + imageUrls.size());
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPhotoPreview.super.closeActivity();

            }
        });
    }

    @Override
    protected void initData() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        // Relies on initViews having already read imageUrls. With no list, the pager gets no
        // adapter and no page listener.
        if (imageUrls != null) {
            viewPager.setAdapter(new PagerAdapter() {

                @Override public int getCount() {
                    return imageUrls != null ? imageUrls.size() : 0;
                }

                @Override public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                // Removes the page view that instantiateItem added. The view itself is the page
                // key, as isViewFromObject checks.
                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    ((ViewPager) container).removeView((View) object);
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    String url = imageUrls.get(position);
                    PhotoView imageView = new PhotoView(ActivityPhotoPreview.this);
                    // enable turns on PhotoView's zoom gestures; FIT_CENTER shows the whole photo
                    // before any zoom.
                    imageView.enable();
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    Glide.with(ActivityPhotoPreview.this)
                            .load(url)
                            .placeholder(R.drawable.pic_holder_1_1)
                            .into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityPhotoPreview.super.closeActivity();
                        }
                    });

                    container.addView(imageView);
                    return imageView;
                }
            });

            // The jump happens before the listener is added, so onPageSelected does not fire for
            // the start page; initViews has already written its indicator.
            viewPager.setCurrentItem(currentIndex);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override public void onPageSelected(int position) {
                    tvPageIndicator.setText((position + 1) + "/" + imageUrls.size());
                }

                @Override public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
}
