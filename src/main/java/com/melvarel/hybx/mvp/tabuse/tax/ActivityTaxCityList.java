/*
 * Shows a city picker built from a tax object passed in the launching intent, split into a hot
 * list and a regular list in two vertical RecyclerViews. initViews walks the same city collection
 * twice with RxJava, once per list, keeping entries whose hot flag is "1" for the first walk and
 * "0" for the second. Each list's adapter is set when its walk completes. Tapping a city in either
 * list returns that entry to the caller under the "city" extra with result code 198 and closes the
 * screen.
 */
package com.melvarel.hybx.mvp.tabuse.tax;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import rx.Observer;
import rx.Observable;
import rx.functions.Func1;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.module.ModuleIncomeTax;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.widget.DividerItemDecoration3;

import java.util.ArrayList;

public class ActivityTaxCityList extends ToolBarActivity {
    @BindView(R.id.recyclerView_hot)
    RecyclerView recyclerViewHot;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerViewList;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_tax_city_list);
    }

    @Override
    protected void initViews() {
        // The caller must put a ModuleIncomeTax under this key; both passes below read its city
        // collection directly.
        ModuleIncomeTax tax = (ModuleIncomeTax) getIntent().getSerializableExtra("toActivityTaxCityList");
        recyclerViewHot.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewHot.addItemDecoration(new DividerItemDecoration3(ContextCompat.getDrawable(this, R.drawable.divider_common)));
        recyclerViewList.addItemDecoration(new DividerItemDecoration3(ContextCompat.getDrawable(this, R.drawable.divider_common)));

        final ArrayList<ModuleIncomeTax.CalculatorDtosBean> hotList = new ArrayList<>();
        // No scheduler is given, so Observable.from emits on this thread. The whole pass,
        // including onCompleted and the adapter assignment, therefore finishes before initViews
        // returns.
        Observable.from(tax.getCalculatorDtos())
                .map(new Func1<ModuleIncomeTax.CalculatorDtosBean, ModuleIncomeTax.CalculatorDtosBean>() {
                    @Override
                    public ModuleIncomeTax.CalculatorDtosBean call(ModuleIncomeTax.CalculatorDtosBean dtosBean) {
                        // Entries that are not hot are mapped to null rather than dropped here,
                        // and onNext discards the nulls, so the net effect is a filter on flag
                        // "1". For flags "1","0","1" the hot list ends up with the first and third
                        // entries.
                        if(!dtosBean.getIsHot().equals("1")){
                            return null;
                        }
                        return dtosBean;
                    }
                })
                .subscribe(new Observer<ModuleIncomeTax.CalculatorDtosBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs once after every entry has been seen, so the adapter is built from
                        // the complete hot list.
                        populateHotCities(hotList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ModuleIncomeTax.CalculatorDtosBean bean) {
                        collectHotCity(bean);
                    }

                    private void collectHotCity(ModuleIncomeTax.CalculatorDtosBean bean) {
                        // Null marks an entry that the map step rejected.
                        if(bean != null){
                            hotList.add(bean);
                        }
                    }
                });

        final ArrayList<ModuleIncomeTax.CalculatorDtosBean> nonHotList = new ArrayList<>();
        // This second pass over the same collection uses the opposite test, so only flag "0"
        // survives. An entry whose flag is neither "1" nor "0" ends up in neither list.
        Observable.from(tax.getCalculatorDtos())
                .map(new Func1<ModuleIncomeTax.CalculatorDtosBean, ModuleIncomeTax.CalculatorDtosBean>() {
                    @Override
                    public ModuleIncomeTax.CalculatorDtosBean call(ModuleIncomeTax.CalculatorDtosBean dtosBean) {
                        if(!dtosBean.getIsHot().equals("0")){
                            return null;
                        }
                        return dtosBean;
                    }
                })
                .subscribe(new Observer<ModuleIncomeTax.CalculatorDtosBean>() {
                    @Override
                    public void onCompleted() {
                        // Built only after the walk ends, so the adapter sees every regular city.
                        populateCityList(nonHotList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ModuleIncomeTax.CalculatorDtosBean bean) {
                        collectNonHotCity(bean);
                    }

                    private void collectNonHotCity(ModuleIncomeTax.CalculatorDtosBean bean) {
                        if(bean != null){
                            nonHotList.add(bean);
                        }
                    }
                });
    }

    @Override
    protected void initData() {

    }

    /**
     * Binds the regular cities: each row shows the city name, and clicking it hands that entry
     * back to the caller.
     */
    private void populateCityList(ArrayList<ModuleIncomeTax.CalculatorDtosBean> list) {
        recyclerViewList.setAdapter(new BaseRecyclerAdapter<ModuleIncomeTax.CalculatorDtosBean>(
                this, R.layout.item_tax_city_list, list
        ) {
            @Override
            public void convert(ViewHolder holder, final ModuleIncomeTax.CalculatorDtosBean bean, int position) {
                TextView tv = holder.getView(R.id.tv_city);
                tv.setText(bean.getCityName());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The caller finds the chosen entry under "city" and should match result
                        // code 198, the only code this screen sets.
                        intent.putExtra("city", bean);
                        ActivityTaxCityList.this.setResult(198, intent);
                        ActivityTaxCityList.this.finish();
                    }
                });
            }
        });
    }

    /**
     * Same binding as populateCityList, but it fills the hot RecyclerView; both lists use the same
     * row layout, so only their content differs.
     */
    private void populateHotCities(ArrayList<ModuleIncomeTax.CalculatorDtosBean> list) {
        recyclerViewHot.setAdapter(new BaseRecyclerAdapter<ModuleIncomeTax.CalculatorDtosBean>(
                this, R.layout.item_tax_city_list, list
        ) {
            @Override
            public void convert(ViewHolder holder, final ModuleIncomeTax.CalculatorDtosBean bean, int position) {
                TextView tv = holder.getView(R.id.tv_city);
                tv.setText(bean.getCityName());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("city", bean);
                        ActivityTaxCityList.this.setResult(198, intent);
                        ActivityTaxCityList.this.finish();
                    }
                });
            }
        });
    }
}
