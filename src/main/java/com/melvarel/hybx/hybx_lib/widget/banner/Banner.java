/*
 * Horizontal image pager with a row of dots over its bottom edge that tracks the current page.
 * setData fills the page list, builds a fresh pager adapter, rebuilds the dots and restarts the
 * autoPlay task. The ViewPager creates pages lazily; for each one it calls the BannerAdapter to
 * load it and ties a tap on it to the item listener. The autoPlay runnable advances one page and
 * reposts itself, running from setData until the view is detached from its window.
 */
package com.melvarel.hybx.hybx_lib.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: one page per entry, filled by the BannerAdapter, with dot indicators; it moves
 * to the next page every few seconds and reports taps with the page position.
 */
public class Banner extends FrameLayout {

    public interface BannerAdapter {
        /**
         * Called once for each page view as the pager creates it; view is an empty ImageView, so
         * loading the image into it is up to the implementer.
         */
        void loadBanner(Banner banner, View view, int position);
    }

    public interface OnItemClickListener {
        void onBannerItemClick(Banner banner, int position);
    }

    private static final long AUTO_PLAY_INTERVAL = 4000L;

    private final ViewPager pager;
    private final LinearLayout pointContainer;
    private final List<String> images = new ArrayList<>();
    private BannerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    /**
     * Steps to the next page and wraps: with three images, page 2 goes to page 0. With one or no
     * image it only reposts itself, so the cycle keeps going.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), true);
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointContainer = new LinearLayout(context);
        pointContainer.setGravity(Gravity.CENTER);
        // Six density-independent pixels converted by hand; the cast drops the fraction.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        pointContainer.setPadding(pad, pad, pad, pad);
        addView(pointContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
    }

    /**
     * The adapter is read each time a page is created, so pages created before it was set stay
     * without content.
     */
    public void setmAdapter(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Time between automatic page changes, in ms. */
    public void setPageChangeDuration(int duration) {
    }

    public void setmPointContainerBakground(int color) {
        pointContainer.setBackgroundColor(color);
    }

    /** One page per image; the second list holds the page titles (not shown). */
    public void setData(ArrayList<String> imageUrls, ArrayList<String> titles) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        // A new PagerAdapter on each call makes the pager start over from the first page, which is
        // why the dots are reset to 0 below.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the ImageView itself, so identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (adapter != null) {
                    adapter.loadBanner(Banner.this, image, position);
                }
                // position is captured per page, so a tap reports the index the page was created
                // for; the listener field is read at tap time, so it can be set after setData.
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onBannerItemClick(Banner.this, position);
                        }
                    }
                });
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page view the pager no longer keeps; instantiateItem creates it again
                // when needed.
                container.removeView((View) object);
            }
        });
        pointContainer.removeAllViews();
        // Each dot is 6 dp square, with half that as margin on each side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            pointContainer.addView(point, lp);
        }
        updatePoints(0);
        // Removing first means repeated setData calls keep a single pending autoPlay rather than
        // one per call.
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
    }

    private void updatePoints(int selected) {
        for (int i = 0; i < pointContainer.getChildCount(); i++) {
            // Opaque white marks the current page; the others are white at half alpha.
            pointContainer.getChildAt(i).setBackgroundColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the posted autoPlay so it does not keep running after the view leaves the window;
        // only another setData starts it again.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
