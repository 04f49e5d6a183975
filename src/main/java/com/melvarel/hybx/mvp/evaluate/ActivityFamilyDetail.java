/*
 * Shows one family member's insurance evaluation: the result text, tags, name and product
 * suggestions split into four categories. initData reads BeanEvaluationParams from the "evaluate"
 * extra. Depending on isFirstEvaluate being "0", "1" or "2", it asks FamilyDetailPresenter to
 * query, update or load by familyTag, and shows a loading overlay. getSingleFamilyInfoSuccess then
 * stores the result and fills the page. The four category tabs swap the contents of productList,
 * which the adapter shares, and the member header opens ActivityEditEvaluateInfo with the stored
 * answers, familyTag and isAssess. Tapping a product opens its H5 page when it has one, otherwise
 * the native product detail.
 */
package com.melvarel.hybx.mvp.evaluate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.article.FamilyQuestion;
import com.melvarel.hybx.data.bean.BeanEvaluationParams;
import com.melvarel.hybx.data.module.ModuleSingleFamilyInfo;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagAdapter2;
import com.melvarel.hybx.mvp.evaluate.adapter.FamilyDetailAdapter;
import com.melvarel.hybx.mvp.evaluate.family.FamilyDetailContract;
import com.melvarel.hybx.mvp.evaluate.family.FamilyDetailPresenter;
import com.melvarel.hybx.mvp.mainactivity.fragment.h5goods.ActivityH5Goods;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class ActivityFamilyDetail extends BaseBarActivity implements FamilyDetailContract.View2 {
    @BindView(R.id.flowtag_family)
    FlowTagLayout flowTagLayout;

    private FamilyDetailPresenter presenter;
    @BindView(R.id.iv_family_treatment)
    ImageView ivTreatment;
    @BindView(R.id.iv_family_stricken)
    ImageView ivStricken;
    @BindView(R.id.iv_family_accident)
    ImageView ivAccident;
    @BindView(R.id.iv_family_money)
    ImageView ivMoney;
    @BindView(R.id.iv_family_down1)
    ImageView ivDown1;
    @BindView(R.id.iv_family_down2)
    ImageView ivDown2;
    @BindView(R.id.iv_family_down3)
    ImageView ivDown3;
    @BindView(R.id.iv_family_down4)
    ImageView ivDown4;


    @BindView(R.id.tv_family_sort_desc)
    TextView tvSortDesc;

    @BindView(R.id.iv_family_icon)
    ImageView ivFamilyIcon;
    @BindView(R.id.tv_family_member)
    TextView tvFamilyMember;
    @BindView(R.id.tv_family_realName)
    TextView tvRealName;
    @BindView(R.id.tv_family_desc)
    TextView tvResultDesc;

    @BindView(R.id.recy_family)
    RecyclerView pRecyclerView;
    /**
     * The adapter is built on this same list instance. Every change is therefore made in place
     * with clear and addAll followed by notifyDataSetChanged; assigning a new list would leave the
     * adapter showing the old one.
     */
    private List<ModuleSingleFamilyInfo.DataBean.ProposalProductNewListBean.ProductListBean> productList = new ArrayList<>();
    private FamilyDetailAdapter adapter;
    /**
     * Null until getSingleFamilyInfoSuccess stores a response. click treats it as the flag that
     * data has loaded.
     */
    private ModuleSingleFamilyInfo.DataBean familyInfo;

    /**
     * These fields are kept from the last load and handed to the edit screen. answerList supplies
     * the prefill answers, familyTag becomes the edit screen's member id, and isAssess becomes the
     * hint that decides whether to prefill.
     */
    private List<ModuleSingleFamilyInfo.DataBean.AnswerListBean> answerList = new ArrayList<>();
    /**
     * memberName and memberIconRes are set in getSingleFamilyInfoSuccess according to
     * isFirstEvaluate, and become the header shown by the edit screen.
     */
    private String memberName;
    private int memberIconRes;
    private String isAssess;
    private String familyTag;
    private BeanEvaluationParams evaluateParams;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_family_detail);
    }

    @Override
    protected void initViews() {
        this.setTitleBarVisibility(View.GONE);
        StatusBarUtil.setColor(this,Color.parseColor("#595afa"),0);
    }

    @Override
    protected void initData() {
        presenter = new FamilyDetailPresenter();
        presenter.attach(this,subscriptions);
        configRecycleView();
        //获取家庭信息,根据页面传来的标志位,查询联系人信息或者本人信息
        String sid = UserManager.getInstance().getSid();

        evaluateParams = (BeanEvaluationParams) getIntent().getSerializableExtra("evaluate");
        // Requires the "evaluate" extra, because getSingleFamilyInfoSuccess reads evaluateParams
        // again later. Any value other than "0", "1" or "2" makes no request and shows no loading.
        switch (evaluateParams.getIsFirstEvaluate()){
            case "0":
                //查询本人信息
                presenter.queryFamilyDetail(sid, evaluateParams.getPaper(), evaluateParams.getFamilies());
                showTransparentLoading();
                break;
            case "1":
                //家人完善资料，调用更新API
                presenter.updateFamilyDetail(sid, evaluateParams.getPaper(), evaluateParams.getFamilies());
                showTransparentLoading();
                break;
            case "2":
                //有familyTag传递的参数，直接用familyTag加载
                presenter.loadFamilyInfo(sid, evaluateParams.getFamilyTag());
                showTransparentLoading();
                break;
        }

    }

    @OnClick({R.id.iv_back,R.id.ll_family_treatment,
            R.id.ll_family_stricken,R.id.ll_family_accident,R.id.ll_family_money,R.id.rl_family_icon
    })
    public void click(View v){
        // Until data arrives, only back and the member header respond. The category tabs would
        // otherwise read from a null familyInfo.
        if (familyInfo == null && v.getId() != R.id.iv_back && v.getId() != R.id.rl_family_icon) return;
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_family_icon:
                //完善资料 ，然后重新返回
                Bundle bundle = new Bundle();
                // Packs the member into a FamilyQuestion: question carries the display name, type
                // the icon resource, remark the familyTag and hint isAssess.
                // ActivityEditEvaluateInfo unpacks each field with the same meaning.
                FamilyQuestion familyQuestion = new FamilyQuestion();
                familyQuestion.answerList = answerList;
                familyQuestion.type = memberIconRes;
                familyQuestion.question = memberName;
                familyQuestion.remark = familyTag;//标志位
                familyQuestion.hint = isAssess;
                bundle.putSerializable("toActivityEditFamilyInfo", familyQuestion);
                Navigator.startActivityWithExtras(ActivityFamilyDetail.this, ActivityEditEvaluateInfo.class,bundle);
                break;
            case R.id.ll_family_treatment:
                //拿取数据,
                productList.clear();
                // The tabs map to fixed indexes 0 to 3 of getProposalProductNewList. Every tab
                // works only when the response holds at least four categories in this order.
                productList.addAll(familyInfo.getProposalProductNewList().get(0).getProductList());
                tvSortDesc.setText(familyInfo.getProposalProductNewList().get(0).getProposal());
                if(adapter != null) adapter.notifyDataSetChanged();
                // resetImg must run before the pressed image and arrow are set, or it would undo
                // the new selection.
                resetImg();
                ivTreatment.setImageResource(R.drawable.family_yiliao_press);
                ivDown1.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_family_stricken:
                productList.clear();
                productList.addAll(familyInfo.getProposalProductNewList().get(1).getProductList());
                tvSortDesc.setText(familyInfo.getProposalProductNewList().get(1).getProposal());
                if (adapter != null) adapter.notifyDataSetChanged();
                resetImg();
                ivStricken.setImageResource(R.drawable.family_zhongji_press);
                ivDown2.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_family_accident:

                productList.clear();
                productList.addAll(familyInfo.getProposalProductNewList().get(2).getProductList());
                tvSortDesc.setText(familyInfo.getProposalProductNewList().get(2).getProposal());
                if(adapter != null) adapter.notifyDataSetChanged();
                resetImg();
                ivAccident.setImageResource(R.drawable.family_yiwai_press);
                ivDown3.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_family_money:
                productList.clear();
                productList.addAll(familyInfo.getProposalProductNewList().get(3).getProductList());
                tvSortDesc.setText(familyInfo.getProposalProductNewList().get(3).getProposal());
                if(adapter != null) adapter.notifyDataSetChanged();
                resetImg();
                ivMoney.setImageResource(R.drawable.family_caichan_press);
                ivDown4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Restores all four tab icons but hides only the first visible arrow. It relies on at most one
     * arrow being visible at a time, since each tab branch shows exactly one.
     */
    public void resetImg(){
        ivTreatment.setImageResource(R.drawable.family_yiliao);
        ivStricken.setImageResource(R.drawable.family_zhongji);
        ivAccident.setImageResource(R.drawable.family_yiwai);
        ivMoney.setImageResource(R.drawable.family_caichan);
        if(ivDown1.getVisibility() == View.VISIBLE){
            ivDown1.setVisibility(View.INVISIBLE);
        }else if(ivDown2.getVisibility() == View.VISIBLE){
            ivDown2.setVisibility(View.INVISIBLE);
        }else if(ivDown3.getVisibility() == View.VISIBLE){
            ivDown3.setVisibility(View.INVISIBLE);
        }else if(ivDown4.getVisibility() == View.VISIBLE){
            ivDown4.setVisibility(View.INVISIBLE);
        }
    }

    public void configRecycleView(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityFamilyDetail.this,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                // Returning false stops the list from scrolling by itself.
                return false;
            }
        };
        pRecyclerView.setLayoutManager(layoutManager);
        adapter = new FamilyDetailAdapter(this, productList);
        pRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new FamilyDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //处理rv条目的点击事件
                if (!IntentUtils.isRapidCopy()) {
                    Bundle bundle = new Bundle();
                    GoodsDetailParams goodsParams = new GoodsDetailParams();
                    try {
                        // Appending "" turns the product id into a string for
                        // GoodsDetailParams.productId.
                        goodsParams.productId = productList.get(position).getProductId()+"";
                        String h5 = productList.get(position).getDetailH5();
                        // A non-empty detailH5 opens ActivityH5Goods with that value. Null or
                        // empty falls back to ActivityInsuranceDetailV2 with the product params.
                        if (h5 != null && !h5.isEmpty()) {
                            Intent intent = new Intent(ActivityFamilyDetail.this, ActivityH5Goods.class);
                            intent.putExtra("detailH5", h5);
                            startActivity(intent);
                        } else {
                            bundle.putSerializable("toActivityGoodsDetail", goodsParams);
                            Navigator.startActivityWithExtras(ActivityFamilyDetail.this, ActivityInsuranceDetailV2.class, bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void editFamilyInfoSuccess(String msg) {

    }

    @Override
    public void getSingleFamilyInfoSuccess(ModuleSingleFamilyInfo info) {
        hideTransparentLoading();
        // familyInfo is stored before the null check. A response without data therefore leaves it
        // null, and the category tabs stay inert.
        familyInfo = info.getData();
        if(familyInfo != null){
            if(familyInfo.getProposalProductNewList() != null && familyInfo.getProposalProductNewList().size() >0){
                // The first category is shown by default, matching the pressed treatment icon and
                // the first arrow set below.
                productList.addAll(familyInfo.getProposalProductNewList().get(0).getProductList());
                adapter.notifyDataSetChanged();
                tvSortDesc.setText(familyInfo.getProposalProductNewList().get(0).getProposal());

            }

            // Appending "" stores these values as strings, which is why isAssess is compared
            // against "1" below and in the edit screen.
            isAssess = familyInfo.getIsAssess()+"";
            familyTag = familyInfo.getFamilyTag()+"";
            answerList = familyInfo.getAnswerList();
            //初始化第一条rv数据列表
            ivTreatment.setImageResource(R.drawable.family_yiliao_press);
            ivDown1.setVisibility(View.VISIBLE);
            tvResultDesc.setText(familyInfo.getAssessResult());
            List<String> tags = familyInfo.getTags();

            FlowTagAdapter2<String> tagAdapter = new FlowTagAdapter2<String>(this);
            flowTagLayout.setAdapter(tagAdapter);
            if (tags != null){
                tagAdapter.addItems(tags);
            }

            // When the member has been assessed, the answer with code "9" holds the name, the same
            // code the edit screen saves it under. A null answer leaves the current text
            // unchanged.
            if ("1".equals(isAssess)){
                for (int i = 0; i < answerList.size(); i++) {
                    if(answerList.get(i).getQuestion().equals("9")){
                        if (answerList.get(i).getAnswer() != null)
                            tvRealName.setText(answerList.get(i).getAnswer());//设置真实姓名
                    }
                }
            }

        }
        // Depends on initData having set evaluateParams. The same three codes map to a position,
        // and any other value keeps -1, which leaves the header and member fields unchanged.
        String isFirstEvaluate = evaluateParams.getIsFirstEvaluate();
        int position = -1;

        switch (isFirstEvaluate){
            case "0":
                position = 0;
                break;
            case "1":
                position = 1;
                break;
            case "2":
                position = 2;
                break;
        }

        switch (position){
            // Codes "0" and "1" both show the user themselves with the fixed icon. Only "2" takes
            // the member's icon and name from the params.
            case 0:
                ivFamilyIcon.setImageResource(R.drawable.evaluation_me);
                tvFamilyMember.setText("本人");
                memberIconRes = R.drawable.evaluation_me;
                memberName = "本人";
                break;
            case 1:
                ivFamilyIcon.setImageResource(R.drawable.evaluation_me);
                tvFamilyMember.setText("本人");
                memberIconRes = R.drawable.evaluation_me;
                memberName = "本人";
                break;
            case 2:
                ivFamilyIcon.setImageResource(evaluateParams.getFamilyHead());
                tvFamilyMember.setText(evaluateParams.getFamilyName());
                memberName = evaluateParams.getFamilyName();
                memberIconRes = evaluateParams.getFamilyHead();
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showError() {
        // Only hides the loading overlay; the user sees no message.
        hideTransparentLoading();
    }
}
