/*
 * Drives the order-submission form for an insurance product. It fills the holder and insured
 * fields, dates, relation, job and address from user input, contact pickers and the account's
 * real-name data, then hands the form to PostOrderPresenter. For a new order the data comes from a
 * serialized HealthNotice extra; when the intent flags an order list or order detail as the
 * source, it comes from an order detail the presenter loads. The product type string decides which
 * rows show, which date range applies, which presenter check makeSure calls and how toPostOrder
 * builds the request. A successful post opens ActivityConfirmOrderV2.
 */
package com.melvarel.hybx.mvp.mall.post;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.InsuredAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.HealthNotice;
import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModuleInsuredInfo;
import com.melvarel.hybx.data.module.ModuleMallCommenV2;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.log2.Logger;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.linkman.ActivityLinkMan;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.mvp.mall.dialogFracture.jobselect.ActivityJobSelect;
import com.melvarel.hybx.utils.AreaDataLoader;
import com.melvarel.hybx.utils.LicenseTransformationMethod;
import com.melvarel.hybx.utils.Navigator;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The presenter reports back through the overridden PostOrderContract.PostOrderView callbacks
 * below. titleTextCenter, subscriptions, showToast and the loading and dialog helpers are not
 * declared here, so they come from BaseBarActivity.
 */
public class ActivityPostOrderV2 extends BaseBarActivity implements PostOrderContract.PostOrderView {

    @BindView(R.id.tv_start_date_data) TextView tvStartDate;
    @BindView(R.id.tv_end_date) TextView tvEndDate;
    /**
     * Holder fields. When switchA is on (self mode), makeSure also sends the name and ID number
     * from etName and etLicense as the insured person.
     */
    @BindView(R.id.et_name_data) EditText etName;
    @BindView(R.id.et_license_data) EditText etLicense;
    @BindView(R.id.et_phone_data) EditText etPhone;
    @BindView(R.id.et_email_data) EditText etEmail;

    /**
     * Insured name and ID number. The relation dialog and the holder contact picker copy the
     * holder's values here when the relation is 本人.
     */
    @BindView(R.id.et_name_data_2) EditText etName2;
    @BindView(R.id.et_license_data_2) EditText etLicense2;

    @BindView(R.id.scrollview) ScrollView scrollview;
    @BindView(R.id.ll_taps) LinearLayout llTaps;
    @BindView(R.id.bt_make_sure) Button btMakeSure;
    @BindView(R.id.bt_money) Button btMoney;
    @BindView(R.id.ll_bt) LinearLayout llBt;
    @BindView(R.id.ll_end_date) LinearLayout llEndDate;
    @BindView(R.id.ll_start_date) LinearLayout llStartDate;
    @BindView(R.id.tv_job) TextView tvJob;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.iv_arrow_down) ImageView ivArrowDown;
    @BindView(R.id.iv_arrow_down_2) ImageView ivArrowDown2;
    @BindView(R.id.iv_arrow_down_3) ImageView ivArrowDown3;
    @BindView(R.id.iv_arrow_down_4) ImageView ivArrowDown4;
    @BindView(R.id.rl_to_link_man) RelativeLayout rlToLinkMan;
    @BindView(R.id.rl_to_link_man2) RelativeLayout rlToLinkMan2;
    /**
     * Toggles saveContactsFlag through saveOnce. The etLicense2 watcher also disables it when the
     * insured ID matches the real-name card number.
     */
    @BindView(R.id.bt_add_link_man) Button btSaveOnce;
    @BindView(R.id.tv_add_link_man_2) TextView tvAddLinkMan2;
    @BindView(R.id.bt_blue) Button bt_blue;
    @BindView(R.id.line1) View line1;
    @BindView(R.id.line2) View line2;
    @BindView(R.id.rl_select_job) RelativeLayout rlSelectJob;
    @BindView(R.id.rl_select_job_a) RelativeLayout rlSelectJobA;
    @BindView(R.id.ll_select_job) LinearLayout ll_select_job;
    @BindView(R.id.ll_select_job_a) LinearLayout llSelectJobA;
    @BindView(R.id.tv_jobtype_a) TextView tvJobtypeA;
    @BindView(R.id.tv_jobtype) TextView tv_jobtype;
    @BindView(R.id.ll_is_visibility) LinearLayout llIsVisibility;
    @BindView(R.id.ll_rootUser_info) LinearLayout llRootUser;
    @BindView(R.id.ll_insuranceduser_info) LinearLayout llInsurancedUser;
    // selectedAddress
    @BindView(R.id.tv_select_address) TextView tvAddress;
    @BindView(R.id.ll_select_address_a) LinearLayout llSelectAddressA;
    @BindView(R.id.rl_select_address) RelativeLayout rlSelectAddress;
    @BindView(R.id.rl_select_address_a) RelativeLayout rlSelectAddressA;
    @BindView(R.id.ll_select_address) LinearLayout ll_select_address;
    @BindView(R.id.tv_select_address_a) TextView tvSelectAddressA;

    @BindView(R.id.ll_write_detailAddress) LinearLayout ll_write_address;
    @BindView(R.id.ll_write_detailAddress_a) LinearLayout llWriteDetailAddressA;
    @BindView(R.id.et_write_detailAddress) EditText etDetailAddress;
    @BindView(R.id.et_write_detailAddress_a) EditText etWriteDetailAddressA;

    @BindView(R.id.rl_date) RelativeLayout rlDate;
    @BindView(R.id.ll_beneficial_owner) LinearLayout llBeneficialOwner;

    @BindView(R.id.rl_insurance_select_address) RelativeLayout rlInsuranceSelectAddress;
    @BindView(R.id.ll_insurance_select_address) LinearLayout llInsuranceAddress;
    @BindView(R.id.tv_insurance_select_address) TextView tvInsuranceAddress;

    @BindView(R.id.rl_select_relationship) RelativeLayout rl_relationship;
    @BindView(R.id.tv_relationsh) TextView tvRelationsh;
    @BindView(R.id.tv_select) TextView tvSelect;
    @BindView(R.id.tv_ins_items) TextView tvInsItems;
    @BindView(R.id.tv_customer_know) TextView tvKnow;
    @BindView(R.id.tv_insuranceduser_info) TextView tvInsuranceduserInfo;

    /**
     * Self-mode switch. Its listener keeps isSelf in step with it and swaps between the combined
     * holder-and-insured layout and the separate insured section.
     */
    @BindView(R.id.switch_a) Switch switchA;
    @BindView(R.id.tv_customer_notice) TextView tvCustomerNotice;
    @BindView(R.id.tv_agree) TextView tvAgree;
    @BindView(R.id.rl5) RelativeLayout rl5;
    @BindView(R.id.tv_myself) TextView tvMyself;

    @BindView(R.id.tv_person1) TextView tvPerson1;

    private String productName;
    /**
     * productType starts as an empty string. On the order-detail path it stays unset until
     * loadOrderDetailArrived, so the type checks in initData fall to their default branches
     * instead of calling equals on null.
     */
    private String productType = "", productId, periodDays, productJobType, quantityLimit;
    private boolean needsReview;
    /**
     * Tomorrow plus periodDays minus one day, formatted as yyyy-MM-dd. It is set in initData only
     * when the product carries a period.
     */
    private String computedEndDate;
    private String realName = "";


    private PostOrderPresenter presenter;
    private com.bigkoo.pickerview.TimePickerView datePicker;
    com.bigkoo.pickerview.OptionsPickerView addressPicker;
    private HealthNotice productInfo; // base info of insured product

    // save info for post to server
    private String startDateText, endDateText;
    private String holderName, insuredName; // policy holder name and insured user name
    private String holderCardNumber, insuredCardNumber; // policy holder id_card_number and insured user id_card_number
    private String holderPhone; // policy holder phone number
    private String holderEmail;
    private String address, detailAddress;


    private boolean agreedToTerms; // is policy user read and accept the policy terms
    /**
     * Mirrors switchA. When true, makeSure and toPostOrder send relation code "1" with the
     * holder's own name and ID number as the insured.
     */
    private boolean isSelf;
    /**
     * Set by getRealNameInfoSuccess. With status 1 the real-name values fill and lock the
     * self-mode fields; with status 0 in self mode, postOrderSuccess submits the entered name and
     * ID through checkRealName. It starts at 0.
     */
    private int realNameStatus;
    private String realCardNumber = "";
    private String realPhone = "";

    private long submitTime = 0; // time record
    /**
     * Backs insuredList. Event 148 targets one of its rows by index, and event 149 multiplies the
     * unit price by its row count.
     */
    private InsuredAdapter insuredAdapter;
    private ArrayList<ModuleInsuredInfo> insuredList;
    private int insuredIndex = -1; // record insured member position, -1 for the insured form
    /**
     * For product type 1043, setupByProductType copies planName and planCode from
     * productInfo.unitPrice and productInfo.count. They are then passed to the order request where
     * the other types pass the price and "1".
     */
    private String planName, planCode;
    /**
     * For 1043, copied from productInfo.ageIndex and passed as the last argument of
     * presenter.verifyRelation.
     */
    private String extraCode;
    /**
     * Shown on btMoney for 1043 and sent as the total for that type. Event 149 recomputes it as
     * unit price times insured count.
     */
    private String totalPrice;
    /**
     * Job type code returned by ActivityJobSelect under request code 200. It is sent for 1018 both
     * to verifyAdultInsured and inside the insured JSON.
     */
    private String jobTypeCode;


    @Override protected void initLayout() {
        setContentView(R.layout.activity_post_order2);
    }

    @Override protected void initViews() {
        titleTextCenter.setText("提交订单");
    }


    @Override protected void initData() {

        // Both ID fields display through LicenseTransformationMethod. Wherever the text is read,
        // it is still upper-cased separately.
        etLicense.setTransformationMethod(new LicenseTransformationMethod(true));
        etLicense2.setTransformationMethod(new LicenseTransformationMethod(true));

        switchA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isSelf must be updated before anything else, because makeSure and toPostOrder
                // read it to pick the self branch.
                isSelf = isChecked;
                if (isSelf) {
                    etPhone.setEnabled(false);
                    etPhone.setText(UserManager.getInstance().getPhone());
                    tvPerson1.setText("投被保人信息");
                    llInsurancedUser.setVisibility(View.GONE);
                    llIsVisibility.setVisibility(View.VISIBLE);
                    // Real-name status 1 prefills name and ID from the account's real-name data
                    // and locks both fields. Otherwise they stay editable and the contact arrow
                    // and llTaps show.
                    if (ActivityPostOrderV2.this.realNameStatus == 1) {
                        etName.setText(ActivityPostOrderV2.this.realName);
                        etLicense.setText(realCardNumber.toUpperCase());
                        etName.setEnabled(false);
                        etLicense.setEnabled(false);
                        ivArrowDown3.setVisibility(View.GONE);
                        llTaps.setVisibility(View.GONE);
                    } else {
                        etName.setEnabled(true);
                        etLicense.setEnabled(true);
                        ivArrowDown3.setVisibility(View.VISIBLE);
                        llTaps.setVisibility(View.VISIBLE);
                    }
                    // hasJobField and the address flags are set later in initData and
                    // setupByProductType. The listener only fires on a toggle after that, so the
                    // extra self-mode rows appear only for the product types that set them.
                    if (hasJobField) {
                        llSelectJobA.setVisibility(View.VISIBLE);
                    }
                    if (hasAddressField) {
                        llSelectAddressA.setVisibility(View.VISIBLE);
                    }
                    if (hasDetailAddressField) {
                        llWriteDetailAddressA.setVisibility(View.VISIBLE);
                    }

                } else {
                    // For types whose insured section is hidden (1000, 1020, 1001), leaving self
                    // mode keeps it hidden. Other types restore the insured section and the
                    // holder-only title.
                    if (isInsuredFieldsHidden) {
                        llInsurancedUser.setVisibility(View.GONE);
                    } else {
                        tvPerson1.setText("投保人信息");
                        llInsurancedUser.setVisibility(View.VISIBLE);
                    }
                    etName.setEnabled(true);
                    etLicense.setEnabled(true);
                    etPhone.setEnabled(true);
                    llTaps.setVisibility(View.GONE);
                    ivArrowDown3.setVisibility(View.VISIBLE);
                    llIsVisibility.setVisibility(View.GONE);
                }
            }
        });
        // Candidate start and end dates, all as yyyy-MM-dd strings, chosen by product type below.
        // Each end date is its start plus one year (or one month) minus one day, so the cover
        // period counts both ends. For example, a start of today+2 gives an end one year after
        // today+1.
        String today = formatDate(new Date());
        String tomorrow = DateUtils.formatDate(DateUtils.addYearsAndDays(DateUtils.parseShortDate(today), 0, 1), "yyyy-MM-dd");
        String the_day_after_tomorrow = DateUtils.formatDate(DateUtils.addYearsAndDays(DateUtils.parseShortDate(today), 0, 2), "yyyy-MM-dd");
        String the_day_after_one = DateUtils.formatDate(DateUtils.addYearsAndDays(DateUtils.parseShortDate(tomorrow), 1, -1), "yyyy-MM-dd");
        String the_day_after_after_tomorrow = DateUtils.formatDate(DateUtils.addYearsAndDays(DateUtils.parseShortDate(the_day_after_tomorrow), 1, -1), "yyyy-MM-dd");

        String the_day_after_tomorrow_2 = DateUtils.formatDate(DateUtils.addYearsAndDays(DateUtils.parseShortDate(today), 0, 7), "yyyy-MM-dd");
        String the_day_after_one_2 = DateUtils.formatDate(DateUtils.addYearsAndDays(DateUtils.parseShortDate(the_day_after_tomorrow_2), 1, -1), "yyyy-MM-dd");
        // Month-based end date for the today+7 start: today+7 plus one month minus one day. It is
        // used for 1018 and 1019, which the date picker also extends by one month.
        String the_day_after_one_3 = DateUtils.formatDate(DateUtils.addYearsMonthsDays(DateUtils.parseShortDate(the_day_after_tomorrow_2), 0, 1, -1), "yyyy-MM-dd");

        String the_day_after_one_3A = DateUtils.formatDate(DateUtils.addYearsAndDays(DateUtils.parseShortDate(tomorrow), 0, 0), "yyyy-MM-dd");

        // The presenter must be attached before loadOrderDetail below, since that call goes
        // through it.
        presenter = new PostOrderPresenter();
        presenter.attach(this, subscriptions);
        String phone = UserManager.getInstance().getPhone();
        etPhone.setText(phone);

        // Either flag marks an existing order that is being edited. In that case there is no
        // HealthNotice extra, and the form waits for loadOrderDetailArrived.
        fromOrderList = getIntent().getBooleanExtra("orderList", false);
        fromOrderDetail = getIntent().getBooleanExtra("orderDetail", false);

        insuredList = new ArrayList<>();
        insuredAdapter = new InsuredAdapter(this, insuredList);

        if (!fromOrderList && !fromOrderDetail) {
            productInfo = (HealthNotice) getIntent().getSerializableExtra("toActivityPostOrder2");

            productName = productInfo.itemsInfo;
            productType = productInfo.productType;
            productId = productInfo.productId;
            periodDays = productInfo.period;
            productJobType = productInfo.jobType;
            quantityLimit = productInfo.quantityLimit;
            needsReview = productInfo.needsReview;

            totalPrice = productInfo.price;
            // totalPrice is assigned first because setupByProductType shows it on btMoney for type
            // 1043.
            setupByProductType(productInfo.price);

        } else {
            String orderNumber = getIntent().getStringExtra("orderNumber");
            // The form is filled asynchronously from the returned detail in
            // loadOrderDetailArrived.
            this.presenter.loadOrderDetail(userId, orderNumber);

        }


        // Example: periodDays "30" adds 29 days to tomorrow, giving a 30-day span that includes
        // both ends. A value that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        if (periodDays != null) {
            computedEndDate = DateUtils.formatDate(
                    DateUtils.addYearsAndDays(DateUtils.parseShortDate(tomorrow), 0, Integer.parseInt(periodDays) - 1), "yyyy-MM-dd");
        }


        // These three types hide the self-mode switch and its label, so isSelf stays false for
        // them.
        if (productType.equals("1043") || productType.equals("1019") || productType.equals("1014")) {
            switchA.setVisibility(View.GONE);
            tvMyself.setVisibility(View.GONE);
        }
        // init date for every product
        switch (productType) {
            case "1000":
                tvStartDate.setText(the_day_after_tomorrow);
                tvEndDate.setText(the_day_after_after_tomorrow);
                break;
            case "1016":
            case "1014":
                tvStartDate.setText(tomorrow);
                tvEndDate.setText(the_day_after_one);
                break;
            case "1043":
                tvStartDate.setText(tomorrow);
                tvEndDate.setText(the_day_after_one);
                // For 1043 the dates stay fixed. The date row is made unclickable, and
                // showDateDialog also returns early for this type.
                rlDate.setClickable(false);

                llBeneficialOwner.setVisibility(View.VISIBLE);
                llInsuranceAddress.setVisibility(View.VISIBLE);
                break;
            case "1019":
                tvStartDate.setText(the_day_after_tomorrow_2);
                tvEndDate.setText(the_day_after_one_3);
                break;
            case "1018":
                tvStartDate.setText(the_day_after_tomorrow_2);
                tvEndDate.setText(the_day_after_one_3);

                ll_select_job.setVisibility(View.VISIBLE);
                // Lets the self-mode switch reveal the self-mode job row as well.
                hasJobField = true;
                break;
            case "1020":
            case "1022":
            case "1023":
                tvStartDate.setText(the_day_after_tomorrow_2);
                tvEndDate.setText(the_day_after_one_2);
                break;
            default:
                break;


        }

        etLicense2.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only acts when real-name status is 1. Entering exactly the account's real-name card
            // number disables saving the insured as a contact and sets saveContactsFlag to "0";
            // any other text re-enables it and sets the flag to "1". The comparison uses the raw
            // field text.
            @Override public void afterTextChanged(Editable s) {
                if (ActivityPostOrderV2.this.realNameStatus == 1) {
                    if (s.toString().equals(realCardNumber)) {
                        // the real-name card number is entered, so saving it as a contact is disabled
                        btSaveOnce.setClickable(false);
                        btSaveOnce.setBackgroundResource(R.drawable.click_disable);
                        tvAddLinkMan2.setTextColor(Color.parseColor("#e6e6e6"));
                        saveContactsFlag = "0";
                    } else {
                        btSaveOnce.setClickable(true);
                        btSaveOnce.setBackgroundResource(R.drawable.icon_bg_link_man_selected);
                        tvAddLinkMan2.setTextColor(Color.parseColor("#8a000000"));
                        saveContactsFlag = "1";

                    }
                }
            }
        });


    }

    /**
     * Set from the intent extras "orderList" and "orderDetail" in initData.
     */
    private boolean fromOrderList;
    private boolean fromOrderDetail;
    private ModuleMallOrderDetail.DataBean orderDetailData;
    /**
     * Starts false, and saveOnce flips it after each click.
     */
    private boolean saveOnceChecked;
    /**
     * "1" or "0", sent with the order request, and as the insured's save-contacts value when not
     * in self mode.
     */
    private String saveContactsFlag = "1";
    /**
     * The user's sid, read once when the activity is constructed, and used for every request from
     * this screen.
     */
    private String userId = UserManager.getInstance().getSid();


    @OnClick(R.id.tv_start_date_data)
    public void showDateDialog() {
        // The 1043 dates are fixed by initData, so no picker opens.
        if ("1043".equals(productType)) {
            return;
        }
        buildDatePicker();
        this.datePicker.show();
    }

    /**
     * Builds a year-month-day picker whose allowed range depends on the product type, and rebuilds
     * it on every open. Types without a case get today as both bounds.
     */
    private void buildDatePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        switch (productType) {
            case "1000":
                // Calendar.set is lenient here, so overflow rolls into later months: on day 28 of
                // a 30-day month, +7 gives day 35, which normalizes to day 5 of the next month.
                startDate.set(Calendar.DATE, startDate.get(Calendar.DATE) + 2);
                endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE) + 180);
                break;
            case "1016":
            case "1014":
                startDate.set(Calendar.DATE, startDate.get(Calendar.DATE) + 1);
                endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE) + 60);
                break;
            case "1018":
            case "1019":
            case "1020":
            case "1022":
            case "1023":
                startDate.set(Calendar.DATE, startDate.get(Calendar.DATE) + 7);
                endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE) + 97);
                break;
            default:
                break;

        }


        // After a date is picked, the end date is recomputed from the new start so the cover
        // length stays fixed for the type.
        datePicker = new com.bigkoo.pickerview.TimePickerView.Builder(ActivityPostOrderV2.this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override public void onTimeSelect(Date date, View v) {
                tvStartDate.setText(formatDate(date));
                String startDate = tvStartDate.getText().toString();
                if (startDate != null && !TextUtils.isEmpty(startDate)) {
                    switch (productType) {
                        case "1018":
                        case "1019":
                            // one month minus one day
                            tvEndDate.setText(DateUtils.formatDate(DateUtils.addYearsMonthsDays(
                                    DateUtils.parseShortDate(startDate), 0, 1, -1), "yyyy-MM-dd"));
                            break;
                        default:
                            // one year minus one day
                            tvEndDate.setText(DateUtils.formatDate(DateUtils.addYearsAndDays(
                                    DateUtils.parseShortDate(startDate), 1, -1), "yyyy-MM-dd"));

                            break;
                    }


                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(startDate).setRangDate(startDate, endDate).setBackgroundId(0x00FFFFFF).setDecorView((ViewGroup) null).build();
    }

    /**
     * A new SimpleDateFormat is created on each call, so no formatter instance is shared between
     * callers.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }


    @OnClick(R.id.rl_to_link_man)
    public void toLinkMan() {
        Intent intent = new Intent(ActivityPostOrderV2.this, ActivityLinkMan.class);
        intent.putExtra("postToLinkMan", true);
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.rl_to_link_man2)
    public void assuredToLinkMan() {
        // Resetting to -1 sends the contact picked under request code 300 to the insured form, not
        // to a row left over from an earlier event 148.
        insuredIndex = -1;
        Intent intent = new Intent(ActivityPostOrderV2.this, ActivityLinkMan.class);
        intent.putExtra("postToLinkMan", true);
        startActivityForResult(intent, 300);
    }


    @OnClick({R.id.rl_select_job, R.id.ll_select_job})
    public void toSelectJob() {
        Intent intent = new Intent(ActivityPostOrderV2.this, ActivityJobSelect.class);
        // Passes productType so the job screen receives the product type along with the request.
        intent.putExtra("postToJobTypeDetail", productType);
        startActivityForResult(intent, 200);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 fills the holder from a contact. Code 300 fills the insured (the row at
        // insuredIndex when a row picked it), and code 200 returns a job type.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String contactId = bundle.getString("constractId");
                    presenter.loadLinkManDetail(userId, contactId); // 联系人详情
                }
            }
        } else if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String contactId = bundle.getString("constractId");
                    presenter.loadAssuredLinkManDetail(userId, contactId);
                }
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {

            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String jobName = bundle.getString("jobTypeDetailName");
                // Both job labels are updated, so both the normal row and the self-mode row show
                // the choice.
                jobTypeCode = bundle.getString("jobTypeDetailCode");
                tv_jobtype.setText(jobName);
                tvJobtypeA.setText(jobName);
            }


        }
    }

    /**
     * Fills the holder fields from the picked contact. In self mode the phone is reset to the
     * account phone.
     */
    @Override public void loadLinkManDetailSuccess(ModelLinkManDetail arguments) {
        // 联系人详情
        String name = arguments.getData().getRealName();
        String license = arguments.getData().getCardNumber();
        String mobile = arguments.getData().getPhoneNumber();
        String email = arguments.getData().getEmail();
        etName.setText(name);
        etLicense.setText(license.toUpperCase());
        etPhone.setText(mobile);
        if (isSelf) {
            etPhone.setText(UserManager.getInstance().getPhone());
        } else {
            etPhone.setText(mobile);
        }

        etEmail.setText(email);


        // If the relation already shows 本人 (self), the holder's name and ID are copied into the
        // insured fields too. The adapter also gets them as the owner.
        this.relationName = tvSelect.getText().toString().trim();
        if ("本人".equals(relationName)) {
            etName2.setText(name);
            etLicense2.setText(license.toUpperCase());
        }
        insuredAdapter.setOwner(name, license);

    }

    /**
     * Fills the insured side from the picked contact. With insuredIndex at 0 or more, the named
     * row in insuredList is updated and the adapter refreshed; otherwise etName2 and etLicense2
     * are filled.
     */
    @Override public void loadLinkManDetailSuccessAssured(ModelLinkManDetail arguments) {
        // 联系人详情
        String name = arguments.getData().getRealName();
        String license = arguments.getData().getCardNumber();
        if (insuredIndex >= 0) {
            insuredList.get(insuredIndex).setInsuredName(name);
            insuredList.get(insuredIndex).setInsuredCardNumber(license.toUpperCase());
            insuredAdapter.notifyDataSetChanged();
            return;
        }
        etName2.setText(name);
        etLicense2.setText(license.toUpperCase());

    }

    /**
     * Offers relations that depend on product type. 1014 and 1019 offer only 子女, and 1043 needs a
     * valid holder ID number first. Other types get the full list of five.
     */
    @OnClick(R.id.rl_select_relationship)
    public void showRelationship() {
        // 与被保人关系
        ArrayList<String> lists = new ArrayList<>();
        if (lists.size() > 0) {
            lists.clear();
        }
        switch (productType) {
            case "1018":
                lists.add("本人");
                lists.add("配偶");
                lists.add("子女");
                lists.add("父母");
                break;
            case "1014":
            case "1019":
                lists.add("子女");
                break;
            case "1043":
                // For 1043 the choices come from the holder's gender, which
                // DateUtils.getGenderFromIdCard reads from the ID number. 男 offers 父子 and 父女, and
                // 女 offers 母子 and 母女. Any other result leaves the list empty.
                String holderCardNumber = etLicense.getText().toString().trim().toUpperCase();

                if (!ValidationUtils.isIdCard(holderCardNumber)) {
                    showMsg("请填写正确的投保人证件信息");
                    return;
                }

                String gender = DateUtils.getGenderFromIdCard(holderCardNumber);

                if ("男".equals(gender)) {
                    lists.add("父子");
                    lists.add("父女");

                } else if ("女".equals(gender)) {
                    lists.add("母子");
                    lists.add("母女");
                }

                break;
            default:
                lists.add("本人");
                lists.add("配偶");
                lists.add("子女");
                lists.add("父母");
                lists.add("其他");
                break;
        }
        showMultiChoiceDialog(lists, GravityEnum.CENTER, new MaterialDialog.ListCallback() {
            @Override public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // relationCode is set to the list position. makeSure then replaces it for every
                // name it maps, so for example 本人 at position 0 becomes "1".
                relationCode = position + "";

                // These locals hold the ID-number texts of holder and insured.
                String holderCard = etLicense.getText().toString().toUpperCase();
                String insuredCard = etLicense2.getText().toString().toUpperCase();

                // Choosing 本人 copies the holder's ID and name into the insured fields when those
                // are empty or differ. If they already match, a message shows only when the shared
                // value fails the ID-card or Chinese-name check.
                if (text.equals("本人")) {
                    if (TextUtils.isEmpty(holderCard)) {
                        showMsg("请您输入正确的证件号，如果最后一位为字母，请大写");
                    } else {
                        if (TextUtils.isEmpty(insuredCard) || !insuredCard.equals(holderCard)) {
                            etLicense2.setText(holderCard.toUpperCase());
                        } else if (ValidationUtils.isIdCard(insuredCard) && ValidationUtils.isIdCard(holderCard)) {
                            if (!holderCard.equals(insuredCard)) {
                                showMsg("请填写相同的身份证号");
                            }
                        } else {
                            showMsg("请填写正确的身份证号");
                        }

                    }

                    String holderName_a = etName.getText().toString();
                    String insuredName_b = etName2.getText().toString();

                    if (TextUtils.isEmpty(holderName_a)) {
                        showMsg("请填写您正确的姓名");
                    } else {
                        if (TextUtils.isEmpty(insuredName_b) || !holderName_a.equals(insuredName_b)) {
                            etName2.setText(holderName_a);
                        } else if (ValidationUtils.isChineseName(insuredName_b) && ValidationUtils.isChineseName(holderName_a)) {
                            if (!holderName_a.equals(insuredName_b)) {
                                showMsg("请填写相同的姓名");
                            }
                        } else {
                            showMsg("姓名请输入有2个以上标准汉字");
                        }

                    }


                } else if ("本人".equals(tvSelect.getText().toString().trim())) {
                    // 由本人改为其他关系时，清空被保人信息
                    etName2.setText("");
                    etLicense2.setText("");
                }
                tvSelect.setText(text);
            }
        }, "", "取消", null, new MaterialDialog.SingleButtonCallback() {
            @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    @OnClick(R.id.bt_add_link_man)
    public void saveOnce() {
        if (saveOnceChecked) {
            btSaveOnce.setBackgroundResource(R.drawable.icon_bg_link_man_selected);
            saveContactsFlag = "1";
        } else if (!saveOnceChecked) {
            btSaveOnce.setBackgroundResource(R.drawable.icon_bg_link_man);
            saveContactsFlag = "0";
        }
        saveOnceChecked = !saveOnceChecked;
    }

    private String relationName;
    private String relationCode;

    @OnClick(R.id.bt_make_sure)
    public void makeSure() {
        // Runs only when IntentUtils.isRapidDial() returns false.
        if (!IntentUtils.isRapidDial()) {

            this.submitTime = System.currentTimeMillis();

            // Copies the form into fields that toPostOrder reads later. Both ID numbers are
            // trimmed and upper-cased.
            this.startDateText = tvStartDate.getText().toString().trim();
            this.endDateText = tvEndDate.getText().toString().trim();

            this.holderName = etName.getText().toString().trim();
            this.holderCardNumber = etLicense.getText().toString().trim().toUpperCase();
            this.insuredName = etName2.getText().toString().trim();
            this.insuredCardNumber = etLicense2.getText().toString().trim().toUpperCase();

            this.holderPhone = etPhone.getText().toString().trim();

            this.holderEmail = etEmail.getText().toString().trim();

            this.relationName = tvSelect.getText().toString().trim();
            // Maps the shown relation name to code "1" to "5". Names not listed keep the previous
            // relationCode, which comes from the dialog position or from a loaded order.
            switch (relationName) {
                case "本人":
                    this.relationCode = "1"; //oneself
                    break;
                case "配偶":
                    this.relationCode = "2";
                    break;
                case "子女":
                    this.relationCode = "3";
                    break;
                case "父母":
                    this.relationCode = "4";
                    break;
                case "其他":
                    this.relationCode = "5";
                    break;
                default:
                    break;
            }

            // Each product type goes to its own presenter check. In self mode for 1016, 1018, 1022
            // and 1023, the holder's name and ID are sent as the insured, with relation 本人 and
            // code "1".
            switch (productType) {
                case "1000":
                    presenter.verifyInsurerForm(startDateText, endDateText, holderEmail, holderPhone, holderCardNumber, holderName, agreedToTerms);
                    break;
                case "1001":
                    this.presenter.verifyBirthAge(holderName, holderCardNumber, holderPhone,
                            holderEmail, agreedToTerms);
                    break;
                case "1016":
                    if (!isSelf) {
                        this.presenter.verifyInsuredInfo(startDateText, endDateText, holderName, holderCardNumber, holderPhone,
                                holderEmail, relationName, insuredName, insuredCardNumber, agreedToTerms, relationCode, productId + "");

                    } else {
                        this.presenter.verifyInsuredInfo(startDateText, endDateText, holderName, holderCardNumber, holderPhone,
                                holderEmail, "本人", holderName, holderCardNumber, agreedToTerms, "1", productId + "");


                    }
                    break;
                case "1014":
                    this.presenter.verifyOtherInsured(startDateText, endDateText, holderName, holderCardNumber, holderPhone,
                            holderEmail, relationName, insuredName, insuredCardNumber, agreedToTerms, relationCode, productInfo.ageGroupIndex);
                    break;
                case "1018":
                    if (!isSelf) {
                        this.presenter.verifyAdultInsured(startDateText, endDateText, holderName, holderCardNumber, holderPhone,
                                holderEmail, relationName, insuredName, insuredCardNumber, agreedToTerms, relationCode, jobTypeCode);

                    } else {
                        this.presenter.verifyAdultInsured(startDateText, endDateText, holderName, holderCardNumber, holderPhone,
                                holderEmail, "本人", holderName, holderCardNumber, agreedToTerms, "1", jobTypeCode);

                    }
                    break;
                case "1019":
                    this.presenter.verifyInsuredAge(startDateText, endDateText, holderName, holderCardNumber, holderPhone,
                            holderEmail, relationName, insuredName, insuredCardNumber, agreedToTerms, relationCode);
                    break;
                case "1020":
                    this.presenter.verifyInsurerAge(startDateText, endDateText, holderEmail, holderPhone, holderCardNumber, holderName, agreedToTerms);

                    break;
                case "1022":
                case "1023":
                    if (!isSelf) {
                        // Not in self mode, the address comes from the insured rows. In self mode
                        // it comes from the self-mode address rows. Both are kept for toPostOrder.
                        address = tvAddress.getText().toString().trim();
                        detailAddress = etDetailAddress.getText().toString().trim();

                        this.presenter.verifyAddressInfo(startDateText, endDateText, holderName, holderCardNumber, holderPhone,
                                holderEmail, relationName, insuredName, insuredCardNumber, agreedToTerms, relationCode, address, detailAddress);

                    } else {
                        address = tvSelectAddressA.getText().toString().trim();
                        detailAddress = etWriteDetailAddressA.getText().toString().trim();
                        this.presenter.verifyAddressInfo(startDateText, endDateText, holderName, holderCardNumber, holderPhone,
                                holderEmail, "本人", holderName, holderCardNumber, agreedToTerms, "1", address, detailAddress);

                    }
                    break;
                case "1043":
                    // The 1043 relations map to codes "6" to "9". Any other name keeps the
                    // relationCode set earlier.
                    switch (relationName) {
                        case "父子":
                            relationCode = "6";
                            break;
                        case "母子":
                            relationCode = "7";
                            break;
                        case "父女":
                            relationCode = "8";
                            break;
                        case "母女":
                            relationCode = "9";
                            break;
                        default:
                            break;
                    }

                    presenter.verifyRelation(startDateText, endDateText, holderName, holderCardNumber, holderPhone,
                            holderEmail, relationName, insuredName, insuredCardNumber, agreedToTerms, relationCode,
                            extraCode);

                    break;
                default:
                    break;

            }

        }
    }


    /**
     * View callback that builds the order request from the values makeSure last stored. Types
     * other than 1000, 1020 and 1001 put the insured into a one-element list serialized as JSON.
     * Every branch that posts also shows the transparent loading overlay.
     */
    @Override public void toPostOrder() {

        // get token
        String token = UserManager.getInstance().getToken();

        Gson gson = new Gson();
        ModuleInsuredInfo insuredInfo = new ModuleInsuredInfo();
        List<ModuleInsuredInfo> m1List = new ArrayList<>();


        switch (productType) {
            case "1000":
            case "1020":
                android.support.v4.util.ArrayMap<String, String> map = this.presenter.buildOrderAccidentParams(
                        token, productInfo.productNumber, productInfo.productType, productInfo.planId, holderName, holderCardNumber,
                        holderPhone, holderEmail, "", "", "1", "", "", saveContactsFlag,
                        productInfo.price, "1", productInfo.price, startDateText, endDateText, "", "", "", "", "");

                presenter.postOrder(userId, map);
                // showLoading maps to showTransparentLoading, so the loading state stays up until
                // postOrderSuccess or postOrderFailed calls hideTransparentLoading.
                this.showTransparentLoading();
                break;
            case "1001":
                // 1001 builds a product number by putting "PN" before the product type. It passes
                // productInfo.planCode, the area code, the weather condition and the cover date
                // with dashes removed, and leaves the start and end dates empty.
                android.support.v4.util.ArrayMap<String, String> map3 = this.presenter.buildOrderAccidentParams(
                        token, "PN" + productInfo.productType, productInfo.productType, "1004", holderName, holderCardNumber,
                        holderPhone, holderEmail, "", "", "", "",
                        "", saveContactsFlag, "20.0", productInfo.planCode, productInfo.price,
                        "", "", productInfo.areaCode, productInfo.weatherCondition, productInfo.coverDate.replace("-", ""), "", "");

                presenter.postOrder(userId, map3);

                this.showTransparentLoading();

                break;
            case "1016":
            case "1014":
            case "1019":
                // In self mode the holder is sent as the insured with relation "1", and
                // saveContacts is forced to "1" whatever saveContactsFlag holds.
                if (!isSelf) {
                    insuredInfo.setRelation(relationCode);
                    insuredInfo.setInsuredCardNumber(insuredCardNumber);
                    insuredInfo.setInsuredName(insuredName);
                    insuredInfo.setSaveContacts(saveContactsFlag);

                } else {
                    insuredInfo.setRelation("1");
                    insuredInfo.setInsuredCardNumber(holderCardNumber);
                    insuredInfo.setInsuredName(holderName);
                    insuredInfo.setSaveContacts("1");

                }
                m1List.add(insuredInfo);
                // Gson serializes the list as a JSON array with one insured object, passed as the
                // tenth argument.
                String s = gson.toJson(m1List);
                android.support.v4.util.ArrayMap<String, String> map4 = this.presenter.buildOrderAccidentParams(
                        token, productInfo.productNumber, productInfo.productType, productInfo.planId, holderName, holderCardNumber,
                        holderPhone, holderEmail, "", s, "", "",
                        "", saveContactsFlag, productInfo.price, "1", productInfo.price, startDateText, endDateText,
                        "", "", "", "", "");

                presenter.postOrder(userId, map4);
                this.showTransparentLoading();

                break;
            case "1018":
                if (!isSelf) {
                    insuredInfo.setRelation(relationCode);
                    insuredInfo.setInsuredCardNumber(insuredCardNumber);
                    insuredInfo.setInsuredName(insuredName);
                    insuredInfo.setJobType(jobTypeCode);
                    insuredInfo.setSaveContacts(saveContactsFlag);

                } else {
                    insuredInfo.setRelation("1");
                    insuredInfo.setInsuredCardNumber(holderCardNumber);
                    insuredInfo.setInsuredName(holderName);
                    insuredInfo.setJobType(jobTypeCode);
                    insuredInfo.setSaveContacts("1");

                }
                m1List.add(insuredInfo);
                String s3 = gson.toJson(m1List);
                android.support.v4.util.ArrayMap<String, String> map5 = this.presenter.buildOrderAccidentParams(
                        token, productInfo.productNumber, productInfo.productType, productInfo.planId, holderName, holderCardNumber,
                        holderPhone, holderEmail, "", s3, "", "",
                        "", saveContactsFlag, productInfo.price, "1", productInfo.price, startDateText, endDateText, "",
                        "", "", "", jobTypeCode);
                presenter.postOrder(userId, map5);
                this.showTransparentLoading();
                break;
            case "1022":
            case "1023":
                // The region and the detail text are joined with no separator. The result is
                // stored on the insured and also passed in the second-to-last argument.
                String newAdd = address + detailAddress;

                if (!isSelf) {
                    insuredInfo.setRelation(relationCode);
                    insuredInfo.setInsuredCardNumber(insuredCardNumber);
                    insuredInfo.setInsuredName(insuredName);
                    insuredInfo.setSaveContacts(saveContactsFlag);
                    insuredInfo.setAddress(newAdd);

                } else {
                    insuredInfo.setRelation("1");
                    insuredInfo.setInsuredCardNumber(holderCardNumber);
                    insuredInfo.setInsuredName(holderName);
                    insuredInfo.setSaveContacts("1");
                    insuredInfo.setAddress(newAdd);

                }
                m1List.add(insuredInfo);
                String s_address = gson.toJson(m1List);
                android.support.v4.util.ArrayMap<String, String> map_a = this.presenter.buildOrderAccidentParams(
                        token, productInfo.productNumber, productInfo.productType, productInfo.planId, holderName, holderCardNumber,
                        holderPhone, holderEmail, "", s_address, "", "",
                        "", saveContactsFlag, productInfo.price, "1", productInfo.price, startDateText, endDateText,
                        "", "", "", newAdd, "");

                presenter.postOrder(userId, map_a);
                this.showTransparentLoading();

                break;
            case "1043":

                insuredInfo.setRelation(relationCode);
                insuredInfo.setInsuredCardNumber(insuredCardNumber);
                insuredInfo.setInsuredName(insuredName);
                insuredInfo.setSaveContacts(saveContactsFlag);

                m1List.add(insuredInfo);
                String s4 = gson.toJson(m1List);
                // For 1043, planName, planCode and totalPrice take the places where other types
                // pass productInfo.price, "1" and productInfo.price.
                android.support.v4.util.ArrayMap<String, String> map6 = this.presenter.buildOrderAccidentParams(
                        token, productInfo.productNumber, productInfo.productType, productInfo.planId, holderName, holderCardNumber,
                        holderPhone, holderEmail, "", s4, "", "",
                        "", saveContactsFlag, planName, planCode, totalPrice, startDateText, endDateText, "",
                        "", "", "", "");

                this.presenter.postOrder(userId, map6);
                this.showTransparentLoading();


                break;
            default:
                break;
        }

    }

    /**
     * Hides the loading overlay, shows the server message and opens the confirm screen with the
     * response data under the key "toActivityConfirm2".
     */
    @Override public void postOrderSuccess(ModulePostOrderV2 arguments) {
        this.hideTransparentLoading();
        this.showMsg(arguments.getCodeMsg());

        Bundle bundle = new Bundle();
        bundle.putSerializable("toActivityConfirm2", arguments.getData());
        Navigator.startActivityWithExtras(ActivityPostOrderV2.this, ActivityConfirmOrderV2.class, bundle);


        // if the current user has no real name info yet and insures himself, submit the entered name and ID number
        if (this.realNameStatus == 0 && isSelf) {
            this.presenter.checkRealName(etName.getText().toString(), etLicense.getText().toString().toUpperCase());
        }
    }

    /**
     * Hides the overlay and shows the server message in a dialog whose button only dismisses it.
     */
    @Override public void postOrderFailed(ModulePostOrderV2 arguments) {
        hideTransparentLoading();
        showAlertDialog(arguments.getCodeMsg(), "取消", "", new MaterialDialog.SingleButtonCallback() {
            @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();

            }
        }, null);

    }

    /**
     * Rebuilds productInfo and the form from a loaded order. The order's product id becomes
     * productType, so the same type switches apply as for a new order.
     */
    @Override public void loadOrderDetailArrived(ModuleMallOrderDetail data) {
        orderDetailData = data.getData();

        productType = orderDetailData.getProductId() + ""; // forcing transform into string type
        // the submit reads the product and plan from productInfo, here taken from the order
        productInfo = new HealthNotice();
        productInfo.productNumber = orderDetailData.getProductNumber();
        productInfo.productType = productType;
        productInfo.planId = orderDetailData.getPlanId();
        productInfo.price = orderDetailData.getPrice();
        // 1043 sends its plan fields as price and purchases, so the order gives them back there.
        productInfo.unitPrice = orderDetailData.getPrice();
        productInfo.count = orderDetailData.getPurchases();
        // totalPrice is set before setupByProductType, because the 1043 branch shows it.
        totalPrice = orderDetailData.getTotalMoney() + "";
        setupByProductType(productInfo.price);
        // The per-type rows that initData sets up for a new order.
        if (productType.equals("1043") || productType.equals("1019") || productType.equals("1014")) {
            switchA.setVisibility(View.GONE);
            tvMyself.setVisibility(View.GONE);
        }
        if ("1018".equals(productType)) {
            ll_select_job.setVisibility(View.VISIBLE);
            hasJobField = true;
        } else if ("1043".equals(productType)) {
            rlDate.setClickable(false);
            llBeneficialOwner.setVisibility(View.VISIBLE);
            llInsuranceAddress.setVisibility(View.VISIBLE);
        }
        startDateText = orderDetailData.getBeginTime();
        endDateText = orderDetailData.getEndTime();

        holderName = orderDetailData.getRealName();
        holderCardNumber = orderDetailData.getCardNumber();
        holderPhone = orderDetailData.getPhoneNumber();
        holderEmail = orderDetailData.getEmail();

        fillFormFromDetail();

        // Only the first insured entry of the order is read into the form.
        relationCode = orderDetailData.getInsuredList().get(0).getRelation() + "";
        insuredName = orderDetailData.getInsuredList().get(0).getInsuredName();
        insuredCardNumber = orderDetailData.getInsuredList().get(0).getCardNumber();

        // Reverses the 1 to 5 mapping used by makeSure. Other codes, including 6 to 9, leave
        // tvSelect unchanged. A relation that is not numeric makes Integer.parseInt throw.
        switch (Integer.parseInt(relationCode)) {
            case 1:
                tvSelect.setText("本人");
                break;
            case 2:
                tvSelect.setText("配偶");
                break;
            case 3:
                tvSelect.setText("子女");
                break;
            case 4:
                tvSelect.setText("父母");
                break;
            case 5:
                tvSelect.setText("其他");
                break;
            default:
                break;

        }

        etName2.setText(insuredName);
        etLicense2.setText(insuredCardNumber.toUpperCase());
        btMoney.setText(orderDetailData.getTotalMoney() + "元");
    }

    /**
     * Shows a message that the order was changed and is waiting for review again.
     */
    public void modifyOrderDetailArrived(ModuleMallCommenV2 data) {

        showMsg("修改成功，等待再次审核");
    }


    /**
     * Sets the type-specific rows and the price label. 1000, 1020 and 1001 hide the insured
     * section, and 1001 also hides both dates. 1014 and 1019 preset the relation to 子女. 1022 and
     * 1023 show the address rows. Every branch writes btMoney with the passed unit price, except
     * 1043, which shows totalPrice.
     */
    private void setupByProductType(String unitPrice) {
        switch (productType) {
            case "1000":
            case "1020":
                // hide insured info
                isInsuredFieldsHidden = true;
                llInsurancedUser.setVisibility(View.GONE);
                tvPerson1.setText("投被保人信息");
                btMoney.setText(unitPrice + "元");
                break;
            case "1001":
                llStartDate.setVisibility(View.GONE);
                llEndDate.setVisibility(View.GONE);
                // hide insured info
                isInsuredFieldsHidden = true;
                llInsurancedUser.setVisibility(View.GONE);
                tvPerson1.setText("投被保人信息");
                btMoney.setText(unitPrice + "元");
                break;


            case "1014":
            case "1019":
                tvSelect.setText("子女");
                btMoney.setText(unitPrice + "元");
                break;
            case "1043":
                // Reads productInfo, so the caller must have set it. loadOrderDetailArrived fills
                // unitPrice and count from the order for this reason.
                planName = productInfo.unitPrice;
                planCode = productInfo.count;
                extraCode = productInfo.ageIndex;
                btMoney.setText(totalPrice + "元");
                break;
            case "1022":
            case "1023":
                ll_select_address.setVisibility(View.VISIBLE);
                ll_write_address.setVisibility(View.VISIBLE);

                hasAddressField = true;
                hasDetailAddressField = true;
                btMoney.setText(unitPrice + "元");
                break;
            default:

                btMoney.setText(unitPrice + "元");
                break;


        }

    }

    /**
     * Copies the stored holder values and dates into the form, upper-casing the ID number.
     */
    private void fillFormFromDetail() {
        tvStartDate.setText(startDateText);
        tvEndDate.setText(endDateText);
        etName.setText(holderName);
        etLicense.setText(holderCardNumber.toUpperCase());
        etPhone.setText(holderPhone);
        etEmail.setText(holderEmail);
    }

    @Override public void showMsg(String arguments) {
        super.showToast(arguments);
    }

    /**
     * Both loading hooks use the transparent overlay, the same one toPostOrder shows directly.
     */
    @Override public void showLoading() {
        this.showTransparentLoading();
    }

    @Override public void disLoadIng() {
        this.hideTransparentLoading();
    }


    @OnClick(R.id.rl_insurance_select_address)
    public void selectInsuranceAddress() {
        // Loads a single-level list from the string array resource and shows a province-only
        // picker.
        AreaDataLoader areaDataUtil = AreaDataLoader.loadByStringArray(ActivityPostOrderV2.this, R.array.address);


        showInsuranceAddressPicker(areaDataUtil);

    }

    @OnClick({R.id.ll_select_address, R.id.rl_select_address})
    public void selectAddress() {
        // Loads the three-level province, city and area data for the insured address.
        AreaDataLoader areaDataUtil = AreaDataLoader.load(this);


        showAddressPicker(areaDataUtil);
    }

    /**
     * Replaces addressPicker on each call. The chosen address goes to both the normal and the
     * self-mode address labels.
     */
    private void showAddressPicker(final AreaDataLoader areaDataLoader) {


        addressPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(ActivityPostOrderV2.this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override public void onOptionsSelect(int pos1, int pos2, int pos3, View v) {
                String address;
                if ("北京市".equals(areaDataLoader.getProvinces().get(pos1)) ||
                        "上海市".equals(areaDataLoader.getProvinces().get(pos1)) ||
                        "天津市".equals(areaDataLoader.getProvinces().get(pos1)) ||
                        "重庆市".equals(areaDataLoader.getProvinces().get(pos1)) ||
                        "澳门".equals(areaDataLoader.getProvinces().get(pos1)) ||
                        "香港".equals(areaDataLoader.getProvinces().get(pos1))) {
                    // municipalities and special regions skip the city level
                    address = areaDataLoader.getProvinces().get(pos1) +
                            areaDataLoader.getAreas().get(pos1).get(pos2).get(pos3);
                } else {
                    // Example: picks (2, 0, 3) give province 2, its city 0 and area 3 of that
                    // city, joined with no separator.
                    address = areaDataLoader.getProvinces().get(pos1) +
                            areaDataLoader.getCities().get(pos1).get(pos2) +
                            areaDataLoader.getAreas().get(pos1).get(pos2).get(pos3);

                }

                tvAddress.setText(address);
                tvSelectAddressA.setText(address);
            }
        }).build();

        // The three lists are indexed in step: cities.get(p) belongs to province p, and
        // areas.get(p).get(c) to city c of it. That nesting is what the listener relies on.
        addressPicker.setPicker(areaDataLoader.getProvinces(),
                areaDataLoader.getCities(),
                areaDataLoader.getAreas());
        addressPicker.show();
    }


    /**
     * Shows only the province column. The chosen province goes to the insurance-address label and
     * also to the self-mode address label.
     */
    private void showInsuranceAddressPicker(final AreaDataLoader areaDataLoader) {
        addressPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(ActivityPostOrderV2.this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override public void onOptionsSelect(int pos1, int pos2, int pos3, View v) {
                String address = areaDataLoader.getProvinces().get(pos1);

                tvInsuranceAddress.setText(address);
                tvSelectAddressA.setText(address);
            }
        }).build();

        addressPicker.setPicker(areaDataLoader.getProvinces(),
                null,
                null);
        addressPicker.show();
    }


    @OnClick(R.id.tv_agree)
    public void agree() {
        if (agreedToTerms) {
            agreedToTerms = !agreedToTerms;
            bt_blue.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_normal));
        } else {
            agreedToTerms = !agreedToTerms;
            bt_blue.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue_checked));
        }


    }

    /**
     * Switches the submit button's background to the blue color.
     */
    public void showBuy() {
        btMakeSure.setBackgroundResource(R.color.blue);
    }

    @OnClick(R.id.tv_customer_know)
    public void customerKnow() {
        Navigator.openX5WebView(UrlConfig.gaozhiItemsUrl, "客户告知书");
    }

    /**
     * 1001 opens a fixed clause page. Other types take the first label and the first code that
     * presenter.parseLabels and parseCodes return from productInfo.clauseUrl as the page address
     * and the title, and open nothing when that value is null or empty.
     */
    @OnClick(R.id.tv_ins_items)
    public void insItem() {
        switch (productType) {
            case "1001":
                Navigator.openX5WebView("http://m.partner.example/items/tqss/#/pages/1", "天气费用损失保险条款");
                break;
            default:
                String url = productInfo.clauseUrl;
                Logger.printFormatted(url);
                if (url != null && !TextUtils.isEmpty(url)) {
                    String stringUrl = presenter.parseLabels(url).get(0);
                    String title = presenter.parseCodes(url).get(0);
                    Navigator.openX5WebView(stringUrl, title);
                }
                break;

        }
    }


    /**
     * Works like insItem, but reads productInfo.insuranceNotice for types other than 1001.
     */
    @OnClick(R.id.tv_customer_notice)
    public void insNotice() {

        switch (productType) {
            case "1001":
                Navigator.openX5WebView("http://m.partner.example/items/notice/#/jyx", "降雨险投保须知");
                break;
            default:
                String url = productInfo.insuranceNotice;
                if (url != null && !TextUtils.isEmpty(url)) {
                    String stringUrl = presenter.parseLabels(url).get(0);
                    String title = presenter.parseCodes(url).get(0);
                    Navigator.openX5WebView(stringUrl, title);
                }
                break;

        }
    }

    /**
     * Set by the product-type setup: the hidden-insured flag for 1000, 1020 and 1001, the job flag
     * for 1018, and the two address flags for 1022 and 1023. The self-mode switch listener reads
     * them.
     */
    private boolean isInsuredFieldsHidden;
    private boolean hasJobField;
    private boolean hasAddressField;
    private boolean hasDetailAddressField;

    @Override protected void onEventReceived(EventMessage event) {
        switch (event.type) {
            case 148:
                // The row index is kept before opening the contact picker. The result returns
                // through request code 300, and fills that row instead of the insured form.
                this.insuredIndex = (Integer) event.payload;
                Intent intent = new Intent(ActivityPostOrderV2.this, ActivityLinkMan.class);
                intent.putExtra("postToLinkMan", true);
                startActivityForResult(intent, 300);
                break;
            case 149:
                // Example: a unit price of "25" with 3 insured rows gives 75.0, shown as "75.00元".
                // A price that is not a number makes Double.parseDouble throw
                // NumberFormatException.
                int size = insuredAdapter.getInsureds().size();
                totalPrice = priceFormat.format(Double.parseDouble(productInfo.price) * size);

                btMoney.setText(totalPrice + "元");
                break;
            default:
                break;
        }
    }

    /**
     * Formats with at least one integer digit and exactly two decimals, for example 7.5 becomes
     * "7.50".
     */
    DecimalFormat priceFormat = new DecimalFormat("######0.00");

    /**
     * Asks for real-name info on each resume, so the data is refreshed when the user returns from
     * the contact, job or web screens.
     */
    @Override protected void onResume() {
        super.onResume();
        // get real name status
        this.presenter.loadRealNameInfo(userId, UserManager.getInstance().getToken());
    }

    /**
     * Only status 1 copies the name, card number and phone. Other statuses keep the previous
     * values, which start as empty strings.
     */
    @Override public void getRealNameInfoSuccess(BeanRealInfo arguments) {
        BeanRealInfo.DataBean data = arguments.getData();
        this.realNameStatus = data.getIsRealName();
        if (this.realNameStatus == 1) {
            this.realName = data.getRealName();
            this.realCardNumber = data.getCardNumber();
            this.realPhone = data.getPhoneNumber();
        }
    }
}
