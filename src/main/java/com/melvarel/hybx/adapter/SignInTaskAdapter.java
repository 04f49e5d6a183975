/*
 * Shows the coin screen's task rows, each with a name, a done/target counter, a progress bar and
 * an action button. convert parses the two counts, clamps the done count to the target, and picks
 * texts and progress by the task's pkSid. The click handler instead picks its action from the row
 * position, so rows must come in the order invite, share, bind phone, real-name for labels and
 * actions to line up. The share action casts the context to ActivityCoin, so the adapter must be
 * built with that activity.
 */
package com.melvarel.hybx.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.ModuleGetCoin;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.widget.progress.TextProgressBar;
import com.melvarel.hybx.mvp.realnameactivity.confirmrealname.RealNameActivity;
import com.melvarel.hybx.mvp.share.ActivityShare;
import com.melvarel.hybx.mvp.signIn.coin.ActivityCoin;
import com.melvarel.hybx.utils.Navigator;

import java.util.List;

public class SignInTaskAdapter extends BaseRecyclerAdapter<ModuleGetCoin.UserDaliyTasksBean> {
    /**
     * The same context passed to the base class, used for toasts and the real-name screen.
     */
    private Context adapterContext;

    public SignInTaskAdapter(Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.adapterContext = context;
    }

    @Override
    public void convert(ViewHolder holder, ModuleGetCoin.UserDaliyTasksBean userDaliyTasksBean, final int position) {

        TextView tvTaskName = (TextView) holder.getView(R.id.tv_taskName_activity_signIn);
        TextProgressBar pb = (TextProgressBar) holder.getView(R.id.pb_activitySignIn);

        Button btDo = (Button) holder.getView(R.id.bt_do);
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);

        final String downTimes = userDaliyTasksBean.getDownTimes();
        // Both counts arrive as strings and must be decimal integers. Integer.parseInt throws
        // NumberFormatException otherwise, which fails the whole bind.
        int targetCount = Integer.parseInt(userDaliyTasksBean.getTaskSlxz());
        pb.setMax(targetCount);
        int doneCount = Integer.parseInt(downTimes);
        // Clamping keeps the counter from overshooting: done 5 with target 3 shows 3/3 and a full
        // bar.
        if (doneCount > targetCount) {
            doneCount = targetCount;
        }
        tvNum.setText(doneCount + "/" + targetCount);

        // Ids 1 and 2 are repeatable daily tasks whose bar shows the clamped count.
        if (userDaliyTasksBean.getPkSid() == 1) {// 邀请好友
            tvTaskName.setText(userDaliyTasksBean.getTaskName() + "（金币+" + userDaliyTasksBean.getTaskJbsl() + " 每日任务）");
            btDo.setText("去邀请");

            pb.setProgress(doneCount);

        } else if (userDaliyTasksBean.getPkSid() == 2) {
            tvTaskName.setText(userDaliyTasksBean.getTaskName() + "（金币+" + userDaliyTasksBean.getTaskJbsl() + " 每日任务）");
            btDo.setText("去分享");

            pb.setProgress(doneCount);

        } else if (userDaliyTasksBean.getPkSid() == 3) {// 绑定手机号，只能一次
            tvTaskName.setText(userDaliyTasksBean.getTaskName() + "（金币+" + userDaliyTasksBean.getTaskJbsl() + " 仅限首次）");

            // Completion is tested on the raw string "0", not on the parsed count. Once the task
            // is done, the button turns grey with white text and the bar fills to the target.
            if ("0".equals(downTimes)) {
                btDo.setText("去完成");

                pb.setProgress(doneCount);
            } else {
                btDo.setText("已完成");
                btDo.setTextColor(Color.parseColor("#ffffffff"));
                btDo.setBackground(context.getResources().getDrawable(R.drawable.shape_grey_bg_conner));

                pb.setProgress(Integer.parseInt(userDaliyTasksBean.getTaskSlxz()));
            }
        } else if (userDaliyTasksBean.getPkSid() == 12) {// 实名认证，只能一次
            // Handled the same way as id 3, once only. Any pkSid not listed sets neither the name
            // nor the button text.
            tvTaskName.setText(userDaliyTasksBean.getTaskName() + "（金币+" + userDaliyTasksBean.getTaskJbsl() + " 仅限首次）");
            if ("0".equals(downTimes)) {
                btDo.setText("去完成");
                pb.setProgress(doneCount);
            } else {
                btDo.setText("已完成");
                btDo.setTextColor(Color.parseColor("#ffffffff"));
                btDo.setBackground(context.getResources().getDrawable(R.drawable.shape_grey_bg_conner));
                pb.setProgress(Integer.parseInt(userDaliyTasksBean.getTaskSlxz()));
            }
        }

        btDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The action is chosen by row index, not pkSid: 0 invite, 1 share, 2 bind phone, 3
                // real-name. Any other position does nothing.
                switch (position) {
                    case 0:
                        // The invite page gets the user's token as its userId query parameter.
                        Navigator.openWebViewWithTitle(
                                context,
                                UrlConfig.inviteIndexUrl + "?userId=" + UserManager.getInstance().getToken(),
                                "邀请好友");

                        break;
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("url", UrlConfig.appDownloadUrl);
                        bundle.putString("title", "保险界百事通，您的保险智囊！");
                        bundle.putBoolean("getCoin", true);

                        // The share screen gets getCoin set to true. Right after starting it, the
                        // context is cast to ActivityCoin to apply the alpha_in enter animation,
                        // which throws ClassCastException for any other context.
                        Navigator.startActivityWithExtras(context, ActivityShare.class, bundle);
                        ((ActivityCoin) context).overridePendingTransition(R.anim.alpha_in, 0);

                        break;
                    case 2:

                        // downTimes is the value captured at this bind, so the click acts on the
                        // state the row had when last bound. If that state was done, it only shows
                        // a 已完成 toast.
                        if (downTimes.equals("0")) {
                            // The context is cast to Activity because openBindPhoneNum takes one.
                            Navigator.openBindPhoneNum(
                                    (Activity) context,
                                    "bind",
                                    false);
                        } else {
                            Toast.makeText(adapterContext, "已完成", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 3:
                        if (downTimes.equals("0")) {
                            Navigator.startActivity(adapterContext, RealNameActivity.class);
                        } else {
                            Toast.makeText(adapterContext, "已完成", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
    }
}
