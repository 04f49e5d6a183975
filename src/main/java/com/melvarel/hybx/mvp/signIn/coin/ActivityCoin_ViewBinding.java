/*
 * Butter Knife-style binding for ActivityCoin: the constructor resolves the two text views, the
 * RecyclerView, the sign-in button and the seven week buttons and icons into the activity's
 * fields. It attaches debounced click listeners to the sign-in button, which calls signIn, and to
 * the coin mall row, which calls startCoinMall. unbind nulls all of those fields, detaches both
 * listeners and marks the binding cleared, and a second call throws.
 */
package com.melvarel.hybx.mvp.signIn.coin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityCoin_ViewBinding<T extends ActivityCoin> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the listeners; the coin mall row has no field on the
     * activity.
     */
    private View signInView;
    private View coinMallView;

    public ActivityCoin_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does lookup and type check in one step and throws with the given
        // description if the view is absent or of another type.
        target.goldNum = Utils.findRequiredViewAsType(source, R.id.tv_goldNumber_activity_signIn, "field 'goldNum'", TextView.class);
        target.award = Utils.findRequiredViewAsType(source, R.id.tv_award_activity_signIn, "field 'award'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_signIn, "field 'recyclerView'", RecyclerView.class);
        // btSignIn needs both a field and a click handler, so it uses findRequiredView followed by
        // castView instead of findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.bt_signin, "field 'btSignIn' and method 'signIn'");
        target.btSignIn = Utils.castView(view, R.id.bt_signin, "field 'btSignIn'", Button.class);
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signIn();
            }
        });
        // addButtons and addIvs copy these field values into lists, so those lists hold whatever
        // was bound here at the moment they run.
        target.bt1 = Utils.findRequiredViewAsType(source, R.id.bt_week1, "field 'bt1'", Button.class);
        target.bt2 = Utils.findRequiredViewAsType(source, R.id.bt_week2, "field 'bt2'", Button.class);
        target.bt3 = Utils.findRequiredViewAsType(source, R.id.bt_week3, "field 'bt3'", Button.class);
        target.bt4 = Utils.findRequiredViewAsType(source, R.id.bt_week4, "field 'bt4'", Button.class);
        target.bt5 = Utils.findRequiredViewAsType(source, R.id.bt_week5, "field 'bt5'", Button.class);
        target.bt6 = Utils.findRequiredViewAsType(source, R.id.bt_week6, "field 'bt6'", Button.class);
        target.bt7 = Utils.findRequiredViewAsType(source, R.id.bt_week7, "field 'bt7'", Button.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_week1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_week2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_week3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_week4, "field 'iv4'", ImageView.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_week5, "field 'iv5'", ImageView.class);
        target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_week6, "field 'iv6'", ImageView.class);
        target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_week7, "field 'iv7'", ImageView.class);
        // rl_coin_mall is found only to attach its click handler and is never cast.
        view = Utils.findRequiredView(source, R.id.rl_coin_mall, "method 'startCoinMall'");
        coinMallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startCoinMall();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.goldNum = null;
        target.award = null;
        target.recyclerView = null;
        target.btSignIn = null;
        // Only the activity's fields are cleared; the weekButtons and weekIcons lists keep their
        // own references to these views.
        target.bt1 = null;
        target.bt2 = null;
        target.bt3 = null;
        target.bt4 = null;
        target.bt5 = null;
        target.bt6 = null;
        target.bt7 = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv5 = null;
        target.iv6 = null;
        target.iv7 = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous classes that point back at the activity.
        signInView.setOnClickListener(null);
        signInView = null;
        coinMallView.setOnClickListener(null);
        coinMallView = null;

        // Nulled last, so any later unbind call hits the check at the top.
        this.target = null;
    }
}
