/*
 * Shows a static photo example page opened from the take-photo screen. initLayout sets its layout,
 * initData styles the toolbar with a white background, title, title style and back icon, and
 * initViews does nothing.
 */
package com.melvarel.hybx.mvp.tabsafe.photo;

import android.graphics.Color;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.ToolBarActivity;

/**
 * 拍照示例页面
 */
public class ActivityPhotoExample extends ToolBarActivity {
  @Override
  protected void initLayout() {
    setContentView(R.layout.activity_photoexample);
  }

  @Override
  protected void initData() {
    toolbar.setBackgroundColor(Color.parseColor("#ffffff"));// 设置标题栏背景颜色
    toolbar.setTitle("拍照示例");
    toolbar.setTitleTextAppearance(this, R.style.GoldTitle);
    toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_grey_left));// 设置返回键图标

  }

  @Override
  protected void initViews() {

  }
}
