/*
 * Confirms a payment after checkout. initData reads the payment flags and the order number from
 * the launching intent, hands the order number to PayResultPresenter, and shows a transparent
 * loading overlay while the request runs. confirmPayArrived hides the overlay, broadcasts an
 * EventMessage with code 128 and reveals the root layout. The toolbar's back arrow posts the same
 * 128 event before closing the screen.
 */
package com.melvarel.hybx.mvp.mall.payResult;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.module.ModuleConfirmPay;
import com.melvarel.hybx.hybx_lib.EventMessage;

public class ActivityPayResultV2 extends BaseBarActivity implements PayResultContract.PayResultView {


    /**
     * Root container of the result content; confirmPayArrived is the only place that sets it to
     * VISIBLE.
     */
    @BindView(R.id.rl_pay_result)
    RelativeLayout rlroot;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirm;
    @BindView(R.id.rl_pay_num)
    RelativeLayout rlPayNum;
    @BindView(R.id.tv_payNum_data)
    TextView tvPayNumData;
    @BindView(R.id.bt_check_order)
    Button btCheckOrder;
    @BindView(R.id.bt_return_main)
    Button btReturnmain;
    private String orderNumber;
    private PayResultPresenter presenter;
    /**
     * Both flags default to false when the launching intent lacks the extra.
     */
    private boolean webAlipay;
    private boolean weChatPay;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pay_result);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("支付确认");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before finish() so that listeners receive it even though
                // this screen is closing.
                EventMessage eventMessage = new EventMessage(128);
                postEvent(eventMessage);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new PayResultPresenter();
        // attach must run before postOrder, because postOrder uses the repository and subscription
        // set that attach stores; in the other order it would throw a NullPointerException.
        presenter.attach(this, subscriptions);
        //加载数据
        webAlipay = getIntent().getBooleanExtra("webAlipay", false);
        weChatPay = getIntent().getBooleanExtra("weChatPay", false);
        // Null when the intent has no such extra; it is passed to the presenter unchanged.
        orderNumber = getIntent().getStringExtra("orderNumber");
        presenter.postOrder("APP_ID_PLACEHOLDER", orderNumber);
        showTransparentLoading();
    }

    public void confirmPayArrived(ModuleConfirmPay payObj) {
        hideTransparentLoading();
        EventMessage eventMessage = new EventMessage(128);
        postEvent(eventMessage);
        hideTransparentLoading();
        rlroot.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards the message to the base activity's toast.
     */
    public void showMsg(String msg) {
        super.showToast(msg);
    }

}
