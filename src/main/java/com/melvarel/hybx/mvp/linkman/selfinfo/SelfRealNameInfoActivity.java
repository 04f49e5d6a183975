/*
 * Shows the real-name info screen by setting its layout; the view and data setup hooks do no work.
 */
package com.melvarel.hybx.mvp.linkman.selfinfo;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;

public class SelfRealNameInfoActivity extends BaseBarActivity {
    @Override
    protected void initLayout() {
        this.setContentView(R.layout.activity_self_real_name_info);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
