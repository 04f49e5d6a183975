/*
 * Shows the health notice text carried in the order parameters and lets the user answer it with
 * two buttons. The yes button only opens a dialog saying the order cannot be submitted. The no
 * button forwards the same order parameters to one of four order pages, chosen by their flag, and
 * closes this screen. The no answer depends on orderParams, read in initData from the intent
 * extra.
 */
package com.melvarel.hybx.mvp.mall.healthnotice;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BeanCommitOrderParams;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.mall.post.ascheme.ActivityPostOrderExA;
import com.melvarel.hybx.mvp.mall.post.bscheme.ActivityPostOrderExB;
import com.melvarel.hybx.mvp.mall.post.cscheme.ActivityPostOrderExC;
import com.melvarel.hybx.mvp.mall.post.dscheme.ActivityPostOrderExD;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.Navigator;
import com.zzhoujay.richtext.RichText;

/** 健康告知
 */
public class ActivityHealthNotice extends BaseBarActivity {

    @BindView(R.id.tv_health_notice)
    TextView tvHealthNotice;
    @BindView(R.id.bt_health_notice_yes)
    Button btHealthNoticeYes;
    @BindView(R.id.bt_health_notice_no)
    Button btHealthNoticeNo;

    /**
     * Holds the activity itself, used as the context when starting the next page.
     */
    private Context context = this;
    private BeanCommitOrderParams orderParams;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_health_tell);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("健康告知");
    }

    @Override
    protected void initData() {
        // The extra may be absent. orderParams then stays null and the no button does nothing.
        orderParams = (BeanCommitOrderParams) getIntent().getSerializableExtra("toActivityHealthNotice");
        if (orderParams != null) {
            String healthNotice = orderParams.healthNotice;
            if (healthNotice != null) {
                // The notice is rendered by RichText rather than set as plain text.
                RichText.from(healthNotice).into(tvHealthNotice);
            }
        }
        DensityUtils.adjustButton(btHealthNoticeYes);
        DensityUtils.adjustButton(btHealthNoticeNo);
    }

    @OnClick(R.id.bt_health_notice_yes)
    public void heathTellYes() {
        // A one-button dialog; dismissing it leaves the user on this screen with nothing
        // submitted.
        String notMeetStandard = "您的健康状况不符合保险公司的审核标准，无法提交保单。建议您联系客服协助您处理!";
        showAlertDialog(notMeetStandard, "返 回", "", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }, null);
    }

    @OnClick(R.id.bt_health_notice_no)
    public void healthTellNo() {
        if (orderParams != null) {
            Bundle bundle2 = new Bundle();
            // The parameters are passed on under the key toActivityPostOrderScheme, unchanged from
            // the incoming intent.
            bundle2.putSerializable("toActivityPostOrderScheme", orderParams);
            // 按方案类型跳转到对应的下单页
            if (1 == orderParams.flag) {
                Navigator.startActivityWithExtras(context, ActivityPostOrderExA.class, bundle2);
            } else if (2 == orderParams.flag) {
                Navigator.startActivityWithExtras(context, ActivityPostOrderExB.class, bundle2);
            } else if (3 == orderParams.flag) {
                Navigator.startActivityWithExtras(context, ActivityPostOrderExC.class, bundle2);
            } else if (4 == orderParams.flag) {
                Navigator.startActivityWithExtras(context, ActivityPostOrderExD.class, bundle2);
            }
            // finish runs for every flag, so a flag outside 1 to 4 closes this screen without
            // opening an order page.
            finish();
        }
    }
}
