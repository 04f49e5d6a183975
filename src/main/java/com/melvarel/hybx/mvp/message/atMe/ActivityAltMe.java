/*
 * Shows the "@我" screen: initViews sets its title, and initData attaches a new AltMePresenter to
 * it together with the base class's subscriptions.
 */
package com.melvarel.hybx.mvp.message.atMe;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;

public class ActivityAltMe extends BaseBarActivity implements AltMeContract.AltMeView {
    private AltMePresenter presenter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_dynamic_altme);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("@我");
    }

    @Override
    protected void initData() {
        presenter = new AltMePresenter();
        // Unlike ChatPresenter, this attach only stores references and does not call
        // configRecyclerView back.
        presenter.attachView(this, subscriptions);

    }

    public void configRecyclerView() {

    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }
}
