/*
 * Shows evaluation results for each family member: a header with a swipeable member gallery, tag
 * chips, assessment text and a four-column grid of proposal groups, followed by a list of
 * recommended products gathered from those groups. A response reaches the screen through
 * getDataSuccess, which calls showResult. showResult stores the response in evaluateResult so that
 * choosing another gallery member re-renders from that copy. The launch intent either sets
 * "isHome", in which case member codes come later from the response, or carries a
 * BeanEvaluationParams under "evaluate" that supplies the member codes and the starting page. Taps
 * lead to re-evaluation, adding member information, product details or the advice page, and
 * pressing back also opens the main activity.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.bean.BeanEvaluateResultNew;
import com.melvarel.hybx.data.bean.BeanEvaluationParams;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagAdapter2;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.mainactivity.appraisal.adapter.AdapterAdvice;
import com.melvarel.hybx.mvp.mainactivity.appraisal.adapter.AdapterRecommend;
import com.melvarel.hybx.mvp.mainactivity.evaluation.activity.ActivityEvaluate;
import com.melvarel.hybx.mvp.mainactivity.evaluation.activity.ActivityFamilyMember;
import com.melvarel.hybx.mvp.mainactivity.evaluation.adapter.EvaluateHeadAdapter;
import com.melvarel.hybx.hybx_lib.widget.gallery.EcoGalleryAdapterView;
import com.melvarel.hybx.hybx_lib.widget.gallery.GallerySwipe;
import com.melvarel.hybx.mvp.mainactivity.fragment.h5goods.ActivityH5Goods;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.DividerItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class ActivityResult extends BaseBarActivity implements AppraisalContract.AppraisalView {

    /**
     * Member selector; its position is used both as the index into the response's data list and as
     * the index into familyMembers.
     */
    private GallerySwipe gallery;
    /**
     * Member codes, taken from the intent parameters or, when still null, from each response
     * entry's familyTag; startEvaluate switches on the code at the selected index.
     */
    private String[] familyMembers;
    private String[] memberTypes;
    private LinearLayout addInfoLayout;
    private TextView addInfoText;
    private AppraisalPresenter presenter;
    private LinearLayout familyDetailLayout;
    private FlowTagLayout tagLayout;
    private TextView descText;
    /**
     * Assigned by ActivityResult_ViewBinding rather than by findViewById.
     */
    @BindView(R.id.PRecy_evaluation_result)
    PRecyclerView pRecyclerView;
    private RecyclerView adviceRecycler;
    private AdapterAdvice adviceAdapter;
    private AdapterRecommend recommendAdapter;

    /**
     * Holds the activity itself so the anonymous listeners below can pass it as a Context.
     */
    private Context context = this;
    private BeanEvaluationParams evaluateParams;
    /**
     * Read once, when the activity object is constructed.
     */
    private String userId = UserManager.getInstance().getSid();
    private String papersCode;
    private String familyCode;
    /**
     * These three lists are handed to the adapters at creation and are later cleared and refilled
     * in place, with the adapter notified afterwards.
     */
    private List<String> tags = new ArrayList<>();
    private List<BeanEvaluateResultNew.DataBean.ProposalProductListBean> adviceList = new ArrayList<>();
    private List<BeanEvaluateResultNew.DataBean.ProposalProductListBean.ProductListBean> productList = new ArrayList<>();
    /**
     * Null until the first showResult call; the gallery listener and the advice click handler both
     * read it.
     */
    private BeanEvaluateResultNew evaluateResult;
    /**
     * Updated on each gallery selection so the add-info tap opens the member currently shown.
     */
    private int selectedIndex = 0;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_result);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("测评结果");
        titleTextLeft4.setVisibility(View.VISIBLE);
        titleTextLeft4.setText("重新测评");
        titleTextLeft4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reEvaluation();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new AppraisalPresenter();
        presenter.attach(this, subscriptions);

        postEvent(new EventMessage(160));

        // Inflated with the content view only as the layout-params parent and not attached,
        // because it is added to headView by hand further down.
        View headTopView = LayoutInflater.from(this).inflate(R.layout.layout_insure_result_head_top,
                (ViewGroup) findViewById(android.R.id.content), false);

        gallery = (GallerySwipe) headTopView.findViewById(R.id.gallery);

        // Changing the member re-renders from the cached response, so no new request is made;
        // before the first response arrives only showTransparentLoading runs.
        gallery.setOnItemSelectedListener(new EcoGalleryAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;

                // This indicator is hidden only by showResult or getDataFail.
                showTransparentLoading();

                if (evaluateResult != null) {
                    showResult(evaluateResult, position);
                }

            }

            @Override
            public void onNothingSelected(EcoGalleryAdapterView<?> parent) {

            }
        });
        addInfoLayout = (LinearLayout) headTopView.findViewById(R.id.ll_evaluation_add_info);
        addInfoText = (TextView) headTopView.findViewById(R.id.tv_evaluation_result_add_infomation);
        familyDetailLayout = (LinearLayout) headTopView.findViewById(R.id.ll_family_detail);
        tagLayout = (FlowTagLayout) headTopView.findViewById(R.id.recy_insure_result_flow_tags_top);
        descText = (TextView) headTopView.findViewById(R.id.tv_evaluate_result_desc);

        addInfoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the evaluation parameters for the shown member and passes "2" as the
                // isFirstEvaluate value.
                startEvaluate(selectedIndex, "2");
            }
        });

        View headCenterView = LayoutInflater.from(this).inflate(R.layout.layout_insure_result_head_center,
                (ViewGroup) findViewById(android.R.id.content), false);

        adviceRecycler = (RecyclerView) headCenterView.findViewById(R.id.recy_evaluation_insure_result);
        adviceRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        adviceAdapter = new AdapterAdvice(this, adviceList);
        adviceRecycler.setAdapter(adviceAdapter);
        adviceRecycler.setFocusable(false);


        // Both inflated headers are wrapped in one vertical layout so the list receives them as a
        // single header, with the recommended products below it.
        LinearLayout headView = new LinearLayout(context);
        headView.setOrientation(LinearLayout.VERTICAL);
        headView.addView(headTopView);
        headView.addView(headCenterView);
        pRecyclerView.addHeaderView(headView);

        // Refresh and load-more are both off, so the list only ever holds what showResult puts
        // into productList.
        pRecyclerView.setPullRefreshEnabled(false);
        pRecyclerView.setLoadingMoreEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        pRecyclerView.setLayoutManager(layoutManager);
        pRecyclerView.addItemDecoration(new DividerItemDecoration2(this, LinearLayoutManager.VERTICAL, 1));

        recommendAdapter = new AdapterRecommend(this, productList);
        pRecyclerView.setAdapter(recommendAdapter);


        recommendAdapter.setOnItemClickListener(new AdapterRecommend.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tap is ignored whenever IntentUtils.isRapidCopy() returns true.
                if (!IntentUtils.isRapidCopy()) {
                    Bundle bundle = new Bundle();
                    GoodsDetailParams detailParams = new GoodsDetailParams();
                    try {
                        // Any exception from the lookup or the navigation is printed and the tap
                        // is dropped.
                        detailParams.productId = productList.get(position).getProductId() + "";
                        String detailH5 = productList.get(position).getDetailH5();
                        // A non-empty detailH5 value opens the H5 page; otherwise the product id,
                        // turned into a string, is sent as GoodsDetailParams to the native detail
                        // page.
                        if (detailH5 != null && !detailH5.isEmpty()) {
                            Intent intent = new Intent(context, ActivityH5Goods.class);
                            intent.putExtra("detailH5", detailH5);
                            startActivity(intent);
                        } else {
                            bundle.putSerializable("toActivityGoodsDetail", detailParams);
                            Navigator.startActivityWithExtras(context, ActivityInsuranceDetailV2.class, bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // On the home path, evaluateParams and familyMembers stay null, so getDataSuccess shows
        // index 0 and showResult builds the gallery from the response.
        if (getIntent().getBooleanExtra("isHome", false)) {
            showTransparentLoading();
        } else {
            // On this path the "evaluate" extra must be present, since its getters are called
            // straight away.
            evaluateParams = (BeanEvaluationParams) getIntent().getSerializableExtra("evaluate");

            familyMembers = evaluateParams.getFamilyMember();

            gallery.setAdapter(new EvaluateHeadAdapter(familyMembers));
            gallery.setSelection(evaluateParams.getPage());
            // memberTypes copies the parameter list and then overwrites its last slot with
            // yearsOld, after which yearsOld is also appended to the list itself. For example,
            // list [a, b] with yearsOld y gives memberTypes [a, y] and list [a, b, y]. An empty
            // list makes the index -1 and throws.
            memberTypes = new String[evaluateParams.getList().size()];

            for (int i = 0; i < evaluateParams.getList().size(); i++) {
                memberTypes[i] = evaluateParams.getList().get(i);
            }
            memberTypes[evaluateParams.getList().size() - 1] = evaluateParams.getYearsOld();

            memberTypes[evaluateParams.getList().size() - 1] = evaluateParams.getYearsOld();
            evaluateParams.getList().add(evaluateParams.getYearsOld());

            // The papers and the member codes are stored as JSON strings in papersCode and
            // familyCode.
            Gson gson = new Gson();
            papersCode = gson.toJson(evaluateParams.getPapers());
            List<String> tempList = new ArrayList<>();

            for (int i = 0; i < familyMembers.length; i++) {
                tempList.add(familyMembers[i]);
            }
            familyCode = gson.toJson(tempList);

            if ("0".equals(evaluateParams.getIsFirstEvaluate()) || "1".equals(evaluateParams.getIsFirstEvaluate())) {
            } else if ("2".equals(evaluateParams.getIsFirstEvaluate())) {
            }
        }

    }

    /**
     * Requires familyMembers to be set and i to be within it. The method reuses or creates
     * evaluateParams, resets its papers and list, and records i as the page, which getDataSuccess
     * later uses as the index to display.
     */
    private void startEvaluate(int i, String isFirstEvaluate) {
        String memberCode = familyMembers[i];

        if (evaluateParams == null) {
            evaluateParams = new BeanEvaluationParams();
        }

        evaluateParams.setFamilyMember(familyMembers);
        evaluateParams.setMember(memberCode);
        evaluateParams.setPapers(new ArrayList<BeanEvaluationParams.Paper>());
        evaluateParams.setPage(i);

        Bundle bundle = new Bundle();
        evaluateParams.setList(new ArrayList<String>());
        evaluateParams.setIsFirstEvaluate(isFirstEvaluate);

        bundle.putBoolean("isResult", true);
        // Codes "1" to "4" each put one fixed value into the list and set noSex. Code "5" leaves
        // the list empty and sets noSex. Any other code leaves the list empty and does not set
        // noSex.
        switch (memberCode) {
            case "1":
                evaluateParams.getList().add("1001");
                bundle.putBoolean("noSex", true);

                break;
            case "2":
                evaluateParams.getList().add("1000");
                bundle.putBoolean("noSex", true);
                break;

            case "3":
                evaluateParams.getList().add("1001");
                bundle.putBoolean("noSex", true);
                break;

            case "4":
                evaluateParams.getList().add("1000");
                bundle.putBoolean("noSex", true);
                break;
            case "5":
                evaluateParams.getList().add("1001");
                evaluateParams.getList().clear();
                bundle.putBoolean("noSex", true);
                break;
            case "0":
                break;

            case "6":
                break;
            case "7":
                break;
            default:
                break;
        }
        bundle.putSerializable("evaluate", evaluateParams);

        Navigator.startActivityWithExtras(context, ActivityEvaluate.class, bundle);
    }

    /**
     * The entry shown is the page stored in evaluateParams, or 0 when there are no parameters; the
     * gallery selection itself is not moved here.
     */
    public void getDataSuccess(BeanEvaluateResultNew bean) {
        if (evaluateParams != null) {
            showResult(bean, evaluateParams.getPage());
        } else {
            showResult(bean, 0);
        }

    }

    public void getDataFail(String msg) {
        hideTransparentLoading();
        // The server or error message is appended to the fixed prefix and shown as a short toast.
        showMsg("网络连接超时:" + msg);
    }

    /**
     * position must be a valid index into bean.getData(). Each call replaces the tags,
     * description, advice grid, product list and the visibility of the two header sections.
     */
    private void showResult(final BeanEvaluateResultNew bean, final int position) {
        hideTransparentLoading();
        evaluateResult = bean;

        // The member codes are built from the response only once, so later responses keep the
        // first gallery adapter.
        if (familyMembers == null) {
            familyMembers = new String[bean.getData().size()];
            for (int i = 0; i < familyMembers.length; i++) {
                familyMembers[i] = bean.getData().get(i).getFamilyTag();
            }
            gallery.setAdapter(new EvaluateHeadAdapter(familyMembers));
        }

        tags.clear();
        List<String> tempTags = bean.getData().get(position).getTags();
        for (int j = 0; j < tempTags.size(); j++) {
            tags.add(tempTags.get(j));
        }

        // A new tag adapter is created on every call and given the freshly copied tags.
        FlowTagAdapter2<String> tagAdapter = new FlowTagAdapter2<String>(this);

        tagLayout.setAdapter(tagAdapter);
        tagAdapter.setData(tags);

        String assessResult = bean.getData().get(position).getAssessResult();
        descText.setText(assessResult);

        adviceList.clear();
        adviceList.addAll(bean.getData().get(position).getProposalProductList());
        adviceAdapter.notifyDataSetChanged();

        // Re-registered on every call so the click uses the current position. It clears every
        // proposal's select flag, marks only the tapped one, and sends that member's whole data
        // entry together with the tapped index.
        adviceAdapter.setOnItemClickListener(new AdapterAdvice.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int advicePosition) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", advicePosition);
                for (int i = 0; i < evaluateResult.getData().get(position).getProposalProductList().size(); i++) {
                    evaluateResult.getData().get(position).getProposalProductList().get(i).setSelect(false);
                }
                evaluateResult.getData().get(position).getProposalProductList().get(advicePosition).setSelect(true);

                bundle.putSerializable("result", evaluateResult.getData().get(position));
                Navigator.startActivityWithExtras(context, ActivityInsureAdvice.class, bundle);
            }
        });

        // Products from all proposal groups are merged, and a product already in the list by
        // equals is skipped. For example, groups [p1, p2] and [p2, p3] give [p1, p2, p3].
        productList.clear();
        for (int i = 0; i < bean.getData().get(position).getProposalProductList().size(); i++) {

            for (int j = 0; j < bean.getData().get(position).getProposalProductList().get(i).getProductList().size(); j++) {

                if (!productList.contains(bean.getData().get(position).getProposalProductList().get(i).getProductList().get(j))) {
                    productList.add(bean.getData().get(position).getProposalProductList().get(i).getProductList().get(j));
                }
            }
        }

        recommendAdapter.notifyDataSetChanged();

        // An isAssess value of "0" shows the add-info prompt and hides the family detail; any
        // other value, null included, does the reverse.
        if ("0".equals(bean.getData().get(position).getIsAssess())) {
            addInfoLayout.setVisibility(View.VISIBLE);
            familyDetailLayout.setVisibility(View.GONE);
        } else {
            familyDetailLayout.setVisibility(View.VISIBLE);
            addInfoLayout.setVisibility(View.GONE);
        }

    }

    public void showMsg(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first, and then the main activity is started as well.
        super.onBackPressed();

        Navigator.startMainActivity(context);
    }

    /**
     * Asks for confirmation first. Confirming sends fresh parameters with isFirstEvaluate "1"
     * under "reEvaluate" to the family-member screen and finishes this activity; cancelling only
     * closes the dialog.
     */
    public void reEvaluation() {
        showConfirmDialog(null, "重新测评可能导致家庭成员被重置，是否继续？", "确定", "取消", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Bundle bundle = new Bundle();

                evaluateParams = new BeanEvaluationParams();
                evaluateParams.setIsFirstEvaluate("1");
                bundle.putSerializable("reEvaluate", evaluateParams);

                Navigator.startActivityWithExtras(context, ActivityFamilyMember.class, bundle);
                finish();
                dialog.dismiss();
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
    }

}
