/*
 * Shows one group's policies as a vertical list inside the safety box pager; the group arrives as
 * the serializable "data" argument set by SafetyBoxPresenter.buildFragments. A tap opens the
 * detail screen with the policy's pkSid, and a long press asks for confirmation before deleting
 * that policy on the server. A successful delete leaves this list untouched: it posts event 124,
 * and ActivitySafetyBox answers by reloading all groups and rebuilding the pager.
 */
package com.melvarel.hybx.mvp.tabsafe.box;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.InsurancePolicyAdapter;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleSafetyBox;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.listener.OnItemLongClickListener;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.tabsafe.detail.ActivityInsuranceDetail;
import com.melvarel.hybx.utils.Navigator;

import java.util.List;

public class FragmentSafetyList extends BaseFragment implements OnItemClickListener, OnItemLongClickListener {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * Same list that the adapter holds, so adapter positions index it directly in both click
     * handlers. It stays null when the argument carries no data.
     */
    private List<ModuleSafetyBox.DataBean.PolicysBean> policies;

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_safety_list);
    }

    @Override
    protected void initViews() {
        ModuleSafetyBox.DataBean data = ((ModuleSafetyBox.DataBean) getArguments().getSerializable("data"));
        // Without data, nothing is set up, and the list is left without an adapter or listeners.
        if (data != null) {
            this.policies = data.getPolicys();

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            InsurancePolicyAdapter policyAdapter = new InsurancePolicyAdapter(getActivity(), R.layout.item_insurance_box,
                    policies);
            recyclerView.setAdapter(policyAdapter);
            policyAdapter.setItemClickListener(this);
            policyAdapter.setItemLongClickListener(this);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The detail screen receives the policy's pkSid under the "id" key.
        bundle.putInt("id", this.policies.get(position).getPkSid());
        Navigator.startActivityWithExtras(getActivity(), ActivityInsuranceDetail.class, bundle);
    }

    @Override
    public boolean onItemLongClick(View view, final int position) {
        MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The pkSid is read when the user confirms, not when the dialog opens, using the
                // position captured at long-press time.
                int pkSid = policies.get(position).getPkSid();
                deletePolicy(pkSid);
            }
        };

        MaterialDialog.SingleButtonCallback cancelCallback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        };

        showDialog("删除保单？", "确认删除该保单，不可恢复", "确认", "取消", callback, cancelCallback);
        return false;
    }

    void deletePolicy(int pkSid) {
        // The int pkSid is sent as its decimal string; for example, 42 becomes "42".
        Subscription subscription = DataRepository.getInstance()
                .deletePolicy(pkSid + ""
        ).subscribe(new Observer<ModuleCommon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showShortToast("删除失败，请重试");
            }

            @Override
            public void onNext(ModuleCommon result) {
                handleDeleteResult(result);
            }

            public void handleDeleteResult(ModuleCommon result) {
                // On code 10000 the row is not removed locally; the event makes the activity
                // reload every group instead. Other codes show the server's message.
                if (result.getCode() == 10000) {
                    postEvent(new EventMessage(124));
                } else {
                    showShortToast(result.getMessage());
                }
            }
        });

        subscriptions.add(subscription);
    }
}
