/*
 * Connects ActivitySetting's layout to the activity. The constructor looks up the required views,
 * stores them in the activity's fields and sets click listeners that call the activity's methods;
 * unbind undoes all of it. The view0 to view8 fields keep each view that got a listener, so unbind
 * can remove those listeners without looking the views up again. unbind may run only once per
 * binding, and a second call throws.
 */
package com.melvarel.hybx.mvp.user.modify.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

/**
 * Binds the user summary views of ActivitySetting and wires each settings row to its handler; a
 * long press on logout goes to showDeviceId().
 */
public class ActivitySetting_ViewBinding<T extends ActivitySetting> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;

    public ActivitySetting_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has another type, so the layout must hold all of these ids.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar_image_view, "field 'avatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_setting, "field 'tvName'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des_setting, "field 'tvDes'", TextView.class);
        target.tvIsRealName = Utils.findRequiredViewAsType(source, R.id.tv_is_real_name, "field 'tvIsRealName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_user_info_setting, "method 'gotoSettingDetail'");
        view0 = view;
        // The debouncing listener ignores a click that comes while an earlier debounced click is
        // still being handled, because its flag is shared by all such listeners; this keeps a
        // double tap from opening a screen twice. The listener captures target, which is why
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSettingDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'gotoBindPhone'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoBindPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_msg_setting, "method 'gotoMsgSetting'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoMsgSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dial_service, "method 'dialKefu'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dialKefu();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'about'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.about();
            }
        });
        // This view is both a field and a click target: one lookup feeds both the cast into psdTxt
        // and the listener, and the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.tv_password_setting, "field 'psdTxt' and method 'modifyPassword'");
        target.psdTxt = Utils.castView(view, R.id.tv_password_setting, "field 'psdTxt'", TextView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_logout, "field 'logout', method 'logout', and method 'showDeviceId'");
        target.logout = Utils.castView(view, R.id.tv_setting_logout, "field 'logout'", TextView.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        // Whatever showDeviceId returns is passed on: true consumes the long press, so no click,
        // and so no logout, follows it.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.showDeviceId();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update_setting, "field 'tvVersion' and method 'version'");
        target.tvVersion = Utils.castView(view, R.id.tv_update_setting, "field 'tvVersion'", TextView.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.version();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_is_real_name, "method 'toRealNameInfo'");
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRealNameInfo();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity's view fields are set to null so it holds no views after unbind; activity
        // code that reads them later gets null.
        target.avatar = null;
        target.logout = null;
        target.tvName = null;
        target.tvDes = null;
        target.psdTxt = null;
        target.tvIsRealName = null;
        target.tvVersion = null;
        target.tvPhone = null;

        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        // Only view6 also has a long-press listener, so it must be removed as well.
        view6.setOnLongClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;

        // Cleared last, so the check at the top catches any later call.
        this.target = null;
    }
}
