/*
 * Lets the user pick at most one coupon from an order's discount list and returns the choice to
 * the calling screen. initData reads the order bean and an optional starting position from the
 * intent, marks that coupon, and fills the list. Taps toggle the single selection and track the
 * last tapped index in selectedPosition. The sure button and the back key both turn that state
 * into the result extras: the coupon's type, its rate, money or cash value, durId and position.
 * When no coupon is selected, they send type 2 with "0.00".
 */
package com.melvarel.hybx.mvp.mall.discount.select;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.AdapterDiscount;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BeanDiscount;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityDiscountSelect extends BaseBarActivity {

    @BindView(R.id.prv_discount_select)
    PRecyclerView prvDiscountSelect;
    @BindView(R.id.tv_discount_sure)
    TextView tvDiscountSure;

    private Context context = this;
    private ModulePostOrderV2.DataBean postOrderBean = null;
    private List<BeanDiscount.DataBean.DiscountListBean> discountList = new ArrayList<>();
    private AdapterDiscount adapter = null;
    /**
     * This is an index into discountList, or -1 when no coupon was passed in. initData always
     * overwrites the starting 0.
     */
    private int selectedPosition = 0;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_discount_select);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("使用优惠券");
    }

    @Override
    protected void initData() {
        // The intent must carry a ModulePostOrderV2.DataBean under "toDiscountSelect".
        // discountList is replaced by that bean's list.
        postOrderBean = (ModulePostOrderV2.DataBean) getIntent().getSerializableExtra("toDiscountSelect");
        discountList = postOrderBean.getDiscountList();
        prvDiscountSelect.setLayoutManager(new LinearLayoutManager(context));
        // When the extra "position" is missing, the value is -1, so no coupon starts out marked.
        selectedPosition = getIntent().getIntExtra("position", -1);
        if (selectedPosition != -1) {
            discountList.get(selectedPosition).setSelect(true);
        }
        adapter = new AdapterDiscount(context, discountList, true);
        prvDiscountSelect.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterDiscount.DiscountClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The other entries are cleared first, so at most one coupon is selected after any
                // tap.
                for (int index = 0; index < discountList.size(); index++) {
                    if (index != position) {
                        discountList.get(index).setSelect(false);
                    }
                }
                // The tapped coupon is toggled, and selectedPosition still records it when it is
                // turned off. For example, tapping an already selected coupon at index 2 leaves
                // none selected with selectedPosition 2, and sure then sends "0.00".
                discountList.get(position).setSelect(discountList.get(position).isSelect() ? false : true);
                selectedPosition = position;
                adapter.notifyDataSetChanged();
            }
        });
        // The list arrives whole through the intent, so pull-to-refresh and load-more paging are
        // both turned off.
        prvDiscountSelect.setPullRefreshEnabled(false);
        prvDiscountSelect.setLoadingMoreEnabled(false);
        tvDiscountSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Type 1 sends a rate, and types 2 and 3 send an amount formatted to two decimals.
                // Any other type sends only the type, durId and position.
                if (selectedPosition != -1 && discountList.get(selectedPosition).isSelect()) {
                    intent.putExtra("discountType", discountList.get(selectedPosition).getDiscountType());
                    switch (discountList.get(selectedPosition).getDiscountType()) {
                        case 1:
                            intent.putExtra("discountRate", discountList.get(selectedPosition).getDiscountRate());
                            break;
                        case 2:
                            intent.putExtra("discountMoney", formatMoney(discountList.get(selectedPosition).getDiscountMoney()));
                            break;
                        case 3:
                            intent.putExtra("discountCash", formatMoney(discountList.get(selectedPosition).getDiscountCash()));
                            break;
                    }
                    intent.putExtra("durId", discountList.get(selectedPosition).getDurId());
                    intent.putExtra("position", selectedPosition);
                } else {
                    // The no-coupon result has no "position" extra, so the caller gets no index
                    // back.
                    intent.putExtra("discountType", 2);
                    intent.putExtra("discountMoney", "0.00");
                    intent.putExtra("durId", "");
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With no starting or tapped coupon, no result is set, and the screen closes with the
        // default cancelled result.
        if (selectedPosition != -1) {
            Intent intent = new Intent();
            // For a deselected coupon, this type is overwritten with 2 in the else branch below.
            intent.putExtra("discountType", discountList.get(selectedPosition).getDiscountType());
            if (discountList.get(selectedPosition).isSelect()) {
                switch (discountList.get(selectedPosition).getDiscountType()) {
                    case 1:
                        intent.putExtra("discountRate", discountList.get(selectedPosition).getDiscountRate());
                        break;
                    case 2:
                        intent.putExtra("discountMoney", formatMoney(discountList.get(selectedPosition).getDiscountMoney()));
                        break;
                    case 3:
                        intent.putExtra("discountCash", formatMoney(discountList.get(selectedPosition).getDiscountCash()));
                        break;
                }
                intent.putExtra("durId", discountList.get(selectedPosition).getDurId());
                intent.putExtra("position", selectedPosition);
            } else {
                // A deselected coupon sends no coupon: a zero fixed amount and an empty durId.
                intent.putExtra("discountType", 2);
                intent.putExtra("discountMoney", "0.00");
                intent.putExtra("durId", "");
            }

            // The result must be set before super.onBackPressed finishes the activity, or the
            // caller would not receive it.
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * format string(money) to xx.xx.
     * @param money beforeFormat.
     * @return formatted money string.
     */
    private String formatMoney(String money) {
        // A string that is not a number throws NumberFormatException. For example, "5" gives
        // "5.00" and "0.5" gives "0.50".
        double beforeFormat = Double.parseDouble(money);
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(beforeFormat);
    }
}
