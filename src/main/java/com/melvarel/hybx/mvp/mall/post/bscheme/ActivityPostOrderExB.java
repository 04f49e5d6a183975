/*
 * Presents an insurance order form for a product described by a BeanCommitOrderParams extra, with
 * a policyholder section and a separate insured section; switchB lets the holder also be the
 * insured, which hides the insured section and shows the holder's own job and address rows.
 * Pickers, the relation dialog and request-coded child activities (120 holder contact, 200 insured
 * contact, 300 job) fill the fields. The confirm button passes every field to
 * InsurancePostPresenter.validateOrderForm, and toPostOrder builds and submits the request. The
 * switch handler, the card-number watcher and the relation dialog read real-name data that
 * onResume loads through the presenter, along with the shared isSelfInsured, saveContacts and
 * orderParams state.
 */
package com.melvarel.hybx.mvp.mall.post.bscheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import com.bigkoo.pickerview.OptionsPickerView;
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
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.linkman.ActivityLinkMan;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.mvp.mall.dialogFracture.jobselect.ActivityJobSelect;
import com.melvarel.hybx.utils.AreaDataLoader;
import com.melvarel.hybx.utils.MaskTransformation;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityPostOrderExB extends BaseBarActivity implements PostOrderContract.PostOrderView {
    @BindView(R.id.tv_ins_items)
    TextView tvInsItems;
    @BindView(R.id.tv_customer_know)
    TextView tvCustomerKnow;
    @BindView(R.id.ll_taps)
    LinearLayout llTaps;
    @BindView(R.id.et_name_data_a)
    EditText etNameData;
    @BindView(R.id.et_license_data_a)
    EditText etLicenseData;
    @BindView(R.id.et_phone_data)
    EditText etPhoneData;
    @BindView(R.id.et_email_data)
    EditText etEmailData;
    @BindView(R.id.tv_job_select_a)
    TextView tvJobSelectA;
    @BindView(R.id.rl_select_job_a)
    RelativeLayout rlSelectJobA;

    @BindView(R.id.rl_select_address_a)
    RelativeLayout rlSelectAddressA;
    @BindView(R.id.tv_address_contract_a)
    TextView tvAddressContractA;
    @BindView(R.id.et_write_detailAddress_a)
    EditText etWriteDetailAddressA;

    @BindView(R.id.item_ll_insured_select_relationship)
    LinearLayout rlSelectRelationship;
    @BindView(R.id.item_tv_relation_insured)
    TextView tvRelationship;
    @BindView(R.id.et_name_data_b)
    EditText etNameData2;
    @BindView(R.id.et_license_data_b)
    EditText etLicenseData2;

    @BindView(R.id.ll_address_contract)
    LinearLayout llAddressContract;
    @BindView(R.id.ll_address_detail)
    LinearLayout llAddressDetail;
    @BindView(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;
    @BindView(R.id.tv_address_contract)
    TextView tvAddressContract;
    @BindView(R.id.et_write_detailAddress)
    EditText etWriteDetailAddress;
    @BindView(R.id.bt_add_link_man)
    Button btAddLinkMan;
    @BindView(R.id.tv_save_man)
    TextView tvSaveMan;
    @BindView(R.id.tv_customer_notice)
    TextView tvCustomerNotice;
    @BindView(R.id.bt_agree)
    Button btAgree;
    @BindView(R.id.bt_make_sure)
    Button btMakeSure;

    @BindView(R.id.tv_start_date_data)
    TextView tvStartDateData;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.iv_arrow_down_a)
    ImageView ivArrowDown3;
    @BindView(R.id.iv_arrow_down_b)
    ImageView ivArrowDown4;
    @BindView(R.id.ll_travel)
    LinearLayout llTravel;

    @BindView(R.id.ll_job_a)
    LinearLayout llJobA;
    @BindView(R.id.ll_man_b)
    LinearLayout llManB;
    @BindView(R.id.ll_address_contract_a)
    LinearLayout llAddressContractA;
    @BindView(R.id.ll_address_detail_a)
    LinearLayout llAddressDetailA;
    @BindView(R.id.tv_man_a)
    TextView tvManA;
    @BindView(R.id.et_travel)
    EditText etTravel;

    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.rl_select_job)
    RelativeLayout rlSelectJob;
    @BindView(R.id.tv_job_select)
    TextView tvJobSelect;

    @BindView(R.id.rl_love_shebao)
    RelativeLayout rlLoveSheBao;
    @BindView(R.id.bt_order_no_shebao)
    Button btNoSheBao;
    @BindView(R.id.bt_order_have_shebao)
    Button btHaveSheBao;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.switch_b)
    Switch switchB;
    @BindView(R.id.tv_myself)
    TextView tvSelf;

    /**
     * Read from the intent in initOrderData; the social-security buttons later change its
     * selectSheBao, price and totalMoney, and toPostOrder sends those values.
     */
    private BeanCommitOrderParams orderParams;
    private Context context = this;
    private InsurancePostPresenter orderPresenter;

    /**
     * Read once when the activity is constructed and reused for every presenter call, so a later
     * change of account is not picked up here.
     */
    private String userId = UserManager.getInstance().getSid();

    /**
     * Sent as "1"/"0" only when the holder is not the insured. It is toggled by bt_add_link_man
     * and forced to false by the card watcher when the insured card equals the verified card.
     */
    private boolean saveContacts = true;
    /**
     * Toggled by bt_agree and passed to validateOrderForm.
     */
    private boolean agreed = false;

    /**
     * Built in initTimePicker; clicks on the start date open it only when the product gives a
     * start window.
     */
    private TimePickerView timePicker;
    /**
     * startCalendar and endCalendar bound the picker's selectable range; both stay at the current
     * time when no start window is given.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    private OptionsPickerView addressPicker;

    /**
     * Relation code for the insured person: it starts from orderParams.postRelation and becomes
     * relations[position] when a dialog entry is picked.
     */
    private int postRelation = 1;
    /**
     * Parallel to relations: entry i is the display name for code relations[i], so a dialog
     * position maps straight to a code.
     */
    private ArrayList<String> relationNames = new ArrayList<>();
    private int relations[];

    /**
     * Set from the job-selection result (request 300) and sent for whichever section is the
     * insured.
     */
    private String jobCode = "";

    /**
     * Mirrors switchB; decides which section's fields become the insured entry and which address
     * label the picker fills.
     */
    private boolean isSelfInsured = false;

    /**
     * Only the value 1 is acted on: the three strings below are then filled by
     * getRealNameInfoSuccess and used to prefill and lock the holder fields.
     */
    private int realNameStatus;
    private String realName = "";
    private String cardNumber = "";
    private String phoneNumber = "";

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_post_order_ex_b);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("提交订单");
    }

    @Override
    protected void initData() {
        // Runs before the presenter is created; it reads the intent, sets up the form and builds
        // the time picker, and none of that uses orderPresenter.
        initOrderData();
        orderPresenter = new InsurancePostPresenter();
        orderPresenter.attach(this, subscriptions);
        // Both ID-card fields get a MaskTransformation, which changes how the number is displayed,
        // not the stored text.
        etLicenseData.setTransformationMethod(new MaskTransformation(true));
        etLicenseData2.setTransformationMethod(new MaskTransformation(true));
        switchB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The self-insured state depends on real-name data loaded asynchronously from
                // onResume; if the switch is turned on before that response, realNameStatus is
                // still 0 and the fields stay editable.
                isSelfInsured = isChecked;
                if (isSelfInsured) {
                    etPhoneData.setEnabled(false);
                    // The account phone is written first; when real-name data is present it is
                    // overwritten by the verified phone a few lines below.
                    etPhoneData.setText(UserManager.getInstance().getPhone());
                    tvManA.setText("投被保人信息");
                    llManB.setVisibility(View.GONE);
                    // A verified user gets name and card filled and locked, and the contact-list
                    // arrow and the llTaps row are hidden, since these values come from the
                    // verification.
                    if (realNameStatus == 1) {
                        etNameData.setText(realName);
                        etLicenseData.setText(cardNumber.toUpperCase());
                        etPhoneData.setText(phoneNumber);
                        etNameData.setEnabled(false);
                        etLicenseData.setEnabled(false);
                        ivArrowDown3.setVisibility(View.GONE);
                        llTaps.setVisibility(View.GONE);
                    } else {
                        etNameData.setEnabled(true);
                        etLicenseData.setEnabled(true);
                        ivArrowDown3.setVisibility(View.VISIBLE);
                        llTaps.setVisibility(View.VISIBLE);
                    }
                    // The holder's job and address rows appear only for products that ask for
                    // them, matching the flags that hid the insured-section rows in initOrderData.
                    if (orderParams.job) {
                        llJobA.setVisibility(View.VISIBLE);
                    }
                    if (orderParams.addressContract) {
                        llAddressContractA.setVisibility(View.VISIBLE);
                    }
                    if (orderParams.addressDetail) {
                        llAddressDetailA.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Turning the switch off shows the insured section again, hides the holder's
                    // job and address rows and unlocks all holder fields, but it leaves any text
                    // already filled in.
                    tvManA.setText("投保人信息");
                    llManB.setVisibility(View.VISIBLE);
                    llJobA.setVisibility(View.GONE);
                    llAddressContractA.setVisibility(View.GONE);
                    llAddressDetailA.setVisibility(View.GONE);
                    etNameData.setEnabled(true);
                    etLicenseData.setEnabled(true);
                    etPhoneData.setEnabled(true);
                    llTaps.setVisibility(View.GONE);
                    ivArrowDown3.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initOrderData() {
        // The product and pricing settings come from this extra; a missing extra would leave
        // orderParams null and fail on the next line.
        orderParams = (BeanCommitOrderParams) getIntent().getSerializableExtra("toActivityPostOrderScheme");

        //起保时间
        String startDate = DateUtils.formatDate(orderParams.startTime, "yyyy-MM-dd");
        tvStartDateData.setText(startDate);

        tvRelationship.setText(orderParams.relationName);
        postRelation = orderParams.postRelation;
        int day = orderParams.startDay;
        int month = orderParams.startmonth;
        int year = orderParams.startyear;

        if (orderParams.hideSwitch) {
            switchB.setVisibility(View.GONE);
            tvSelf.setVisibility(View.GONE);
        }

        // All-zero start offsets mean the start date is fixed: the field loses its hint and
        // background and gets no click listener, so the picker is never shown.
        if (day == 0 && month == 0 && year == 0) {
            tvStartDateData.setHint(null);
            tvStartDateData.setBackground(null);
        } else {
            startCalendar.setTime(orderParams.startTime);
            Date startTime = orderParams.startTime;
            // The end of the selectable window is the start plus the given years and months and
            // one day fewer than startDay; for example startDay 30 with zero years and months
            // passes 29 days, so the window covers 30 days counting the start day.
            endCalendar.setTime(DateUtils.addYearsMonthsDays(startTime, year, month, day - 1));
            //起保时间选择
            tvStartDateData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePicker.show();
                }
            });
        }
        //保险期限
        int insDay = orderParams.rangeDay;
        int insMonth = orderParams.rangeMonth;
        int insYear = orderParams.rangeYear;
        // The policy end uses the same rule: rangeYear 1 with zero months and days passes (1, 0,
        // -1), so the term ends one day before the same date a year later. initTimePicker repeats
        // this when a new start is picked.
        Date endDate = DateUtils.addYearsMonthsDays(orderParams.startTime, insYear, insMonth, insDay - 1);
        String terminalDate = DateUtils.formatDate(endDate, "yyyy-MM-dd");
        tvEndDate.setText(terminalDate);

        //设置手机号
        String userPhone = UserManager.getInstance().getPhone();
        // The phone defaults to the account phone; a picked holder contact or the self-insured
        // switch can replace it.
        etPhoneData.setText(userPhone);

        if (!orderParams.job) {
            llJob.setVisibility(View.GONE);
        }

        if (!orderParams.addressContract) {
            llAddressContract.setVisibility(View.GONE);
        }

        if (!orderParams.addressDetail) {
            llAddressDetail.setVisibility(View.GONE);
        }

        if (!orderParams.travel) {
            llTravel.setVisibility(View.GONE);
        }

        if (!orderParams.isSheBao) {
            rlLoveSheBao.setVisibility(View.GONE);
        }

        // Styles the two social-security buttons to match the preselected choice; the click
        // handlers below keep this styling, the price and selectSheBao in step.
        if (orderParams.selectSheBao) {
            btNoSheBao.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btNoSheBao.setTextColor(getResources().getColor(R.color.black_33));
            btHaveSheBao.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btHaveSheBao.setTextColor(getResources().getColor(R.color.blue_3e));
        } else {
            btHaveSheBao.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btHaveSheBao.setTextColor(getResources().getColor(R.color.black_33));
            btNoSheBao.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btNoSheBao.setTextColor(getResources().getColor(R.color.blue_3e));
        }

        tvMoney.setText(orderParams.price+"元");

        // An empty or missing list falls back to codes 1 to 5. Each code must lie between 1 and
        // the resource array's length, because code c reads entry c - 1 (code 1 is the first
        // name).
        relations = orderParams.relation;
        if (relations == null || relations.length == 0) {
            relations = new int[]{1, 2, 3, 4, 5};
        }
        String[] relationArray = context.getResources().getStringArray(R.array.array_relationship);
        for (int i = 0; i < relations.length; i++) {
            relationNames.add(relationArray[relations[i] - 1]);
        }
        // Must run after startCalendar and endCalendar are set above, because the picker copies
        // them as its initial date and range.
        initTimePicker();
        etLicenseData2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the insured card typed in exactly matches the verified card, saving the
                // person as a contact is switched off and the button is disabled; any other text
                // re-enables it. The comparison is an exact string match.
                if (realNameStatus == 1) {
                    if (s.toString().equals(cardNumber)) {
                        btAddLinkMan.setClickable(false);
                        btAddLinkMan.setBackgroundResource(R.drawable.click_disable);
                        tvSaveMan.setTextColor(Color.parseColor("#e6e6e6"));
                        saveContacts = false;
                    } else {
                        btAddLinkMan.setClickable(true);
                        btAddLinkMan.setBackgroundResource(R.drawable.icon_bg_link_man_selected);
                        tvSaveMan.setTextColor(Color.parseColor("#8a000000"));
                        saveContacts = true;
                    }
                }
            }
        });
    }

    private void initTimePicker() {
        // Selecting a start date rewrites both the start text and the end text, using the range
        // offsets with the day count less one, as in initOrderData.
        timePicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //根据选择的 时间 设置显示的时间
                String timeStr = DateUtils.formatDate(date, "yyyy-MM-dd");
                tvStartDateData.setText(timeStr);
                Date terminalDate = DateUtils.addYearsMonthsDays(
                        date,
                        orderParams.rangeYear,
                        orderParams.rangeMonth,
                        orderParams.rangeDay - 1);
                String t = DateUtils.formatDate(terminalDate, "yyyy-MM-dd");
                tvEndDate.setText(t);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(startCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setBackgroundId(0xFFFFFF)
                .setDecorView((ViewGroup) null)
                .build();
    }

    @Override
    public void showLoading() {
        showTransparentLoading();
    }

    @Override
    public void disLoadIng() {
        hideLoading();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void toPostOrder() {
        String token = UserManager.getInstance().getToken();
        Gson gson = new Gson();
        ModuleInsuredInfo item = new ModuleInsuredInfo();
        List<ModuleInsuredInfo> insuredForms = new ArrayList<>();
        if (!isSelfInsured) {
            item.setRelation(postRelation + "");
            item.setInsuredName(etNameData2.getText().toString());
            item.setInsuredCardNumber(etLicenseData2.getText().toString().toUpperCase());
            item.setJobType(jobCode);
            item.setAddress(tvAddressContract.getText().toString() + etWriteDetailAddress.getText().toString());
        } else {
            item.setRelation("1");
            item.setInsuredName(etNameData.getText().toString());
            item.setInsuredCardNumber(etLicenseData.getText().toString().toUpperCase());
            item.setJobType(jobCode);
            item.setAddress(tvAddressContractA.getText().toString() + etWriteDetailAddressA.getText().toString());
        }
        if (orderParams.selectSheBao) {
            item.setShebao("1");
        } else {
            item.setShebao("0");
        }
        // The save-contact flag is always "1" when self-insured; only a separate insured person
        // follows the saveContacts toggle.
        if (!isSelfInsured) {
            if (saveContacts) {
                item.setSaveContacts("1");
            } else {
                item.setSaveContacts("0");
            }
        } else {
            item.setSaveContacts("1");
        }
        insuredForms.add(item);
        // The single insured entry is sent as a one-element JSON array, while the holder fields
        // are passed individually and trimmed, and the card is uppercased.
        String formsJsonStr = gson.toJson(insuredForms);
        String isSelf = isSelfInsured ? "1" : "0";
        android.support.v4.util.ArrayMap body = orderPresenter.buildOrderParams(
                token,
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
                tvStartDateData.getText().toString(),
                tvEndDate.getText().toString(),
                orderParams.validityCityCode,
                orderParams.validityCity,
                orderParams.validityMonth,
                etTravel.getText().toString().trim(),
                orderParams.addition,
                "1",
                formsJsonStr,
                isSelf);
        Log.e("TAG", "toPostOrder");
        // The loading overlay is shown after the request is handed to the presenter; both result
        // callbacks hide it.
        orderPresenter.submitOrder(userId, body);
        showLoading();
    }

    @Override
    public void postOrderSuccess(ModulePostOrderV2 order) {
        hideLoading();
        showMsg(order.getCodeMsg());
        Bundle bundle = new Bundle();
        // The returned order data is handed on to the confirm screen under this key.
        bundle.putSerializable("toActivityConfirm2", order.getData());
        Navigator.startActivityWithExtras(context, ActivityConfirmOrderV2.class, bundle);
    }

    @Override
    public void postOrderFailed(ModulePostOrderV2 order) {
        hideLoading();
        // A failure shows the server's message in a dialog whose only action dismisses it; the
        // form stays as filled so the user can retry.
        showAlertDialog(order.getCodeMsg(), "取消", "", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }, null);
    }

    @OnClick({R.id.tv_ins_items, R.id.tv_customer_know, R.id.bt_make_sure, R.id.rl_select_job_a, R.id.rl_select_job, R.id.rl_select_address, R.id.rl_select_address_a, R.id.bt_add_link_man,
            R.id.tv_customer_notice, R.id.bt_agree, R.id.iv_arrow_down_a, R.id.iv_arrow_down_b, R.id.item_ll_insured_select_relationship, R.id.bt_order_have_shebao,
            R.id.bt_order_no_shebao})
    public void onViewClicked(View view) {
        // One Intent is created per click and used only by the cases that start a child activity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_ins_items: {
                // The clause setting holds keyed entries; the presenter splits it into parallel
                // lists of URLs and titles and only the first pair is opened.
                String clauseFileUrl = orderParams.clauseUrl;
                if (clauseFileUrl != null && !TextUtils.isEmpty(clauseFileUrl)) {
                    ArrayList<String> clauseUrls = orderPresenter.extractValues(clauseFileUrl);
                    ArrayList<String> clauseTitles = orderPresenter.extractKeys(clauseFileUrl);
                    Navigator.openX5WebView(clauseUrls.get(0), clauseTitles.get(0));
                }
                break;
            }
            case R.id.tv_customer_know:
                Navigator.openX5WebView(UrlConfig.gaozhiItemsUrl, "客户告知书");
                break;
            case R.id.bt_make_sure:
                // Validation runs only when isRapidDial returns false. It receives both sections'
                // values and the self-insured flag, and the presenter chooses which ones apply.
                if (!IntentUtils.isRapidDial()) {
                    orderPresenter.validateOrderForm(isSelfInsured,
                            etNameData.getText().toString().trim(),
                            etLicenseData.getText().toString().trim().toUpperCase(),
                            etPhoneData.getText().toString().trim(),
                            etEmailData.getText().toString().trim(),
                            tvJobSelectA.getText().toString().trim(),
                            tvAddressContractA.getText().toString().trim(),
                            etWriteDetailAddressA.getText().toString().trim(),
                            tvRelationship.getText().toString().trim(),
                            etNameData2.getText().toString().trim(),
                            etLicenseData2.getText().toString().trim().toUpperCase(),
                            tvJobSelect.getText().toString().trim(),
                            tvAddressContract.getText().toString().trim(),
                            etWriteDetailAddress.getText().toString().trim(),
                            agreed,
                            orderParams);
                }
                break;
            // Both job rows use request 300, and the result writes both job labels, so the choice
            // shows in whichever section is visible.
            case R.id.rl_select_job:
            case R.id.rl_select_job_a:
                intent.setClass(context, ActivityJobSelect.class);
                intent.putExtra("postToJobTypeDetail", orderParams.productId);
                startActivityForResult(intent, 300);
                break;
            case R.id.rl_select_address:
            case R.id.rl_select_address_a:
                // Area data is loaded again on every click and handed to a freshly built picker.
                AreaDataLoader addressLoader = AreaDataLoader.load(this);
                showAddressPicker(addressLoader);
                break;
            case R.id.bt_add_link_man:
                // The background is switched to match the new state before the flag flips: when
                // saving was on it shows the unselected image and saveContacts becomes false.
                if (saveContacts) {
                    btAddLinkMan.setBackgroundResource(R.drawable.icon_bg_link_man);
                } else {
                    btAddLinkMan.setBackgroundResource(R.drawable.icon_bg_link_man_selected);
                }
                saveContacts = !saveContacts;
                break;
            case R.id.tv_customer_notice: {
                String customerNotice = orderParams.insuranceNotice;
                if (customerNotice != null && !TextUtils.isEmpty(customerNotice)) {
                    ArrayList<String> noticeUrls = orderPresenter.extractValues(customerNotice);
                    ArrayList<String> noticeTitles = orderPresenter.extractKeys(customerNotice);
                    // Unlike the clause link, the notice is opened only when both extracted lists
                    // are non-empty.
                    if (noticeUrls != null && noticeUrls.size() > 0 && noticeTitles != null && noticeTitles.size() > 0) {
                        Navigator.openX5WebView(noticeUrls.get(0), noticeTitles.get(0));
                    }
                }
                break;
            }
            case R.id.bt_agree:
                // Same pattern as the contact toggle: the background is set for the new state,
                // then agreed flips.
                if (agreed) {
                    btAgree.setBackgroundResource(R.drawable.bg_bt_blue_normal);
                } else {
                    btAgree.setBackgroundResource(R.drawable.bg_bt_blue_checked);
                }
                agreed = !agreed;
                break;
            // Both arrows open the contact list; the request code (120 for the holder, 200 for the
            // insured) tells onActivityResult which section the chosen contact fills.
            case R.id.iv_arrow_down_a:
                intent.setClass(context, ActivityLinkMan.class);
                intent.putExtra("postToLinkMan", true);
                startActivityForResult(intent, 120);
                break;
            case R.id.iv_arrow_down_b:
                intent.setClass(context, ActivityLinkMan.class);
                intent.putExtra("postToLinkMan", true);
                startActivityForResult(intent, 200);
                break;
            case R.id.item_ll_insured_select_relationship:
                showRelationDialog();
                break;
            case R.id.bt_order_have_shebao:
                // Acts only when the choice really changes; it restyles both buttons and sets
                // price and totalMoney to the with-social-security price, so the total equals one
                // unit price.
                if (!orderParams.selectSheBao) {
                    orderParams.selectSheBao = !orderParams.selectSheBao;
                    btNoSheBao.setBackgroundResource(R.drawable.shape_bg_grey_button);
                    btNoSheBao.setTextColor(getResources().getColor(R.color.black_33));
                    btHaveSheBao.setBackgroundResource(R.drawable.shape_bg_blue_button);
                    btHaveSheBao.setTextColor(getResources().getColor(R.color.blue_3e));
                    orderParams.price = orderParams.haveSocialSecurityPrice;
                    orderParams.totalMoney = orderParams.haveSocialSecurityPrice;
                    tvMoney.setText(orderParams.price+"元");
                }
                break;
            case R.id.bt_order_no_shebao:
                // Mirror of the case above for the without-social-security price.
                if (orderParams.selectSheBao) {
                    orderParams.selectSheBao = !orderParams.selectSheBao;
                    btHaveSheBao.setBackgroundResource(R.drawable.shape_bg_grey_button);
                    btHaveSheBao.setTextColor(getResources().getColor(R.color.black_33));
                    btNoSheBao.setBackgroundResource(R.drawable.shape_bg_blue_button);
                    btNoSheBao.setTextColor(getResources().getColor(R.color.blue_3e));
                    orderParams.price = orderParams.noSocialSecurityPrice;
                    orderParams.totalMoney = orderParams.noSocialSecurityPrice;
                    tvMoney.setText(orderParams.price+"元");
                }
                break;
        }
    }

    private void showRelationDialog() {
        showMultiChoiceDialog(relationNames,
                GravityEnum.CENTER,
                new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Choosing "本人" copies the holder's card and then the name into the
                        // insured section. The card is checked and copied before the name is
                        // checked, so an empty name leaves the card copied and returns without
                        // changing the relation.
                        String cardNum = etLicenseData.getText().toString().toUpperCase();
                        if ("本人".equals(text)) {
                            if (TextUtils.isEmpty(cardNum)) {
                                showMsg("请您输入正确的证件号，如果最后一位为字母，请大写");
                                return;
                            }
                            etLicenseData2.setText(cardNum.toUpperCase());
                            String name = etNameData.getText().toString();
                            if (TextUtils.isEmpty(name)) {
                                showMsg("请填写您正确的姓名");
                                return;
                            }
                            etNameData2.setText(name);
                        } else {
                            // Leaving "本人" for another relation clears the copied insured name and
                            // card, so the holder's data is not kept for someone else.
                            String who = tvRelationship.getText().toString().trim();
                            if ("本人".equals(who)) {
                                etNameData2.setText("");
                                etLicenseData2.setText("");
                            }
                        }
                        tvRelationship.setText(text);
                        // relationNames and relations share indexes, so position maps straight to
                        // the relation code sent in toPostOrder.
                        postRelation = relations[position];
                    }
                },
                "", "取消", null,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    private void showAddressPicker(final AreaDataLoader loader) {
        addressPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address = "";

                // For these names the city level is left out of the text and only province plus
                // area is joined. The result goes to the holder's address label when self-insured,
                // otherwise to the insured section's address label.
                String provinceName = loader.getProvinces().get(options1);
                if ("北京市".equals(provinceName) || "上海市".equals(provinceName) || "天津市".equals(provinceName)
                        || "重庆市".equals(provinceName) || "澳门".equals(provinceName) || "香港".equals(provinceName)) {
                    address = loader.getProvinces().get(options1)
                            + loader.getAreas().get(options1).get(options2).get(options3);
                } else {
                    address = loader.getProvinces().get(options1)
                            + loader.getCities().get(options1).get(options2)
                            + loader.getAreas().get(options1).get(options2).get(options3);
                }
                if (isSelfInsured) {
                    tvAddressContractA.setText(address);
                } else {
                    tvAddressContract.setText(address);
                }
            }
        }).build();

        // The three levels come from the same loader used in the callback, so the selected indexes
        // are valid for both.
        addressPicker.setPicker(loader.getProvinces(), loader.getCities(), loader.getAreas());
        addressPicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child activities are ignored. Requests 120 and 200 only pass the
        // chosen contact id (key "constractId") to the presenter, whose callbacks fill the fields
        // later.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 120) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String contractorId = bundle.getString("constractId");
                    orderPresenter.loadLinkManDetail(userId, contractorId);
                }
            }
            if (requestCode == 200) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String manId = bundle.getString("constractId");
                    orderPresenter.loadAssuredLinkManDetail(userId, manId);
                }
            }
            if (requestCode == 300) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String job = bundle.getString("jobTypeDetailName");
                    // The job code is kept for submission while the name is shown in both job
                    // labels.
                    jobCode = bundle.getString("jobTypeDetailCode");
                    tvJobSelect.setText(job);
                    tvJobSelectA.setText(job);
                }
            }
        }
    }

    @Override
    public void loadLinkManDetailSuccess(ModelLinkManDetail detail) {
        String name = detail.getData().getRealName();
        String cardNum = detail.getData().getCardNumber();
        String phone = detail.getData().getPhoneNumber();
        String email = detail.getData().getEmail();
        etNameData.setText(name);
        etLicenseData.setText(cardNum.toUpperCase());
        if (isSelfInsured) {
            etPhoneData.setText(UserManager.getInstance().getPhone());
        } else {
            etPhoneData.setText(phone);
        }
        etEmailData.setText(email);
        // Each cursor is moved to the end of the text just set.
        etNameData.setSelection(etNameData.getText().length());
        etLicenseData.setSelection(etLicenseData.getText().length());
        etPhoneData.setSelection(etPhoneData.getText().length());
        etEmailData.setSelection(etEmailData.getText().length());
    }

    @Override
    public void loadLinkManDetailSuccessAssured(ModelLinkManDetail detail) {
        String name = detail.getData().getRealName();
        String cardNum = detail.getData().getCardNumber();
        etNameData2.setText(name);
        etLicenseData2.setText(cardNum.toUpperCase());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads real-name data on every resume, including returns from the contact and job
        // screens, so the cached status stays current.
        orderPresenter.loadRealNameInfo(userId, UserManager.getInstance().getToken());
    }

    @Override
    public void getRealNameInfoSuccess(BeanRealInfo data) {
        BeanRealInfo.DataBean dataBean = data.getData();
        realNameStatus = dataBean.getIsRealName();
        // Only a status of 1 updates the cached name, card and phone; any other status leaves
        // earlier cached values as they were, and only realNameStatus changes.
        if (realNameStatus == 1) {
            realName = dataBean.getRealName();
            cardNumber = dataBean.getCardNumber();
            phoneNumber = dataBean.getPhoneNumber();
        }
    }
}
