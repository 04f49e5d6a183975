/*
 * Shows a finished real-name verification: the name and a partly masked card number, both taken
 * from intent extras. The boolean extra confirmSuccess, read once in initData, sets the button
 * label and the success banner. It also decides whether the button and Back open the main activity
 * or leave the screen through a dialog offering the customer-service chat.
 */
package com.melvarel.hybx.mvp.realnameactivity.checkrealname;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ServiceChatLauncher;

public class CheckRealNameActivity extends BaseBarActivity  {

    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_modify_real_name)
    TextView tvModifyRealName;
    @BindView(R.id.tv_confirm_success)
    TextView tvConfirmSuccess;

    private String realName;
    private String cardNumber;
    /**
     * Defaults to false when the extra is absent, which selects the modify-info path.
     */
    private boolean confirmSuccess;

    /**
     * Set when the activity object is constructed, and used for navigation and for building the
     * dialog.
     */
    private Context context = this;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_check_real_name);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("实名认证");
    }

    @Override
    protected void initData() {
        confirmSuccess = getIntent().getBooleanExtra("confirmSuccess", false);
        if (confirmSuccess) {
            tvModifyRealName.setText("返回个人中心");
            tvConfirmSuccess.setVisibility(View.VISIBLE);
        } else {
            tvModifyRealName.setText("修改个人信息");
            tvConfirmSuccess.setVisibility(View.GONE);
        }

        realName = getIntent().getStringExtra("realName");
        cardNumber = getIntent().getStringExtra("cardNumber");
        tvRealName.setText(realName);
        // Mask everything except the first four and the last four characters
        char[] cards = cardNumber.toCharArray();
        char[] cardNumbers = new char[cards.length];
        for (int i = 0; i < cards.length; i ++) {
            // With 18 characters, indices 4 through 13 become '*' and 8 stay visible. With 8 or
            // fewer characters the condition is never true and nothing is masked.
            if (i >= 4 && i <= cards.length - 5) {
                cardNumbers[i] = '*';
            } else {
                cardNumbers[i] = cards[i];
            }
        }
        tvCardNumber.setText(String.valueOf(cardNumbers));
    }

    @OnClick(R.id.tv_modify_real_name)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_real_name:
                //跳转mainactivity
                if (confirmSuccess) {
                    Navigator.startMainActivity(context);
                } else {
                    //非提交成功过来的页面
                    showContactServiceDialog();
                }
                break;
        }
    }

    private void showContactServiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The view is inflated with no parent and passed to the dialog through setView.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_real_name_confirm, null);
        TextView msg = (TextView) dialogView.findViewById(R.id.tv_msg);
        TextView cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) dialogView.findViewById(R.id.tv_sure);
        msg.setText("已进行过实名认证\n如需变更需联系客服");
        msg.setLineSpacing(10f, 1f);
        cancel.setText("取消");
        sure.setText("联系客服");
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The listeners are attached after show; this works because the views already exist once
        // inflated.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the chat starts, so it is not left open behind
                // the chat screen.
                dialog.dismiss();
                //打开在线客服
                ServiceChatLauncher.startChat(CheckRealNameActivity.this);
            }
        });


    }


    @Override
    public void onBackPressed() {
        // In this branch super.onBackPressed is not called, so Back opens the main activity
        // instead of doing the default back action.
        if (confirmSuccess){
            //直接跳mainactivity
            Navigator.startMainActivity(context);
        } else {
            //返回上一个页面
            super.onBackPressed();
        }
    }
}
