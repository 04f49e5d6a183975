/*
 * Shows the outcome of a payment after asking PayPresenter to confirm it for the order passed in
 * the Intent. initData picks a risk type string from the "common" flag or the order's riskId and
 * calls confirmPay with the order's uuid. confirmPaySuccess reveals the result layout, stores the
 * order status, id and risk type, and only then wires the two buttons. PayResultClickListener uses
 * those stored values to open an order detail screen or the mall. Leaving by the toolbar or the
 * back key posts an event of type 128 first.
 */
package com.melvarel.hybx.mvp.mall.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.OrderInfo;
import com.melvarel.hybx.data.module.ModuleConfirmPay;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.mall.ActivityInsuranceMall;
import com.melvarel.hybx.mvp.mall.detail.order.ActivityOrderCommon;
import com.melvarel.hybx.mvp.mall.detail.order.ActivityOrderWeather;

public class ActivityPayResult extends BaseBarActivity implements PayContract.PayView {
    @BindView(R.id.bt_check_order)
    Button btCheckOrder;
    @BindView(R.id.bt_return_main)
    Button btReturnmain;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirm;
    @BindView(R.id.tv_payNum_data)
    TextView tvPayNumData;
    @BindView(R.id.rl_pay_num)
    RelativeLayout rlPayNum;
    @BindView(R.id.rl_pay_result)
    RelativeLayout rlroot;
    private PayPresenter payPresenter;
    /**
     * Read from the "common" extra; when true it forces the "TRAFFIC_ACCIDENT_RISK" confirmation
     * regardless of riskId.
     */
    private boolean commonFlag;
    /**
     * These three are set only in confirmPaySuccess when payFlag is non-empty, and are read by
     * PayResultClickListener.
     */
    private String orderStatus;
    private String orderId;
    private String riskType;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pay_result);
    }


    @Override
    protected void initViews() {
        titleTextCenter.setText("支付确认");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 128 is posted before finishing, so ActivityPostWeather, which finishes on
                // that type, closes as well.
                final EventMessage message=new EventMessage(128);
                postEvent(message);
                finish();

            }
        });
    }

    @Override
    protected void initData() {
        payPresenter = new PayPresenter();
        payPresenter.attachView(this, subscriptions);

        showLoading();
        OrderInfo orderData = (OrderInfo) getIntent().getSerializableExtra("toActivityPayResult");
        commonFlag=getIntent().getBooleanExtra("common",false);
        String riskId = orderData.riskId;
        String uuid = orderData.uuid;
        // With common false, riskId 1002 confirms as "ACCOUNT_RISK" and 1000 as "WEATHER_RISK".
        // Any other id sends no confirmation request.
        if(commonFlag){
            payPresenter.confirmPay("TRAFFIC_ACCIDENT_RISK", uuid);
        }else {
            if (Integer.parseInt(riskId) == 1002) {
                payPresenter.confirmPay("ACCOUNT_RISK", uuid);
            } else if (Integer.parseInt(riskId) == 1000) {
                payPresenter.confirmPay("WEATHER_RISK", uuid);
            }
        }


    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void confirmPaySuccess(ModuleConfirmPay result) {
        final EventMessage message=new EventMessage(128);
        postEvent(message);
        hideLoading();
        rlroot.setVisibility(View.VISIBLE);
        String payFlag = result.getPayFlag();
        // If payFlag is empty, the buttons get no listeners and the result text is left unchanged.
        if (!TextUtils.isEmpty(payFlag)) {
            final EventMessage message1=new EventMessage(128);
            postEvent(message1);
            orderStatus = result.getOrderStatus();
            orderId = result.getOrderId();
            riskType=result.getRiskType();
            btCheckOrder.setOnClickListener(new PayResultClickListener());
            btReturnmain.setOnClickListener(new PayResultClickListener());
            // "Y" shows the amount prefixed with ￥, and "N" hides the amount row. Any other
            // non-empty flag still wires the buttons but sets no text.
            if ("Y".equals(payFlag)) {
                tvConfirm.setText("支付成功");
                tvPayNumData.setText("￥" + result.getPayAmount());
            } else if ("N".equals(payFlag)) {
                tvConfirm.setText("支付失败");
                rlPayNum.setVisibility(View.GONE);
            }
        }
    }

    public void confirmPayFailed(ModuleConfirmPay result) {
        showMsg(result.getMessage());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; all other keys keep their default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        final EventMessage message=new EventMessage(128);
        postEvent(message);
        finish();
        return true;
    }

    /**
     * Reads the outer activity's stored order fields, so it is only attached after
     * confirmPaySuccess has filled them.
     */
    class PayResultClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bt_check_order:
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("payResult",true);
                    // A fresh OrderInfo carries only the status and id, bundled with payResult set
                    // to true.
                    OrderInfo info=new OrderInfo();
                    info.orderStatus =orderStatus;
                    info.orderId =orderId;
                    // The traffic-accident type opens ActivityOrderCommon under
                    // "toActivityOrderDetail2". The weather and account types open
                    // ActivityOrderWeather under "toActivityOrderDetail". Other types neither
                    // navigate nor finish, but still post event 137.
                    if(("TRAFFIC_ACCIDENT_RISK").equals(riskType)){
                        bundle.putSerializable("toActivityOrderDetail2",info);
                        Navigator.startActivityWithExtras(ActivityPayResult.this, ActivityOrderCommon.class, bundle);
                        finish();
                    }else if(("WEATHER_RISK").equals(riskType)||("ACCOUNT_RISK").equals(riskType)){
                        bundle.putSerializable("toActivityOrderDetail",info);
                        Navigator.startActivityWithExtras(ActivityPayResult.this, ActivityOrderWeather.class, bundle);
                        finish();
                    }
                    final EventMessage message= new EventMessage(137);
                    postEvent(message);
                    break;
                case R.id.bt_return_main:
                    // Opens the mall without finishing this screen.
                    Navigator.startActivity(ActivityPayResult.this, ActivityInsuranceMall.class);
                    break;
                default:
                    break;
            }
        }
    }
}
