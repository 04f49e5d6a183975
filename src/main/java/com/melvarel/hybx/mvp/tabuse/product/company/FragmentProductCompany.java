/*
 * Lists insurance companies and opens a company's product screen when one is tapped. initViews
 * wires the adapter, divider, layout manager and click listener to the RecyclerView, then calls
 * loadCompanies. Its result is appended to the companies list that the adapter shares. onItemClick
 * takes the tapped company, packs its id and name into GoodsDetailParams and starts
 * ActivityProductDetailCompany with them under the key that activity reads.
 */
package com.melvarel.hybx.mvp.tabuse.product.company;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.CompanyListAdapter;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleProductCompanyList;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.DividerItemDecoration3;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险公司列表
 */

public class FragmentProductCompany extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CompanyListAdapter adapter;
    /**
     * Shared by reference with the adapter, so additions here appear after notifyDataSetChanged.
     */
    private List<ModuleProductCompanyList.DataBean> companies = new ArrayList<>();

    @Override
    protected void setupLayout() {
        super.setContentLayout(R.layout.fragment_product_company);
    }

    @Override
    protected void initViews() {
        // The adapter must exist before loadCompanies runs, since handleResult notifies it.
        adapter = new CompanyListAdapter(getActivity(), R.layout.item_product_company, companies);
        recyclerView.addItemDecoration(new DividerItemDecoration3(ContextCompat.getDrawable(getActivity(), R.drawable.divider_grey_20px)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);

        loadCompanies();
    }

    public void loadCompanies() {

        Subscription subscription = DataRepository.getInstance()
                .fetchProductCompanyList()
                .subscribe(new Observer<ModuleProductCompanyList>() {

                    @Override
                    public void onNext(ModuleProductCompanyList moduleProductCompanyList) {
                        handleResult(moduleProductCompanyList);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString when the exception carries no message, so the
                        // toast is never given null text.
                        showError(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    public void handleResult(ModuleProductCompanyList bean) {
                        // A code of 10000 appends the returned companies, and any other code shows
                        // the server's message. Nothing is cleared first, so calling loadCompanies
                        // twice lists every company twice.
                        if (bean.getCode() == 10000) {
                            companies.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            showError(bean.getMessage());
                        }
                    }
                });

        // Handed to the inherited subscriptions collection instead of being kept in a field.
        subscriptions.add(subscription);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as an index because there is no header offset here, unlike
        // the position - 2 in ProductListFragment.
        ModuleProductCompanyList.DataBean company = companies.get(position);
        GoodsDetailParams params = new GoodsDetailParams();
        // Concatenating with an empty string turns the id into text, e.g. 42 becomes "42",
        // matching the String companyId that ActivityProductDetailCompany sends in its query.
        params.companyId = company.getPkSid() + "";
        params.title = company.getCompanyName();

        Bundle b = new Bundle();
        // This key must match the one ActivityProductDetailCompany reads in initViews.
        b.putSerializable("toActivityProductDetailCompany", params);
        Navigator.startActivityWithExtras(getActivity(), ActivityProductDetailCompany.class, b);
    }

    //打印系统错误提示
    private void showError(String message) {
        super.showShortToast(message);
    }

}
