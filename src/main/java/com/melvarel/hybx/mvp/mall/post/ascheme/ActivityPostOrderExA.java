/*
 * Drives an order submission screen for an insurance plan. It reads the plan parameters from the
 * launching intent, fills in the start and end dates, price and phone, and lets the user pick a
 * start date within a range. The insured person can be typed by hand, taken from a chosen contact,
 * or taken from the user's own verified identity. Clicks and network results meet in
 * PostOrderPresenter: the activity asks it to load real-name and contact data and to validate
 * input, and it answers through the PostOrderContract callbacks. Those callbacks end in
 * toPostOrder, which turns the form into request arguments, and postOrderSuccess, which opens the
 * payment confirmation screen. The switch state, the two toggle flags and the verified name and
 * card number are shared state, read when the order is submitted.
 */
package com.melvarel.hybx.mvp.mall.post.ascheme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.bean.BeanCommitOrderParams;
import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModuleInsuredInfo;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.linkman.ActivityLinkMan;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.utils.MaskTransformation;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 提交订单页
 */

public class ActivityPostOrderExA extends BaseBarActivity implements PostOrderContract.PostOrderView {
    @BindView(R.id.tv_start_date_data)
    TextView tvStartDateData;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.et_name_data_a)
    EditText etNameData;
    @BindView(R.id.iv_arrow_down_a)
    ImageView ivSelectMan;
    @BindView(R.id.et_license_data_a)
    EditText etLicenseData;
    @BindView(R.id.et_phone_data)
    EditText etPhoneData;
    @BindView(R.id.et_email_data)
    EditText etEmailData;
    @BindView(R.id.bt_add_link_man)
    Button btAddLinkMan;
    @BindView(R.id.bt_agree)
    Button btAgree;
    @BindView(R.id.tv_ins_items)
    TextView tvInsItems;
    @BindView(R.id.tv_customer_know)
    TextView tvCustomerKnow;
    @BindView(R.id.tv_customer_notice)
    TextView tvCustomerNotice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_make_sure)
    Button btMakeSure;
    @BindView(R.id.et_travel)
    EditText etTravel;
    @BindView(R.id.ll_travel)
    LinearLayout llTravel;
    @BindView(R.id.switch_a)
    Switch switchA;
    @BindView(R.id.ll_add_link_man)
    LinearLayout llAddLinkMan;
    @BindView(R.id.ll_taps)
    LinearLayout llTaps;
    private Context context = ActivityPostOrderExA.this;
    /**
     * Read once when the activity is constructed, and reused for every later request.
     */
    private String userId = UserManager.getInstance().getSid();//用户SID
    private BeanCommitOrderParams orderParams; //接收：保险计划Id 保险详情url 保险详情
    /**
     * Sent as saveContacts "1" or "0" in toPostOrder and flipped by the add-contact button.
     */
    private boolean linkManChecked = true; //默认选中添加到联系人
    private boolean agreeChecked = false; //默认不同意投保声明
    private TimePickerView timePicker; //时间选择器
    private PostOrderPresenter orderPresenter;
    /**
     * Also decides saveToInsured in toPostOrder, and whether a loaded contact's phone replaces the
     * user's own phone.
     */
    private boolean useSelfInfo; //默认不使用自己的信息（点击switch of 被保人用自己，否则不能）
    /**
     * startCalendar and endCalendar bound the start-date picker. Both stay at the current time
     * when the plan has no start window.
     */
    private Calendar startCalendar = Calendar.getInstance();//起保日期
    private Calendar endCalendar = Calendar.getInstance();//截止日期
    /**
     * Only the value 1 counts as verified. It is set by getRealNameInfoSuccess.
     */
    private int realNameStatus;//是否实名
    /**
     * realName and cardNumber stay empty unless a real-name response reports status 1.
     */
    private String realName = "";//真实姓名
    private String cardNumber = "";//身份证号

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_post_order_ex_a);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("提交订单");
    }

    @Override
    protected void initData() {
        // initOrderParams must run first. It reads the intent extra that every later step uses,
        // and it builds the picker.
        initOrderParams();
        //Presenter
        orderPresenter = new PostOrderPresenter();
        // Attached before any load call, so that results can reach this view.
        orderPresenter.attachView(this, subscriptions);
        // 3.查询当前用户是否实名
        orderPresenter.loadRealNameInfo(userId, UserManager.getInstance().getToken());
        // 1.证件号以掩码方式显示
        etLicenseData.setTransformationMethod(new MaskTransformation(true));
        // 2.开关切换被保人是否使用本人信息
        switchA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored so that toPostOrder and loadLinkManDetailSuccess see the current switch
                // state.
                useSelfInfo = isChecked;
                // 开启开关
                if (useSelfInfo) {
                    // 1.手机文本换成用户的手机
                    etPhoneData.setEnabled(false);
                    etPhoneData.setText(UserManager.getInstance().getPhone());
                    // 2.如果实名中状态为1： 自动填写名字证件号、文本不可编辑，隐藏选择联系人的图片按钮
                    if (realNameStatus == 1) {
                        etNameData.setText(realName);
                        etLicenseData.setText(cardNumber.toUpperCase());
                        etNameData.setEnabled(false);
                        etLicenseData.setEnabled(false);
                        ivSelectMan.setVisibility(View.GONE);
                        llTaps.setVisibility(View.GONE);
                    } else {
                        // 3.如果实名中状态不为1：文本可编辑；显示选择联系人的图片按钮
                        etNameData.setEnabled(true);
                        etLicenseData.setEnabled(true);
                        ivSelectMan.setVisibility(View.VISIBLE);
                        llTaps.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 关闭开关，文本可编辑，可选联系人
                    etNameData.setEnabled(true);
                    etLicenseData.setEnabled(true);
                    etPhoneData.setEnabled(true);
                    ivSelectMan.setVisibility(View.VISIBLE);
                    llTaps.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initOrderParams() {
        // Precondition: the launching intent must carry a BeanCommitOrderParams under this key,
        // because every later line reads orderParams.
        orderParams = (BeanCommitOrderParams) getIntent().getSerializableExtra("toActivityPostOrderScheme");
        // 1.填写起保日期
        tvStartDateData.setText(DateUtils.formatDate(orderParams.startTime, "yyyy-MM-dd"));
        int validityDay = orderParams.startDay;
        int validityMonth = orderParams.startmonth;
        int validityYear = orderParams.startyear;
        // 默认不显示
        llAddLinkMan.setVisibility(View.GONE);
        // A plan whose start window is all zero gets a fixed start date that cannot be clicked.
        // Otherwise the picker is limited to the range from startTime to startTime plus the
        // window.
        if (validityDay == 0 && validityMonth == 0 && validityYear == 0) {
            tvStartDateData.setHint(null);
            tvStartDateData.setBackground(null);
        } else {
            startCalendar.setTime(orderParams.startTime);
            // The day part is passed as startDay - 1, so startDay 30 passes 29. The end date below
            // uses the same minus-one rule.
            endCalendar.setTime(DateUtils.addYearsMonthsDays(orderParams.startTime, validityYear, validityMonth, validityDay - 1));
            tvStartDateData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // timePicker is built by initTimePicker at the end of initOrderParams, before
                    // any click can arrive.
                    timePicker.show();
                }
            });
        }
        // 2.根据保险期限计算结束日期，
        int rangeDay = orderParams.rangeDay;
        int rangeMonth = orderParams.rangeMonth;
        int rangeYear = orderParams.rangeYear;
        // With rangeDay 1 and zero months and years, 0 days are added, so the end date shown
        // equals the start date.
        Date endDate = DateUtils.addYearsMonthsDays(orderParams.startTime, rangeYear, rangeMonth, rangeDay - 1);
        tvEndDate.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
        // 3.填写被保险人的手机号码
        etPhoneData.setText(UserManager.getInstance().getPhone());
        // 4.是否填写出行人数
        if (!orderParams.travel) {
            llTravel.setVisibility(View.GONE);
        }
        // 6.显示价格
        tvMoney.setText(orderParams.price + "元");

        // Must come after the calendar setup above, because the builder is given startCalendar and
        // endCalendar as its initial date and range.
        initTimePicker();
    }

    //TimePickerView 设置
    private void initTimePicker() {
        // 时间选择器
        timePicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvStartDateData.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                // 选择时间后，修改结束时间
                Date modifyEndDate = DateUtils.addYearsMonthsDays(date, orderParams.rangeYear,
                        orderParams.rangeMonth, orderParams.rangeDay - 1);
                tvEndDate.setText(DateUtils.formatDate(modifyEndDate, "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "") // 年月日时分秒的显示单位
                .isCenterLabel(false)
                .setDividerColor(-12303292)
                .setContentSize(21)
                .setDate(startCalendar)
                .setRangDate(startCalendar, endCalendar).setBackgroundId(16777215)
                .setDecorView((ViewGroup) null)
                .build();
    }

    @OnClick({R.id.iv_arrow_down_a, R.id.bt_add_link_man, R.id.bt_agree, R.id.tv_ins_items, R.id.tv_customer_know, R.id.tv_customer_notice, R.id.bt_make_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 点击选择联系人
            case R.id.iv_arrow_down_a:
                Intent intent = new Intent(context, ActivityLinkMan.class);
                intent.putExtra("postToLinkMan", true);
                // Request code 110 must match the check in onActivityResult.
                startActivityForResult(intent, 110);
                break;
            // 添加到联系人
            case R.id.bt_add_link_man:
                // The drawable chosen is the one for the new state. When linkManChecked is true it
                // shows the plain icon, and the flag then flips to false.
                if (linkManChecked) {
                    btAddLinkMan.setBackgroundResource(R.drawable.icon_bg_link_man);
                } else {
                    btAddLinkMan.setBackgroundResource(R.drawable.icon_bg_link_man_selected);
                }
                linkManChecked = !linkManChecked;
                break;
            // 同意投保声明
            case R.id.bt_agree:
                // Same pattern as the contact toggle: the background set here reflects
                // agreeChecked after the flip below.
                if (agreeChecked) {
                    btAgree.setBackgroundResource(R.drawable.bg_bt_blue_normal);
                } else {
                    btAgree.setBackgroundResource(R.drawable.bg_bt_blue_checked);
                }
                agreeChecked = !agreeChecked;
                break;
            // 保险条款
            case R.id.tv_ins_items:
                String clauseUrl2 = orderParams.clauseUrl;
                // The presenter splits the stored clause string into keys and values. The first
                // value goes in the argument where the customer-notice case passes a URL, and the
                // first key where it passes a title.
                if (clauseUrl2 != null && !TextUtils.isEmpty(clauseUrl2)) {
                    Navigator.openX5WebView(orderPresenter.extractValues(clauseUrl2).get(0), orderPresenter.extractKeys(clauseUrl2).get(0));
                }
                break;
            // 客户须知
            case R.id.tv_customer_know:
                Navigator.openX5WebView(UrlConfig.gaozhiItemsUrl, "客户告知书");
                break;
            // 客户提示
            case R.id.tv_customer_notice:
                String clauseUrl3 = orderParams.insuranceNotice;
                if (clauseUrl3 != null && !TextUtils.isEmpty(clauseUrl3)) {
                    Navigator.openX5WebView(orderPresenter.extractValues(clauseUrl3).get(0), orderPresenter.extractKeys(clauseUrl3).get(0));
                }
                break;
            // 确认支付
            case R.id.bt_make_sure:
                // 校验输入后提交订单
                orderPresenter.validateOrderInput(etNameData.getText().toString(), etLicenseData.getText().toString().toUpperCase(), etPhoneData.getText().toString(), etEmailData.getText().toString(), agreeChecked, orderParams);
                break;

        }
    }

    //接收在保险人选择页面点击的条目
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode:-1   requestCode:110
        if (resultCode == RESULT_OK && requestCode == 110) {
            // If the result carries no extras, nothing is loaded.
            Bundle extras = data.getExtras();
            if (extras != null) {
                String constractId = extras.getString("constractId");
                // 加载联系人详情
                orderPresenter.loadLinkManDetail(userId, constractId);
            }
        }
    }

    /*************** LinkManDetail（网络） ****************/
    @Override
    public void loadLinkManDetailSuccess(ModelLinkManDetail module) {
        // 1.姓名、证件号码、手机/电话、邮箱
        String realName = module.getData().getRealName();
        String cardNumber = module.getData().getCardNumber();
        String phoneNumber = module.getData().getPhoneNumber();
        String email = module.getData().getEmail();
        etNameData.setText(realName);
        etLicenseData.setText(cardNumber.toUpperCase());
        // 如果开启switch，填写用户的手机号，否则填写联系人的手机号
        if (useSelfInfo) {
            etPhoneData.setText(UserManager.getInstance().getPhone());
        } else {
            etPhoneData.setText(phoneNumber);
        }
        etEmailData.setText(email);
        // 2.光标移动到文本末尾处
        etNameData.setSelection(etNameData.getText().length());
        etLicenseData.setSelection(etLicenseData.getText().length());
        etPhoneData.setSelection(etPhoneData.getText().length());
        etEmailData.setSelection(etEmailData.getText().length());
    }


    /*************** PostOrder（网络） ****************/
    @Override
    public void showLoading() {
        // showTransparentLoading is also what toPostOrder uses for its loading state.
        showTransparentLoading();
    }

    @Override
    public void disLoadIng() {
        hideTransparentLoading();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void toPostOrder() {
        String token = UserManager.getInstance().getToken();
        //组装被保险人
        Gson gson = new Gson();
        // Exactly one insured entry is sent, with relation fixed to "1". The list is serialized to
        // a JSON array string for the argument map.
        ModuleInsuredInfo insuredInfo = new ModuleInsuredInfo();
        List<ModuleInsuredInfo> list = new ArrayList<>();
        insuredInfo.setRelation("1");
        insuredInfo.setInsuredCardNumber(etLicenseData.getText().toString().trim().toUpperCase());//被保人：证件号
        insuredInfo.setInsuredName(etNameData.getText().toString()); //被保人：姓名
        // 是否保存到联系人
        if (linkManChecked) {
            insuredInfo.setSaveContacts("1");
        } else {
            insuredInfo.setSaveContacts("0");
        }
        list.add(insuredInfo);
        String insuredInfoArray = gson.toJson(list);// 被保险人 转为Json
        // 是否保存到被保人（用户自己）
        String saveToInsured;
        if (useSelfInfo) {
            saveToInsured = "1";
        } else {
            saveToInsured = "0";
        }
        // buildPostInfoArgs takes positional strings, so argument order matters. The start and end
        // dates are sent as the displayed yyyy-MM-dd text.
        android.support.v4.util.ArrayMap<String, String> postOrderArgs = orderPresenter.buildPostInfoArgs(token,
                orderParams.productNumber,
                orderParams.productId,
                orderParams.planId,
                etNameData.getText().toString().trim(),
                etLicenseData.getText().toString().trim().toUpperCase(),
                etPhoneData.getText().toString().trim(),
                etEmailData.getText().toString().trim(),
                orderParams.price,
                orderParams.purchases,
                orderParams.totalMoney,
                tvStartDateData.getText().toString().trim(),/*根据用户选择*/tvEndDate.getText().toString().trim(),
                orderParams.validityCityCode,
                orderParams.validityCity,
                orderParams.validityMonth,
                etTravel.getText().toString().trim(),
                orderParams.addition,
                insuredInfoArray,
                saveToInsured);
        // postOrderSuccess and postOrderFailed both hide the loading overlay that is shown next.
        orderPresenter.submitPostOrder(userId, postOrderArgs);
        // 加载中状态
        showTransparentLoading();
    }

    @Override
    public void postOrderSuccess(ModulePostOrderV2 module) {
        hideTransparentLoading();
        // The server's code message is shown as a toast even on success, before navigating.
        showMsg(module.getCodeMsg());
        // 去确认支付页
        Bundle bundle = new Bundle();
        bundle.putSerializable("toActivityConfirm2", module.getData());
        // Nothing here finishes this activity, so the form stays on the back stack behind the
        // confirmation screen.
        Navigator.startActivityWithExtras(context, ActivityConfirmOrderV2.class, bundle);
    }

    @Override
    public void postOrderFailed(ModulePostOrderV2 module) {
        hideTransparentLoading();
        // Only the cancel button is labelled, and its callback just dismisses the dialog, so the
        // user stays on the form to edit and retry.
        showAlertDialog(module.getCodeMsg(), "取消", "", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }, null);
    }

    //==========  查询当前用户是否实名 ==================================
    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so that a change in real-name status made while the screen was
        // hidden is picked up. This relies on orderPresenter having been created in initData.
        orderPresenter.loadRealNameInfo(userId, UserManager.getInstance().getToken());
    }

    @Override
    public void getRealNameInfoSuccess(BeanRealInfo module) {
        BeanRealInfo.DataBean data = module.getData();
        realNameStatus = data.getIsRealName();
        // A response that is not verified leaves the earlier realName and cardNumber values in
        // place.
        if (realNameStatus == 1) {
            realName = data.getRealName();
            cardNumber = data.getCardNumber();
        }
    }
}
