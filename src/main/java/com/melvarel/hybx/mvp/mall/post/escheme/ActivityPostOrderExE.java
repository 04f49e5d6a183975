/*
 * Runs the insurance order form screen. It reads a BeanCommitOrderParams from the launching intent
 * and builds a ListView around it: the header holds the policyholder fields, the rows are insured
 * persons kept in insuredList and drawn by InsuredInfoAdapter2, and the footer holds the terms,
 * travel and add-person controls. The confirm button passes the form to
 * ESchemePresenter.validateAndCommitOrder. The toPostOrder view callback turns the insured persons
 * into JSON with Gson, builds the parameter map and posts it, and postOrderSuccess or
 * postOrderFailed then ends the loading state. Contact picks and real-name lookups return through
 * the other PostOrderView callbacks and fill header fields or adapter rows, while insuredList,
 * totalMoney and selfInsured are shared by the switch listener, click handler, event handler and
 * submit path.
 */
package com.melvarel.hybx.mvp.mall.post.escheme;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.InsuredInfoAdapter2;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.bean.BeanCommitOrderParams;
import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModuleInsuredInfo;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.hybx_lib.util.DialogUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.linkman.ActivityLinkMan;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.utils.MaskTransformation;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ShortCodeValidator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 投保单
 */
public class ActivityPostOrderExE extends BaseBarActivity implements View.OnClickListener, PostOrderContract.PostOrderView {
    /**
     * Only these three views are bound by ActivityPostOrderExE_ViewBinding. The header and footer
     * views below are looked up by hand in initHeaderAndFooter, so they are null until that
     * runs.
     */
    @BindView(R.id.lv_commit_order)
    ListView lvCommitOrder;
    /**
     * Shows the total with 元 appended. At setup and on a switch toggle it shows the raw
     * orderParams.price string, but after a recompute it shows formatMoney output, so a price of
     * 50 can read 50元 first and 50.00元 later.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Its click reaches the bt_make_sure branch of onClick; the listener is set at the end of
     * initHeaderAndFooter.
     */
    @BindView(R.id.bt_make_sure)
    Button btMakeSure;
    /**
     * 被保人信息标题，投保人/被保人
     */
    private TextView insuredTitleView;
    /**
     * 是否是被保人自己
     */
    private Switch selfInsuredSwitch;
    /**
     * 被保人/投保人姓名
     */
    private EditText nameEdit;
    /**
     * 证件类型下拉
     */
    private ImageView arrowDownView;
    /**
     * 选择证件的linear_layout
     */
    private LinearLayout licenseTypeLayout;
    /**
     * 选择证件的textview
     */
    private TextView licenseTypeView;
    /**
     * 被保人/投保人号码
     */
    private EditText licenseNumberEdit;
    /**
     * 手机号
     */
    private EditText phoneEdit;
    /**
     * 邮箱
     */
    private EditText emailEdit;
    /**
     * 使用姓名、身份证输入框下方的选择框
     */
    private LinearLayout tapsLayout;
    /**
     * 同意保险条款的按钮
     */
    private Button agreeButton;
    /**
     * 底部查看投保条款的按钮
     */
    private TextView insItemsView;
    /**
     * 底部查看客户须知按钮
     */
    private TextView customerKnowView;
    /**
     * 保险须知
     */
    private TextView customerNoticeView;
    /**
     * 添加被保险人
     */
    private LinearLayout addInsuredLayout;
    /**
     * 填写旅游目的地的线性布局
     */
    private LinearLayout travelLayout;
    /**
     * 旅游目的地的输入框
     */
    private EditText travelEdit;
    /**
     * The field initializer captures this activity; it is used for inflation, dialogs, the contact
     * intent and navigation.
     */
    private Context context = this;
    /**
     * 用户的token
     */
    private String userToken = UserManager.getInstance().getSid();
    /**
     * 被保人的列表
     */
    private ArrayList<ModuleInsuredInfo> insuredList = new ArrayList<>();
    /**
     * 是否同意保险条款
     */
    private boolean agreed = false;
    /**
     * 证件类型
     */
    private ArrayList<String> licenseTypes = new ArrayList<>();
    /**
     * 起止日期
     */
    private Calendar startCalendar = Calendar.getInstance();
    /**
     * Upper bound for the start-date picker. It is set only when the start offsets are not all
     * zero, and otherwise stays at the time the activity was created.
     */
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * Its text goes straight into the order parameters in toPostOrder, so both setup and the
     * picker callback write it as yyyy-MM-dd.
     */
    private TextView startDateView;
    /**
     * Never picked directly: it is always derived from the current start date plus rangeYear,
     * rangeMonth and rangeDay - 1.
     */
    private TextView endDateView;
    /**
     * Built by initTimePicker as the last step of header setup and null before that.
     */
    private TimePickerView pickerView;
    /**
     * 关系
     */
    private int[] relations;
    /**
     * Holds the first relations.length names of R.array.array_relationship, taken by position.
     */
    private ArrayList<String> relationNames = new ArrayList<>();


    /**
     * Recomputed in several places: orderParams.totalMoney at setup, unit price at a switch
     * toggle, and price times row count on event 149 and when a row is added. For example,
     * price "50" with 3 rows gives 150.00.
     */
    private double totalMoney = 0.00;
    /**
     * 投保人与被保人是否为同一人
     */
    private boolean selfInsured;

    /**
     * 选择常用联系人填充的是被保人1/主被保人2的信息，记录下位置
     */
    private int contactPosition = 0;

    /**
     * Created in initData. Every network call and the validation on confirm go through it.
     */
    private ESchemePresenter presenter;
    /**
     * 商品信息
     */
    private BeanCommitOrderParams orderParams;
    /**
     * 被保险人信息适配器
     */
    private InsuredInfoAdapter2 insuredAdapter;
    /**
     * 实名认证的状态
     */
    private int realNameStatus;
    //当前实名认证者的姓名
    private String realName = "";
    //当前实名认证者的身份证
    private String cardNumber = "";
    //当前实名认证的电话号码
    private String phone = "";


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_post_order_ex_c);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("提交订单");

    }

    @Override
    protected void initData() {
        // Header and footer setup runs before the presenter exists. It makes no presenter calls
        // and only registers listeners that use the presenter later.
        initHeaderAndFooter();

        presenter = new ESchemePresenter();
        presenter.init(this, subscriptions);

    }

    /**
     * Only RESULT_OK results are handled, so cancelled picks leave the form unchanged. Request 120
     * fills the header through loadLinkManDetail. Request 300 first stores the target row in
     * contactPosition, because loadLinkManDetailSuccessAssured reads it when the reply arrives.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 120: {
                    //联系人搜索页面捕获
                    Bundle bundle = data.getExtras();
                    // A result without extras is ignored.
                    if (bundle != null) {
                        String constractId = bundle.getString("constractId");
                        presenter.loadLinkManDetail(userToken, constractId);
                    }
                    break;
                }
                case 300: {
                    //联系人搜索页面捕获（被保险人信息）
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String constractId = bundle.getString("constractId");
                        // getInt returns 0 when the key is absent, so the first insured row is the
                        // default target.
                        contactPosition = bundle.getInt("contactPosition");
                        presenter.loadLinkManDetailAssured(userToken, constractId);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only event types 149 and 151 are handled; any other type is ignored.
     */
    @Override
    protected void onEventReceived(EventMessage event) {
        switch (event.type) {
            // Recomputes the total as unit price times insured rows, e.g. price 30.5 with 2 rows
            // shows 61.00元, then sends every row's card number to the adapter.
            case 149: {
                //计算钱，更新价格
                totalMoney = Double.parseDouble(orderParams.price) * insuredList.size();
                tvMoney.setText(formatMoney(totalMoney) + "元");

                // The array has one slot per row, so index i matches row i. Values are copied as
                // the rows return them, null included.
                String[] cardNumbers = new String[insuredList.size()];
                for (int i = 0; i < insuredList.size(); i++) {
                    cardNumbers[i] = insuredList.get(i).getInsuredCardNumber();
                }
                insuredAdapter.setCardNumbers(cardNumbers);
                break;
            }
            // Sends the trimmed header name and the upper-cased card number, the same forms
            // toPostOrder submits.
            case 151: {
                //传值给addapter，主被保人，标记
                insuredAdapter.setSelfInfo(nameEdit.getText().toString().trim(), licenseNumberEdit.getText().toString().trim().toUpperCase());
                break;
            }
        }
    }

    /**
     * 初始化页面
     */
    private void initHeaderAndFooter() {
        // The extra is a precondition, since nearly every later line dereferences orderParams.
        orderParams = (BeanCommitOrderParams) getIntent().getSerializableExtra("toActivityPostOrderScheme");
        licenseTypes.add("身份证");
        licenseTypes.add("护照");


        /**
         * 添加header
         */
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_order_commit_b, lvCommitOrder, false);
        //日期选择
        startDateView = (TextView) headerView.findViewById(R.id.tv_start_date_data);
        // The header views are looked up by hand here, which is why they stay null until this
        // method runs.
        endDateView = (TextView) headerView.findViewById(R.id.tv_end_date);
        selfInsuredSwitch = (Switch) headerView.findViewById(R.id.switch_e);
        insuredTitleView = (TextView) headerView.findViewById(R.id.tv_man_e);
        nameEdit = (EditText) headerView.findViewById(R.id.et_name_data_a);
        arrowDownView = (ImageView) headerView.findViewById(R.id.iv_arrow_down_a);
        licenseTypeLayout = (LinearLayout) headerView.findViewById(R.id.ll_choose_license_type_a);
        licenseTypeView = (TextView) headerView.findViewById(R.id.tv_license_type_a);
        licenseNumberEdit = (EditText) headerView.findViewById(R.id.et_license_data_a);

        // Only the on-screen display is masked. getText still returns the full number, and that is
        // what gets upper-cased and submitted.
        licenseNumberEdit.setTransformationMethod(new MaskTransformation(true));

        phoneEdit = (EditText) headerView.findViewById(R.id.et_phone_data);
        emailEdit = (EditText) headerView.findViewById(R.id.et_email_data);
        tapsLayout = (LinearLayout) headerView.findViewById(R.id.ll_taps);

        // Both views use this activity as listener and onClick tells them apart by id: the layout
        // opens the type dialog and the arrow opens the contact picker.
        licenseTypeLayout.setOnClickListener(this);
        arrowDownView.setOnClickListener(this);

        // Each toggle rebuilds the form. insuredList is cleared and the total reset to one unit
        // price either way. Checked means the policyholder insures themself, so the list stays
        // empty, the add-person footer hides and the phone locks to the account phone; unchecked
        // restores one blank insured row.
        selfInsuredSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selfInsured = isChecked;
                if (selfInsured) {
                    phoneEdit.setEnabled(false);
                    phoneEdit.setText(UserManager.getInstance().getPhone());
                    insuredTitleView.setText("投被保人信息");
                    addInsuredLayout.setVisibility(View.GONE);
                    // Status 1 fills and locks name and card number from the last real-name reply.
                    // Before the first reply the status is 0, so the fields stay editable.
                    if (realNameStatus == 1) {
                        nameEdit.setText(realName);
                        licenseNumberEdit.setText(cardNumber.toUpperCase());
                        nameEdit.setEnabled(false);
                        licenseNumberEdit.setEnabled(false);
                        tapsLayout.setVisibility(View.GONE);
                        arrowDownView.setVisibility(View.GONE);
                    } else {
                        nameEdit.setEnabled(true);
                        licenseNumberEdit.setEnabled(true);
                        arrowDownView.setVisibility(View.VISIBLE);
                        tapsLayout.setVisibility(View.VISIBLE);
                    }
                    // In self mode toPostOrder builds the single insured row from the header
                    // fields, not from this list.
                    insuredList.clear();
                    insuredAdapter.notifyDataSetChanged();
                    // Here the total is the plain unit price, e.g. price 80 gives 80.0.
                    totalMoney = Double.parseDouble(orderParams.price);
                    tvMoney.setText(orderParams.price + "元");
                } else {
                    insuredTitleView.setText("投保人信息");
                    insuredList.clear();
                    insuredList.add(new ModuleInsuredInfo());
                    insuredAdapter.notifyDataSetChanged();
                    // The add-person footer only returns for multi-insured products, matching the
                    // hiding done at setup.
                    if (orderParams.isMany)
                        addInsuredLayout.setVisibility(View.VISIBLE);
                    totalMoney = Double.parseDouble(orderParams.price);
                    tvMoney.setText(orderParams.price + "元");
                    nameEdit.setEnabled(true);
                    licenseNumberEdit.setEnabled(true);
                    phoneEdit.setEnabled(true);
                    tapsLayout.setVisibility(View.GONE);
                    arrowDownView.setVisibility(View.VISIBLE);
                }
            }
        });
        /**
         * 添加footer
         */
        View footerView = LayoutInflater.from(context).inflate(R.layout.footer_order_commit, lvCommitOrder, false);
        agreeButton = (Button) footerView.findViewById(R.id.bt_agree);
        insItemsView = (TextView) footerView.findViewById(R.id.tv_ins_items);
        customerKnowView = (TextView) footerView.findViewById(R.id.tv_customer_know);
        customerNoticeView = (TextView) footerView.findViewById(R.id.tv_customer_notice);
        addInsuredLayout = (LinearLayout) footerView.findViewById(R.id.ll_add_insured);
        TextView addManView = (TextView) footerView.findViewById(R.id.tv_add_man);
        travelLayout = (LinearLayout) footerView.findViewById(R.id.ll_travel);
        travelEdit = (EditText) footerView.findViewById(R.id.et_travel);

        /**
         * 不需要填写旅游目的地时隐藏
         */
        if (!orderParams.travel) {
            travelLayout.setVisibility(View.GONE);
        }

        /**
         * 隐藏掉多被保险人的按钮
         */
        if (!orderParams.isMany) {
            // Single-insured products never show the add-person footer, so insuredList keeps
            // exactly one row when not self-insured.
            addInsuredLayout.setVisibility(View.GONE);
        }


        /**
         * 点击事件
         */
        agreeButton.setOnClickListener(this);
        insItemsView.setOnClickListener(this);
        customerKnowView.setOnClickListener(this);
        customerNoticeView.setOnClickListener(this);
        addInsuredLayout.setOnClickListener(this);
        addManView.setText(String.format(getResources().getString(R.string.add_man), orderParams.maxMan));

        // Header and footer are added before setAdapter, because older platform versions of
        // ListView reject addHeaderView after an adapter is set.
        lvCommitOrder.addHeaderView(headerView);
        lvCommitOrder.addFooterView(footerView);
        // One blank insured row exists from the start. The list only becomes empty while the self
        // switch is on.
        insuredList.add(new ModuleInsuredInfo());
        // This class keeps editing insuredList afterwards and calls notifyDataSetChanged after
        // each structural change.
        insuredAdapter = new InsuredInfoAdapter2(insuredList, context, orderParams.job, orderParams.addressContract, orderParams.addressDetail, orderParams.isMany);
        lvCommitOrder.setAdapter(insuredAdapter);


        // The start label shows orderParams.startTime whether or not the picker is wired.
        startDateView.setText(DateUtils.formatDate(orderParams.startTime, "yyyy-MM-dd"));
        // The initial total comes from orderParams.totalMoney, while the label below shows
        // orderParams.price; the two stay separate until the first recompute.
        totalMoney = Double.parseDouble(orderParams.totalMoney);

        /**
         * 判断是否需要选择起止日期
         */
        int startDay = orderParams.startDay;
        int startmonth = orderParams.startmonth;
        int startyear = orderParams.startyear;
        // All-zero start offsets mean a fixed start date. Hint and background are removed and no
        // click listener is set, so the picker never opens.
        if (startDay == 0 && startmonth == 0 && startyear == 0) {
            startDateView.setHint(null);
            startDateView.setBackground(null);
        } else {
            /**
             * 日历控件起止日期定值
             */
            startCalendar.setTime(orderParams.startTime);
            // The day offset is reduced by one before it goes to addYearsMonthsDays, the same
            // adjustment applied to rangeDay for the end date.
            endCalendar.setTime(DateUtils.addYearsMonthsDays(orderParams.startTime, startyear, startmonth, startDay - 1));

            /**
             * 时间选择器监听事件
             */
            startDateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pickerView is built by initTimePicker further down in setup. A click can
                    // only arrive after that.
                    pickerView.show();
                }
            });
        }


        int rangeDay = orderParams.rangeDay;
        int rangeMonth = orderParams.rangeMonth;
        int rangeYear = orderParams.rangeYear;
        // The same formula is used by the picker callback whenever a new start date is chosen.
        Date endDate = DateUtils.addYearsMonthsDays(orderParams.startTime, rangeYear, rangeMonth, rangeDay - 1);
        endDateView.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd"));


        // Pre-fills the account phone. The switch and contact picks may overwrite it.
        phoneEdit.setText(UserManager.getInstance().getPhone());
        tvMoney.setText(orderParams.price + "元");
        /**
         * 设置筛选框的数据
         */
        relations = orderParams.relation;
        // A null or empty relation list falls back to five values, so relationNames gets five
        // names.
        if (relations == null || relations.length == 0) {
            relations = new int[]{1, 2, 3, 4, 5};
        }
        String[] array = getResources().getStringArray(R.array.array_relationship);
        for (int i = 0; i < relations.length; i++) {
            // Names are taken by index i, not by the value relations[i].
            relationNames.add(array[i]);
        }
        // Runs after startCalendar and endCalendar are set above, because the builder takes them
        // as the picker's initial date and range.
        initTimePicker();


        btMakeSure.setOnClickListener(this);
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        //时间选择器
        pickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            // Picking a date rewrites both labels. The end date follows from the new start through
            // the same range formula used at setup.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startDateView.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                Date endDate = DateUtils.addYearsMonthsDays(date, orderParams.rangeYear, orderParams.rangeMonth, orderParams.rangeDay - 1);
                endDateView.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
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


    @Override
    public void showLoading() {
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

    /**
     * 提交订单
     */
    @Override
    public void toPostOrder() {
        // The parameter map gets getToken, while the request itself uses userToken, which comes
        // from getSid and was read when the activity was constructed.
        String token = UserManager.getInstance().getToken();

        String insuredJson;
        Gson gson = new Gson();
        // When not self-insured the whole insuredList goes out as a JSON array. When self-insured,
        // one row with relation "1" is built from the header name and the upper-cased card number,
        // since the list is empty in that mode.
        if (!selfInsured) {
            insuredJson = gson.toJson(this.insuredList);
        } else {
            // 自己买给自己
            List<ModuleInsuredInfo> moduleInsuredInfos = new ArrayList<ModuleInsuredInfo>();
            ModuleInsuredInfo moduleInsuredInfo = new ModuleInsuredInfo();
            moduleInsuredInfo.setRelation("1");
            moduleInsuredInfo.setInsuredName(nameEdit.getText().toString());
            moduleInsuredInfo.setInsuredCardNumber(licenseNumberEdit.getText().toString().toUpperCase());
            moduleInsuredInfos.add(moduleInsuredInfo);
            insuredJson = gson.toJson(moduleInsuredInfos);
        }

        String oneselfMark = selfInsured ? "1" : "0";


        // totalMoney + "" uses Double.toString, e.g. 150.0, not the two-decimal text shown in
        // tvMoney.
        android.support.v4.util.ArrayMap<String, String> params = presenter.buildOrderParams(
                token,
                orderParams.productNumber,
                orderParams.productId,
                orderParams.planId,
                nameEdit.getText().toString().trim(),
                licenseNumberEdit.getText().toString().trim().toUpperCase(),
                phoneEdit.getText().toString().trim(),
                emailEdit.getText().toString().trim(),
                orderParams.price,
                orderParams.purchases,
                totalMoney + "",
                startDateView.getText().toString(),
                endDateView.getText().toString(),
                orderParams.validityCityCode,
                orderParams.validityCity,
                orderParams.validityMonth,
                travelEdit.getText().toString().trim(),
                orderParams.addition,
                insuredJson,
                oneselfMark);

        // Loading is shown after the post starts, and postOrderSuccess and postOrderFailed both
        // hide it.
        presenter.postOrder(userToken, params);
        showTransparentLoading();
    }

    @Override
    public void loadLinkManDetailSuccess(ModelLinkManDetail modelLeLinkManDetail) {
        // Fills the header from the contact picked under request 120. In self-insured mode the
        // phone stays the account phone, because the switch locked it.
        String realName = modelLeLinkManDetail.getData().getRealName();
        String cardNumber = modelLeLinkManDetail.getData().getCardNumber();
        String phoneNumber = modelLeLinkManDetail.getData().getPhoneNumber();
        String email = modelLeLinkManDetail.getData().getEmail();
        nameEdit.setText(realName);
        licenseNumberEdit.setText(cardNumber.toUpperCase());
        //常用联系人带进来的是被保险人的数据，手机号应该保持不变
        if (selfInsured) {
            phoneEdit.setText(UserManager.getInstance().getPhone());
        } else {
            phoneEdit.setText(phoneNumber);
        }
        emailEdit.setText(email);
        //设置光标的位置
        nameEdit.setSelection(nameEdit.getText().length());
        licenseNumberEdit.setSelection(licenseNumberEdit.getText().length());
        phoneEdit.setSelection(phoneEdit.getText().length());
        emailEdit.setSelection(emailEdit.getText().length());

        // Tells the adapter who the header person is, as event 151 does, but with the card number
        // as the contact returned it.
        insuredAdapter.setSelfInfo(realName, cardNumber);
    }

    @Override
    public void loadLinkManDetailSuccessAssured(ModelLinkManDetail modelLeLinkManDetail) {
        // Writes name and card number into the row chosen by contactPosition. It then rebuilds the
        // per-row card array as event 149 does, without calling notifyDataSetChanged.
        String realName = modelLeLinkManDetail.getData().getRealName();
        String cardNumber = modelLeLinkManDetail.getData().getCardNumber();
        ModuleInsuredInfo moduleInsuredInfo = insuredList.get(contactPosition);
        moduleInsuredInfo.setInsuredName(realName);
        moduleInsuredInfo.setInsuredCardNumber(cardNumber);

        String[] cardNumbers = new String[insuredList.size()];
        for (int i = 0; i < insuredList.size(); i++) {
            cardNumbers[i] = insuredList.get(i).getInsuredCardNumber();
        }
        insuredAdapter.setCardNumbers(cardNumbers);
    }

    @Override
    public void postOrderSuccess(ModulePostOrderV2 response) {
        // Shows the server message and opens ActivityConfirmOrderV2 with the response data under
        // toActivityConfirm2; this activity does not finish itself here.
        hideTransparentLoading();
        showMsg(response.getCodeMsg());
        Bundle bundle = new Bundle();
        bundle.putSerializable("toActivityConfirm2", response.getData());
        Navigator.startActivityWithExtras(context, ActivityConfirmOrderV2.class, bundle);

    }

    @Override
    public void postOrderFailed(ModulePostOrderV2 response) {
        hideTransparentLoading();
        // The server message appears in a dialog whose only action dismisses it, and the form
        // keeps its contents for another attempt.
        showAlertDialog(response.getCodeMsg(), "取消", "",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }, null);
    }


    @Override
    public void onClick(View v) {


        // Only the contact-picker branch uses this intent.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_ins_items:// 投保条款
                // The presenter splits clauseUrl. The first item of the second part is the web
                // view's first argument and the first item of the first part is its second.
                String clauseUrl = orderParams.clauseUrl;
                if (clauseUrl != null && !TextUtils.isEmpty(clauseUrl)) {
                    Navigator.openX5WebView(presenter.extractSecondParts(clauseUrl).get(0), presenter.extractFirstParts(clauseUrl).get(0));
                }
                break;
            case R.id.tv_customer_know:// 客户告知书
                Navigator.openX5WebView(UrlConfig.gaozhiItemsUrl, "客户告知书");
                break;
            case R.id.bt_make_sure:// 确定按钮
                // Validation and the decision to submit belong to the presenter. It receives the
                // untrimmed header texts, the upper-cased card number, the agreed flag and the
                // whole product parameters.
                presenter.validateAndCommitOrder(
                        selfInsured,
                        nameEdit.getText().toString(),
                        licenseNumberEdit.getText().toString().toUpperCase(),
                        phoneEdit.getText().toString(),
                        emailEdit.getText().toString(),
                        travelEdit.getText().toString().trim(),
                        insuredList,
                        orderParams.job,
                        orderParams.addressContract,
                        orderParams.addressDetail,
                        agreed,
                        orderParams
                );
                break;
            case R.id.tv_customer_notice: {
                String insuranceNotice = orderParams.insuranceNotice;
                if (insuranceNotice != null && !TextUtils.isEmpty(insuranceNotice)) {
                    // Same splitting as the clause link, applied to insuranceNotice.
                    Navigator.openX5WebView(presenter.extractSecondParts(insuranceNotice).get(0), presenter.extractFirstParts(insuranceNotice).get(0));
                }
                break;
            }
            case R.id.ll_add_insured://添加被保险人
                // Stops at maxMan rows, e.g. maxMan 3 with 3 rows shows the limit message and adds
                // nothing.
                if (insuredList.size() >= orderParams.maxMan) {
                    showMsg("最高可录入" + orderParams.maxMan + "个被保人");
                    return;
                }
                // Only the last row is checked: its relation name, name and card number must all
                // be non-empty. The message numbers the row by list size, so with 2 rows it asks
                // for insured 2.
                ModuleInsuredInfo moduleInsuredInfo = insuredList.get(insuredList.size() - 1);
                if (!ShortCodeValidator.isNotEmpty(moduleInsuredInfo.getRelationName(), moduleInsuredInfo.getInsuredName(), moduleInsuredInfo.getInsuredCardNumber())) {
                    showMsg("请填写被保人" + insuredList.size() + "的信息");
                    return;
                }
                insuredList.add(new ModuleInsuredInfo());
                // Here the total is orderParams.price times rows: price "100" with 2
                // rows gives 200.00.
                totalMoney = Double.parseDouble(orderParams.price) * insuredList.size();
                tvMoney.setText(formatMoney(totalMoney) + "元");
                insuredAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_agree://同意投保条款，校验
                // The background is chosen from the old value before the flip, so the checked
                // drawable appears exactly when agreed becomes true.
                if (agreed) {
                    agreeButton.setBackgroundResource(R.drawable.bg_bt_blue_normal);
                } else {
                    agreeButton.setBackgroundResource(R.drawable.bg_bt_blue_checked);
                }
                agreed = !agreed;
                break;
            case R.id.ll_choose_license_type_a://证件类型
                // A pick only changes the label text. No other field in this class records the
                // chosen type.
                DialogUtils.showListConfirmDialog(context, licenseTypes, GravityEnum.CENTER,
                        new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence charSequence) {
                                licenseTypeView.setText(licenseTypes.get(position));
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
                break;
            case R.id.iv_arrow_down_a://填充联系人信息，去联系人界面点击
                intent.setClass(context, ActivityLinkMan.class);
                intent.putExtra("postToLinkMan", true);
                intent.putExtra("cardType", "1");
                // The result comes back in onActivityResult under 120 and fills the header fields.
                startActivityForResult(intent, 120);
                break;
        }

    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, including after the contact picker, so the real-name
        // state is refreshed each time.
        super.onResume();
        //获取实名认证的信息，并保存
        presenter.loadRealNameInfo(userToken, UserManager.getInstance().getToken());
    }

    @Override
    public void getRealNameInfoSuccess(BeanRealInfo beanRealInfo) {

        BeanRealInfo.DataBean data = beanRealInfo.getData();
        // Only status 1 updates the stored name, card and phone; any other status keeps the
        // earlier values.
        realNameStatus = data.getIsRealName();

        if (realNameStatus == 1) {
            realName = data.getRealName();
            cardNumber = data.getCardNumber();
            phone = data.getPhoneNumber();
            // The adapter is only told the current card number when the status is 1.
            insuredAdapter.setCurrentCardNumber(cardNumber);
        }
    }

    /**
     * 格式化金额，保留两位小数
     */
    private String formatMoney(double money) {
        // #0.00 keeps at least one integer digit and exactly two decimals, e.g. 0.5 becomes 0.50
        // and 150 becomes 150.00.
        DecimalFormat df = new DecimalFormat("#0.00");

        return df.format(money);
    }


}
