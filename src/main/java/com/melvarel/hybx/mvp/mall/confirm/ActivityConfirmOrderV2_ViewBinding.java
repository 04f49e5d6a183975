/*
 * Butter Knife binding for the order confirmation screen: the constructor finds each required view
 * by id, casts it and stores it in the matching ActivityConfirmOrderV2 field, then attaches a
 * debounced click listener to the pay button that calls showPayWayDialog. unbind reverses this by
 * clearing every field, the listener and the target. The constructor needs a layout containing
 * every listed id, and unbind may be called only once.
 */
package com.melvarel.hybx.mvp.mall.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityConfirmOrderV2_ViewBinding<T extends ActivityConfirmOrderV2> implements Unbinder {
	protected T target;

	/**
	 * Pay button kept after binding so that unbind can remove its click listener.
	 */
	private View viewBtPay;

	public ActivityConfirmOrderV2_ViewBinding(final T target, View source) {
		this.target = target;

		// A missing id and a view of the wrong type both raise IllegalStateException, and the
		// message includes the quoted field description.
		target.tvRiskName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvRiskName'", TextView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivIcon'", ImageView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_data, "field 'tvPrice'", TextView.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count_data, "field 'tvCount'", TextView.class);
		target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum_data, "field 'tvSum'", TextView.class);
		target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
		target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
		target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
		target.rlCopies = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlCopies'", RelativeLayout.class);
		target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_detail_address, "field 'llAddress'", LinearLayout.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvAddress'", TextView.class);

		// The discount and money breakdown views are bound the same way, so their ids must also
		// exist in the layout.
		target.llToDiscount = Utils.findRequiredViewAsType(source, R.id.ll_to_discount,
						"field 'llToDiscount'", LinearLayout.class);
		target.tvDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_discount_num,
						"field 'tvDiscountNum'", TextView.class);
		target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money,
						"field 'tvDiscountMoney'", TextView.class);
		target.tvDiscountArrow = Utils.findRequiredViewAsType(source, R.id.tv_discount_arrow,
						"field 'tvDiscountArrow'", TextView.class);
		target.tvInsuranceTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_insurance_total_money,
						"field 'tvInsuranceTotalMoney'", TextView.class);
		target.tvInsuranceDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_insurance_discount_money,
						"field 'tvInsuranceDiscountMoney'", TextView.class);
		target.tvInsurancePayableMoney = Utils.findRequiredViewAsType(source, R.id.tv_insurance_payable_money,
						"field 'tvInsurancePayableMoney'", TextView.class);

		// The description names the target method, so a missing bt_pay view reports
		// showPayWayDialog in the error.
		viewBtPay = Utils.findRequiredView(source, R.id.bt_pay, "method 'showPayWayDialog'");
		// DebouncingOnClickListener ignores clicks that arrive before its re-enable post runs, so
		// a quick double tap calls showPayWayDialog once.
		viewBtPay.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.showPayWayDialog();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A null target marks the bindings as already cleared, so a second unbind throws instead
		// of running twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling every field stops the activity from keeping references to its views after
		// unbind.
		target.tvRiskName = null;
		target.tvName = null;
		target.tvCity = null;
		target.tvDate = null;
		target.tvStart = null;
		target.ivIcon = null;
		target.tvPrice = null;
		target.tvCount = null;
		target.tvSum = null;
		target.btMoney = null;
		target.tvEnd = null;
		target.rlPrice = null;
		target.rlCopies = null;
		target.llAddress = null;
		target.tvAddress = null;
		target.llToDiscount = null;
		target.tvDiscountNum = null;
		target.tvDiscountMoney = null;
		target.tvDiscountArrow = null;
		target.tvInsuranceTotalMoney = null;
		target.tvInsuranceDiscountMoney = null;
		target.tvInsurancePayableMoney = null;

		// The listener is removed before the view reference is dropped, because it captures the
		// activity as target.
		viewBtPay.setOnClickListener(null);
		viewBtPay = null;

		this.target = null;
	}
}
