/*
 * Shows the details of one insurance product and opens its terms or notice documents. initViews
 * creates a presenter, which reads the product id from the launching intent and then, on attach,
 * asks this view to set up its list before it starts the fetch. The adapter therefore exists
 * before productDetailUrlArrived fills the text views, the logo and the liability list. That
 * callback also stores productDto, which the two button handlers read to pick a document URL and
 * hand it to showPDF.
 */
package com.melvarel.hybx.mvp.tabuse.product.detail;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.LiabilityAdapter;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.module.ModuleProductDetail;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.DividerItemDecoration3;

import java.util.ArrayList;
import java.util.List;

public class ActivityProductDetail extends ToolBarActivity implements ProductDetailContract.ProductDetailView {


    @BindView(R.id.tv_productname_product_detail)
    TextView mProductName;
    @BindView(R.id.tv_usertype_product_detail)
    TextView mUserType;
    @BindView(R.id.tv_insuredAge_product_detail)//年龄限制
            TextView mInsuranceAge;
    @BindView(R.id.tv_insurancePeriod_product_detail)//保障年限
            TextView mInsurancePeriod;
    @BindView(R.id.tv_minimumPremiun_product_detail_data)//最低起投
            TextView mMinimumPremium;
    @BindView(R.id.tv_productIntroduction_product_detail)//产品介绍
            TextView mProductIntroduction;
    @BindView(R.id.recyclerView_product_detail)//列表
            RecyclerView mRecyclerView;
    @BindView(R.id.iv_logo_product_detail)//图片
            ImageView ivLogo;

    /**
     * This list instance is shared with the adapter, so appending to it and notifying the adapter
     * redraws the list in place.
     */
    private List<ModuleProductDetail.ProductDtoBean.LiabilityListBean> liabilityList = new ArrayList<>();
    private LiabilityAdapter liabilityAdapter;
    /**
     * Stays null until the first successful load; article and declare check it before reading the
     * terms or notices.
     */
    private ModuleProductDetail.ProductDtoBean productDto;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_product_detail);
    }

    @Override
    protected void initData() {
        toolbar.setTitle("保险详情");
        toolbar.setTitleTextAppearance(this, R.style.TaxTitle);
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_grey_left));
    }

    @Override
    protected void initViews() {
        // parseRequest must run before attachView, because attachView loads at once using the
        // product id that parseRequest stored.
        ProductDetailPresenter detailPresenter = new ProductDetailPresenter();
        detailPresenter.parseRequest(getIntent());
        detailPresenter.attachView(this, subscriptions);
    }

    @Override
    public void configRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list object that productDetailUrlArrived later appends to,
        // so no new adapter is needed when data arrives.
        liabilityAdapter = new LiabilityAdapter(this, R.layout.item_description_product_detail, liabilityList);//请求到的可变的数据。
        mRecyclerView.addItemDecoration(new DividerItemDecoration3(ContextCompat.getDrawable(this, R.drawable.divider_common)));
        mRecyclerView.setAdapter(liabilityAdapter);
    }

    @Override
    public void productDetailUrlArrived(ModuleProductDetail detail) {
        productDto = detail.getProductDto();

        mProductName.setText(productDto.getProductName());
        // Concatenating with an empty string turns the premium value into text before it reaches
        // setText.
        mMinimumPremium.setText(productDto.getMinimumPremium() + "");
        mUserType.setText("适用人群：" + productDto.getUserType());
        mInsuranceAge.setText("年龄限制：" + productDto.getInsuredAge());
        mInsurancePeriod.setText("保障年制：" + productDto.getInsurancePeriod());
        mProductIntroduction.setText(productDto.getProductIntroduction());

        //logo
        ImageLoader2.loadImage(this, productDto.getLogoImage(), R.drawable.pic_holder_1_1, ivLogo);

        //给责任清单适配器添加数据
        liabilityList.addAll(detail.getProductDto().getLiabilityList());
        // The rows are appended rather than replaced, so a second arrival would add its rows after
        // the existing ones; the notify call redraws every row.
        liabilityAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.bt_article_product_detail)
    public void article() {
        // Before data arrives this returns silently, unlike declare, which shows a retry message.
        if (productDto == null) return;

        ArrayList<ModuleProductDetail.ProductDtoBean.TermsListBean> termsList = productDto.getTermsList();
        // A single term opens directly and several terms open a picker; a null or empty list shows
        // the same retry message.
        if (termsList != null) {
            if (termsList.size() != 0) {
                if (termsList.size() == 1) {
                    showPDF(termsList.get(0).getProductTerms());
                } else {
                    showTermsPicker(termsList);
                }
            } else {
                showMsg("未获取到条款内容，请稍后重试");
            }
        } else {
            showMsg("未获取到条款内容，请稍后重试");
        }
    }

    private void showTermsPicker(final ArrayList<ModuleProductDetail.ProductDtoBean.TermsListBean> terms) {
        // The titles are added in the same order as terms, so the position chosen in the dialog
        // indexes straight back into terms.
        ArrayList<CharSequence> titles = new ArrayList<>();
        for (ModuleProductDetail.ProductDtoBean.TermsListBean term : terms) {
            titles.add(term.getTermsTitle());
        }

        new MaterialDialog.Builder(this)
                .title("投保条款")
                .items(titles)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        showPDF(terms.get(position).getProductTerms());
                    }
                })
                .itemsGravity(GravityEnum.START)
                .show();

    }

    @OnClick(R.id.bt_declare_product_detail)
    public void declare() {
        // Without loaded data this shows a message instead of returning silently.
        if (productDto == null) {
            showMsg("未获取到内容，请稍后重试");
            return;
        }
        ArrayList<ModuleProductDetail.ProductDtoBean.NoticeListBean> noticeList = productDto.getNoticeList();
        if (noticeList != null) {
            if (noticeList.size() > 0) {
                // Only the first notice is opened, even when the list holds more than one.
                showPDF(noticeList.get(0).getInsuranceNotice());
            } else {
                showMsg("未获取到内容，请稍后重试");
            }
        } else {
            showMsg("未获取到内容，请稍后重试");
        }
    }

    /**
     * Takes the URL segment right after the first "/upload/image/" and removes every ".pdf" in it,
     * so ".../upload/image/abc.pdf" gives "abc". It then opens a web view with that name as the
     * path query value.
     */
    public String showPDF(String productTerms) {
        String nameTerms = productTerms.split("/upload/image/")[1];//截取url中的文件名
        //移除.pdf
        nameTerms = nameTerms.replace(".pdf", "");
        Navigator.openWebView(this, "http://www.insurance-app.example/view/bxPdf/pdfTo.html?path=" + nameTerms);
        // The stripped name is returned, but article, declare and the picker ignore the return
        // value.
        return nameTerms;
    }

    /**
     * Shows messages from the presenter and from the button handlers as a toast.
     */
    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }
}
