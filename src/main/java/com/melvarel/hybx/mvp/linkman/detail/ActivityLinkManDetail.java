/*
 * Shows one saved contact read-only. initData reads an isSelf flag and a contact id from the
 * launching intent and sets the edit button, card-type row and email row to match. It then
 * attaches a LinkManDetailPresenter and requests the record with the current session id. The
 * presenter answers through loadLinkManDetailSuccess, which fills the text fields. The edit button
 * hands the same id to ActivityEditLinkMan, and onResume reloads the record so changes saved there
 * show on return.
 */
package com.melvarel.hybx.mvp.linkman.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.mvp.linkman.edit.ActivityEditLinkMan;
import com.melvarel.hybx.utils.Navigator;

public class ActivityLinkManDetail extends BaseBarActivity implements LinkManDetailContract.View2{
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.cardNumber)
    TextView cardNumber;
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.ll_card_type)
    LinearLayout llCardType;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;

    private String linkManId;
    private LinkManDetailPresenter presenter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_link_man_detail);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("常用联系人");
    }

    @Override
    protected void initData() {
        // When isSelf is true, the edit button and email row are hidden and the card-type row is
        // shown; when false it is the reverse, so exactly one of the two rows is visible.
        boolean isSelf = getIntent().getExtras().getBoolean("isSelf");
        if (isSelf) {
            btnEdit.setVisibility(View.GONE);
            llCardType.setVisibility(View.VISIBLE);

            llEmail.setVisibility(View.GONE);
        } else {
            llCardType.setVisibility(View.GONE);

            llEmail.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
        }
        // This is the same extra key that onViewClicked passes on and ActivityEditLinkMan reads,
        // so the id travels unchanged between both screens.
        linkManId = (String) getIntent().getExtras().get("toLinkManDetail");
        presenter = new LinkManDetailPresenter();
        presenter.attachView(this, subscriptions);
        presenter.loadLinkManDetail(UserManager.getInstance().getSid(),
                linkManId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the presenter and linkManId set in initData, so it depends on initData having run
        // first.
        presenter.loadLinkManDetail(UserManager.getInstance().getSid(),
                linkManId);
    }

    @OnClick(R.id.btn_edit)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("toLinkManDetail",linkManId);
        Navigator.startActivityWithExtras(this, ActivityEditLinkMan.class,bundle);
    }

    @Override
    public void loadLinkManDetailSuccess(ModelLinkManDetail model) {
        realName.setText(model.getData().getRealName());
        cardNumber.setText(model.getData().getCardNumber());
        phoneNumber.setText(model.getData().getPhoneNumber());
        email.setText(model.getData().getEmail());
    }
}
