/*
 * Shows a preview of one order passed in through the launching intent and lets the user confirm it
 * and move to an order-posting screen. initData creates the presenter, reads orderInfo from the
 * intent and attaches this view; setView then fills the labels from orderInfo, and makeSure
 * forwards the same object to ActivityPostWeather or ActivityPostCommon. Back, the blank area and
 * the cancel icon close with a fade, while event 128 closes without it.
 */
package com.melvarel.hybx.mvp.mall.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.bean.OrderInfo;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.mvp.mall.order.post.ActivityPostCommon;
import com.melvarel.hybx.mvp.mall.order.post.ActivityPostWeather;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

public class ActivityPreviewDialog extends ToolBarActivity implements PreviewContract.PreviewView {


    private PreviewPresenter presenter;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.bt_money)
    Button btMoney;
    private OrderInfo orderInfo;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_preview_dialog);
    }

    @Override
    protected void initViews() {
        setToolbarVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        presenter = new PreviewPresenter();
        // setView and makeSure both dereference orderInfo, so it has to be parsed here before
        // either of them runs.
        orderInfo = presenter.parseIntent(getIntent());
        presenter.attachView(this, subscriptions);
    }


    @Override
    public void setView() {
        ImageLoader2.loadImage(this, orderInfo.logoUrl, R.drawable.pic_holder_1_1, ivLogo);
        tvName.setText(orderInfo.name);
        btMoney.setText(orderInfo.price + "元");
        String type = orderInfo.productId;
        // Only two ids change the rows: 1001 shows age, period and a fixed count of one copy, and
        // 1002 shows plan and period and hides the count. Any other id leaves the layout's own
        // text, and a null productId throws here.
        if (type.equals("1001")) {
            tvAge.setText("承保年龄：          " + orderInfo.age);
            tvPeriod.setText("保障期限：          " + orderInfo.period);
            tvNum.setText("购买份数：          1份");
        } else if (type.equals("1002")) {
            tvAge.setText("保障计划：          " + orderInfo.plan);
            tvPeriod.setText("保障期限：          " + orderInfo.period);
            tvNum.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.bt_make_sure)
    public void makeSure() {
        // Nothing further happens unless the login check returns true.
        if (UserManager.getInstance().checkLoginOrRedirect(this,R.string.operate_after_login)){
            Bundle bundle = new Bundle();
            bundle.putSerializable("toActivityPostOrder2", orderInfo);
            // productId is parsed as an int, so 1002 picks the weather form with isAccount set and
            // any other number picks the common form; a non-numeric id throws
            // NumberFormatException.
            if (1002 == Integer.parseInt(orderInfo.productId)) {
                bundle.putBoolean("isAccount", true);
                Navigator.startActivityWithExtras(this, ActivityPostWeather.class, bundle);
            } else {
                Navigator.startActivityWithExtras(this, ActivityPostCommon.class, bundle);
            }
        }

    }

    @OnClick({R.id.view_blank, R.id.iv_cancel})
    public void close() {
        finishWithAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called right after finish, the transition uses no enter animation and fades this screen out
     * with alpha_out.
     */
    private void finishWithAnimation() {
        finish();
        overridePendingTransition(0, R.anim.alpha_out);
    }

    public void showMsg(String msg) {
        showToast(msg);
    }


    @Override
    protected void onEvent(EventMessage message) {
        if (message.type==128){
            finish();
        }
    }
}
