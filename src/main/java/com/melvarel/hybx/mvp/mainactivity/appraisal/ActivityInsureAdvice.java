/*
 * Shows insurance proposal advice passed in through the intent: a horizontal header list of
 * proposals, the selected proposal's description, and the products recommended for it. initData
 * reads the serialized result and the starting index, fills both lists from that data and wires
 * two click handlers. Tapping a proposal in the header rewrites the description, moves the
 * selected mark to that entry and swaps the product list. Tapping a product opens either a native
 * detail screen or an H5 page, depending on whether it has an H5 address.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BeanEvaluateResultNew;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.melvarel.hybx.mvp.mainactivity.appraisal.adapter.AdapterAdvice;
import com.melvarel.hybx.mvp.mainactivity.appraisal.adapter.AdapterRecommend;
import com.melvarel.hybx.mvp.mainactivity.fragment.h5goods.ActivityH5Goods;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class ActivityInsureAdvice extends BaseBarActivity {

    private Context context = this;

    @BindView(R.id.prv_advice)
    PRecyclerView prvAdvice;

    //头部
    private View headerView;
    private TextView detailText;
    private RecyclerView headerRecyclerView;
    private AdapterAdvice adviceAdapter;
    private AdapterRecommend recommendAdapter;

    //意见数据
    private BeanEvaluateResultNew.DataBean insureResult;

    /**
     * Both adapters hold these exact list objects, so the lists are cleared and refilled in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private List<BeanEvaluateResultNew.DataBean.ProposalProductListBean> proposalList = new ArrayList<>();
    private List<BeanEvaluateResultNew.DataBean.ProposalProductListBean.ProductListBean> productList = new ArrayList<>();
    //记录选择的
    private int selectedPosition = 0;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_insure_advice);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("投保建议");

    }

    @Override
    protected void initData() {
        insureResult = (BeanEvaluateResultNew.DataBean) getIntent().getSerializableExtra("result");
        // Index into the proposal list used for the first description, the first product list and
        // the header scroll position; it is -1 when the extra is absent.
        selectedPosition = getIntent().getIntExtra("position",-1);

        headerView = LayoutInflater.from(this).inflate(R.layout.layout_insure_advice_head, (ViewGroup) findViewById(android.R.id.content),false);
        //标题菜单
        headerRecyclerView = (RecyclerView) headerView.findViewById(R.id.recy_insure_advice_header);
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        // The adapter receives proposalList while it is still empty; the addAll and
        // notifyDataSetChanged below make the entries appear.
        adviceAdapter = new AdapterAdvice(this,proposalList,true);
        headerRecyclerView.setAdapter(adviceAdapter);
        headerRecyclerView.scrollToPosition(selectedPosition);
        proposalList.addAll(insureResult.getProposalProductList());
        adviceAdapter.notifyDataSetChanged();

        //描述
        detailText = (TextView) headerView.findViewById(R.id.tv_detail);
        String text = insureResult.getProposalProductList().get(selectedPosition).getIpDescribe();
        // ASCII commas become full-width commas before display, so "A,B" shows as "A，B".
        String replaceText = text.replace(",","，").replace("，","，").replace("。","。");
        detailText.setText(replaceText);

        //设置PRecyclerView
        prvAdvice.setLayoutManager(new LinearLayoutManager(context));
        //增加头部
        prvAdvice.addHeaderView(headerView);
        prvAdvice.setPullRefreshEnabled(false);//禁止下拉刷新
        prvAdvice.setLoadingMoreEnabled(false);//禁止加载更多
        recommendAdapter = new AdapterRecommend(this,productList);
        prvAdvice.setAdapter(recommendAdapter);

        //默认初始化
        productList.clear();
        productList.addAll(insureResult.getProposalProductList().get(selectedPosition).getProductList());
        recommendAdapter.notifyDataSetChanged();

        //产品的点击事件
        recommendAdapter.setOnItemClickListener(new AdapterRecommend.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (IntentUtils.isRapidCopy()) return;
                Bundle mBundle = new Bundle();
                GoodsDetailParams params = new GoodsDetailParams();
                // Any exception while reading the product or starting a screen is printed, and the
                // tap does nothing.
                try {
                    // Concatenating with "" turns the product id into a String, so 1024 becomes
                    // "1024".
                    params.productId =  productList.get(position).getProductId() + "";
                    //要进行判断是跳转原生，还是跳转h5,如果有h5的地址，就跳转h5
                    String detailH5 = productList.get(position).getDetailH5();
                    // The two destinations read different extras: the native screen gets
                    // GoodsDetailParams in a bundle under "toActivityGoodsDetail", and the H5
                    // screen gets the raw address under "detailH5".
                    if (detailH5 == null || detailH5.isEmpty()) {
                        mBundle.putSerializable("toActivityGoodsDetail",params);
                        Navigator.startActivityWithExtras(context, ActivityInsuranceDetailV2.class, mBundle);
                    } else {
                        Intent intentH5 = new Intent(context, ActivityH5Goods.class);
                        intentH5.putExtra("detailH5",detailH5);
                        startActivity(intentH5);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //头部菜单的点击事件
        adviceAdapter.setOnItemClickListener(new AdapterAdvice.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                detailText.setText(insureResult.getProposalProductList().get(position).getIpDescribe());

                productList.clear();
                // proposalList holds the same objects as getProposalProductList(), so these
                // setSelect calls are what adviceAdapter shows after its notifyDataSetChanged,
                // with exactly one proposal marked.
                for ( int i = 0 ; i < insureResult.getProposalProductList().size() ; i++ ){
                    insureResult.getProposalProductList().get(i).setSelect(false);
                }
                insureResult.getProposalProductList().get(position).setSelect(true);
                // productList is refilled with the tapped proposal's products; for example,
                // tapping index 2 shows only proposal 2's products.
                productList.addAll(insureResult.getProposalProductList().get(position).getProductList());
                recommendAdapter.notifyDataSetChanged();
                adviceAdapter.notifyDataSetChanged();
            }
        });




    }

}
