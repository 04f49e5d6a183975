/*
 * Shows a list of items as pages of a ViewPager that fills this frame, and can turn the pages by
 * itself. setPages keeps the list and creator and installs a new adapter, which asks the creator
 * for a fresh holder per page, binds that page's item and reports clicks with the page's position.
 * start posts a runnable on the main thread that moves one page on every 3000 ms; pause stops it.
 * Call setPages before start: with fewer than two pages the runnable ends without posting again,
 * and only a new start revives it.
 */
package com.melvarel.hybx.widget.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melvarel.hybx.widget.mzbanner.holder.BannerHolder;
import com.melvarel.hybx.widget.mzbanner.holder.HolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of banner pages: each page is made by a holder from the creator, a click on a page is
 * reported with its position, and start()/pause() turn the automatic paging on and off.
 */
public class MZBannerView<T> extends FrameLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private static final long DELAY = 3000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> pages = new ArrayList<>();
    private HolderCreator creator;
    private BannerPageClickListener clickListener;
    private boolean running;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!running || pages.size() < 2) {
                return;
            }
            // At item 2 of 3 the next item is (2 + 1) % 3 = 0, so paging wraps to the first page;
            // each run posts itself again while running.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
            handler.postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.clickListener = listener;
    }

    public void setPages(List<T> data, HolderCreator creator) {
        // The list is kept, not copied, and a null list counts as empty.
        this.pages = data == null ? new ArrayList<T>() : data;
        this.creator = creator;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                // A null creator throws NullPointerException here when the pager builds its first
                // page.
                BannerHolder<T> holder = MZBannerView.this.creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.bindItem(container.getContext(), position, pages.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onPageClick(v, position);
                        }
                    }
                });
                // isViewFromObject compares by identity, so the added view is itself the key
                // returned to the pager.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void start() {
        running = true;
        // Removing first keeps repeated start calls from queuing a second runnable that would
        // double the pace.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, DELAY);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(turn);
    }
}
