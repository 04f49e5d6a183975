/*
 * Shows a paged, pull-to-refresh list of discounts for one tab, whose type comes from the "tag"
 * argument. Refresh clears the list and asks DiscountPresenter for page 1, and load-more asks for
 * the next page while pageNum is below pageTotal. Results come back through showDiscounts, which
 * appends them, or through showEmpty, which steps pageNum back. isFirstLoad keeps
 * setUserVisibleHint from starting a load that bindViews has already started.
 */
package com.melvarel.hybx.mvp.mall.discount.show.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.AdapterDiscount;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.bean.BeanDiscount;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentDiscount extends BaseFragment implements PRecyclerView.LoadingListener, DiscountContract.DiscountView {

    @BindView(R.id.prv_discount)
    PRecyclerView prvDiscount;
    @BindView(R.id.iv_empty_discount)
    ImageView ivEmpty;
    private Context mContext;
    private DiscountPresenter presenter;
    private AdapterDiscount adapter;
    /**
     * Read once, when the fragment is constructed. The token, by contrast, is read again on every
     * request.
     */
    private String userId = UserManager.getInstance().getSid();
    private List<BeanDiscount.DataBean.DiscountListBean> discountList = new ArrayList<>();
    /**
     * pageNum is the last page asked for. pageTotal is 0 until a response arrives, so a load-more
     * before then ends paging at once.
     */
    private int pageNum = 1;
    private int pageTotal = 0;
    private boolean isFirstLoad = true;

    /**
     * The status string is stored under "tag", and bindViews parses it with Integer.parseInt, so
     * it must be a decimal number.
     */
    public static FragmentDiscount newInstance(String status) {
        FragmentDiscount pager = new FragmentDiscount();
        Bundle bundle = new Bundle();
        bundle.putString("tag", status);
        pager.setArguments(bundle);
        return pager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_discount);
    }

    @Override
    protected void initViews() {
        // The presenter is attached before bindViews, whose refresh can start a request at once.
        presenter = new DiscountPresenter();
        presenter.attachView(this, subscriptions);
        bindViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 非第一页的标签在首次可见时才加载
        // A tab shown before its views exist loads from bindViews instead.
        if(isVisibleToUser && isFirstLoad && !getArguments().getString("tag").equals("1") && prvDiscount != null){
            isFirstLoad = false;
            prvDiscount.refresh();
        }
    }

    public void bindViews() {
        prvDiscount.setLayoutManager(new LinearLayoutManager(mContext));
        prvDiscount.setLoadingListener(this);
        int listType = Integer.parseInt(getArguments().getString("tag"));
        adapter = new AdapterDiscount(mContext, discountList,listType);
        prvDiscount.setAdapter(adapter);

        // Tag "1", and a tab already shown, load as soon as their views are built. Other tags load
        // from setUserVisibleHint.
        if(getArguments().getString("tag").equals("1") || getUserVisibleHint()){
            isFirstLoad = false;
            prvDiscount.refresh();
        }
    }

    @Override
    public void showDiscounts(BeanDiscount discount) {
        // pageTotal is replaced by each response, so onLoadMore compares against the latest total.
        pageTotal = discount.getData().getDiscountPageTotal();
        prvDiscount.loadComplete();
        // Pages are appended here, and only onRefresh empties the list, so page 1 after a refresh
        // starts from nothing.
        discountList.addAll(discount.getData().getDiscountList());
        if(discountList.size() == 0){
            ivEmpty.setVisibility(View.VISIBLE);
        }else{
            ivEmpty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        discountList.clear();
        adapter.notifyDataSetChanged();
        // pageNum is reset before the request so that a later load-more counts on from page 1.
        pageNum = 1;
        presenter.loadDiscounts(userId, pageNum, UserManager.getInstance().getToken(),getArguments().getString("tag"));
    }

    @Override
    public void onLoadMore() {
        // Example: with pageNum 2 and pageTotal 3, page 3 is requested and pageNum becomes 3. The
        // next call finds 3 equal to 3 and stops paging.
        if (pageNum < pageTotal) {
            pageNum = pageNum + 1;
            presenter.loadDiscounts(userId, pageNum, UserManager.getInstance().getToken(),getArguments().getString("tag"));
        } else if (pageNum == pageTotal || pageNum > pageTotal) {
            prvDiscount.loadComplete();
            prvDiscount.setNoMore(true);
        }
    }

    @Override
    public void showEmpty() {
        // Called for any code other than 10000 and on a failed request, even when earlier pages
        // are already listed. The page that did not arrive is asked for again on the next load.
        if (pageNum > 1) {
            // Example: a failed request for page 3 leaves pageNum at 2, so onLoadMore asks for 3
            // again. Page 1 is never stepped below.
            pageNum = pageNum - 1;
        }
        prvDiscount.loadComplete();
        ivEmpty.setVisibility(View.VISIBLE);
    }

}
