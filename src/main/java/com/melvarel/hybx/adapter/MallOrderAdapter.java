/*
 * Renders the user's mall insurance orders and routes their row buttons to detail, payment,
 * renewal, posting and deletion. convert fills the texts from each order and resets every
 * status-dependent button to its default visibility. It then hides buttons according to the
 * order's sub-status and the list's orderType. Each clickable view gets its own
 * OrderButtonClickListener holding the bound position. When clicked, the listener looks the order
 * up again in orders and switches on the view id, either opening another activity through
 * Navigator or calling the fragment or presenter passed to the constructor.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.ModuleMallOrderList;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.mvp.mall.order.MallOrderFragment;
import com.melvarel.hybx.mvp.mall.order.OrderPresenter;
import com.melvarel.hybx.mvp.mall.order.detail.ActivityMallOrderDetail;
import com.melvarel.hybx.mvp.mall.post.ActivityPostOrderV2;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.List;

public class MallOrderAdapter extends BaseRecyclerAdapter<ModuleMallOrderList.DataBean.OrderListBean> {

    /**
     * Read once from UserManager when the adapter is built, and sent with every delete request. A
     * later session change is not seen by an existing adapter.
     */
    private String userToken = UserManager.getInstance().getSid();

    /**
     * The same list reference given to the base class. Click listeners index it with the position
     * captured at bind time.
     */
    private List<ModuleMallOrderList.DataBean.OrderListBean> orders;
    /**
     * Receives delete requests through confirmDelete.
     */
    private MallOrderFragment actionListener;
    /**
     * Receives pay requests for product id 1064 through loadPayUrl.
     */
    private OrderPresenter renewListener;
    /**
     * Reassigned in each convert call to that row's bt_right_3, so between binds it refers to the
     * last row bound. convert uses it only right after assigning it.
     */
    private Button postButton;

    private Context context;
    /**
     * Checked after the status switch. "3" hides the delete button on every row.
     */
    private String orderType;

    public MallOrderAdapter(Context context, int layoutId,
                            List<ModuleMallOrderList.DataBean.OrderListBean> datas,
                            String orderType,
                            MallOrderFragment actionListener,
                            OrderPresenter renewListener) {
        super(context, layoutId, datas);
        this.context = context;
        this.orderType = orderType;
        this.orders = datas;
        this.actionListener = actionListener;
        this.renewListener = renewListener;
    }

    @Override
    public void convert(ViewHolder holder, ModuleMallOrderList.DataBean.OrderListBean data, final int position) {

        ImageView ivIconInsuranceCompany = (ImageView) holder.getView(R.id.iv_icon_insurance_company);
        TextView tvProductName = (TextView) holder.getView(R.id.tv_productName);
        tvProductName.setOnClickListener(new OrderButtonClickListener(position));
        TextView tvProductState = (TextView) holder.getView(R.id.tv_productState);
        TextView tvDescStart = (TextView) holder.getView(R.id.tv_desc_start);
        TextView tvDescName = (TextView) holder.getView(R.id.tv_desc_name);
        TextView tvDescTime = (TextView) holder.getView(R.id.tv_desc_time);
        TextView tvDescTimeEnd = (TextView) holder.getView(R.id.tv_desc_time_end);
        TextView tvDescMoney = (TextView) holder.getView(R.id.tv_desc_money);
        TextView tvInsuranceNum = (TextView) holder.getView(R.id.tv_insuranceNum);

        ImageView ivOutdate = (ImageView) holder.getView(R.id.iv_outdate);

        final Button btRight = (Button) holder.getView(R.id.bt_right);
        btRight.setOnClickListener(new OrderButtonClickListener(position));

        final Button btRight1 = (Button) holder.getView(R.id.bt_right_1);
        btRight1.setOnClickListener(new OrderButtonClickListener(position));

        final Button btRight2 = (Button) holder.getView(R.id.bt_right_2);
        btRight2.setOnClickListener(new OrderButtonClickListener(position));

        final Button btRightRenewal = (Button) holder.getView(R.id.bt_right_renewal);
        btRightRenewal.setOnClickListener(new OrderButtonClickListener(position));

        postButton = (Button) holder.getView(R.id.bt_right_3);
        postButton.setOnClickListener(new OrderButtonClickListener(position));

        // 加载保险公司logo图片
        String insuranceCompanyLogo = data.getInsuranceCompanyLogo();
        ImageLoader2.loadImage(
                context,
                insuranceCompanyLogo,
                R.drawable.icon_avatar_default_72,
                ivIconInsuranceCompany);

        tvProductName.setText(data.getProductName());
        // The raw status code is shown as a fallback. Each status handled in the switch below
        // replaces it with its Chinese label.
        tvProductState.setText(data.getStatusSon());
        tvDescStart.setText("创建时间：" + data.getCreatedTime());
        tvDescName.setText("被  保  人：" + data.getInsuredName());
        tvDescTime.setText("起保时间：" + data.getBeginTime());
        // Two spellings of the same end-time sentinel, compact and formatted, are both shown as
        // lifelong (终生). Any other value is printed as delivered.
        if ("00000000235959".equals(data.getEndTime()) || "0000-00-00 23:59:59".equals(data.getEndTime())) {
            tvDescTimeEnd.setText("终保时间：" + "终生");
        } else {
            tvDescTimeEnd.setText("终保时间：" + data.getEndTime());
        }
        tvDescMoney.setText("保        费：" + data.getTotalMoney() + "元");
        tvInsuranceNum.setText("订单编号：" + data.getOrderNumber());

        // Defaults are restored on every bind before the switch narrows them, since a recycled row
        // may carry an earlier order's hidden buttons. Statuses not listed below, such as "4",
        // keep these defaults: pay, delete and post shown, renewal and the expired mark hidden.
        // bt_right is never hidden here.
        btRight1.setVisibility(View.VISIBLE);
        btRight2.setVisibility(View.VISIBLE);
        postButton.setVisibility(View.VISIBLE);
        btRightRenewal.setVisibility(View.GONE);
        ivOutdate.setVisibility(View.GONE);
        // Trace for "2" (awaiting payment): pay and delete stay, post is hidden, and renewal stays
        // hidden from the defaults.
        switch (data.getStatusSon()) {
            case "1"://生效中

                tvProductState.setText("生效中");
                //隐藏按钮
                btRight1.setVisibility(View.GONE);
                btRight2.setVisibility(View.GONE);
                postButton.setVisibility(View.GONE);
                // While the order is in force, only details remains, plus renewal when the order's
                // renewal flag is exactly "1".
                if (orders.get(position).getRenewal().equals("1")) {
                    btRightRenewal.setVisibility(View.VISIBLE);
                } else {
                    btRightRenewal.setVisibility(View.GONE);
                }
                break;


            case "2"://待支付
                tvProductState.setText("待支付");
                postButton.setVisibility(View.GONE);
                break;


            case "5"://未通过
                tvProductState.setText("未通过");
                btRight1.setVisibility(View.GONE);
                break;


            case "3"://待生效
                tvProductState.setText("待生效");
                btRight1.setVisibility(View.GONE);
                postButton.setVisibility(View.GONE);
                btRight2.setVisibility(View.GONE);
                break;


            case "6"://已过期
                tvProductState.setText("已过期");
                btRight1.setVisibility(View.GONE);
                postButton.setVisibility(View.GONE);
                ivOutdate.setVisibility(View.VISIBLE);
                break;

        }

        // Applied last so it overrides any status that left delete visible.
        if (orderType.equals("3")) {//不显示删除
            btRight2.setVisibility(View.GONE);
        }
    }

    class OrderButtonClickListener implements View.OnClickListener {
        private final int position;
        private String orderNumber;

        public OrderButtonClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {

            // Fetched when the click happens rather than stored at bind time, from the list entry
            // at the captured position.
            orderNumber = orders.get(position).getOrderNumber();

            switch (view.getId()) {
                case R.id.bt_right:// 订单详情
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNumber", orderNumber);
                    bundle.putString("renewel", orders.get(position).getRenewal());
                    Navigator.startActivityWithExtras(
                            context,
                            ActivityMallOrderDetail.class,
                            bundle);
                    break;

                case R.id.bt_right_2:// 删除
                    // Hands the token, order number and row position to the fragment. Nothing is
                    // removed from the list here.
                    actionListener.confirmDelete(userToken, orderNumber, position);
                    break;

                case R.id.bt_right_1: // 去支付
                    int productId = orders.get(position).getProductId();

                    // Product id 1064 takes the presenter's pay-URL path. Every other product
                    // opens the confirm-order screen with orderList set to true.
                    if (productId == 1064) {

                        renewListener.loadPayUrl(orders.get(position).getOrderNumber());

                    } else {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("orderNumber", orderNumber);
                        bundle3.putBoolean("orderList", true);
                        Navigator.startActivityWithExtras(context, ActivityConfirmOrderV2.class, bundle3);
                    }

                    break;
                case R.id.bt_right_renewal: // 去续保
                    // Same target and extras as the details button. The two cases differ only in
                    // which button triggers them.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("orderNumber", orderNumber);
                    bundle2.putString("renewel", orders.get(position).getRenewal());
                    Navigator.startActivityWithExtras(context, ActivityMallOrderDetail.class, bundle2);
                    break;

                case R.id.bt_right_3:

                    // Same extras as the non-1064 pay path, but opens ActivityPostOrderV2.
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("orderNumber", orderNumber);
                    bundle3.putBoolean("orderList", true);
                    Navigator.startActivityWithExtras(context, ActivityPostOrderV2.class, bundle3);
                    break;
            }
        }
    }
}
