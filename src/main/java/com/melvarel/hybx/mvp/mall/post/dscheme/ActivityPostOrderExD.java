/*
 * Collects the policyholder and insured details for one insurance order, checks them through an
 * InsurancePostPresenter and submits the order. The order settings arrive as a
 * BeanCommitOrderParams intent extra, and that object decides which form sections show, the
 * allowed start dates and most submitted values. Each resume fetches the account's real-name data
 * into fields that the same-person switch, the insured-ID watcher and postOrderSuccess all read.
 * The confirm button passes the form text to validateInsurer or validateInsured, and the two
 * toPostOrder methods build the insured JSON and parameter map and submit it. Contact and job
 * pickers return through onActivityResult request codes 120, 200 and 300.
 */
package com.melvarel.hybx.mvp.mall.post.dscheme;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.melvarel.hybx.data.module.ModuleSunshine;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.linkman.ActivityLinkMan;
import com.melvarel.hybx.mvp.mall.dialogFracture.jobselect.ActivityYGjob;
import com.melvarel.hybx.utils.MaskTransformation;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements PostOrderView, so the presenter's results, messages and loading changes come back
 * through the overridden callbacks below.
 */
public class ActivityPostOrderExD extends BaseBarActivity implements PostOrderContract.PostOrderView {

    @BindView(R.id.tv_job_select_toubao) TextView tvJobSelectToubao;
    @BindView(R.id.rl_select_job_toubao) RelativeLayout rlSelectJobToubao;
    @BindView(R.id.et_d_bank_card) EditText etBankCard;
    @BindView(R.id.tv_d_bank) TextView tvBank;
    @BindView(R.id.tv_customer_notice) TextView tvCustomerNotice;
    @BindView(R.id.tv_customer_know) TextView tvCustomerKnow;
    @BindView(R.id.tv_money) TextView tvMoney;
    @BindView(R.id.tv_start_date_data) TextView tvStartDateData;
    @BindView(R.id.tv_end_date) TextView tvEndDate;
    @BindView(R.id.et_license_data_a) EditText etLicenseData;
    @BindView(R.id.et_name_data_a) EditText etNameData;
    @BindView(R.id.et_phone_data) EditText etPhoneData;
    @BindView(R.id.et_email_data) EditText etEmailData;
    @BindView(R.id.bt_make_sure) Button btMakeSure;

    @BindView(R.id.iv_arrow_down_a) ImageView ivArrowDown3;
    @BindView(R.id.iv_arrow_down_b) ImageView ivArrowDown4;
    @BindView(R.id.rl_card_validity_select_job_toubao) RelativeLayout rlCardValidity;

    @BindView(R.id.ll_d_renewal_bank) LinearLayout llRenewalBank;
    @BindView(R.id.ll_d_height_weight) LinearLayout llHeightWeight;
    @BindView(R.id.ll_d_height_weight2) LinearLayout llHeightWeight2;
    @BindView(R.id.ll_choose_renewal_bank) LinearLayout llChooseBank;
    @BindView(R.id.ll_address_contract_fixed) LinearLayout llAddressContractFixed;
    @BindView(R.id.tv_address_contract_fixed) TextView tvAddressContractFixed;
    @BindView(R.id.switch_d) Switch switchButton;
    @BindView(R.id.tv_person) TextView tv_person;

    /**
     * Holds the activity itself, used as the Context for the picker builder and the explicit
     * intents.
     */
    private Context context = ActivityPostOrderExD.this;
    /**
     * Read once when the instance is created, so a session change while this screen is alive is
     * not picked up.
     */
    private String userId = UserManager.getInstance().getSid();
    /**
     * Assigned in initOrderViews from the intent extra; every later handler reads it without a
     * null check.
     */
    private BeanCommitOrderParams orderParams;
    private InsurancePostPresenter presenter;
    private TimePickerView startDatePicker;
    /**
     * Starts true and becomes the SaveContacts value "1" or "0" when the order is built; the
     * link-man button and the insured-ID watcher both change it.
     */
    private boolean saveContact = true;
    /**
     * Toggled by the agree button and passed to both validation calls.
     */
    private boolean agreeChecked = false;
    /**
     * startCalendar and endCalendar both start at the current time and are the picker's initial
     * date and range bounds; they are moved only when the order has a non-zero start offset.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();

    //关系
    @BindView(R.id.item_tv_relation_insured) TextView tvRelationship;
    @BindView(R.id.item_ll_insured_select_relationship) LinearLayout rlSelectRelationship;
    @BindView(R.id.ll_d_insured) LinearLayout llInsured;
    @BindView(R.id.ll_myself) LinearLayout llMyself;

    @BindView(R.id.bt_agree) Button btAgree;
    @BindView(R.id.bt_add_link_man) Button btAddLinkMan;
    @BindView(R.id.tv_save_man) TextView tvSaveMan;
    @BindView(R.id.et_name_data_b) EditText etNameData2;
    @BindView(R.id.et_license_data_b) EditText etLicenseData2;
    /**
     * Defaults to 1, the first relation code; the relation picker or the 18-character ID watcher
     * (codes 6 to 9) replaces it, and it is sent as a string.
     */
    private int relationCode = 1;
    @BindView(R.id.et_d_height) EditText etHeightInsured;
    @BindView(R.id.et_d_weight) EditText etWeightInsured;


    @BindView(R.id.et_write_detailAddress) EditText etWriteDetailAddress;
    @BindView(R.id.et_d_height2) EditText etHeightPolicy;
    @BindView(R.id.et_d_weight2) EditText etWeightPolicy;

    /**
     * Rebuilt from relations each time the relation picker opens.
     */
    private ArrayList<String> relationNames = new ArrayList<>();
    /**
     * Empty until the job screen returns a code through request 300; it is sent as is in the
     * insured entry and the order map.
     */
    private String jobTypeCode = "";
    /**
     * Only the value 1 makes getRealNameInfoSuccess copy the verified name, ID and phone;
     * postOrderSuccess also checks for 0.
     */
    private int realNameStatus;
    private String realName = "";
    private String cardNumber = "";
    private String phoneNumber = "";
    /**
     * Mirrors the same-person switch; it chooses the flag sent by toPostOrderSamePerson and which
     * phone a loaded contact fills in.
     */
    private boolean samePerson;
    private String samePersonFlag = "0";
    /**
     * Stays null until a bank is picked in showBankPicker, and is passed to the order map either
     * way.
     */
    private String bankCode;
    @BindView(R.id.ll_job_toubao) LinearLayout llJobToubao;
    @BindView(R.id.tv_tip) TextView tvTip;
    /**
     * Allowed relation codes for the picker; each code minus one is an index into
     * array_relationship.
     */
    private int[] relations;
    @BindView(R.id.tv_ins_items) TextView tvInsItems;

    @Override protected void initLayout() {
        setContentView(R.layout.activity_post_order_ex_d);
    }

    @Override protected void initViews() {
        titleTextCenter.setText("提交订单");
    }

    /**
     * initOrderViews runs before the presenter exists; that works because the presenter is used
     * only inside listeners that fire later.
     */
    @Override protected void initData() {
        initOrderViews();
        presenter = new InsurancePostPresenter();
        presenter.attach(this, subscriptions);

        // Both ID fields get MaskTransformation(true) for display, while getText still returns the
        // full typed value that validation and submission read.
        etLicenseData.setTransformationMethod(new MaskTransformation(true));
        etLicenseData2.setTransformationMethod(new MaskTransformation(true));
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from contact and job screens, so the
        // real-name fields are refreshed each time before the loading state shows.
        presenter.fetchRealNameInfo(userId, UserManager.getInstance().getToken());
        showLoading();
    }

    /**
     * Reads the order settings and sets up the form from them, then builds the date picker and
     * attaches the switch and the two ID-field watchers.
     */
    private void initOrderViews() {
        // A missing or differently keyed extra leaves orderParams null, and the next line would
        // then throw.
        orderParams = (BeanCommitOrderParams) getIntent().getSerializableExtra("toActivityPostOrderScheme");
        tvStartDateData.setText(DateUtils.formatDate(orderParams.startTime, "yyyy-MM-dd"));

        int startDay = orderParams.startDay;
        int startmonth = orderParams.startmonth;
        int startyear = orderParams.startyear;
        // All three start offsets being zero means a fixed start date: the hint and background go
        // and no click listener is set, so startDatePicker is built but never shown.
        if (startDay == 0 && startmonth == 0 && startyear == 0) {
            tvStartDateData.setHint(null);
            tvStartDateData.setBackground(null);
        } else {
            startCalendar.setTime(orderParams.startTime);
            // The last selectable start day is the start time plus the offsets with one day taken
            // off; for example startyear 0, startmonth 0 and startDay 30 pass 0, 0 and 29 to the
            // helper.
            endCalendar.setTime(DateUtils.addYearsMonthsDays(orderParams.startTime, startyear, startmonth, startDay - 1));

            tvStartDateData.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    startDatePicker.show();
                }
            });
        }

        int rangeDay = orderParams.rangeDay;//起保范围选择的天数
        int rangeMonth = orderParams.rangeMonth;//起保范围选择月
        int rangeYear = orderParams.rangeYear;//起保范围选择的年1
        // The displayed end date uses the range offsets with the same minus-one-day rule;
        // rangeYear 1 with rangeMonth and rangeDay 0 passes 1, 0 and -1.
        Date endDate = DateUtils.addYearsMonthsDays(orderParams.startTime, rangeYear, rangeMonth, rangeDay - 1);
        tvEndDate.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd"));

        // Prefills the account phone; the switch and loaded contacts may overwrite it later.
        etPhoneData.setText(UserManager.getInstance().getPhone());

        if (orderParams.addressContractFixed) {
            llAddressContractFixed.setVisibility(View.VISIBLE);
            tvAddressContractFixed.setText(orderParams.addressContractFixedInfo);
        }
        if (!orderParams.isBank) {
            llRenewalBank.setVisibility(View.GONE);
        }

        // The isSamePerson branch below runs afterwards, so in the separate-insured case it makes
        // this section visible again even when isHeightWeight is false.
        if (!orderParams.isHeightWeight) {
            llHeightWeight.setVisibility(View.GONE);
        }

        // Same-person orders show only the combined section and its height/weight block; otherwise
        // the separate insured section stays and the policyholder-only block is hidden.
        if (orderParams.isSamePerson) {//是否存在同被保人
            llHeightWeight2.setVisibility(View.VISIBLE);
            llInsured.setVisibility(View.GONE);
            tv_person.setText("投被保人信息");
        } else {
            llHeightWeight.setVisibility(View.VISIBLE);
            llMyself.setVisibility(View.GONE);
        }

        // The Chinese end-date text replaces the date computed above; the same flag also turns on
        // automatic relation setting in the ID watcher.
        if (orderParams.isEndDateChinese) {
            tvEndDate.setText(orderParams.endDateChinese);
        }

        tvMoney.setText(orderParams.price + "元");
        relations = orderParams.relation;
        // Without relations from the order, codes 1 to 5 are offered, matching the first five
        // entries of array_relationship.
        if (relations == null || relations.length == 0) {
            relations = new int[] { 1, 2, 3, 4, 5 };//1本人配偶子女父母其他（6.父子 7.母子 8.父女 9.母女） 5其他
        }
        initTimePicker();
        // The switch only changes field state; the order type sent is still chosen by
        // orderParams.isSamePerson when confirming.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                samePerson = isChecked;
                if (samePerson) {
                    // Verified accounts get the name, uppercased ID and phone filled in and
                    // locked, and the contact arrow is hidden. If the real-name response has not
                    // arrived yet, realNameStatus is still 0 and the unverified branch runs.
                    if (realNameStatus == 1) {
                        etNameData.setText(realName);
                        etLicenseData.setText(cardNumber.toUpperCase());
                        etPhoneData.setText(phoneNumber);
                        ivArrowDown3.setVisibility(View.GONE);
                        etNameData.setEnabled(false);
                        etLicenseData.setEnabled(false);
                        etPhoneData.setEnabled(false);
                        tvTip.setVisibility(View.GONE);
                    } else {
                        // Without verification the name and ID stay editable, but the phone is
                        // locked at its current text and the tip is shown.
                        etNameData.setEnabled(true);
                        etLicenseData.setEnabled(true);
                        etPhoneData.setEnabled(false);
                        tvTip.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Turning the switch off unlocks all three fields and restores the contact
                    // arrow, but leaves their text unchanged.
                    ivArrowDown3.setVisibility(View.VISIBLE);
                    etNameData.setEnabled(true);
                    etLicenseData.setEnabled(true);
                    etPhoneData.setEnabled(true);
                    tvTip.setVisibility(View.GONE);
                }
            }
        });

        etLicenseData.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Acts only when the text is exactly 18 characters long; any other length leaves the
            // relationship state as it was.
            @Override public void afterTextChanged(Editable s) {
                String value = s.toString();
                if (value.length() == 18) {
                    // In this mode the relationship is derived rather than picked: the ID's gender
                    // and orderParams.isMan choose the label and code, so "男" with isMan true
                    // gives "父子" and code 6, and "女" with isMan false gives "母女" and code 9.
                    if (orderParams.isEndDateChinese) {
                        rlSelectRelationship.setClickable(false);
                        tvRelationship.setTextColor(Color.parseColor("#5c5c5c"));

                        // If the gender is neither value, the label and code stay as before while
                        // the picker row is still made unclickable.
                        String gender = DateUtils.getGenderFromIdCard(value);
                        if ("男".equals(gender)) {
                            if (orderParams.isMan) {
                                tvRelationship.setText("父子");
                                relationCode = 6;
                            } else {
                                tvRelationship.setText("父女");
                                relationCode = 8;
                            }
                        } else if ("女".equals(gender)) {
                            if (orderParams.isMan) {
                                tvRelationship.setText("母子");
                                relationCode = 7;
                            } else {
                                tvRelationship.setText("母女");
                                relationCode = 9;
                            }
                        }
                    }else{
                        // Outside that mode an 18-character ID just re-enables the relationship
                        // picker.
                        rlSelectRelationship.setClickable(true);
                        tvRelationship.setTextColor(Color.parseColor("#282828"));
                    }
                }
            }
        });

        //当填写的被保人证件号与实名证件号一致时，联系人不再保存
        etLicenseData2.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Compares the insured ID, as typed and without uppercasing, to the verified card
            // number; a match locks the save-contact button and sets saveContact to false.
            @Override public void afterTextChanged(Editable s) {
                String value = s.toString();
                //只有已实名才比较证件号
                if (realNameStatus != 1) {
                    return;
                }

                // Empty or invalid IDs return without changing anything, so the last button state
                // stays until a valid ID is entered.
                if (!TextUtils.isEmpty(value) && ValidationUtils.isIdCard(value)) {
                    if (value.equals(cardNumber)) {
                        btAddLinkMan.setClickable(false);
                        btAddLinkMan.setBackgroundResource(R.drawable.click_disable);
                        tvSaveMan.setTextColor(Color.parseColor("#e6e6e6"));
                        saveContact = false;
                    } else {
                        btAddLinkMan.setClickable(true);
                        btAddLinkMan.setBackgroundResource(R.drawable.icon_bg_link_man_selected);
                        tvSaveMan.setTextColor(Color.parseColor("#8a000000"));
                        saveContact = true;
                    }
                }
            }
        });
    }

    /**
     * Must run after startCalendar and endCalendar are set, because the builder takes them as the
     * start value and the allowed range; only year, month and day columns are shown.
     */
    private void initTimePicker() {
        // On selection, writes the new start date and recomputes the end date with the same
        // rangeYear/rangeMonth/rangeDay - 1 rule used in initOrderViews.
        startDatePicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvStartDateData.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));

                Date endDate = DateUtils.addYearsMonthsDays(date, orderParams.rangeYear, orderParams.rangeMonth,
                        orderParams.rangeDay - 1);
                tvEndDate.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
            }
        })
            .setType(new boolean[] { true, true, true, false, false, false })
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)
            .setDividerColor(Color.DKGRAY)
            .setContentSize(21)
            .setDate(startCalendar)
            .setRangDate(startCalendar, endCalendar)
            .setBackgroundId(0x00FFFFFF)
            .setDecorView((ViewGroup) null)
            .build();
    }

    /**
     * Loading and its dismissal are routed through the base screen states: showTransparentLoading shows
     * loading and hideTransparentLoading clears it.
     */
    @Override public void showLoading() {
        showTransparentLoading();
    }

    /**
     * Presenter-driven counterpart of showLoading; it clears the base-screen loading state.
     */
    @Override public void disLoadIng() {
        hideTransparentLoading();
    }

    @Override public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Clears the loading state shown at submission and opens the payment URL only when the
     * response has data.
     */
    @Override public void postOrderSuccess(ModulePostOrderV2 m) {
        hideTransparentLoading();
        if (m.getData() != null) {
            Navigator.openX5WebView(m.getData().getPayUrl(), "");
        }
        // For a same-person order placed while the account was unverified, the entered name and
        // uppercased ID are sent to the presenter's real-name check.
        if (samePerson && realNameStatus == 0) {
            presenter.checkRealNameStatus(etNameData.getText().toString(),
                etLicenseData.getText().toString().toUpperCase());
        }
    }

    /**
     * Shows the server's code message with one "取消" button that only dismisses the dialog; the
     * form keeps its contents for a retry.
     */
    @Override public void postOrderFailed(ModulePostOrderV2 m) {
        hideTransparentLoading();
        showAlertDialog(m.getCodeMsg(), "取消", "",
            new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }, null);
    }

    /**
     * Any status other than 1 leaves realName, cardNumber and phoneNumber as they were.
     */
    @Override
    public void getRealNameInfoSuccess(BeanRealInfo data) {
        BeanRealInfo.DataBean dataBean = data.getData();
        realNameStatus = dataBean.getIsRealName();
        if (realNameStatus == 1) {
            realName = dataBean.getRealName();
            cardNumber = dataBean.getCardNumber();
            phoneNumber = dataBean.getPhoneNumber();
        }
    }

    /**
     * Shows the message in the same one-button dismiss dialog that postOrderFailed uses.
     */
    @Override public void bmiTip(String msg) {
        showAlertDialog(msg, "取消", "",
            new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }, null);
    }

    /**
     * One handler serves every bound click; the Intent is created on each click but used only by
     * the three cases that start another activity.
     */
    @OnClick({
        R.id.rl_job_type, R.id.tv_ins_items, R.id.bt_make_sure, R.id.bt_add_link_man, R.id.tv_customer_notice,
        R.id.bt_agree, R.id.rl_select_job_toubao, R.id.iv_arrow_down_a, R.id.iv_arrow_down_b,
        R.id.item_ll_insured_select_relationship, R.id.ll_choose_renewal_bank, R.id.tv_customer_know
    }) public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_customer_know:
                Navigator.openX5WebView(UrlConfig.gaozhiItemsUrl,"客户告知书");
                break;

            case R.id.tv_ins_items:

                // Opens the first entry that the presenter parses from clauseUrl, with the first
                // parsed name as the page title.
                String clauseUrlName = orderParams.clauseUrl;
                if (clauseUrlName != null && !TextUtils.isEmpty(clauseUrlName)) {
                    String clauseUrl = presenter.parseValues(clauseUrlName).get(0);
                    String clauseTitle = presenter.parseNames(clauseUrlName).get(0);
                    Navigator.openX5WebView(clauseUrl, clauseTitle);
                }
                break;

            case R.id.bt_make_sure:

                // Nothing is validated or submitted when IntentUtils.isRapidDial returns true.
                if (!IntentUtils.isRapidDial()) {

                    // Same-person orders pass the policyholder fields, the fixed label "本人" and
                    // the policy height/weight. Other orders also pass the relationship text, the
                    // insured name and ID, the insured height/weight and relationCode as a string.
                    if (orderParams.isSamePerson) {
                        presenter.validateInsurer(etNameData.getText().toString().trim(),
                            etLicenseData.getText().toString().trim().toUpperCase(),
                            etPhoneData.getText().toString().trim(),
                            etEmailData.getText().toString().trim(), "本人",
                            tvJobSelectToubao.getText().toString()
                                .trim(), orderParams.addressContractFixedInfo,
                            etWriteDetailAddress.getText().toString().trim(),
                            etHeightPolicy.getText().toString().trim(),
                            etWeightPolicy.getText().toString().trim(), tvBank.getText().toString().trim(),
                            etBankCard.getText().toString().trim(), agreeChecked, "",
                                orderParams.bornDate, orderParams.isMan, orderParams.age);
                    } else {
                        presenter.validateInsured(etNameData.getText().toString().trim(),
                            etLicenseData.getText().toString().trim().toUpperCase(),
                            etPhoneData.getText().toString().trim(),
                            etEmailData.getText().toString().trim(), tvJobSelectToubao.getText().toString().trim(),
                            orderParams.addressContractFixedInfo, etWriteDetailAddress.getText().toString().trim(),
                            tvRelationship.getText()
                                .toString()
                                .trim(), etNameData2.getText().toString().trim(),
                            etLicenseData2.getText().toString().trim().toUpperCase(),
                            etHeightInsured.getText().toString().trim(),
                            etWeightInsured.getText().toString().trim(), tvBank.getText().toString().trim(),
                            etBankCard.getText().toString().trim(), agreeChecked, "", "",
                                orderParams.bornDate, relationCode+"", orderParams.isMan, orderParams.age);
                    }
                }
                break;
            // The new background is chosen from the old value before it is flipped, so the
            // selected look matches the saveContact value after the flip.
            case R.id.bt_add_link_man://勾选保存为联系人
                if (saveContact) {
                    btAddLinkMan.setBackgroundResource(R.drawable.icon_bg_link_man);
                } else {
                    btAddLinkMan.setBackgroundResource(R.drawable.icon_bg_link_man_selected);
                }
                saveContact = !saveContact;
                break;
            case R.id.tv_customer_notice:
                String insuranceNotice = orderParams.insuranceNotice;
                // Navigates only when both parsed lists have at least one entry, then opens the
                // first URL with the first name as title.
                if (insuranceNotice != null && !TextUtils.isEmpty(insuranceNotice)) {
                    ArrayList<String> values = presenter.parseValues(insuranceNotice);
                    ArrayList<String> names = presenter.parseNames(insuranceNotice);
                    if (values != null && values.size() > 0 && names != null && names.size() > 0) {
                        String url = values.get(0);
                        String title = names.get(0);
                        Navigator.openX5WebView(url, title);
                    }
                }
                break;
            // Works like the link-man toggle: the background is chosen from the old value, then
            // agreeChecked flips.
            case R.id.bt_agree://同意
                if (agreeChecked) {
                    btAgree.setBackgroundResource(R.drawable.bg_bt_blue_normal);
                } else {
                    btAgree.setBackgroundResource(R.drawable.bg_bt_blue_checked);
                }
                agreeChecked = !agreeChecked;
                break;
            case R.id.ll_choose_renewal_bank:
                showBankPicker();
                break;
            // Request code 300 brings back jobTypeDetailName and jobTypeDetailCode; the product id
            // is passed so the job screen can use it.
            case R.id.rl_select_job_toubao: //职业选择
                intent.setClass(context, ActivityYGjob.class);
                intent.putExtra("postToJobTypeDetail", orderParams.productId);
                startActivityForResult(intent, 300);
                break;
            // Opens the same contact screen with the same extra as the insured arrow; only request
            // code 120 routes the result to the policyholder fields.
            case R.id.iv_arrow_down_a://选择本人联系人
                intent.setClass(context, ActivityLinkMan.class);
                intent.putExtra("postToLinkMan", true);
                startActivityForResult(intent, 120);
                break;
            // Request code 200 sends the chosen contact to the insured name and ID fields.
            case R.id.iv_arrow_down_b: //选择被保人联系人
                intent.setClass(context, ActivityLinkMan.class);
                intent.putExtra("postToLinkMan", true);
                startActivityForResult(intent, 200);
                break;

            case R.id.item_ll_insured_select_relationship:
                showRelationPicker();
                break;
            default:
                break;
        }
    }

    //续保银行选择
    private void showBankPicker() {
        List<String> bankNames = ModuleSunshine.getBankName();
        List<String> bankCodes = ModuleSunshine.getBankCode();
        showListChoiceDialog("请选择续保银行", (ArrayList<String>) bankNames,
            GravityEnum.CENTER, new MaterialDialog.ListCallback() {
                @Override public void onSelection(MaterialDialog dialog, View itemView, int position,
                    CharSequence text) {
                    tvBank.setText(text);
                    bankCode = bankCodes.get(position);
                }
            });
    }

    /**
     * A valid policyholder ID is required before any choice is offered; otherwise only a toast is
     * shown.
     */
    private void showRelationPicker() {
        String licenseData = etLicenseData.getText().toString().trim().toUpperCase();
        if (!ValidationUtils.isIdCard(licenseData)) {
            showMsg("请填写正确的投保人证件信息");
            return;
        }
        relationNames.clear();

        String[] relationshipArray = getResources().getStringArray(R.array.array_relationship);
        // Each code maps to string-array index code minus one; for relations {1, 3} the items are
        // entries 0 and 2, and tapping position 1 sets relationCode to 3.
        for (int i = 0; i < relations.length; i++) {
            relationNames.add(relationshipArray[relations[i] - 1]);
        }

        showMultiChoiceDialog(relationNames,
            GravityEnum.CENTER, new MaterialDialog.ListCallback() {
                @Override public void onSelection(MaterialDialog dialog, View itemView, int position,
                    CharSequence text) {
                    tvRelationship.setText(text);
                    relationCode = relations[position];
                }
            }, "", "取消", null, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
    }

    /**
     * Non-OK results are ignored. The three request codes each read their own extras, with the
     * contact id under the key "constractId" exactly as spelled.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 120) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String linkManId = bundle.getString("constractId");
                presenter.loadLinkManDetail(userId, linkManId);
            }
        }

        if (requestCode == 200) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String linkManId = bundle.getString("constractId");
                presenter.loadAssuredLinkManDetail(userId, linkManId);
            }
        }

        if (requestCode == 300) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String jobTypeDetailName = bundle.getString("jobTypeDetailName");
                jobTypeCode = bundle.getString("jobTypeDetailCode");
                tvJobSelectToubao.setText(jobTypeDetailName);
            }
        }
    }

    /**
     * The locals shadow the fields of the same names, so the verified real-name values stay
     * unchanged. In same-person mode the account phone is kept instead of the contact's.
     */
    @Override public void loadLinkManDetailSuccess(ModelLinkManDetail m) {
        String realName = m.getData().getRealName();
        String cardNumber = m.getData().getCardNumber();
        String phoneNumber = m.getData().getPhoneNumber();
        String e_mail = m.getData().getEmail();

        etNameData.setText(realName);
        etLicenseData.setText(cardNumber.toUpperCase());
        if (samePerson) {
            etPhoneData.setText(UserManager.getInstance().getPhone());
        } else {
            etPhoneData.setText(phoneNumber);
        }
        etEmailData.setText(e_mail);

        // Moves each cursor to the end of the text just set.
        etNameData.setSelection(etNameData.getText().length());
        etLicenseData.setSelection(etLicenseData.getText().length());
        etPhoneData.setSelection(etPhoneData.getText().length());
        etEmailData.setSelection(etEmailData.getText().length());
    }

    /**
     * Fills only the insured name and uppercased ID; the setText call also fires the insured-ID
     * watcher, which may lock saving the contact.
     */
    @Override
    public void loadLinkManDetailSuccessAssured(ModelLinkManDetail m) {
        String realNameAssured = m.getData().getRealName();
        String cardNumberAssured = m.getData().getCardNumber();
        etNameData2.setText(realNameAssured);
        etLicenseData2.setText(cardNumberAssured.toUpperCase());
    }

    //如果同投被保人
    @Override public void toPostOrderSamePerson() {
        String token = UserManager.getInstance().getToken();
        Gson gson = new Gson();
        ModuleInsuredInfo moduleInsuredInfo = new ModuleInsuredInfo();
        List<ModuleInsuredInfo> list = new ArrayList<>();
        moduleInsuredInfo.setRelation("1");//同投被保人都本人
        moduleInsuredInfo.setInsuredName(etNameData.getText().toString());
        moduleInsuredInfo.setInsuredCardNumber(etLicenseData.getText().toString().toUpperCase());
        moduleInsuredInfo.setInsuredCardType("1");
        moduleInsuredInfo.setAddress(etWriteDetailAddress.getText().toString().trim());
        moduleInsuredInfo.setJobType(jobTypeCode);
        moduleInsuredInfo.setProvinceCode(orderParams.addressProcinceCode);
        moduleInsuredInfo.setCityCode(orderParams.addressCityCode);
        moduleInsuredInfo.setCountyCode(orderParams.addressDistrictCode);
        moduleInsuredInfo.setHeight(etHeightPolicy.getText().toString().trim());
        moduleInsuredInfo.setWeight(etWeightPolicy.getText().toString().trim());
        if (saveContact) {
            moduleInsuredInfo.setSaveContacts("1");//保存联系人
        } else {
            moduleInsuredInfo.setSaveContacts("0");//不保存联系人
        }
        list.add(moduleInsuredInfo);
        String insuredJson = gson.toJson(list);

        if (samePerson) {
            samePersonFlag = "1";
        } else {
            samePersonFlag = "0";
        }

        // buildPostOrderParams takes its values by position, so the empty strings hold unused
        // slots and the order must match the presenter's parameter list; orderParams.price fills
        // two of the slots.
        ArrayMap<String, String> mapData = presenter.buildPostOrderParams(token,
            orderParams.productNumber,//产品大数
            orderParams.productId,//产品小数
            orderParams.planId,//提交计划编号
            etNameData.getText().toString().trim(),//投保人姓名
            etLicenseData.getText().toString().trim().toUpperCase(),//投保人证件号
            etPhoneData.getText().toString().trim(),//手机号码
            etEmailData.getText().toString().trim(),//电子邮箱
            orderParams.price,//单价
            orderParams.purchases,//购买期
            orderParams.totalMoney,//总价
            tvStartDateData.getText().toString(),//起保日期
            "",
            orderParams.validityCityCode,//缴费城市的地区编号
            orderParams.validityCity,//城市名称
            orderParams.validityMonth,//缴费月份
            "",
            orderParams.addition,
            "",

            etWriteDetailAddress.getText().toString().trim(),//详细地址
            orderParams.addressProcinceCode,//省直辖市编码
            orderParams.addressCityCode,//市编码
            orderParams.addressDistrictCode,//县或区编码
            jobTypeCode,//职业类型编码

            etBankCard.getText().toString().trim(),//银行卡号
            bankCode,//续保银行编码
            orderParams.coverage,
            orderParams.isAdd,//是否有包含附加险
            orderParams.coverageAdd,
            orderParams.coverageAddEx,

            orderParams.paymentMethod,//缴费方式
            orderParams.mainPremium,//主险保费
            orderParams.addPremium,//附险保费
            orderParams.addPremiumEx,
            orderParams.price,
            insuredJson,
            samePersonFlag);
        presenter.submitPostOrder(userId, mapData);
        // Shows the loading state until postOrderSuccess or postOrderFailed calls hideTransparentLoading.
        showTransparentLoading();
    }

    //如果没有同投被保人
    @Override public void toPostOrderNoSamePerson() {
        // Builds the insured entry from the separate insured fields, with the relation from
        // relationCode and insured height/weight. The same-person flag is always "0" here,
        // whatever the switch shows.
        String token = UserManager.getInstance().getToken();
        Gson gson = new Gson();
        ModuleInsuredInfo moduleInsuredInfo = new ModuleInsuredInfo();
        List<ModuleInsuredInfo> list = new ArrayList<>();
        moduleInsuredInfo.setRelation("" + relationCode);
        moduleInsuredInfo.setInsuredName(etNameData2.getText().toString());
        moduleInsuredInfo.setInsuredCardNumber(etLicenseData2.getText().toString().toUpperCase());
        moduleInsuredInfo.setInsuredCardType("1");
        moduleInsuredInfo.setAddress(etWriteDetailAddress.getText().toString().trim());
        moduleInsuredInfo.setJobType(jobTypeCode);
        moduleInsuredInfo.setProvinceCode(orderParams.addressProcinceCode);
        moduleInsuredInfo.setCityCode(orderParams.addressCityCode);
        moduleInsuredInfo.setCountyCode(orderParams.addressDistrictCode);
        moduleInsuredInfo.setHeight(etHeightInsured.getText().toString().trim());
        moduleInsuredInfo.setWeight(etWeightInsured.getText().toString().trim());
        if (saveContact) {
            moduleInsuredInfo.setSaveContacts("1");//保存联系人
        } else {
            moduleInsuredInfo.setSaveContacts("0");//不保存联系人
        }
        list.add(moduleInsuredInfo);
        String insuredJson = gson.toJson(list);

        // Same positional argument list as toPostOrderSamePerson; only the insured JSON and the
        // literal final flag differ.
        ArrayMap<String, String> mapData = presenter.buildPostOrderParams(token,
            orderParams.productNumber,//产品大数
            orderParams.productId,//产品小数
            orderParams.planId,//提交计划编号
            etNameData.getText().toString().trim(),//投保人姓名
            etLicenseData.getText().toString().trim().toUpperCase(),//投保人证件号
            etPhoneData.getText().toString().trim(),//手机号码
            etEmailData.getText().toString().trim(),//电子邮箱
            orderParams.price,//单价
            orderParams.purchases,//购买期
            orderParams.totalMoney,//总价
            tvStartDateData.getText().toString(),//起保日期
            "",
            orderParams.validityCityCode,//缴费城市的地区编号
            orderParams.validityCity,//城市名称
            orderParams.validityMonth,//缴费月份
            "",
            orderParams.addition,
            "",

            etWriteDetailAddress.getText().toString().trim(),//详细地址
            orderParams.addressProcinceCode,//省直辖市编码
            orderParams.addressCityCode,//市编码
            orderParams.addressDistrictCode,//县或区编码
            jobTypeCode,//职业类型编码

            etBankCard.getText().toString().trim(),//银行卡号
            bankCode,//续保银行编码
            orderParams.coverage,
            orderParams.isAdd,//是否有包含附加险
            orderParams.coverageAdd,
            orderParams.coverageAddEx,

            orderParams.paymentMethod,//缴费方式
            orderParams.mainPremium,//主险保费
            orderParams.addPremium,//附险保费
            orderParams.addPremiumEx,
            orderParams.price,
            insuredJson,
            "0");
        presenter.submitPostOrder(userId, mapData);
        showTransparentLoading();
    }
}
