/*
 * Shows the details of an order whose payment failed. initData attaches PayFailPresenter and asks
 * it to fetch the order detail for the current user's sid and the order number from the intent;
 * the presenter calls loadOrderInfoArrived, which fills the text views. The repay button reopens
 * ActivityConfirmOrderV2 with the same order number and a true "flag". Both the back key and the
 * toolbar arrow start MainActivityV4 rather than simply finishing.
 */
package com.melvarel.hybx.mvp.mall.payresultv3.payfail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.utils.Navigator;

public class ActivityPayFail extends BaseBarActivity implements PayFailContract.PayFailView {


    /**
     * Read once, when the activity object is constructed; a later change of user sid is not seen
     * by this screen.
     */
    String userId = UserManager.getInstance().getSid();
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_company)
    TextView tvProductCompany;
    @BindView(R.id.tv_product_date)
    TextView tvProductDate;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    /**
     * Kept as a field so that the anonymous listeners can reach the activity, since inside them
     * this means the listener.
     */
    private Context context = this;
    @BindView(R.id.tv_repay)
    TextView tvRepay;
    private PayFailPresenter presenter;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pay_fail);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("支付失败");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startActivity(context, MainActivityV4.class);
            }
        });

    }

    @Override
    protected void initData() {
        presenter = new PayFailPresenter();
        // attach has to come first because fetchOrderDetail uses the repository and the
        // subscription set it stores.
        presenter.attach(this, subscriptions);
        String orderNumber = getIntent().getStringExtra("orderNumber");
        presenter.fetchOrderDetail(userId, orderNumber);
    }

    @Override
    public void loadOrderInfoArrived(ModuleMallOrderDetail response) {
        ModuleMallOrderDetail.DataBean data = response.getData();
        // Appending an empty string makes Java convert the value to text, so a null name is shown
        // as the word null.
        tvProductName.setText(data.getProductName() + "");
        tvProductCompany.setText(data.getCompanyName() + "");
        // The date range is written on two lines; begin A and end B give "自A起" and then "至B止".
        tvProductDate.setText("自" + data.getBeginTime() + "起\n至" + data.getEndTime() + "止");
        // The total is shown with a yuan suffix, so 99.5 displays as "99.5元".
        tvOrderPrice.setText(data.getTotalMoney() + "元");
    }

    @OnClick(R.id.tv_repay)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Reads the same intent extra that initData used, so the retry targets the same order.
        bundle.putString("orderNumber", getIntent().getStringExtra("orderNumber"));
        // ActivityConfirmOrderV2 receives this flag set to true along with the order number.
        bundle.putBoolean("flag", true);
        Navigator.startActivityWithExtras(context, ActivityConfirmOrderV2.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not finish this activity; it opens the main
        // screen instead.
        Navigator.startActivity(context, MainActivityV4.class);
    }
}
