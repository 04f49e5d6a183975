/*
 * Connects the activity's view fields and click handlers to the inflated layout. The constructor
 * looks up each required view by id in `source` and assigns it to the target's package-visible
 * fields. It also routes bt_rate to weatherRateTable and bt_buy to buy. unbind reverses this by
 * clearing the fields, removing both listeners and dropping the target, so it can succeed only
 * once.
 */
package com.melvarel.hybx.mvp.mall.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityInsuranceDetail_ViewBinding<T extends ActivityInsuranceDetail> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View rateView,buyView;

    public ActivityInsuranceDetail_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and
        // the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPic'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
        target.tvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvItems'", TextView.class);
        target.recyclerViewSchema = Utils.findRequiredViewAsType(source, R.id.recyclerView_schame, "field 'recyclerViewSchema'", RecyclerView.class);
        target.rlProductIntro = Utils.findRequiredViewAsType(source, R.id.rl_product_intro, "field 'rlProductIntro'", RelativeLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
        // bt_rate is looked up once as a plain View and then cast, so one view serves as both the
        // btRate field and the click source.
        rateView = Utils.findRequiredView(source, R.id.bt_rate, "field 'btRate' and method 'weatherRateTable'");
        target.btRate = Utils.castView(rateView, R.id.bt_rate, "field 'btRate'", Button.class);
        // DebouncingOnClickListener collapses rapid repeated clicks into a single call to the
        // target.
        rateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weatherRateTable();
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
        target.ivImageDes = Utils.findRequiredViewAsType(source, R.id.iv_image_des, "field 'ivImageDes'", ImageView.class);

        buyView = Utils.findRequiredView(source, R.id.bt_buy, "method 'buy'");
        buyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buy();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ivPic = null;
        target.tvProductName = null;
        target.tvBaseInfo = null;
        target.tvItems = null;
        target.recyclerViewSchema = null;
        target.rlProductIntro = null;
        target.icon = null;
        target.btRate = null;
        target.tvMoney = null;
        target.btMoney = null;
        target.ivImageDes = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous classes.
        rateView.setOnClickListener(null);
        rateView = null;
        buyView.setOnClickListener(null);
        buyView=null;

        // The target is cleared last; this is what makes a later unbind throw.
        this.target = null;
    }
}
