/*
 * Shows a paged list of insurance products under a header that holds a banner carousel, a
 * my-orders entry and a customer-service entry, and opens a product's detail screen when a banner
 * or a row is tapped. initViews creates InsuranceMallPresenter and attaches this fragment, which
 * also runs setupToolbar. bindViews then wires the header and the list and calls autoRefresh. A
 * refresh clears productList and asks the presenter for the home data, whose callback sets the
 * page counters, rebuilds the banner and appends products. Loading more requests page pageNumber +
 * 1 until pageTotal is reached, and each callback, errors included, calls finishLoading on the
 * list.
 */
package com.melvarel.hybx.mvp.mall;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.InsuranceMallAdapter;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.mall.order.ActivityMallOrderV2;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentInsuranceMallV2 extends BaseFragment implements OnItemClickListener,
		PRecyclerView.LoadingListener, InsuranceMallContract.InsuranceMallView {


	private Banner banner;

	private InsuranceMallPresenter presenter;

	private InsuranceMallAdapter productAdapter;
	/**
	 * Backing list handed to the adapter when it is built; later changes are made in place and
	 * followed by notifyDataSetChanged.
	 */
	private List<ModuleInsuranceMallV2.DataBean.ProductListBean> productList = new ArrayList<>();

	private List<ModuleInsuranceMallV2.DataBean.BannerListBean> bannerList;
	@BindView(R.id.recyclerView_gold_mall2)
	PRecyclerView recyclerView;
	/**
	 * Last product page the server reported and the total page count, both parsed from strings in
	 * the responses; onLoadMore compares them to decide whether another page exists.
	 */
	private int pageNumber;
	private int pageTotal;

	@Override
	protected void setupLayout() {
		setContentLayout(R.layout.activity_insurance_mall);
	}


	@Override
	protected void initViews() {
		presenter = new InsuranceMallPresenter();
		// attachView calls setupToolbar on this fragment right away, so the toolbar is set before
		// the header and the list are built.
		presenter.attachView(this, subscriptions);

		bindViews();
	}

	@Override
	public void setupToolbar() {
		setTitleVisibility(View.VISIBLE);
		// Only on API 19 and above (translucent status bar) is the holder's status bar space shown.
		// On 18 and lower the holder keeps its layout.
		if (Build.VERSION.SDK_INT > 18) {
			holder.setStatusBarVisibility(View.VISIBLE);
		}
		bottomText.setText("保险商城");
	}

	public void bindViews() {
		// The header is inflated with no parent and added to the list, so the banner and both
		// entries scroll with the products.
		View headerView = View.inflate(getActivity(), R.layout.header_insurance_mall, null);
		recyclerView.addHeaderView(headerView);

		banner = (Banner) headerView.findViewById(R.id.banner);
		RelativeLayout rlOrder = (RelativeLayout) headerView.findViewById(R.id.rl_my_order);
		DensityUtils.adaptLayout(rlOrder);
		rlOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logged-in users go straight to their orders; others get a dialog whose positive
				// button opens login and whose negative button only dismisses it.
				if (UserManager.getInstance().isLoggedIn())
					Navigator.startActivity(getActivity(), ActivityMallOrderV2.class);
				else {
					showDialog("登录", "用户登录以后可以看自己的保单", "去登陆", "取消",
							new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(MaterialDialog dialog, DialogAction which) {
									Navigator.openLogin(getActivity());
								}
							},
							new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(MaterialDialog dialog, DialogAction which) {
									dialog.dismiss();
								}
							});
				}
			}
		});
		RelativeLayout rlService = (RelativeLayout) headerView.findViewById(R.id.rl_service);
		DensityUtils.adaptLayout(rlService);
		rlService.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog("客服咨询", "点击确定将打开您的QQ与客服聊天界面", "确定", "取消",
						new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								// Tries to open the QQ chat. A failure is reported to the user.
								if (!openQqChat()) {
									Toast.makeText(getActivity(), "无法打开QQ，请确认已安装QQ",
											Toast.LENGTH_SHORT).show();
								}
							}
						},
						new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								dialog.dismiss();
							}
						}
				);
			}
		});

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setLoadingListener(this);
		recyclerView.addItemDecoration(recyclerView.new DividerDecoration(
						ContextCompat.getDrawable(getActivity(), R.drawable.divider_grey_20px)));
		productAdapter = new InsuranceMallAdapter(getActivity(), R.layout.item_insurance_mall,
						productList);
		recyclerView.setAdapter(productAdapter);
		productAdapter.setItemClickListener(this);
		// Layout manager, loading listener, divider and adapter are all set before autoRefresh, so
		// the first load has a list to fill.
		recyclerView.autoRefresh();
	}

	@Override
	public void showHomeData(ModuleInsuranceMallV2 data) {
		recyclerView.finishLoading();

		ModuleInsuranceMallV2.DataBean dataBean = data.getData();

		// Integer.parseInt throws NumberFormatException if either page field is not a plain
		// decimal string.
		pageNumber = Integer.parseInt(dataBean.getProductPageNumber());
		pageTotal = Integer.parseInt(dataBean.getProductPageTotal());

		bannerList = dataBean.getBannerList();
		setupBanner(bannerList);
		List<ModuleInsuranceMallV2.DataBean.ProductListBean> products = dataBean.getProductList();

		// Products are appended rather than replaced; onRefresh clears the list beforehand, so a
		// refresh does not duplicate rows.
		productList.addAll(products);
		productAdapter.notifyDataSetChanged();


	}

	private void setupBanner(final List<ModuleInsuranceMallV2.DataBean.BannerListBean> banners) {
		// Image URLs are collected in banner order, so a click position indexes the same entry in
		// banners to find its product id.
		final ArrayList<String> mImages = new ArrayList<>();
		if (banners.size() > 0) {
			for (int i = 0; i < banners.size(); i++) {
				String ads = banners.get(i).getBannerImg();
				mImages.add(ads);
			}
		}
		banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				Bundle bundle = new Bundle();
				GoodsDetailParams params = new GoodsDetailParams();
				params.productId = "" + banners.get(position).getProductId();
				bundle.putSerializable("toActivityGoodsDetail", params);
				Navigator.startActivityWithExtras(getActivity(), ActivityInsuranceDetailV2.class, bundle);
			}
		});
		banner.setImages(mImages)
						.setImageLoader(new GlideImageLoader())
						.setDelayTime(4000)
						.setIndicatorGravity(7)
						.start();
	}

	/**
	 * 打开与客服的QQ聊天界面
	 *
	 * @return 是否成功打开
	 */
	private boolean openQqChat() {
		// startActivity throws when no installed app handles the mqqwpa URI; the catch turns that
		// into false so the caller can show a toast.
		boolean installed = false;
		Intent intent = new Intent();
		intent.setData(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
		try {
			startActivity(intent);
			installed = true;
		} catch (Exception e) {
			installed = false;
		}
		return installed;
	}

	@Override
	public void showMoreData(ModuleInsuranceMallV2 hybxResponse) {
		recyclerView.finishLoading();
		// Only the page number is updated here; pageTotal keeps the value from the last home load.
		pageNumber = Integer.parseInt(hybxResponse.getData().getProductPageNumber());

		List<ModuleInsuranceMallV2.DataBean.ProductListBean> products = hybxResponse.getData()
						.getProductList();
		// An empty page marks the list as having no more data and leaves productList unchanged.
		if (products.size() == 0) {
			recyclerView.setNoMore(true);
		} else {
			productList.addAll(products);
		}

		productAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(View view, int position) {
		if (IntentUtils.isRapidCopy())
			return;

		final Bundle bundle = new Bundle();
		GoodsDetailParams params = new GoodsDetailParams();
		try {
			// The click position is reduced by two to index productList; an index out of range or
			// any other exception is printed, and no screen opens.
			params.productId = "" + productList.get(position - 2).getProductId();
			bundle.putSerializable("toActivityGoodsDetail", params);
			Navigator.startActivityWithExtras(getActivity(), ActivityInsuranceDetailV2.class, bundle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		// Clearing before loadHomeData makes the home response the only content, and the adapter
		// is notified at once so stale rows disappear during the load.
		productList.clear();
		productAdapter.notifyDataSetChanged();
		presenter.loadHomeData();
	}

	@Override
	public void onLoadMore() {
		// Example: with pageNumber 2 and pageTotal 3, page "3" is requested; at 3 of 3, loading
		// stops and the list is marked as having no more.
		if (pageNumber < pageTotal) {
			presenter.loadProductPage("" + (pageNumber + 1));
		} else if (pageNumber == pageTotal || pageNumber > pageTotal) {
			recyclerView.finishLoading();
			recyclerView.setNoMore(true);
		}
	}

	@Override
	public void showLoadError() {
		// finishLoading is still called after checkNetwork, so the refresh or load-more indicator
		// stops after a failure.
		super.checkNetwork();
		recyclerView.finishLoading();
	}
}
