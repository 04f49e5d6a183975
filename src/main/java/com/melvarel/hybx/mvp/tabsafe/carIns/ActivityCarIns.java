/*
 * Shows the car insurance entry layout and puts keyboard focus on the name field once the views
 * are set up; initData does nothing.
 */
package com.melvarel.hybx.mvp.tabsafe.carIns;

import android.widget.EditText;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.ToolBarActivity;

/**
 * 添加车险信息
 */
public class ActivityCarIns extends ToolBarActivity {
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_add_carins);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        etName.requestFocus();
    }
}
