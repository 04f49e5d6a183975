/*
 * Lets the user report an article for one of five reasons, with optional free text. initListeners
 * takes the article id from the intent. submit turns the checked radio button into a tagId and
 * sends it with the id and text through DataRepository.reportArticle. The outcome is shown as a
 * toast, and the screen closes only when the response code is 10000. The request's Subscription
 * goes into the inherited subscriptions collection, and the generated ActivityReport_ViewBinding
 * routes the submit button here.
 */
package com.melvarel.hybx.mvp.tabwatch;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Subscription;
import rx.Observer;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;

import java.util.HashMap;

public class ActivityReport extends BaseActivity {

    /**
     * Set from the "articleId" intent extra in initListeners and sent unchanged with every report;
     * it stays null if the extra is absent.
     */
    private String articleId;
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

    @Override
    protected void initViews() {
        // The layout is set here, so the title bar set up in initData works on views this call
        // creates.
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void initData() {
        // The back icon simply forwards to onBackPressed, which gives it the same behavior as the
        // system back key.
        new TitleElement(titleBarLeftIcon())
                .setBackgroundResource(R.drawable.icon_back)
                .setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        new TitleElement(titleBarCenterTxt())
                .setText("举报")
                .setTextSize(18);
    }

    @Override
    protected void initListeners() {
        articleId = getIntent().getStringExtra("articleId");
    }

    @OnClick(R.id.bt_submit)
    public void submit() {
        HashMap<String, String> params = new HashMap<>();
        // getCheckedRadioButtonId gives -1 when no reason is picked; that case shows a prompt and
        // returns before any request is built. Example: with cb_false_report checked, tagId
        // becomes "40003".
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
            case -1://未选择
                super.showToast("请选择举报原因");
                return;
        }
        // Every report is sent with isDelete fixed to "0".
        params.put("isDelete", "0");
        params.put("articleId", articleId);
        String content = etContent.getText().toString();
        // Blank text is sent as an empty "reason" rather than left out, so the key is always
        // present.
        params.put("reason", TextUtils.isEmpty(content) ? "" : content);
        Subscription subscription = DataRepository
                .getInstance()
                .reportArticle(params)
                .subscribe(new Observer<ModuleCommon>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors get the same retry prompt as a non-success
                        // response code.
                        ActivityReport.super.showToast("举报失败，请重新提交");
                    }

                    @Override
                    public void onNext(ModuleCommon moduleCommon) {
                        handleResult(moduleCommon);
                    }

                    public void handleResult(ModuleCommon response) {
                        // Only code 10000 counts as success and closes the screen; any other code
                        // keeps the form open so the user can resubmit.
                        if (response.getCode() == 10000) {
                            ActivityReport.super.showToast("举报成功");
                            closeActivity();
                        } else {
                            ActivityReport.super.showToast("举报失败，请重新提交");
                        }

                    }
                });
        // Keeping the subscription in the shared collection lets the base activity cancel it along
        // with the others.
        subscriptions.add(subscription);
    }

}
