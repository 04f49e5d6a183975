/*
 * A reusable title bar that inflates a fixed layout into itself and exposes ten of its child views
 * as public fields for callers to fill in. Each constructor calls initViews, so the fields are set
 * before any other method runs. setTitleBg colours the inflated root, and hideViews blanks every
 * exposed child at once.
 */
package com.melvarel.hybx.hybx_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarel.hybx.hybx_lib.R;

/**
 * 通用标题栏
 */
public class TitleBar extends RelativeLayout{
    private RelativeLayout rootLayout;
    public TextView titleLeft1,titleLeft2,titleCenter,titleRight1,titleRight2;
    public ImageView titleImage1,titleImage2,titleImage3,titleImage4,titleImage5;

    public TitleBar(Context context) {
        super(context);
        initViews(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context){
        // With a null parent the inflated root's own XML layout params are dropped, so the next
        // line supplies match-parent params.
        View view = View.inflate(context, R.layout.layout_title_bar,null);
        addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

        // findViewById searches this view's subtree, so it finds ids inside the child added just
        // above.
        rootLayout = (RelativeLayout) findViewById(R.id.root_titlebar);
        titleLeft1 = (TextView) findViewById(R.id.title_bar_left1);
        titleLeft2 = (TextView) findViewById(R.id.title_bar_left2);
        titleCenter = (TextView) findViewById(R.id.title_bar_center);
        titleRight1 = (TextView) findViewById(R.id.title_bar_right1);
        titleRight2 = (TextView) findViewById(R.id.title_bar_right2);
        titleImage1 = (ImageView) findViewById(R.id.title_bar_image1);
        titleImage2 = (ImageView) findViewById(R.id.title_bar_image2);
        titleImage3 = (ImageView) findViewById(R.id.title_bar_image3);
        titleImage4 = (ImageView) findViewById(R.id.title_bar_image4);
        titleImage5 = (ImageView) findViewById(R.id.title_bar_image5);
    }

    public void setTitleBg(int color){
        // This colours the inflated inner root, which fills the bar and sits over the bar's own
        // background.
        rootLayout.setBackgroundColor(color);
    }

    public void hideViews(){
        // INVISIBLE keeps each view's space, so the layout does not shift the way GONE would.
        titleLeft1.setVisibility(INVISIBLE);
        titleLeft2.setVisibility(INVISIBLE);
        titleCenter.setVisibility(INVISIBLE);
        titleRight1.setVisibility(INVISIBLE);
        titleRight2.setVisibility(INVISIBLE);
        titleImage1.setVisibility(INVISIBLE);
        titleImage2.setVisibility(INVISIBLE);
        titleImage3.setVisibility(INVISIBLE);
        titleImage4.setVisibility(INVISIBLE);
        titleImage5.setVisibility(INVISIBLE);
    }


}
