/*
 * Shows a series of drawable resources as ViewPager pages, one per list entry. Each entry becomes
 * the background of the ImageView in a freshly inflated splash layout.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvarel.hybx.R;

import java.util.ArrayList;

public class SplashPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<Integer> images;

    public SplashPagerAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The container is cast to ViewPager, so this adapter expects to be attached to a ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.layout_viewpager_splash, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_splash);
        // Each entry is a drawable resource id set as the background, so the drawable is stretched
        // to the view's bounds rather than following a scale type.
        imageView.setBackgroundResource(images.get(position));
        container.addView(view);
        return view;
    }

}
