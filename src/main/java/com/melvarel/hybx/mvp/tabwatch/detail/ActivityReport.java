/*
 * Report form for an article. The user picks one reason from a radio group and may add free text.
 * submit maps the chosen reason to a fixed tagId and adds the article id, isDelete "0" and the
 * reason text. It then sends the map through the repository's reportArticle. Only response code
 * 10000 counts as success; it toasts and closes the screen, while other codes and errors toast a
 * retry message and keep the form open.
 */
package com.melvarel.hybx.mvp.tabwatch.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.DataRepository;

import java.util.HashMap;

public class ActivityReport extends BaseActivity {
    @BindView(R.id.cb_ad_report)
    RadioButton cbAd;
    @BindView(R.id.cb_sex_report)
    RadioButton cbSex;
    @BindView(R.id.cb_false_report)
    RadioButton cbFalse;
    @BindView(R.id.cb_attack_report)
    RadioButton cbAttack;
    @BindView(R.id.cb_others_report)
    RadioButton cbOthers;
    @BindView(R.id.rg_report)
    RadioGroup rgReport;
    @BindView(R.id.bt_submit)
    TextView btSubmit;
    @BindView(R.id.et_content_report)
    EditText etContent;

    /**
     * Read from the "articleId" intent extra in initData and sent as is; it stays null if the
     * extra is absent.
     */
    private String articleId;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_report);

        ButterKnife.bind(ActivityReport.this);
        new TitleElement(titleBarLeftIcon())
                .setBackgroundResource(R.drawable.icon_back)
                .setImageClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        new TitleElement(titleBarCenterTxt()).setText("举报").setTextSize(18);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        articleId = getIntent().getStringExtra("articleId");
    }

    @OnClick(R.id.bt_submit)
    public void submit() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Each reason button maps to its own fixed tagId; -1 means no button is checked, so a
        // prompt is shown and nothing is sent.
        switch (rgReport.getCheckedRadioButtonId()) {
            case R.id.cb_ad_report:
                params.put("tagId", "40001");
                break;
            case R.id.cb_sex_report:
                params.put("tagId", "40002");
                break;
            case R.id.cb_false_report:
                params.put("tagId", "40003");
                break;
            case R.id.cb_attack_report:
                params.put("tagId", "40004");
                break;
            case R.id.cb_others_report:
                params.put("tagId", "40005");
                break;
            case -1:
                super.showToast("请选择举报原因");
                return;
        }
        params.put("isDelete", "0");
        params.put("articleId", articleId);
        String content = etContent.getText().toString();
        // Reason is never null in the request; empty text is sent as an empty string.
        params.put("reason", TextUtils.isEmpty(content) ? "" : content);
        // No schedulers are applied here, so the callbacks run on whatever thread the repository's
        // observable emits on.
        DataRepository.getInstance().reportArticle(params)
                .subscribe(new Observer<ModuleCommon>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error shows the same message as a refused report and leaves
                        // the form filled for resubmitting.
                        ActivityReport.super.showToast("举报失败，请重新提交");
                    }

                    @Override
                    public void onNext(ModuleCommon moduleCommon) {
                        // Only 10000 closes the screen; any other code, such as 10001, shows the
                        // failure message.
                        if (moduleCommon.getCode() == 10000) {
                            ActivityReport.super.showToast("举报成功");
                            closeActivity();
                        } else {
                            ActivityReport.super.showToast("举报失败，请重新提交");
                        }
                    }
                });
    }
}
