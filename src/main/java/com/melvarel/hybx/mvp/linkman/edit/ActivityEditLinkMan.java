/*
 * Edits or deletes an existing contact, using the add-contact layout and the behaviour inherited
 * from ActivityAddLinkMan. initData reads the contact id from the intent, attaches a
 * LinkManEditPresenter and loads the record into the editable fields. Save passes the field values
 * through the presenter's validation before sending them, and delete asks for confirmation first.
 * On success, a save finishes back to the caller and a delete jumps to the contact list.
 */
package com.melvarel.hybx.mvp.linkman.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.hybx_lib.core.ToastUtil2;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.linkman.ActivityLinkMan;
import com.melvarel.hybx.mvp.linkman.add.ActivityAddLinkMan;
import com.melvarel.hybx.utils.MaskTransformation;
import com.melvarel.hybx.utils.Navigator;

public class ActivityEditLinkMan extends ActivityAddLinkMan implements LinkManEditContract.View2{

    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.cardNumber)
    EditText cardNumber;
    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.btn_save)
    Button btnSave;

    private LinkManEditPresenter editPresenter;
    private String linkManId;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_add_link_man);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("编辑联系人");
        // The title bar's left4 slot is made visible here and used as the delete action.
        this.titleTextLeft4.setText("删除");
        this.titleTextLeft4.setVisibility(View.VISIBLE);
        this.titleTextLeft4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityEditLinkMan.this.showAlertDialog("是否确认删除联系人？","确定","取消", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Runs only from the confirm button; the presenter's deleteLinkManSuccess
                        // callback then leaves this screen.
                        editPresenter.deleteLinkMan (UserManager.getInstance().getSid (),
                                linkManId);
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss ();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Set before the text is loaded, so the card number is shown through MaskTransformation
        // from the first fill.
        this.cardNumber.setTransformationMethod(new MaskTransformation(true));
        linkManId = (String) getIntent().getExtras().get("toLinkManDetail");
        editPresenter = new LinkManEditPresenter();
        editPresenter.attachView(this, subscriptions);
        editPresenter.loadLinkManDetail(UserManager.getInstance().getSid(),
                linkManId);
    }

    @Override
    public void loadLinkManDetailSuccess(ModelLinkManDetail model) {
        realName.setText(model.getData().getRealName());
        // The value is uppercased on display and again on save, so a stored value like 12ab shows
        // as 12AB and is sent back that way.
        cardNumber.setText(model.getData().getCardNumber().toUpperCase());
        phoneNumber.setText(model.getData().getPhoneNumber());
        email.setText(model.getData().getEmail());
    }

    @Override
    public void editLinkManDetailSuccess() {
        ToastUtil2.showToast (this,"修改成功");
        // Finishing returns to the detail screen, whose onResume reloads the edited record.
        finish();
    }

    @Override
    public void deleteLinkManSuccess() {
        ToastUtil2.showToast (this,"删除成功");
        // Goes to the list instead of finishing, because finishing would land back on the detail
        // screen for a contact that no longer exists.
        Navigator.startActivityClearTop(this, ActivityLinkMan.class,null);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        editPresenter.validateAndEdit(UserManager.getInstance().getSid(),
                UserManager.getInstance().getToken(),linkManId,realName.getText().toString(),
                cardNumber.getText().toString().toUpperCase(),phoneNumber.getText().toString(),
                email.getText().toString());
    }
}
