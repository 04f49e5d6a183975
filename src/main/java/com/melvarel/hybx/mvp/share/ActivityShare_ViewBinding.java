/*
 * Butter Knife-style binding for ActivityShare: the constructor looks up the four share rows and
 * the two close views in the source view, stores the rows into the activity's fields, and attaches
 * DebouncingOnClickListeners that call qq, qzone, wechat, friends or exit. It keeps its own
 * reference to each clicked view so unbind can detach the listeners later. unbind clears the
 * activity's fields and these references, and it can succeed only once.
 */
package com.melvarel.hybx.mvp.share;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityShare_ViewBinding<T extends ActivityShare> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as cleared.
     */
    protected T target;

    /**
     * These view references exist only so unbind can remove the listeners; the space and cancel
     * views have no field on the activity.
     */
    private View qqView;
    private View qzoneView;
    private View wechatView;
    private View friendsView;
    private View spaceView;
    private View cancelView;

    public ActivityShare_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error; castView then checks the type before assigning
        // the field.
        view = Utils.findRequiredView(source, R.id.rl_share_qq, "field 'rlQQShare' and method 'qq'");
        target.rlQQShare = Utils.castView(view, R.id.rl_share_qq, "field 'rlQQShare'", RelativeLayout.class);
        qqView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap does not start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qq();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_qzone, "field 'rlQQZoneShare' and method 'qzone'");
        target.rlQQZoneShare = Utils.castView(view, R.id.rl_share_qzone, "field 'rlQQZoneShare'", RelativeLayout.class);
        qzoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qzone();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_wechat, "field 'rlWeChatShare' and method 'wechat'");
        target.rlWeChatShare = Utils.castView(view, R.id.rl_share_wechat, "field 'rlWeChatShare'", RelativeLayout.class);
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wechat();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_friends, "field 'rlFriends' and method 'friends'");
        target.rlFriends = Utils.castView(view, R.id.rl_share_friends, "field 'rlFriends'", RelativeLayout.class);
        friendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.friends();
            }
        });
        // view_space has no activity field, only a click handler, so it is found but never cast.
        view = Utils.findRequiredView(source, R.id.view_space, "method 'exit'");
        spaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exit();
            }
        });
        // The cancel text gets the same exit handler as the space view.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'exit'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlQQShare = null;
        target.rlQQZoneShare = null;
        target.rlWeChatShare = null;
        target.rlFriends = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous classes that point back at the activity.
        qqView.setOnClickListener(null);
        qqView = null;
        qzoneView.setOnClickListener(null);
        qzoneView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        friendsView.setOnClickListener(null);
        friendsView = null;
        spaceView.setOnClickListener(null);
        spaceView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        // Nulled last, so any later unbind call hits the check at the top.
        this.target = null;
    }
}
