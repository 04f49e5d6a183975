// Stand-in for youth Banner (not served on Maven): shows one page view per image (through the given image loader),
// turns to the next page every delay time, reports clicks on the shown page and page changes.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int delayTime = 2000;
    /**
     * Stored only: this stub draws no page indicator, so the gravity has no effect, unlike the
     * library, whose indicator it positions.
     */
    private int indicatorGravity;
    private int current;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                show((current + 1) % pages.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerTitles(List<String> bannerTitles) {
        titles.clear();
        if (bannerTitles != null) titles.addAll(bannerTitles);
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setDelayTime(int delay) {
        delayTime = delay;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener bannerListener) {
        listener = bannerListener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        pageChangeListener = onPageChangeListener;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        handler.removeCallbacks(turn);
        removeAllViews();
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            View page = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (page == null) page = new android.widget.ImageView(getContext());
            if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(i), page);
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.OnBannerClick(position);
                }
            });
            page.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
        }
        current = 0;
        if (pages.size() > 1) handler.postDelayed(turn, delayTime);
        return this;
    }

    /**
     * Pages are switched by visibility, with no slide, and only onPageSelected is called, whereas
     * the library turns a ViewPager that can be swiped and also reports scrolling.
     */
    private void show(int position) {
        for (int i = 0; i < pages.size(); i++) pages.get(i).setVisibility(i == position ? VISIBLE : GONE);
        current = position;
        if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
    }
}
