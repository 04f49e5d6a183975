/*
 * An insurance order form screen. It either starts a new order from the OrderInfo extra, or, in
 * modify-list or modify-detail mode, loads an existing order through the presenter and fills the
 * inputs from it. On confirm, makeSure copies the input text into instance fields, maps the
 * relationship label to a code and passes everything to presenter.checkInput. The view callback
 * toPostOrder2 builds the request map from those same fields and posts it. Presenter results come
 * back through the success and failure callbacks, which hide the loading indicator and then show
 * the message or move to the confirm or order-detail screen.
 */
package com.melvarel.hybx.mvp.mall.order.post;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.params.OrderInfo;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleOrderDetail;
import com.melvarel.hybx.data.module.ModulePostOrder2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DateFormatter;
import com.melvarel.hybx.hybx_lib.util.StringUtils;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.mall.detail.order.ActivityOrderCommon;
import com.melvarel.hybx.mvp.mall.order.confirm.ActivityConfirmCommon;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 提交订单
 */

public class ActivityPostCommon extends BaseBarActivity implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener, PostOrderContract.PostOrderView2 {

    @BindView(R.id.et_start_date_data)
    EditText etStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.et_name_data)
    EditText etName;
    @BindView(R.id.et_license_data)
    EditText etLicense;
    @BindView(R.id.et_phone_data)
    EditText etPhone;
    @BindView(R.id.et_email_data)
    EditText etEmail;
    @BindView(R.id.tv_select)
    EditText etSelect;
    @BindView(R.id.et_name_data_2)
    EditText etName2;
    @BindView(R.id.et_license_data_2)
    EditText etLicense2;
    @BindView(R.id.bt_money)
    Button btMoney;
    @BindView(R.id.bt_blue)
    Button bt_blue;
    @BindView(R.id.rl_select_relationship)
    RelativeLayout rl_relationship;
    @BindView(R.id.bt_make_sure)
    Button btMakeSure;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.tv_person1)
    TextView tvPerson1;
    /**
     * 是否已经同意
     */
    private boolean agreed;

    /**
     * These strings carry the order between steps. initData or parseOrderDetail fill them from the
     * intent or the loaded order, makeSure overwrites the input-backed ones from the form, and
     * toPostOrder2 reads them to build the request.
     */
    private String startDate;
    private String endDate;
    private String holderName;
    private String holderEmail;
    private String licenseNo;
    private String holderPhone;
    private String insuredIdentity;
    /**
     * Holds "0" to "4", matching the position of 本人, 配偶, 子女, 父母, 其他 in the relationship list. It
     * is set both by the dialog selection and by the label switch in makeSure.
     */
    private String relationCode;
    private String relationshipText;
    private String insuredName;
    private String insuredLicenseNo;
    private String payAmount;
    private String productId;
    private String orderPkSid;
    private String sourceCode;
    private String orderNo;
    private String productDesc;
    private String clauseKey;
    private PostOrderPresenter presenter;

    /**
     * 修改详情模式
     **/
    boolean modifyDetailMode;
    /**
     * 修改列表模式
     **/
    boolean modifyListMode;

    /**
     * Assigned only in orderDetailSuccess. The detail-mode 3003 branch of modifyOrderSuccess reads
     * its pkSid, so that branch depends on the detail having loaded first.
     */
    private ModuleOrderDetail.OrderDetailDtoBean orderDetail;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_post_order2);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("提交订单");
    }

    @Override
    protected void initData() {
        presenter = new PostOrderPresenter();
        // The view must be attached before any presenter call below, because getOrderDetail
        // reports back through this view.
        presenter.attachView(this, subscriptions);

        String phone = UserManager.getInstance().getPhone();
        etPhone.setText(phone);

        // Both flags default to false; if either is true, the screen edits an existing order
        // instead of creating one.
        modifyListMode = getIntent().getBooleanExtra("toModifyList", false);
        modifyDetailMode = getIntent().getBooleanExtra("toModifyDetail", false);

        // The same extra key is used in every mode, but different fields are read. A new order
        // takes the amount, product, description and clause key; the modify modes take only
        // sourceCode and pkSid.
        OrderInfo orderInfo = (OrderInfo) getIntent().getSerializableExtra("toActivityPostOrder2");
        if (!modifyListMode && !modifyDetailMode) {
            payAmount = orderInfo.payAmount;
            productId = orderInfo.productId;
            productDesc = orderInfo.productDesc;
            btMoney.setText(payAmount + "元");
            clauseKey = orderInfo.clauseKey;
        } else {
            sourceCode = orderInfo.sourceCode;
            orderPkSid = orderInfo.pkSid;
            String memberId = UserManager.getInstance().getToken();
            // In modify modes the inputs are filled later, asynchronously, by orderDetailSuccess,
            // which also replaces the phone set above.
            presenter.getOrderDetail(memberId, orderPkSid);
        }
    }

    /**
     * 提交订单
     */
    @Override
    public void toPostOrder2() {
        String memberId = UserManager.getInstance().getToken();
        if (!modifyListMode && !modifyDetailMode) {
            // A new order passes empty strings for pkSid and orderNo; the modify branch below
            // passes the existing ones, and that is the only difference.
            ArrayMap<String, String> params = presenter.buildParams("", "", "TRAFFIC_ACCIDENT_RISK", payAmount, memberId, holderName, licenseNo, "01"
                    , holderPhone, insuredName, insuredLicenseNo, "01", startDate, endDate, holderEmail, relationCode, productId, "2");
            presenter.postOrder(params);
        } else {
            ArrayMap<String, String> params = presenter.buildParams(orderPkSid, orderNo, "TRAFFIC_ACCIDENT_RISK", payAmount, memberId, holderName, licenseNo, "01"
                    , holderPhone, insuredName, insuredLicenseNo, "01", startDate, endDate, holderEmail, relationCode, productId, "2");
            presenter.postOrder(params);
        }
        // Every result callback calls hideLoading to end this indicator.
        showLoading();
    }

    @Override
    public void orderDetailSuccess(ModuleOrderDetail moduleOrderDetail) {
        hideLoading();
        btMakeSure.setText("确定修改");
        orderDetail = moduleOrderDetail.getOrderDetailDto();
        // Must run before fillInputs, which reads the fields parsed here.
        parseOrderDetail();
        fillInputs();
    }

    @Override
    public void orderDetailFailed(ModuleOrderDetail moduleOrderDetail) {
        hideLoading();
        showMsg(moduleOrderDetail.getMessage());
    }

    @Override
    public void postOrderSuccess(ModulePostOrder2 modulePostOrder2) {
        hideLoading();
        //跳转到确认订单界面
        showMsg(modulePostOrder2.getMessage());
        Bundle bundle = new Bundle();
        bundle.putSerializable("toActivityConfirm2", modulePostOrder2);
        // The whole response is forwarded to the confirm screen under "toActivityConfirm2".
        Navigator.startActivityWithExtras(this, ActivityConfirmCommon.class, bundle);
    }

    @Override
    public void postOrderFailed(ModulePostOrder2 modulePostOrder2) {
        hideLoading();
        showMsg(modulePostOrder2.getMessage());
    }

    private void fillInputs() {
        etStartDate.setText(startDate);
        tvEndDate.setText(endDate);
        etName.setText(holderName);
        etLicense.setText(licenseNo);
        etPhone.setText(holderPhone);
        etEmail.setText(holderEmail);
        // insuredIdentity must be non-null, since a switch on a null String throws. Codes outside
        // 0 to 4 leave etSelect unchanged.
        switch (insuredIdentity) {
            case "0":
                etSelect.setText("本人");
                break;
            case "1":
                etSelect.setText("配偶");
                break;
            case "2":
                etSelect.setText("子女");
                break;
            case "3":
                etSelect.setText("父母");
                break;
            case "4":
                etSelect.setText("其他");
                break;
        }
        etName2.setText(insuredName);
        etLicense2.setText(insuredLicenseNo);
        btMoney.setText(payAmount + "元");
    }

    private void parseOrderDetail() {
        productId = orderDetail.getProductId();
        // Converts the numeric pkSid to a string by concatenation.
        orderPkSid = orderDetail.getPkSid() + "";
        // Keeps the first ten characters, the yyyy-MM-dd part of a longer timestamp. A value
        // shorter than ten characters makes substring throw.
        startDate = orderDetail.getEffectStartDate().substring(0, 10);
        endDate = orderDetail.getEffectEndDate().substring(0, 10);
        holderName = orderDetail.getPolicyHolderName();
        licenseNo = orderDetail.getInsuredDocNo();
        holderPhone = orderDetail.getHolderPhone();
        holderEmail = orderDetail.getHolderEmail();
        insuredIdentity = orderDetail.getInsuredIdentity();
        insuredName = orderDetail.getInsuredPersonName();
        insuredLicenseNo = orderDetail.getInsuredDocNo();
        payAmount = orderDetail.getPayAmount() + "";
        orderNo = orderDetail.getOrderNo();
    }

    /**
     * Posts event 136 and then routes by mode and sourceCode. In list mode, 2000 or 2001 opens the
     * confirm screen and 3003 goes back. In detail mode, 2000 or 2001 opens the confirm screen
     * under a different key, and 3003 reopens the order detail screen by pkSid.
     */
    public void modifyOrderSuccess(ModuleCommon moduleCommon) {
        hideLoading();
        showMsg("修改信息成功");
        postEvent(new EventMessage(136));
        Bundle bundle = new Bundle();
        if (modifyListMode) {
            bundle.putBoolean("modifyList", true);
            bundle.putSerializable("modifyActivityConfirm2", moduleCommon);
            if ("2000".equals(sourceCode) ||
                    "2001".equals(sourceCode)) {
                Navigator.startActivityWithExtras(this, ActivityConfirmCommon.class, bundle);
                finish();
            } else if ("3003".equals(sourceCode)) {
                onBackPressed();
            }
        } else if (modifyDetailMode) {
            if ("2000".equals(sourceCode) ||
                    "2001".equals(sourceCode)) {
                bundle.putBoolean("modifyDetail", true);
                bundle.putSerializable("NavigationParams.modifyActivityConfirm2", moduleCommon);
                Navigator.startActivityWithExtras(this, ActivityConfirmCommon.class, bundle);
                finish();
            } else if ("3003".equals(sourceCode)) {
                int pkSid = orderDetail.getPkSid();
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.pkSid = pkSid + "";
                bundle.putSerializable("toActivityOrderDetail2", orderInfo);
                Navigator.startActivityWithExtras(this, ActivityOrderCommon.class, bundle);
                finish();
            }
        }
        // Runs on every path, so a sourceCode matching no branch still closes the screen.
        finish();
    }

    public void modifyOrderFailed(ModuleCommon moduleCommon) {
        hideLoading();
        showMsg(moduleCommon.getMessage());
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @OnClick(R.id.rl_date)
    public void showDateSelect() {
        // The picker opens on today's date.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setAccentColor(Color.parseColor("#069c70"));
        Calendar minDate = Calendar.getInstance();
        // Calendar normalizes an overflowing day. For example, on the 30th of a 30-day month, day
        // 32 becomes the 2nd of the next month, so the earliest date is always two days ahead.
        minDate.set(Calendar.DAY_OF_MONTH, minDate.get(Calendar.DAY_OF_MONTH) + 2);
        Calendar maxDate = Calendar.getInstance();
        // Together with the two lines after it, this makes the latest date December 31 of the year
        // two after the current one; opened in year Y, the picker allows up to Dec 31 of Y+2.
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) + 2);
        maxDate.set(Calendar.MONTH, Calendar.DECEMBER);
        maxDate.set(Calendar.DAY_OF_MONTH, 31);
        dpd.setMinDate(minDate);
        dpd.setMaxDate(maxDate);
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * 日期选择回调，结束日期为开始日期加一年减一天
     */
    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The deprecated Date constructor counts years from 1900 and months from zero, which
        // matches the picker's zero-based monthOfYear.
        Date selectedDate = new Date(year - 1900, monthOfYear, dayOfMonth);
        etStartDate.setText(DateFormatter.format(selectedDate, "yyyy-MM-dd"));
        // The start date is read back from the input and parsed, so the end date is always derived
        // from the text actually shown.
        String start = etStartDate.getText().toString();
        if (start != null && !TextUtils.isEmpty(start)) {
            Date startDate = DateFormatter.parse(start);
            Date endDate = DateFormatter.offsetDate(startDate, 1, -1);
            tvEndDate.setText(DateFormatter.format(endDate, "yyyy-MM-dd"));
        }

    }


    /**
     * 事件回调
     */
    @Override
    protected void onEventReceived(EventMessage eventMessage) {
        // Type 128 is the only event this screen handles, and it closes the screen.
        if (eventMessage.type == 128) {
            ActivityPostCommon.this.finish();
        }
    }


    @OnClick(R.id.bt_blue)
    public void agree() {
        // Flips the agreement flag and swaps the background to match; makeSure passes the flag to
        // checkInput.
        if (agreed) {
            agreed = !agreed;
            bt_blue.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
        } else {
            agreed = !agreed;
            bt_blue.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_checked));
        }

    }

    @OnClick(R.id.rl_select_relationship)
    public void showRelationship() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("本人");
        arrayList.add("配偶");
        arrayList.add("子女");
        arrayList.add("父母");
        arrayList.add("其他");
        showListChoiceDialog("被保人是投保人的", arrayList, GravityEnum.CENTER, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // 两个EditText值比较处理
                relationCode = which + "";
                etSelect.setText(text);
                String editTextStr1 = etLicense.getText().toString();
                String editTextStr2 = etLicense2.getText().toString();
                // Choosing 本人 copies the holder's license and name into the insured inputs when
                // those are empty or different. If they already match, it only checks their
                // format.
                if (text.equals("本人")) {
                    if (!TextUtils.isEmpty(editTextStr1)) {
                        if (TextUtils.isEmpty(editTextStr2) || !editTextStr2.equals(editTextStr1)) {
                            etLicense2.setText(editTextStr1);
                        } else {
                            if (!StringUtils.isIdCard(editTextStr2) || !StringUtils.isIdCard(editTextStr1)) {
                                showMsg("请填写正确的身份证号");
                            } else {
                                if (!editTextStr1.equals(editTextStr2)) {
                                    showMsg("请填写相同的身份证号");
                                }
                            }
                        }
                    } else {
                        // An empty holder license yields this prompt, and nothing is copied.
                        showMsg("您输入正确的证件号，如果最后一位为字母，请大写");
                    }
                    editTextStr1 = etName.getText().toString();
                    editTextStr2 = etName2.getText().toString();
                    if (!TextUtils.isEmpty(editTextStr1)) {
                        if (TextUtils.isEmpty(editTextStr2) || !editTextStr2.equals(editTextStr1)) {
                            etName2.setText(editTextStr1);
                        } else {
                            if (!StringUtils.isChineseName(editTextStr2) || !StringUtils.isChineseName(editTextStr1)) {
                                showMsg("姓名请输入有2个以上标准汉字");
                            } else {
                                if (!editTextStr1.equals(editTextStr2)) {
                                    showMsg("请填写相同的姓名");
                                }
                            }
                        }
                    } else {
                        showMsg("请填写您正确的姓名");
                    }
                } else {
                    // Any other relationship clears the insured inputs so they must be entered
                    // separately.
                    etName2.setText("");
                    etLicense2.setText("");
                }
            }
        });
    }

    @OnClick(R.id.bt_make_sure)
    public void makeSure() {
        // Only product "1001" is handled; for any other productId, confirming does nothing.
        if ("1001".equals(productId)) {
            startDate = etStartDate.getText().toString().trim();
            endDate = tvEndDate.getText().toString().trim();
            holderName = etName.getText().toString().trim();
            licenseNo = etLicense.getText().toString().trim();
            holderPhone = etPhone.getText().toString().trim();
            holderEmail = etEmail.getText().toString().trim();
            relationshipText = etSelect.getText().toString().trim();
            insuredName = etName2.getText().toString().trim();
            insuredLicenseNo = etLicense2.getText().toString().trim();
            // Maps the shown label back to its code. A label outside the five choices leaves
            // relationCode at its previous value.
            switch (etSelect.getText().toString()) {
                case "本人":
                    relationCode = "0";
                    break;
                case "配偶":
                    relationCode = "1";
                    break;
                case "子女":
                    relationCode = "2";
                    break;
                case "父母":
                    relationCode = "3";
                    break;
                case "其他":
                    relationCode = "4";
                    break;
            }
            // Validation happens in the presenter; when it passes, the flow continues through
            // toPostOrder2.
            presenter.checkInput(startDate, endDate, holderName, licenseNo, holderPhone, holderEmail, relationshipText,
                    insuredName, insuredLicenseNo, agreed, relationCode);

        }
    }

    @OnClick(R.id.tv_ins_info)
    public void insInfo() {
        // Only shows a toast; no other action is taken.
        showMsg("敬请期待");
    }

    @OnClick(R.id.tv_ins_items)
    public void insItem() {
        // clauseKey is set only in new-order mode, so in the modify modes this click does nothing.
        if (!TextUtils.isEmpty(clauseKey)) {
            showClauseDialog(presenter.getClauseTitles(clauseKey), presenter.getClauseIds(clauseKey));
        }
    }

    /**
     * 显示条款选择对话框
     */
    private void showClauseDialog(final ArrayList<String> itemTitles, final ArrayList<String> itemIds) {
        if (itemTitles.size() > 0) {
            showListChoiceDialog("请选择条款", itemTitles, GravityEnum.CENTER, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    if (itemIds.size() > 0) {
                        // Assumes the ids line up with the titles by position, so the chosen row's
                        // index selects its id.
                        String id = itemIds.get(which);
                        presenter.openClause(ActivityPostCommon.this, id);
                    } else {
                        showToast("未获取到内容，请稍后重试");
                    }
                }
            });
        } else {
            // Shown when the presenter returns no clause titles for this key.
            showToast("未获取到内容，请稍后重试");
        }
    }


}
