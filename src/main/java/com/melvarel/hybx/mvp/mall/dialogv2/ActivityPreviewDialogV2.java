/*
 * Shows a dialog-style preview of one insurance product that comes in the launching Intent, then
 * sends the user on to the next ordering screen. initData reads the product through the presenter
 * and builds the age-band grid for product 1043. setView then shows or hides rows according to the
 * product id. For 1043, age-band events and the plus and minus buttons keep unitPrice, count and
 * totalPrice in step, and makeSure copies them into the product. For 1065, the social security
 * buttons switch price and selectSheBao, and makeSure puts them into order parameters.
 */
package com.melvarel.hybx.mvp.mall.dialogv2;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.AgeButtonAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.HealthNotice;
import com.melvarel.hybx.data.bean.BeanCommitOrderParams;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.mvp.mall.customView.GridSpaceDecoration;
import com.melvarel.hybx.mvp.mall.dialogFracture.jobselect.ActivityHealthTell;
import com.melvarel.hybx.mvp.mall.healthnotice.ActivityHealthNotice;
import com.melvarel.hybx.mvp.mall.post.ActivityPostOrderV2;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * Implements the contract's view interface, which declares no methods, so the presenter only keeps
 * a reference to this activity.
 */
public class ActivityPreviewDialogV2 extends BaseBarActivity implements PreviewDialogContract.PreviewView {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.bt_money)
    Button btMoney;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_jobType)
    RelativeLayout rlJobType;
    @BindView(R.id.tv_protected_plan)
    TextView tvPlan;
    @BindView(R.id.rl_protected_plan)
    RelativeLayout rlPlan;
    @BindView(R.id.recy_age)
    RecyclerView recyAge;
    @BindView(R.id.tv_taibao_num_center)
    TextView tvTaiBaoNum;
    @BindView(R.id.rl_taibao_age)
    RelativeLayout rlTaiBaoAge;
    @BindView(R.id.rl_taibao_count)
    RelativeLayout rlTaiBaoCount;
    @BindView(R.id.rl_insured_shebao)
    RelativeLayout rlSheBao;
    @BindView(R.id.bt_have_socialsecurity)
    Button btHaveSocialSecurity;
    @BindView(R.id.bt_no_socialsecurity)
    Button btNoSocialSecurity;

    /**
     * Set in initData from the launching Intent and read by setView; for product 1043, makeSure
     * writes the chosen price, count and age index back into this object before passing it on.
     */
    private HealthNotice product;
    private PreviewDialogPresenter presenter;
    private String productId;
    /**
     * Price sent with product 1065's order parameters; it starts as the product's own price and
     * the social security buttons swap it.
     */
    private String price;

    private Context context = ActivityPreviewDialogV2.this;
    //true 默认有社保, false 默认无社保
    private boolean selectSheBao = true;

    /**
     * Gives at least one integer digit and exactly two decimals, e.g. 190.0 becomes "190.00" and
     * 0.5 becomes "0.50".
     */
    DecimalFormat priceFormat = new DecimalFormat("######0.00");

    private AgeButtonAdapter ageAdapter;

    //保障年龄段选择
    private String[] ageOptions = {"30天-2周岁", "3-9周岁", "10-17周岁"};
    /**
     * Unit premium per age band, matched by index to ageOptions; index 0 is the default, so
     * unitPrice and totalPrice start at "150.00".
     */
    private String[] premiums = {"150.00", "95.00", "90.00"};

    /**
     * Number of copies for product 1043; minusNum and addNum keep it between 1 and 3.
     */
    private int count = 1;
    private String totalPrice = premiums[0];

    private String unitPrice = premiums[0];
    /**
     * Index into premiums, set by event type 150; its default of 0 matches the starting unitPrice.
     */
    private int selectedAgeIndex;

    /**
     * true:显示有社保选项(默认)
     * false:显示无社保选项
     */
    private boolean socialSecurityFlag=true;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_preview_dialog);
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        presenter = new PreviewDialogPresenter();
        // The launching Intent must carry the product under the key the presenter reads, because
        // productId and price are read from it right away.
        product = presenter.getProduct(getIntent());
        productId = product.productId;
        price = product.price;

        presenter.attach(this, subscriptions);

        // Only product 1043 gets the age-band grid; a switch on a null productId throws, so the
        // product must carry an id.
        switch (productId) {
            case "1043":
                initAgeGrid();
                break;
            default:
                break;
        }
        setView();
    }

    /**
     * Lays the three age options out in a two-column grid with spacing; onEventReceived handles
     * event type 150 as the chosen index.
     */
    private void initAgeGrid() {
        ageAdapter = new AgeButtonAdapter(ageOptions, this);
        recyAge.setAdapter(ageAdapter);
        recyAge.setLayoutManager(new GridLayoutManager(this, 2));
        recyAge.addItemDecoration(new GridSpaceDecoration(15, 10));
    }


    /**
     * Fills in the logo and name, then hides or shows rows for each product id; ids not listed
     * here keep the layout's default rows and texts.
     */
    public void setView() {
        //图片
        ImageLoader2.loadImage(this, product.logoUrl, R.drawable.pic_holder_1_1, ivLogo);
        tvName.setText(product.productName);

        // Prefixing an empty string turns a null id into "null" instead of throwing, so that case
        // falls through to default.
        switch ("" + product.productId) {
            case "1000":
                tvPlan.setText("保障计划： " + product.planName);
                tvAge.setVisibility(View.GONE);
                tvPeriod.setText("保障期限： " + product.timeLimit);
                tvNum.setVisibility(View.GONE);
                btMoney.setText(product.price + "元");
                break;
            case "1018":
                rlPlan.setVisibility(View.GONE);
                tvAge.setText("承保年龄： " + product.ageRange);
                tvPeriod.setText("保障期限： " + product.timeLimit);
                //显示职业分类
                rlJobType.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.GONE);
                btMoney.setText(product.price + "元");
                break;
            case "1019":
            case "1020":
            case "1022":
            case "1023":
                rlPlan.setVisibility(View.GONE);
                tvAge.setText("承保年龄： " + product.ageRange);
                tvPeriod.setText("保障期限： " + product.timeLimit);
                tvNum.setVisibility(View.GONE);
                btMoney.setText(product.price + "元");
                break;
            case "1043":
                rlPlan.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);
                tvAge.setVisibility(View.GONE);

                rlTaiBaoAge.setVisibility(View.VISIBLE);
                rlTaiBaoCount.setVisibility(View.VISIBLE);
                tvPeriod.setText("保障期限： " + product.timeLimit);
                // Shows the default band's unit premium instead of product.price, because this
                // product's total comes from premiums and count.
                btMoney.setText(unitPrice + "元");
                break;
            case "1065":
                tvNum.setVisibility(View.GONE);
                rlPlan.setVisibility(View.GONE);
                // The price shown starts at product.price, which matches the "have social
                // security" option that is selected at first.
                rlSheBao.setVisibility(View.VISIBLE);
                tvAge.setText("承保年龄： " + product.ageRange);
                tvPeriod.setText("保障期限： " + product.timeLimit);
                btMoney.setText(product.price + "元");
                break;
            default:
                break;
        }

    }


    @OnClick({R.id.view_blank, R.id.iv_cancel})
    public void close() {
        finishWithAnimation();

    }


    @OnClick(R.id.tv_jobType_url)
    public void jobType() {
        //打开安心职业分类表页面
        Navigator.openX5WebView(UrlConfig.anxinItemsUrl, "安心职业分类表");
    }

    //监听返回键(返回事件)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so that it closes with the same fade-out as the close buttons; other
        // keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishWithAnimation();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishWithAnimation() {
        // overridePendingTransition runs right after finish, so the screen closes with no enter
        // animation and the alpha_out exit.
        finish();
        overridePendingTransition(0, R.anim.alpha_out);
    }

    public void showMsg(String str) {
        super.showToast(str);
    }


    @OnClick(R.id.bt_make_sure)
    public void makeSure() {

        // Returns without navigating when the login check fails.
        if (!UserManager.getInstance().checkLoginOrRedirect(this, R.string.operate_after_login)) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (productId) {
            case "1065":
                // Builds order parameters from fixed values plus the current price and
                // selectSheBao, so the social security choice made here is carried forward.
                BeanCommitOrderParams params = new BeanCommitOrderParams();
                int[] relationId = new int[1];
                relationId[0] = 3;
                params.price = price;
                params.totalMoney = price;
                params.productId = product.productId;
                params.planId = product.planId;
                params.productNumber = product.productNumber;
                params.maxAge = 17;
                params.relationName = "子女";
                params.postRelation = 3;
                params.minAgeDay = 26;
                params.relation = relationId;
                params.flag = 2;
                params.purchases = "1";
                params.startTime = DateUtils.addYearsAndDays(new Date(),0,1);
                params.startDay = 30;
                params.rangeYear = 1;
                params.hideSwitch = true;
                params.selectSheBao = selectSheBao;

                params.clauseUrl = product.clauseUrl;//保险条款
                params.insuranceNotice = product.insuranceNotice;//投保须知
                params.healthNotice = product.healthNotice;//健康告知书
                bundle.putSerializable("toActivityHealthNotice", params);
                Navigator.startActivityWithExtras(this, ActivityHealthNotice.class, bundle);
                break;
            case "1043":
                // Writes the selection into the product before it is serialized, e.g. age index 1
                // with count 2 sends unitPrice "95.00", count "2" and price "190.00".
                product.unitPrice = unitPrice;
                product.count = ""+count;
                product.price = totalPrice;
                product.ageIndex ="" + selectedAgeIndex;
                bundle.putSerializable("toActivityHealthNotice", product);
                Navigator.startActivityWithExtras(this, ActivityHealthTell.class, bundle);
                break;
            default:
                // Every other product is passed on unchanged.
                bundle.putSerializable("toActivityPostOrder2", product);
                Navigator.startActivityWithExtras(this, ActivityPostOrderV2.class, bundle);
                break;
        }

    }


    /**
     * 点击减号
     */
    @OnClick(R.id.iv_taibao_minus_num)
    public void minusNum() {
        // Reads the count back from the displayed text, lowers it only while it is above 1, and
        // recomputes the total from unitPrice, e.g. 3 copies at "90.00" become 2 and "180.00".
        count = Integer.valueOf(tvTaiBaoNum.getText().toString().trim());
        if (count <= 1) {
            showMsg("最少需购买1份");
        } else {
            count--;
            tvTaiBaoNum.setText("" + count);
            totalPrice = priceFormat.format(Double.parseDouble(unitPrice) * count);
            btMoney.setText(totalPrice + "元");
        }
    }


    /**
     * 点击加号
     */
    @OnClick(R.id.iv_taibao_add_num)
    public void addNum() {
        // Caps the count at 3 copies, e.g. 1 copy at "150.00" becomes 2 and "300.00".
        count = Integer.valueOf(tvTaiBaoNum.getText().toString().trim());
        if (count >= 3) {
            showMsg("最多可购买3份");
        } else {
            count++;
            tvTaiBaoNum.setText("" + count);
            totalPrice = priceFormat.format(Double.parseDouble(unitPrice) * count);
            btMoney.setText(totalPrice + "元");
        }
    }


    @Override
    protected void onEventReceived(EventMessage event) {
        switch (event.type) {
            // Event type 128 closes this screen without the fade-out that close uses.
            case 128:
                finish();
                break;
            //选择的保障年龄段(0 30天-2周岁; 1 3-9周岁; 2 10-17周岁)
            case 150:
                // The payload must be an Integer from 0 to 2 to index premiums; the total is
                // recomputed with the current count, so changing the age band keeps the number of
                // copies, e.g. index 2 with count 3 gives "270.00".
                selectedAgeIndex = (Integer) event.payload;

                unitPrice = premiums[selectedAgeIndex];
                totalPrice = priceFormat.format(Double.parseDouble(unitPrice) * count);
                btMoney.setText(totalPrice + "元");
                break;
            default:
                break;
        }
    }



    /**
     * 点击有社保
     */
    @OnClick(R.id.bt_have_socialsecurity)
    public void haveSocialSecurity() {
        // Acts only when "no social security" is selected, so tapping the already selected button
        // changes nothing; it restores the highlight and the product's own price.
        if(!socialSecurityFlag)
        {
            btNoSocialSecurity.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btNoSocialSecurity.setTextColor(getResources().getColor(R.color.black_33));
            btHaveSocialSecurity.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btHaveSocialSecurity.setTextColor(getResources().getColor(R.color.blue_3e));
            socialSecurityFlag=!socialSecurityFlag;

            price = product.price;
            selectSheBao=true;
            btMoney.setText(price + "元");
        }

    }
    /**
     * 点击无社保
     */
    @OnClick(R.id.bt_no_socialsecurity)
    public void noSocialSecurity() {
        // Acts only when "have social security" is selected; it switches to the fixed "923.00"
        // price and sets selectSheBao to false, and makeSure passes both on for product 1065.
        if(socialSecurityFlag)
        {
            btNoSocialSecurity.setBackgroundResource(R.drawable.shape_bg_blue_button);
            btNoSocialSecurity.setTextColor(getResources().getColor(R.color.blue_3e));
            btHaveSocialSecurity.setBackgroundResource(R.drawable.shape_bg_grey_button);
            btHaveSocialSecurity.setTextColor(getResources().getColor(R.color.black_33));
            socialSecurityFlag=!socialSecurityFlag;

            price="923.00";
            selectSheBao = false;
            btMoney.setText(price + "元");
        }
    }
}
