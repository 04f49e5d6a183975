/*
 * Shows an evaluation result. A header holds either result tags or a prompt to complete
 * information, plus a description and a grid of advice proposals; below it is a list of the
 * products recommended in those proposals. onCreateView inflates the layout, binds prvResult and
 * adds the header. onActivityCreated runs after it, reads the "data" argument and fills the header
 * and the list. Tapping a proposal opens ActivityInsureAdvice with the whole result and that
 * proposal marked as selected; tapping a product opens ActivityInsuranceDetailV2 with the
 * product's id.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.result.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.bean.BeanEvaluateResultNew;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagAdapter2;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;
import com.melvarel.hybx.mvp.mainactivity.appraisal.ActivityInsureAdvice;
import com.melvarel.hybx.mvp.mainactivity.appraisal.adapter.AdapterAdvice;
import com.melvarel.hybx.mvp.mainactivity.appraisal.adapter.AdapterRecommend;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.DividerItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class FragmentEvaluateResult extends Fragment {

    /**
     * The binding class assigns this field directly, so it cannot be private.
     */
    @BindView(R.id.PRecy_evaluation_result)
    PRecyclerView prvResult;

    private TextView completeInfoView;
    private TextView descView;
    private LinearLayout completeInfoContainer;
    private LinearLayout tagsContainer;
    private RecyclerView adviceRecyclerView;
    private AdapterAdvice adviceAdapter;
    private List<BeanEvaluateResultNew.DataBean.ProposalProductListBean> adviceList;
    private AdapterRecommend recommendAdapter;
    private List<BeanEvaluateResultNew.DataBean.ProposalProductListBean.ProductListBean> recommendProducts;
    private FlowTagLayout tagFlowLayout;
    /**
     * Set in onActivityCreated; the advice click handler reads it and changes its select flags.
     */
    private BeanEvaluateResultNew.DataBean resultData;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate_result, container,false);
        ButterKnife.bind(this, view);

        // The activity's content view is passed only so the header's root layout params can be
        // resolved. With attach false, the header is added to the list later by addHeaderView.
        View headerView = inflater.inflate(R.layout.header_evaluate_result, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        tagsContainer = headerView.findViewById(R.id.ll_evaluate_tags);
        tagFlowLayout= headerView.findViewById(R.id.flt_tags);
        descView = headerView.findViewById(R.id.tv_desc);
        completeInfoContainer = headerView.findViewById(R.id.ll_complete_info);
        completeInfoView = headerView.findViewById(R.id.tv_complete_info);
        adviceRecyclerView = headerView.findViewById(R.id.rv_advice);
        // The header fields above are set here, before onActivityCreated uses them.
        prvResult.addHeaderView(headerView);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment needs a BeanEvaluateResultNew.DataBean stored under "data". Without it
        // resultData is null and the next line throws.
        resultData = (BeanEvaluateResultNew.DataBean) getArguments().getSerializable("data");
        adviceList = resultData.getProposalProductList();
        // The products of all proposals, each once, as the result screen lists them.
        recommendProducts = new ArrayList<>();
        for (BeanEvaluateResultNew.DataBean.ProposalProductListBean proposal : adviceList) {
            for (BeanEvaluateResultNew.DataBean.ProposalProductListBean.ProductListBean product : proposal.getProductList()) {
                // contains compares using the bean's equals, and products are kept in the order
                // they first appear. Example: proposals with products [A, B] and [B, C] give [A,
                // B, C] when both B entries are equal.
                if (!recommendProducts.contains(product)) {
                    recommendProducts.add(product);
                }
            }
        }

            // 判断是否完善信息
            if ("0".equals(resultData.getIsAssess())) {  // 不完善信息
                // Exactly one header section is shown. With "0" the complete-info prompt appears;
                // with any other value, null included, the tags appear.
                tagsContainer.setVisibility(View.GONE);
                completeInfoContainer.setVisibility(View.VISIBLE);
            } else {
                tagsContainer.setVisibility(View.VISIBLE);
                completeInfoContainer.setVisibility(View.GONE);
            }

            // 根据返回数据设置 评估结果标签
            List<String> tags = resultData.getTags();
            FlowTagAdapter2<String> tagAdapter = new FlowTagAdapter2<>(context);
            tagFlowLayout.setAdapter(tagAdapter);
            tagAdapter.setData(tags);
            descView.setText(resultData.getAssessResult());

            completeInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Lays out the advice proposals four to a row.
            adviceRecyclerView.setLayoutManager(new GridLayoutManager(context,4));
            adviceAdapter = new AdapterAdvice(context, adviceList);
            //设置Adapter
            adviceRecyclerView.setAdapter(adviceAdapter);
            // The nested grid is not focusable, so focus does not move into it.
            adviceRecyclerView.setFocusable(false);
            adviceAdapter.setOnItemClickListener(new AdapterAdvice.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle =new Bundle();
                    bundle.putInt("position",position);
                    //将点击的item设为选中
                    for (int i = 0; i < resultData.getProposalProductList().size(); i++) {
                        resultData.getProposalProductList().get(i).setSelect(false);
                    }
                    resultData.getProposalProductList().get(position).setSelect(true);
                    // The tapped position and the full result, with its flags already updated, go
                    // to ActivityInsureAdvice together.
                    bundle.putSerializable("result",resultData);
                    Navigator.startActivityWithExtras(context,ActivityInsureAdvice.class,bundle);


                }
            });



            // Refresh and load-more are off because the list only shows the recommendProducts
            // built above.
            prvResult.setPullRefreshEnabled(false);
            prvResult.setLoadingMoreEnabled(false);
            prvResult.setLayoutManager(new LinearLayoutManager(context));
            prvResult.addItemDecoration(new DividerItemDecoration2(context, LinearLayoutManager.VERTICAL, 1));
            // The adapter gets the same recommendProducts list that the click handler below
            // indexes by position.
            recommendAdapter = new AdapterRecommend(context, recommendProducts);
            prvResult.setAdapter(recommendAdapter);
            recommendAdapter.setOnItemClickListener(new AdapterRecommend.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Nothing happens when IntentUtils.isRapidCopy() returns true.
                    if (!IntentUtils.isRapidCopy()) {
                        Bundle bundle = new Bundle();
                        GoodsDetailParams goodsDetailParams = new GoodsDetailParams();
                        try {
                            // Adding "" turns the product id into its string form, for example 12
                            // becomes "12", which is what GoodsDetailParams.productId holds.
                            goodsDetailParams.productId = recommendProducts.get(position).getProductId() + "";
                            bundle.putSerializable("toActivityGoodsDetail", goodsDetailParams);
                            Navigator.startActivityWithExtras(context, ActivityInsuranceDetailV2.class, bundle);
                        }catch (Exception e){e.printStackTrace();}
                    }
                }
            });
    }
}
