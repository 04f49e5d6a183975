/*
 * Shows a health notice passed in through the intent and lets the user answer it with two buttons.
 * initData reads the serialized HealthNotice under "toActivityHealthNotice" and renders its text
 * as rich text. The yes button only opens a dialog. The no button forwards the same HealthNotice
 * to ActivityPostOrderV2 and closes this screen, so healthData is the state shared between loading
 * and that handler.
 */
package com.melvarel.hybx.mvp.mall.dialogFracture.jobselect;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.article.HealthNotice;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.mall.post.ActivityPostOrderV2;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.Navigator;
import com.zzhoujay.richtext.RichText;

public class ActivityHealthTell extends BaseBarActivity {

    @BindView(R.id.tv_health_notice)
    TextView tvHealthNotice;
    @BindView(R.id.bt_health_notice_yes)
    Button btHealthNoticeYes;
    @BindView(R.id.bt_health_notice_no)
    Button btHealthNoticeNo;

    private HealthNotice healthData;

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
        // A missing extra gives null, which leaves the text view empty and makes the no button do
        // nothing.
        healthData = (HealthNotice) getIntent().getSerializableExtra("toActivityHealthNotice");
        if (healthData != null) {
            String s = healthData.healthNotice;
            if (s != null) {
                // 以富文本形式展示健康告知内容
                RichText.from(s).into(tvHealthNotice);
            }
        }

        DensityUtils.adjustButton(btHealthNoticeYes);
        DensityUtils.adjustButton(btHealthNoticeNo);
    }

    @OnClick(R.id.bt_health_notice_yes)
    public void heathTellYes() {
        // The only callback passed just dismisses the dialog, so answering yes never leads on to
        // the order.
        showAlertDialog("您的健康状况不符合保险公司的审核标准，无法提交保单。建议您联系客服协助您处理!",
                "返 回", "", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }, null);
    }

    @OnClick(R.id.bt_health_notice_no)
    public void healthTellNo() {
        if (healthData != null) {
            Bundle bundle = new Bundle();
            // The outgoing key differs from the incoming one; ActivityPostOrderV2 has to read
            // "toActivityPostOrder2".
            bundle.putSerializable("toActivityPostOrder2", healthData);
            Navigator.startActivityWithExtras(this, ActivityPostOrderV2.class, bundle);
            // Finishing here removes the notice from the back stack behind the order screen.
            finish();
        }
    }
}
