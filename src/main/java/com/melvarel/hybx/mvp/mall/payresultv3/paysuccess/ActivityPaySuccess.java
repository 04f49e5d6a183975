/*
 * Shows a successful payment using only values passed in the launching intent. initData attaches
 * PaySuccessPresenter, then fills in the payment method, the product name and the price. Tapping
 * the info row opens ActivityMallOrderDetail for the intent's order number. The back key and the
 * toolbar arrow both start MainActivityV4 instead of finishing.
 */
package com.melvarel.hybx.mvp.mall.payresultv3.paysuccess;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.mvp.mall.order.detail.ActivityMallOrderDetail;
import com.melvarel.hybx.utils.Navigator;

public class ActivityPaySuccess extends BaseBarActivity implements PaySuccessContract.PaySuccessView {

    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_to_order)
    TextView tvToOrder;
    @BindView(R.id.ll_to_info)
    LinearLayout llToInfo;
    private PaySuccessPresenter presenter;
    private Context context = this;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("支付成功");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startActivity(context, MainActivityV4.class);
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new PaySuccessPresenter();
        // The presenter is attached, but this screen makes no requests through it.
        presenter.attach(this, subscriptions);

        String payType = getIntent().getStringExtra("payType");
        String weChat = "微信";
        String alipay = "支付宝";
        // Only "1" selects WeChat; any other value, including a missing extra such as "2" or null,
        // shows Alipay.
        if ("1".equals(payType)) {
            tvPayType.setText(weChat);
        } else {
            tvPayType.setText(alipay);
        }
        // The name is wrapped in full-width brackets, so "X" becomes "（X）" and a missing extra
        // becomes "（null）".
        tvProductName.setText("（" + getIntent().getStringExtra("productName") + "）");
        tvOrderPrice.setText(getIntent().getStringExtra("orderPrice"));
    }


    @Override
    public void onBackPressed() {
        // super is skipped, so back navigation opens the main screen rather than closing this one.
        Navigator.startActivity(context, MainActivityV4.class);
    }

    @OnClick(R.id.ll_to_info)
    public void onViewClicked(View view) {
        // Only ll_to_info is bound to this handler, so the default branch is not reached through
        // the binding.
        switch (view.getId()) {
            case R.id.ll_to_info:
                Bundle bundle = new Bundle();
                // The order number is read from the intent at click time and forwarded under the
                // same key.
                bundle.putString("orderNumber", getIntent().getStringExtra("orderNumber"));
                Navigator.startActivityWithExtras(context, ActivityMallOrderDetail.class, bundle);
                break;
            default:
                break;
        }
    }

}
