/*
 * Collects a real name and an ID card number, checks them through RealNamePresenter, asks the user
 * to confirm in a dialog and then submits the binding. A tap on confirm goes to validateInput. On
 * success that calls checkInfoSuccess, which opens the dialog. The dialog's bind button checks the
 * fields again and calls bindRealName, whose success reaches confirmSuccess. The presenter keeps
 * this activity as its view and adds its request to the shared subscriptions, so initData has to
 * run before any tap reaches the presenter.
 */
package com.melvarel.hybx.mvp.realnameactivity.confirmrealname;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.hybx_lib.util.ScreenUtils;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.melvarel.hybx.mvp.realnameactivity.checkrealname.CheckRealNameActivity;
import com.melvarel.hybx.utils.MaskTransformation;

/**
 * 类功能：实名认证
 */

public class RealNameActivity extends BaseBarActivity implements RealNameContract.RealNameView {

    @BindView(R.id.et_real_name)
    EditText etRealName; //真实姓名
    @BindView(R.id.et_id_card)
    EditText etIdCard; //身份证号码
    @BindView(R.id.bg_real_name)
    ImageView bgRealName;

    private Context context = this;
    private RealNamePresenter presenter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_real_name);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("实名认证");
    }

    @Override
    protected void initData() {
        // The transformation changes only how the ID field is displayed. getText still returns the
        // typed characters, and those are what get validated and sent.
        etIdCard.setTransformationMethod(new MaskTransformation(true));
        presenter = new RealNamePresenter();
        presenter.attach(this, subscriptions);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bgRealName.getLayoutParams();
        // The height follows the screen width at a ratio of 258 to 750, multiplying before
        // dividing so integer division loses little. For example, a 1080 px wide screen gives 1080
        // * 258 / 750 = 371 px.
        params.height = ScreenUtils.getScreenWidth(context) * 258 / 750;
        bgRealName.setLayoutParams(params);
    }


    @Override
    public void checkInfoSuccess() {
        showBindConfirmDialog();
    }

    @OnClick(R.id.tv_confirm_real_name)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_real_name: //点击确定按钮
                // The ID number is upper-cased before checking, so a typed lowercase x reaches the
                // validator as X.
                presenter.validateInput(etRealName.getText().toString(), etIdCard.getText().toString().toUpperCase());
                break;
            default:
                break;
        }
    }

    private void showBindConfirmDialog() {
        AlertDialog.Builder builder;
        AlertDialog alertDialog;
        builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_real_name_confirm, null);
        final TextView tvMsg = (TextView) layout.findViewById(R.id.tv_msg);
        final TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) layout.findViewById(R.id.tv_sure);
        tvMsg.setText("绑定后无法进行修改，是否进行绑定？");
        tvCancel.setText("取消");
        tvSure.setText("绑定");
        builder.setView(layout);
        alertDialog = builder.create();
        alertDialog.show();
        // The alert is copied into a final local because the anonymous listeners below can only
        // capture final variables.
        final AlertDialog finalAlertDialog = alertDialog;
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalAlertDialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalAlertDialog.dismiss();
                // Re-reads both fields and repeats the empty and format checks in the same order
                // as validateInput. Only values that pass isValidName and isValidIdCard reach
                // bindRealName.
                if (etRealName.getText().toString().isEmpty()) {
                    showMsg("真实姓名不能为空");
                } else if (etIdCard.getText().toString().toUpperCase().isEmpty()) {
                    showMsg("身份证号不能为空");
                } else if (!ValidationUtils.isValidName(etRealName.getText().toString())) {
                    showMsg("请输入正确的姓名");
                } else if (!ValidationUtils.isValidIdCard(etIdCard.getText().toString().toUpperCase())) {
                    showMsg("请输入正确的身份证号");
                } else {
                    presenter.bindRealName(etRealName.getText().toString(), etIdCard.getText().toString().toUpperCase());
                }
            }
        });
    }

    @Override
    public void confirmSuccess(String realName, String cardNumber) {
        dismissLoading();
        showMsg("认证成功");
        // The extras are read again from the fields, with the ID upper-cased as it was at
        // submission. The same intent is also set as the result, so a caller waiting on this
        // screen gets RESULT_OK with these extras when it finishes.
        Intent intent = new Intent(context, CheckRealNameActivity.class);
        intent.putExtra("confirmSuccess", true);
        intent.putExtra("realName", etRealName.getText().toString());
        intent.putExtra("cardNumber", etIdCard.getText().toString().toUpperCase());
        startActivity(intent);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading() {
        showTransparentLoading();
    }

    @Override
    public void dismissLoading() {
        hideTransparentLoading();
    }
}
