/*
 * Shows one car-insurance product, fetched through CarDetailPresenter, and offers two buttons.
 * initData reads the product id from the launching intent, shows loading and asks the presenter to
 * load it. The presenter answers through loadProductDetailSuccess or loadProductDetailFailed. On
 * success, fillProductFields copies the bean into fields and computes display sizes, and
 * showProductInfo then pushes those fields into the bound views. The service button fires an
 * mqqopensdkapi intent, while the buy button shows a toast and then opens zhongAnRiskUrl in a web
 * view.
 */
package com.melvarel.hybx.mvp.mall.detail.car;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BindInfo;
import com.melvarel.hybx.data.module.ModuleMallProductDetail;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

/**
 * 车险详情
 */

public class ActivityCarInsuranceDetail extends BaseBarActivity implements
        CarDetailContract.DetailView {

    @BindView(R.id.iv_picture)
    ImageView ivPic;

    @BindView(R.id.tv_product_name)
    TextView tvProductName;

    @BindView(R.id.tv_base_info)
    TextView tvShortInstro;

    @BindView(R.id.iv_image_des)
    ImageView ivImageDes;

    @BindView(R.id.iv_image_buy_know)
    ImageView ivBuyNotice;

    @BindView(R.id.iv_image_damage_step)
    ImageView ivClaim;

    /**
     * Filled only by fillProductFields from productDetail, so they stay null or zero until the
     * first successful load.
     */
    private String productName, shortIntro, productImage, companyName;
    private String productDetailImage, buyNotice, claimProcess;
    private int productDetailImageHeight, productDetailImageWidth, buyNoticeWidth,
            buyNoticeHeight, claimProcessWidth, claimProcessHeight;
    /**
     * Each array is the result of presenter.computeImageSize for one picture, and its first two
     * entries go to loadImageSized; they stay null until fillProductFields runs.
     */
    private int[] productDetailImageSize, buyNoticeSize, claimProcessSize;
    private ModuleMallProductDetail.ProductDetailBean productDetail;
    private CarDetailPresenter presenter;
    /**
     * Link opened by the buy button; it stays null until a successful load has run
     * fillProductFields.
     */
    private String zhongAnRiskUrl;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_car_insurance_detail);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("产品详情");
    }

    @Override
    protected void initData() {
        // The presenter is attached with this view and the shared subscriptions before any
        // request, so the load callbacks have a view to reach.
        presenter = new CarDetailPresenter();
        presenter.attachView(this, subscriptions);

        // The launching intent must carry a BindInfo under this key; without it bindInfo is null
        // and reading productId throws a NullPointerException.
        BindInfo bindInfo = (BindInfo) getIntent().getSerializableExtra(
                "toActivityGoodsDetail");
        // The base loading state is shown first and the transparent overlay after the request
        // starts; both callbacks call hideLoading and showContent to end it.
        super.showLoading();
        presenter.loadProductDetail(bindInfo.productId);
        showTransparentLoading();
    }

    @Override
    public void loadProductDetailFailed(ModuleMallProductDetail module) {
        // On failure only the loading state is cleared, so the views keep their layout defaults.
        super.hideLoading();
        showContent();
    }

    @Override
    public void loadProductDetailSuccess(ModuleMallProductDetail module) {
        super.hideLoading();
        showContent();
        productDetail = module.getProductDetail();
        // Must run before showProductInfo, which reads the size arrays this computes; called the
        // other way round, indexing a null array would throw.
        fillProductFields(); // 填充字段
        showProductInfo();
    }

    /**
     * 展示保险信息
     */
    private void showProductInfo() {
        ImageLoader2.loadImage(this, productImage, R.drawable.pic_holder_16_9, ivPic);

        tvProductName.setText(productName);
        tvShortInstro.setText(shortIntro);

        // Each detail picture is loaded with the two entries of its computed size array, so all
        // three arrays must be set by this point.
        ImageLoader2.loadImageSized(productDetailImage, productDetailImageSize[0], productDetailImageSize[1],
                R.drawable.pic_holder_16_9, ivImageDes);
        ImageLoader2.loadImageSized(buyNotice, buyNoticeSize[0], buyNoticeSize[1], R.drawable.pic_holder_16_9,
                ivBuyNotice);
        ImageLoader2.loadImageSized(claimProcess, claimProcessSize[0], claimProcessSize[1],
                R.drawable.pic_holder_16_9, ivClaim);
        System.out.println("setData");
    }


    private void fillProductFields() {
        productName = productDetail.getProductName();
        shortIntro = productDetail.getShortIntro();
        productImage = productDetail.getProductImage();
        companyName = productDetail.getCompanyName();

        productDetailImage = productDetail.getProductDetailImage();
        productDetailImageHeight = productDetail.getProductDetailImageHigh();
        productDetailImageWidth = productDetail.getProductDetailImageWidth();
        // The width and height from the bean are passed in that order; the same pattern repeats
        // for the buy-notice and claim-process pictures.
        productDetailImageSize = presenter.computeImageSize(productDetailImageWidth, productDetailImageHeight, this);

        buyNotice = productDetail.getBuyNotice();
        buyNoticeWidth = productDetail.getBuyNoticeWidth();
        buyNoticeHeight = productDetail.getBuyNoticeHigh();
        buyNoticeSize = presenter.computeImageSize(buyNoticeWidth, buyNoticeHeight, this);

        claimProcess = productDetail.getClaimProcess();
        claimProcessWidth = productDetail.getClaimProcessWidth();
        claimProcessHeight = productDetail.getClaimProcessHigh();
        claimProcessSize = presenter.computeImageSize(claimProcessWidth, claimProcessHeight, this);

        zhongAnRiskUrl = productDetail.getZhongAnCarRiskUrl();
        System.out.println("getData");
    }


    @OnClick(R.id.bt_service)
    public void Service() {
        openQqGroup("YOUR_QQ_GROUP_KEY");
    }

    /**
     * Returns true only if startActivity returned without throwing; when no installed app handles
     * the mqqopensdkapi scheme, startActivity throws, the catch swallows it and false comes back.
     * Service ignores the result.
     */
    private boolean openQqGroup(String qqGroupKey) {
        Intent intent = new Intent();
        // The group key is appended to an already URL-encoded query, so it must be plain text that
        // needs no further encoding.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqGroupKey));
        boolean status = false;
        try {
            startActivity(intent);
            status = true;
        } catch (Exception e) {
        }
        return status;
    }

    @OnClick(R.id.bt_buy)
    public void toBuyWebView() {
        showMsg("未开放购买，敬请期待");
        // The toast is shown and the web view still opens; if no load has succeeded, the URL
        // passed here is null.
        Navigator.openWebViewWithTitle(this, zhongAnRiskUrl, "");
    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }
}
