/*
 * Wires ActivityCarInsuranceDetail to its layout by hand in the Butter Knife binding style. The
 * constructor looks up the six views and the two buttons in the given source view, writes the
 * views into the target's package-visible fields and routes button clicks to Service and
 * toBuyWebView. unbind then undoes all of it, and it may be called only once.
 */
package com.melvarel.hybx.mvp.mall.detail.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityCarInsuranceDetail_ViewBinding<T extends ActivityCarInsuranceDetail> implements Unbinder {
    /**
     * Set to null by unbind; its being null is how a second unbind is detected.
     */
    protected T target;

    /**
     * The two button views are kept only so unbind can detach their listeners.
     */
    private View serviceButton;
    private View buyButton;

    public ActivityCarInsuranceDetail_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class; the quoted field name is used in that error message.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPic'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvShortInstro = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvShortInstro'", TextView.class);
        target.ivImageDes = Utils.findRequiredViewAsType(source, R.id.iv_image_des, "field 'ivImageDes'", ImageView.class);
        target.ivBuyNotice = Utils.findRequiredViewAsType(source, R.id.iv_image_buy_know, "field 'ivBuyNotice'", ImageView.class);
        target.ivClaim = Utils.findRequiredViewAsType(source, R.id.iv_image_damage_step, "field 'ivClaim'", ImageView.class);

        serviceButton = Utils.findRequiredView(source, R.id.bt_service, "method 'Service'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being dispatched, so a fast double tap calls Service only once.
        serviceButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Service();
            }
        });
        buyButton = Utils.findRequiredView(source, R.id.bt_buy, "method 'toBuyWebView'");
        buyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toBuyWebView();
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of touching the cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPic = null;
        target.tvProductName = null;
        target.tvShortInstro = null;
        target.ivImageDes = null;
        target.ivBuyNotice = null;
        target.ivClaim = null;

        // The listeners are removed before the references are dropped, so a button that outlives
        // the binding no longer calls into the activity.
        serviceButton.setOnClickListener(null);
        serviceButton = null;
        buyButton.setOnClickListener(null);
        buyButton = null;

        this.target = null;
    }
}
