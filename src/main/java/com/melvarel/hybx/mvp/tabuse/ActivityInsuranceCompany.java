/*
 * Lists insurance companies with their phone numbers. A tap either dials the chosen number or,
 * when the screen was opened with a non-empty "from" extra, hands the company's name and phone
 * back to the caller. initListeners starts the load through InsuranceCompanyPresenter, and
 * onInsuranceCompanyArrived appends the loaded companies for the full list. The search button
 * filters that same list into searchResults, which a second RecyclerView shows, and the two lists
 * are switched by visibility. The presenter is attached in initListeners and detached in
 * onDestroy, which cancels a pending load.
 */
package com.melvarel.hybx.mvp.tabuse;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.functions.Func1;
import rx.Observable;
import rx.Observer;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.InsuranceCompanyAdapter;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleInsuranceCompany;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.widget.DividerItemDecoration;

import java.util.ArrayList;

/**
 * 各大保险公司电话
 */
public class ActivityInsuranceCompany extends BaseActivity implements InsuranceCompanyContract.InsuranceCompanyView {
    @BindView(R.id.recyclerView_all_insurance_company)
    RecyclerView recyclerViewAll;
    @BindView(R.id.recyclerView_search_insurance_company)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.et_keyword_insurance_company)
    EditText etKeyword;
    @BindView(R.id.tv_cancel_insurance_company)
    TextView tvOk;
    /**
     * Data behind insuranceAdapter: filled only by onInsuranceCompanyArrived, read by position in
     * the full-list click handler, and used as the source that search() filters.
     */
    ArrayList<ModuleInsuranceCompany.ListBean> companies = new ArrayList<>();
    /**
     * Backs searchAdapter. It is replaced by the matches of each search, which may be none.
     */
    ArrayList<ModuleInsuranceCompany.ListBean> searchResults = new ArrayList<>();
    /**
     * presenter
     **/
    private InsuranceCompanyPresenter presenter;
    private InsuranceCompanyAdapter insuranceAdapter;
    private InsuranceCompanyAdapter searchAdapter;
    /**
     * Value of the "from" intent extra; any non-empty value makes item clicks return a result
     * instead of offering to dial.
     */
    private String from;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_insurance_company);
    }

    @Override
    protected void initData() {
        // The back icon routes to onBackPressed, so the title-bar arrow behaves like the system
        // back key.
        new TitleElement(titleBarLeftIcon()).setBackgroundResource(R.drawable.icon_back).setImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        new TitleElement(titleBarCenterTxt()).setText("各保险公司电话").setTextSize(16);
    }

    @Override
    protected void initListeners() {
        presenter = new InsuranceCompanyPresenter();
        // Attaching before loadCompanies matters because both the success and the failure
        // callbacks of the presenter call methods on the attached view.
        presenter.attach(this);
        from = getIntent().getStringExtra("from");
        presenter.loadCompanies();
        recyclerViewAll.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAll.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        insuranceAdapter = new InsuranceCompanyAdapter(this, R.layout.item_insurance_company,companies);
        recyclerViewAll.setAdapter(insuranceAdapter);
        insuranceAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions index companies because that is the list insuranceAdapter was built
                // with.
                ModuleInsuranceCompany.ListBean company = companies.get(position);
                // When a caller is waiting (non-empty from), the company's name and phone go back
                // in a GoodsDetailParams under the "result" extra with result code 100, and the
                // screen closes. Otherwise the user must confirm in a dialog before the dialer is
                // opened.
                if (!TextUtils.isEmpty(from)) {
                    GoodsDetailParams params = new GoodsDetailParams();
                    params.companyName = company.getCompanyName();
                    params.phone = company.getPhone();
                    Intent intent = new Intent();
                    intent.putExtra("result", params);
                    setResult(100, intent);
                    finish();
                } else {
                    final String phone=companies.get(position).getPhone();
                    // The first callback opens the dial action for the phone through
                    // IntentUtils.dial; the second only dismisses the dialog.
                    showConfirmDialog("拨打电话？", phone, "拨打", "取消", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            IntentUtils.dial(ActivityInsuranceCompany.this, phone);
                        }
                    }, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                }
            }

        });
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSearch.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        searchAdapter = new InsuranceCompanyAdapter(this, R.layout.item_insurance_company,searchResults);
        recyclerViewSearch.setAdapter(searchAdapter);
        searchAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same handling as the full list, but positions index searchResults, because this
                // adapter shows the current search matches.
                ModuleInsuranceCompany.ListBean company = searchResults.get(position);
                final String phone = company.getPhone();
                if (!TextUtils.isEmpty(from)) {
                    GoodsDetailParams params = new GoodsDetailParams();
                    params.companyName = company.getCompanyName();
                    params.phone = company.getPhone();
                    Intent intent = new Intent();
                    intent.putExtra("result", params);
                    setResult(100, intent);
                    finish();
                } else {
                    showConfirmDialog("拨打电话？",phone,"拨打","取消", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            IntentUtils.dial(ActivityInsuranceCompany.this, phone);
                        }
                    }, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                }
            }

        });
        // Typing only changes the button label: it reads 确认 while the trimmed text is non-empty
        // and 取消 otherwise. Filtering waits for a click, which runs search().
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tvOk.setText("确认");
                } else {
                    tvOk.setText("取消");
                }
            }
        });
    }

    @Override
    public void onInsuranceCompanyArrived(ModuleInsuranceCompany company) {
        // Each arrival appends, so a second successful load lists every company twice;
        // notifyDataSetChanged then redraws the full list.
        companies.addAll(company.getList());
        insuranceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onInsuranceCompanyFailed() {

    }

    @Override
    protected void onDestroy() {
        // Detaching first cancels an unfinished load and clears the presenter's view reference
        // before the activity is torn down.
        presenter.detach();
        super.onDestroy();
    }

    /**
     * Runs on a click of tvOk through the generated binding. A non-empty trimmed keyword keeps the
     * companies whose name contains it, compared case-sensitively: keyword "ab" keeps "xabc" and
     * drops "xyz". An empty keyword restores the full list and resets the label.
     */
    @OnClick(R.id.tv_cancel_insurance_company)
    public void search() {
        // Matches are collected here first and copied into searchResults only on completion, so a
        // search with no matches shows an empty result list.
        final ArrayList<ModuleInsuranceCompany.ListBean> list = new ArrayList<>();
        final String keyword = etKeyword.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            // Observable.from with no scheduler emits on the calling thread, so onCompleted runs
            // before search() returns. map turns a non-matching company into null instead of
            // dropping it, and addMatch filters the nulls out.
            Observable.from(companies).map(new Func1() {
                @Override
                public Object call(Object o) {
                    return matchCompany((ModuleInsuranceCompany.ListBean) o);
                }

                public ModuleInsuranceCompany.ListBean matchCompany(ModuleInsuranceCompany.ListBean company) {
                    if (company.getCompanyName().contains(keyword)) {
                        return company;
                    } else {
                        return null;
                    }
                }
            }).subscribe(new Observer() {
                @Override
                public void onCompleted() {
                    // With no matches, the search list is shown empty.
                    searchResults.clear();
                    searchResults.addAll(list);
                    recyclerViewAll.setVisibility(View.GONE);
                    recyclerViewSearch.setVisibility(View.VISIBLE);
                    searchAdapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {
                    addMatch((ModuleInsuranceCompany.ListBean) o);
                }

                public void addMatch(ModuleInsuranceCompany.ListBean company) {
                    if (null != company) {
                        list.add(company);
                    }
                }

            });
        } else {
            // An empty keyword brings back the full list; the search list is only hidden and keeps
            // its last matches.
            recyclerViewAll.setVisibility(View.VISIBLE);
            recyclerViewSearch.setVisibility(View.GONE);
            tvOk.setText("取消");
        }

    }
}
