/*
 * Collects the policyholder's details and a list of insured persons for one insurance order, shows
 * the running price, and hands validation and submission to PostOrderPresenter. The screen is a
 * ListView: an inflated header holds the holder form and cover dates, InsuredInfoAdapter draws one
 * row per insuredList entry, and a footer holds agreement links, an add-insured button and an
 * optional travel field. The same-as-holder switch moves between two modes: the holder alone as
 * the insured, or an editable insured list whose size sets the total. Presenter results come back
 * through the PostOrderContract.PostOrderView callbacks and write into the same form fields, list
 * and adapter.
 */
package com.melvarel.hybx.mvp.mall.post.cscheme;

import android.content.Context;
import android.content.Intent;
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
import com.melvarel.hybx.adapter.InsuredInfoAdapter;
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
import com.afollestad.materialdialogs.DialogAction;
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
 * Acts as the single click listener for the header, footer and confirm views, and as the
 * presenter's view; onClick switches on the view id.
 */
public class ActivityPostOrderExC extends BaseBarActivity implements View.OnClickListener, PostOrderContract.PostOrderView {

    @BindView(R.id.lv_commit_order)
    ListView lvCommitOrder;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_make_sure)
    Button btMakeSure;
    // presenter
    private PostOrderPresenter presenter;
    /**
     * Read from the "toActivityPostOrderScheme" intent extra in initHeaderAndFooter; nearly every
     * handler dereferences it, so it must be set before any listener can fire.
     */
    private BeanCommitOrderParams orderParams;

    // header view
    private InsuredInfoAdapter adapter;
    private Context context = this;
    /**
     * Read once when the activity is constructed and passed to every presenter request.
     */
    private String userId = UserManager.getInstance().getSid();
    /**
     * The same instance is handed to InsuredInfoAdapter, so every add or clear here must be
     * followed by notifyDataSetChanged. It is empty only in same-as-holder mode, when the
     * add-insured row is hidden.
     */
    private ArrayList<ModuleInsuredInfo> insuredList = new ArrayList<>();
    /**
     * Flipped by the agree button and passed to presenter.validateOrder.
     */
    private boolean agreed = false;

    private TextView startDateView;
    private TextView endDateView;
    /**
     * Start and end calendars bound the date picker; they are set from orderParams only when the
     * start date is selectable, otherwise both stay at the current time.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    private Switch insuredSwitch;
    private TextView insurantLabel;
    private EditText nameEdit;
    private ImageView linkManArrow;
    private EditText cardNumberEdit;
    private EditText phoneEdit;
    private EditText emailEdit;
    /**
     * Mirrors the switch; it decides how toPostOrder builds the insured payload and where
     * loadLinkManDetailSuccess takes the phone from.
     */
    private boolean sameAsHolder;
    private LinearLayout tapsLayout;

    // footer
    private Button agreeButton;
    private TextView insItemsView;
    private TextView customerKnowView;
    private TextView customerNoticeView;
    private LinearLayout addInsuredLayout;
    private LinearLayout travelLayout;
    private EditText travelEdit;

    // private util
    private TimePickerView timePicker;
    /**
     * Relation ids offered for insured rows, from orderParams or the default 1 to 5.
     */
    private int[] relations;
    private ArrayList<String> relationNames = new ArrayList<>();
    /**
     * Starts from orderParams.totalMoney, then is reset to one unit price or to unit price times
     * row count; sent as a string in toPostOrder.
     */
    private double totalMoney = 0;
    /**
     * Index of the insured row that the next request-300 contact result fills; set in
     * onActivityResult before the lookup starts.
     */
    private int contactPosition = 0;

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
        // Header, footer, list and adapter are built before the presenter exists, so the presenter
        // callbacks that touch the adapter find it ready.
        initHeaderAndFooter();
        presenter = new PostOrderPresenter();
        presenter.attachView(this, subscriptions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; both request codes read a "constractId" extra and
        // start an async contact lookup.
        if(resultCode == RESULT_OK){
            // 投保人联系人
            if(requestCode == 120){
                Bundle bundle = data.getExtras();
                if(bundle != null){
                    String constractId = bundle.getString("constractId");
                    presenter.loadLinkManDetail(userId,constractId);
                }
            }
            // 被保人联系人
            if(requestCode == 300){
                Bundle bundle = data.getExtras();
                if(bundle != null){
                    String constractId = bundle.getString("constractId");
                    // The row index is saved before the lookup because
                    // loadLinkManDetailSuccessAssured receives only the contact, not the row.
                    contactPosition = bundle.getInt("contactPosition");
                    presenter.loadLinkManDetailAssured(userId,constractId);
                }
            }

        }
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        switch (event.type){
            // 按被保人数量重新计算金额
            case 149:
                // Total is the unit price times the row count, e.g. "50" with 2 rows gives
                // 100.00元; a non-numeric price makes Double.parseDouble throw
                // NumberFormatException.
                totalMoney = Double.parseDouble(orderParams.price) * insuredList.size();
                tvMoney.setText(formatMoney(totalMoney) + "元");
                break;
            // 同步投保人姓名和证件号到列表
            case 151:
                // The name is trimmed and the card upper-cased the same way toPostOrder sends
                // them, so the adapter's copy matches the submitted holder.
                adapter.setSelfInfo(nameEdit.getText().toString().trim(),cardNumberEdit.getText().toString().trim().toUpperCase());
                break;
        }
    }

    // set Heads View
    private void initHeaderAndFooter() {
        // 方案名字、价格
        orderParams = (BeanCommitOrderParams) getIntent().getSerializableExtra("toActivityPostOrderScheme");
        // header
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_order_commit_a, lvCommitOrder, false);
        // bind view
        startDateView = (TextView) headerView.findViewById(R.id.tv_start_date_data);
        endDateView = (TextView) headerView.findViewById(R.id.tv_end_date);
        insuredSwitch = (Switch) headerView.findViewById(R.id.switch_b);
        insurantLabel = (TextView) headerView.findViewById(R.id.tv_man_a);
        nameEdit = (EditText) headerView.findViewById(R.id.et_name_data_a);
        linkManArrow = (ImageView) headerView.findViewById(R.id.iv_arrow_down_a);
        cardNumberEdit = (EditText) headerView.findViewById(R.id.et_license_data_a);
        // The card number is masked only on screen; getText still returns the full text that is
        // validated and submitted.
        cardNumberEdit.setTransformationMethod(new MaskTransformation(true));
        phoneEdit = (EditText) headerView.findViewById(R.id.et_phone_data);
        emailEdit = (EditText) headerView.findViewById(R.id.et_email_data);
        tapsLayout = (LinearLayout) headerView.findViewById(R.id.ll_taps);
        // 添加联系人
        linkManArrow.setOnClickListener(this);
        // listen insuredSwitch
        insuredSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When switched on, the list is emptied and the phone is locked to the account
                // phone; if realNameStatus is 1, the name and card are fixed to the real-name data
                // and the contact picker is hidden. realNameStatus stays 0 until the onResume
                // request returns, so switching earlier leaves the fields editable.
                sameAsHolder = isChecked;
                if (sameAsHolder) {
                    phoneEdit.setEnabled(false);
                    phoneEdit.setText(UserManager.getInstance().getPhone());
                    insurantLabel.setText("投被保人信息");
                    addInsuredLayout.setVisibility(View.GONE);
                    // clear insuredList
                    insuredList.clear();
                    adapter.notifyDataSetChanged();
                    // set
                    if (realNameStatus == 1) {
                        nameEdit.setText(realName);
                        cardNumberEdit.setText(realCardNumber.toUpperCase());

                        nameEdit.setEnabled(false);
                        cardNumberEdit.setEnabled(false);

                        linkManArrow.setVisibility(View.GONE);
                        tapsLayout.setVisibility(View.GONE);
                    } else {
                        nameEdit.setEnabled(true);
                        cardNumberEdit.setEnabled(true);
                        tapsLayout.setVisibility(View.VISIBLE);
                    }
                    // reset price
                    totalMoney = Double.parseDouble(orderParams.price);
                    tvMoney.setText(orderParams.price + "元");
                } else {
                    insurantLabel.setText("投保人信息");
                    insuredList.clear();
                    // Restores one blank row because the add-insured handler reads the last row,
                    // and that handler can be tapped once the add row becomes visible again.
                    insuredList.add(new ModuleInsuredInfo());
                    adapter.notifyDataSetChanged();
                    addInsuredLayout.setVisibility(View.VISIBLE);
                    // reset price
                    totalMoney = Double.parseDouble(orderParams.price);
                    tvMoney.setText(orderParams.price + "元");

                    nameEdit.setEnabled(true);
                    cardNumberEdit.setEnabled(true);
                    phoneEdit.setEnabled(true);
                    tapsLayout.setVisibility(View.GONE);
                    linkManArrow.setVisibility(View.VISIBLE);
                }
            }
        });
        // footer
        View footerView = LayoutInflater.from(context).inflate(R.layout.footer_order_commit, lvCommitOrder, false);
        // bind view
        agreeButton = (Button) footerView.findViewById(R.id.bt_agree);
        insItemsView = (TextView) footerView.findViewById(R.id.tv_ins_items);
        customerKnowView = (TextView) footerView.findViewById(R.id.tv_customer_know);
        customerNoticeView = (TextView) footerView.findViewById(R.id.tv_customer_notice);
        addInsuredLayout = (LinearLayout) footerView.findViewById(R.id.ll_add_insured);
        TextView addManLabel = (TextView) footerView.findViewById(R.id.tv_add_man);

        travelLayout = (LinearLayout) footerView.findViewById(R.id.ll_travel);
        travelEdit = (EditText) footerView.findViewById(R.id.et_travel);
        // The travel input stays visible only when orderParams.travel is true; its text is sent
        // either way.
        if (!orderParams.travel) {
            travelLayout.setVisibility(View.GONE);
        }
        // bind listener
        agreeButton.setOnClickListener(this);
        insItemsView.setOnClickListener(this);
        customerKnowView.setOnClickListener(this);
        customerNoticeView.setOnClickListener(this);
        addInsuredLayout.setOnClickListener(this);


        // bind view
        addManLabel.setText(String.format(getResources().getString(R.string.add_man), orderParams.maxMan));
        // Header and footer are added before setAdapter, which older ListView versions require.
        lvCommitOrder.addHeaderView(headerView);
        lvCommitOrder.addFooterView(footerView);
        // Starts in list mode with one blank row, matching the switch-off state.
        insuredList.add(new ModuleInsuredInfo());

        adapter = new InsuredInfoAdapter(insuredList, context, orderParams.job, orderParams.addressContract, orderParams.addressDetail);
        lvCommitOrder.setAdapter(adapter);
        // bind title View
        startDateView.setText(DateUtils.formatDate(orderParams.startTime, "yyyy-MM-dd"));

        // params
        totalMoney = Double.parseDouble(orderParams.totalMoney);
        int startDay = orderParams.startDay;
        int startmonth = orderParams.startmonth;
        int startyear = orderParams.startyear;
        // 起保日期固定，不可选择
        if (startDay == 0 && startmonth == 0 && startyear == 0) {
            startDateView.setHint(null);
            startDateView.setBackground(null);
        } else {
            startCalendar.setTime(orderParams.startTime);
            endCalendar.setTime(DateUtils.addYearsMonthsDays(orderParams.startTime, startyear, startmonth, startDay - 1));
            startDateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePicker.show();
                }
            });
        }
        //  to endDateView
        int rangeDay = orderParams.rangeDay;
        int rangeMonth = orderParams.rangeMonth;
        int rangeYear = orderParams.rangeYear;
        // The end date uses the range offsets with rangeDay - 1 as the day part, e.g. rangeYear 1
        // and rangeDay 0 pass (1, 0, -1); the picker callback repeats this for a new start.
        Date date = DateUtils.addYearsMonthsDays(orderParams.startTime, rangeYear, rangeMonth, rangeDay - 1);
        endDateView.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));

        // bind edit View
        phoneEdit.setText(UserManager.getInstance().getPhone());
        tvMoney.setText(orderParams.price + "元");

        // 与被保人关系信息
        relations = orderParams.relation;
        if (relations == null || relations.length == 0) {
            // default
            relations = new int[]{1, 2, 3, 4, 5};
        }
        String[] stringArray = getResources().getStringArray(R.array.array_relationship);
        // One display name is taken per relation, by position in array_relationship rather than by
        // id value.
        for (int i = 0; i < relations.length; i++) {
            relationNames.add(stringArray[i]);
        }
        // Built after startCalendar and endCalendar are set because the builder reads them for the
        // initial date and range when build() runs.
        initTimePicker();
        btMakeSure.setOnClickListener(this);
    }

    /**
     * Builds a year-month-day picker whose selection rewrites the start text and recomputes the
     * end text with the same range offsets, so the end date always follows the chosen start.
     * startCalendar itself is not updated.
     */
    private void initTimePicker() {
        //时间选择器 年月日
        timePicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startDateView.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                // 结束时间也随着改变
                Date endDate = DateUtils.addYearsMonthsDays(date, orderParams.rangeYear, orderParams.rangeMonth, orderParams.rangeDay - 1);
                endDateView.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")// 单位
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(startCalendar)//起始日期
                .setRangDate(startCalendar, endCalendar)// 范围
                .setBackgroundId(0xffffff)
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

    // 获取参数，request api
    @Override
    public void toPostOrder() {
        // Builds the order request from the current form text and the insured list, then posts it.
        Gson gson = new Gson();
        String token = UserManager.getInstance().getToken();
        String insuredInfos;
        // In list mode the rows go as they are; in same-as-holder mode one entry with relation "1"
        // is built from the holder's name and upper-cased card.
        if (!sameAsHolder) {        // 获取被保人信息
            insuredInfos = gson.toJson(insuredList);
        } else {
            List<ModuleInsuredInfo> tempList = new ArrayList<>();
            ModuleInsuredInfo info = new ModuleInsuredInfo();
            info.setRelation("1");
            info.setInsuredName(nameEdit.getText().toString());
            info.setInsuredCardNumber(cardNumberEdit.getText().toString().toUpperCase());
            tempList.add(info);
            insuredInfos = gson.toJson(tempList);
        }
        // Sent as "1" when the holder is also the insured and "0" otherwise.
        String insurantInfo = sameAsHolder ? "1" : "0";     // 投保人是否等于被保人

        // Dates are sent as shown (yyyy-MM-dd). The total is appended as a double, e.g. 300.0
        // becomes "300.0", not the two-decimal form on screen.
        android.support.v4.util.ArrayMap<String, String> param = presenter.buildOrderParams(token,
                orderParams.productNumber, orderParams.productId, orderParams.planId,
                nameEdit.getText().toString().trim(), cardNumberEdit.getText().toString().trim().toUpperCase(),
                phoneEdit.getText().toString().trim(), emailEdit.getText().toString().trim(),
                orderParams.price, orderParams.purchases, totalMoney + "",
                startDateView.getText().toString(), endDateView.getText().toString(),
                orderParams.validityCityCode, orderParams.validityCity, orderParams.validityMonth,
                travelEdit.getText().toString().trim(), orderParams.addition, insuredInfos, insurantInfo);

        presenter.postOrder(userId, param);
        // The same call showLoading uses; postOrderSuccess and postOrderFailed clear it with
        // hideTransparentLoading().
        showTransparentLoading();
    }

    // 加载联系人信息到输入框
    @Override
    public void loadLinkManDetailSuccess(ModelLinkManDetail manDetail) {
        // get Data
        String realName = manDetail.getData().getRealName();
        String cardNumber = manDetail.getData().getCardNumber();
        String straightPhone = manDetail.getData().getPhoneNumber();
        String email = manDetail.getData().getEmail();

        // Fills the holder form from the chosen contact; in same-as-holder mode the phone is kept
        // as the account phone because that field is disabled.
        nameEdit.setText(realName);
        cardNumberEdit.setText(cardNumber.toUpperCase());
        if (sameAsHolder) {
            phoneEdit.setText(UserManager.getInstance().getPhone());
        } else {
            phoneEdit.setText(straightPhone);
        }
        emailEdit.setText(email);
        // 移动光标至最后
        nameEdit.setSelection(nameEdit.getText().length());
        cardNumberEdit.setSelection(cardNumberEdit.getText().length());
        phoneEdit.setSelection(phoneEdit.getText().length());
        emailEdit.setSelection(emailEdit.getText().length());

        // 根据投保人信息修改被保人
        adapter.setSelfInfo(realName, cardNumber);
    }

    @Override
    public void loadLinkManDetailSuccessAssured(ModelLinkManDetail manDetail) {
        String realName = manDetail.getData().getRealName();
        String cardNumber = manDetail.getData().getCardNumber();
        // Updates the row chosen in onActivityResult in place; the adapter shares this list, so
        // notifyDataSetChanged redraws it.
        ModuleInsuredInfo insuredInfo = insuredList.get(contactPosition);
        insuredInfo.setInsuredName(realName);
        insuredInfo.setInsuredCardNumber(cardNumber);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void postOrderSuccess(ModulePostOrderV2 result) {
        // Hides the loading indicator shown in toPostOrder, then opens ActivityConfirmOrderV2 with
        // the returned data under "toActivityConfirm2". This activity stays open.
        hideTransparentLoading();
        showMsg(result.getCodeMsg());

        Bundle bundle = new Bundle();
        bundle.putSerializable("toActivityConfirm2", result.getData());
        Navigator.startActivityWithExtras(context, ActivityConfirmOrderV2.class, bundle);
    }

    @Override
    public void postOrderFailed(ModulePostOrderV2 result) {
        // Shows the server message in a dialog whose only button, 取消, just dismisses it.
        hideTransparentLoading();
        showAlertDialog(result.getCodeMsg(), "取消", "", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }, null);
    }

    @Override
    public void onClick(View view) {
        // Only the contact-picker case uses this intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            // bottom Item
            case R.id.tv_ins_items:
                // The presenter splits the clause string; the first of its second parts is passed
                // as the URL and the first of its first parts as the title, the same order as the
                // fixed customer-notice call below. An empty or null value opens nothing.
                String clause = orderParams.clauseUrl;
                if (clause != null && !TextUtils.isEmpty(clause)) {
                    Navigator.openX5WebView(presenter.parseSecondParts(clause).get(0), presenter.parseFirstParts(clause).get(0));
                }
                break;
            case R.id.tv_customer_know:
                Navigator.openX5WebView(UrlConfig.gaozhiItemsUrl, "客户告知书");
                break;
            case R.id.tv_customer_notice:
                String notice = orderParams.insuranceNotice;
                if (notice != null && !TextUtils.isEmpty(notice)) {
                    Navigator.openX5WebView(presenter.parseSecondParts(notice).get(0), presenter.parseFirstParts(notice).get(0));
                }
                break;
            case R.id.ll_add_insured:
                // Refuses a new row at the limit, e.g. maxMan 3 with 3 rows shows the maximum
                // message.
                if (insuredList.size() >= orderParams.maxMan) {
                    showMsg("最高可录入" + orderParams.maxMan + "个被保人");
                } else {
                    // A row is added only when the last row has relation name, insured name and
                    // card number; otherwise the message names the row by count, e.g. 2 rows with
                    // the second incomplete gives 请填写被保人2的信息.
                    ModuleInsuredInfo lastInfo = insuredList.get(insuredList.size() - 1);
                    // 判空
                    if (ShortCodeValidator.isAllNotEmpty(lastInfo.getRelationName(), lastInfo.getInsuredName(), lastInfo.getInsuredCardNumber())) {
                        insuredList.add(new ModuleInsuredInfo());
                        // Total is the unit price times the rows, e.g. "100" with 3 rows gives
                        // 300.00元.
                        totalMoney = Double.parseDouble(orderParams.price) * insuredList.size();
                        tvMoney.setText(formatMoney(totalMoney) + "元");
                        adapter.notifyDataSetChanged();
                    } else {
                        showMsg("请填写被保人" + insuredList.size() + "的信息");
                    }
                }
                break;
            case R.id.bt_make_sure:   // make sure to post
                // All checks, including the agreement flag and per-row fields, are left to the
                // presenter; the card is upper-cased here, but the name is not trimmed.
                presenter.validateOrder(sameAsHolder,
                        nameEdit.getText().toString(), cardNumberEdit.getText().toString().toUpperCase(),
                        phoneEdit.getText().toString(), emailEdit.getText().toString(), travelEdit.getText().toString().trim(),
                        insuredList, orderParams.job, orderParams.addressContract, orderParams.addressDetail, agreed, orderParams);
                break;
            // bts listeners
            case R.id.bt_agree:
                // The background is set for the new state before the flag flips: checked when
                // agreeing, normal when withdrawing.
                if (agreed) {
                    agreeButton.setBackgroundResource(R.drawable.bg_bt_blue_normal);
                } else {
                    agreeButton.setBackgroundResource(R.drawable.bg_bt_blue_checked);
                }
                agreed = !agreed;
                break;
            case R.id.iv_arrow_down_a:      // 投保人添加联系人
                // to add linkman
                intent.setClass(context, ActivityLinkMan.class);
                intent.putExtra("postToLinkMan", true);
                // Request code 120 routes the chosen contact to the holder form in
                // onActivityResult.
                startActivityForResult(intent, 120);
                break;
        }
    }

    // real name
    private int realNameStatus;
    /**
     * Filled only by getRealNameInfoSuccess when the status is 1; the switch listener copies name
     * and card from here.
     */
    private String realName = "";
    private String realCardNumber = "";
    private String realPhone = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the real-name data is refreshed after returning from another
        // screen, such as the contact picker.
        presenter.loadRealNameInfo(userId, UserManager.getInstance().getToken());
    }

    @Override
    public void getRealNameInfoSuccess(BeanRealInfo realInfo) {
        BeanRealInfo.DataBean data = realInfo.getData();
        // Other statuses keep the previous values, which start as empty strings; the adapter
        // receives the card number in every case.
        realNameStatus = data.getIsRealName();
        if (realNameStatus == 1) {
            realName = data.getRealName();
            realCardNumber = data.getCardNumber();
            realPhone = data.getPhoneNumber();
        }
        adapter.setSelfCardNumber(realCardNumber);
    }

    private String formatMoney(double money) {
        // Always two decimals with at least one integer digit, e.g. 2.5 gives "2.50" and 0 gives
        // "0.00".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(money);
    }
}
