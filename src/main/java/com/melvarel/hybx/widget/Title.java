/*
 * Builds a title bar by inflating layout_title into itself. It keeps public handles to the
 * Toolbar, the four left icon and text pairs, and the centre icon and text, which callers change
 * directly. Each constructor runs init after the superclass constructor, so the handles are set
 * however the bar is made.
 */
package com.melvarel.hybx.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarel.hybx.R;

/**
 * Title bar of the bar/fragment holders: a Toolbar holding four left icons and texts, and a
 * centre icon and text (layout_title.xml). All start hidden; screens show what they use.
 */
public class Title extends RelativeLayout {

    public Toolbar toolbar;
    public ImageView ivLeft1, ivLeft2, ivLeft3, ivLeft4, ivCenter;
    public TextView tvLeft1, tvLeft2, tvLeft3, tvLeft4, tvCenter;

    public Title(Context context) {
        super(context);
        init(context);
    }

    public Title(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Title(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the inflated views as children of this layout, so the
        // findViewById calls below can find them.
        View.inflate(context, R.layout.layout_title, this);
        toolbar = (Toolbar) findViewById(R.id.toolbar_title);
        // An id missing from the layout leaves its field null rather than failing here.
        ivLeft1 = (ImageView) findViewById(R.id.iv_left1);
        ivLeft2 = (ImageView) findViewById(R.id.iv_left2);
        ivLeft3 = (ImageView) findViewById(R.id.iv_left3);
        ivLeft4 = (ImageView) findViewById(R.id.iv_left4);
        ivCenter = (ImageView) findViewById(R.id.iv_center);
        tvLeft1 = (TextView) findViewById(R.id.tv_left1);
        tvLeft2 = (TextView) findViewById(R.id.tv_left2);
        tvLeft3 = (TextView) findViewById(R.id.tv_left3);
        tvLeft4 = (TextView) findViewById(R.id.tv_left4);
        tvCenter = (TextView) findViewById(R.id.tv_center);
    }
}
