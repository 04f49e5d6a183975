/*
 * Shows a four-level occupation tree loaded through JobSelectPresenter's YangGuang request. Unless
 * the "yangGuang" extra is true, it returns the name and code of the tapped leaf to the caller.
 * When data arrives, the first two levels are inflated straight into container. Each second-level
 * row builds its third level only on its first tap, and each third-level row builds its fourth
 * level the same way, so deep rows cost nothing until they are opened. Every row uses
 * layout_group, and a BeanChild tag on each expandable row records its tree indices, its child
 * container and whether it is open; all builders index into dataList.
 */
package com.melvarel.hybx.mvp.mall.dialogFracture.jobselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BeanChild;
import com.melvarel.hybx.data.module.ModuleJobSelect;
import com.melvarel.hybx.data.module.ModuleYangGuangJobSelect;

import java.util.List;

public class ActivityYGjob extends BaseBarActivity implements JobSelectContract.JobSelectView {

    /**
     * Kept as a field so the builders and the anonymous click listeners can inflate rows with this
     * activity as context.
     */
    private Context context = this;
    private JobSelectPresenter presenter;
    private List<ModuleYangGuangJobSelect.DataBean> dataList;

    @BindView(R.id.container)
     LinearLayout container;
    private boolean yangGuangMode;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ygjob);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("职业类别表");
    }

    @Override
    protected void initData() {

        presenter = new JobSelectPresenter();
        presenter.attach(this, subscriptions);
        // The load starts before yangGuangMode is read below; that is harmless, because the flag
        // is only checked on leaf taps, which need the data first.
        presenter.loadYangGuangJobTypes("");
        showLoading();

        // getExtras is dereferenced directly, so the starting intent must carry extras. A true
        // value makes leaf taps do nothing.
        yangGuangMode = getIntent().getExtras().getBoolean("yangGuang");
    }

    /**
     * Left empty because this screen has no RecyclerView, although attach still calls it.
     */
    @Override
    public void configRecycleView() {

    }

    /**
     * Left empty because this screen only starts the YangGuang load.
     */
    @Override
    public void getJobTypeSuccess(List<ModuleJobSelect.TotalJobType> jobTypes) {

    }

    @Override
    public void getYangGuangJobTypeSuccess(List<ModuleYangGuangJobSelect.DataBean> data) {
        hideLoading();
        this.dataList = data;
        // container is never cleared, so each success callback appends a full set of rows.
        addFirstLevelJobs();
    }

    public void showMsg(String msg) {

    }

    /**
     * For each top-level entry, inflates a bold 15sp black header and fills its ll_child with all
     * second-level rows right away. Headers get no click listener, so the top level stays open.
     */
    private void addFirstLevelJobs() {

        //创建一级目录
        for (int i = 0; i < dataList.size(); i++) {
            // With a null parent and attachToRoot false, the inflated row itself is returned and
            // then added by hand; the layout params of its XML root are not applied.
            View v = LayoutInflater.from(context).inflate(R.layout.layout_group, null, false);
            TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_name.setTextColor(Color.parseColor("#000000"));
            tv_name.setTextSize(15);
            tv_name.getPaint().setFakeBoldText(true);
            tv_name.setText(dataList.get(i).getJobName());
            LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll_child);
            addSecondLevelJobs(ll, i);
            container.addView(v);
        }

    }

    //创建二级目录
    private void addSecondLevelJobs(LinearLayout ll, final int firstPosition) {

        // Adds one 14sp row with a visible arrow for each second-level job under ll. For a list of
        // 3, only the row at j == 2 shows the v_line12 divider.
        for (int j = 0; j < dataList.get(firstPosition).getJobList().size(); j++) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_group, null, false);
            final TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_name.setTextColor(Color.parseColor("#000000"));
            final ImageView arrow = (ImageView) v.findViewById(R.id.iv_arrow);
            View v_line = v.findViewById(R.id.v_line12);

            if (j == dataList.get(firstPosition).getJobList().size() - 1) {
                v_line.setVisibility(View.VISIBLE);
            } else {
                v_line.setVisibility(View.GONE);
            }

            arrow.setVisibility(View.VISIBLE);
            tv_name.setTextSize(14);
            tv_name.setText(dataList.get(firstPosition).getJobList().get(j).getJobName());
            LinearLayout ll_child = (LinearLayout) v.findViewById(R.id.ll_child);
            BeanChild beanChild = new BeanChild();
            // firstClick false means the third level has not been built yet; click tracks whether
            // the row is open.
            beanChild.setFirstClick(false);
            beanChild.setClick(false);
            beanChild.setFirstPosition(firstPosition);
            beanChild.setSecondPosition(j);
            beanChild.setLinearLayout(ll_child);

            v.setTag(beanChild);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BeanChild beanChild = (BeanChild) v.getTag();
                    // Toggling first keeps click in step with what is shown. Tap 1: click becomes
                    // true, the children are built and the arrow points up. Tap 2: click becomes
                    // false, ll_child is hidden and the arrow points down. Tap 3: click becomes
                    // true and ll_child is shown again.
                    beanChild.setClick(!beanChild.isClick());
                    if (!beanChild.isFirstClick()) {
                        addThirdLevelJobs(beanChild.getLinearLayout(), beanChild.getFirstPosition(), beanChild.getSecondPosition());
                        beanChild.setFirstClick(true);
                        arrow.setImageResource(R.drawable.icon_grey_up);
                    } else {
                        LinearLayout child = beanChild.getLinearLayout();
                        if (beanChild.isClick()) {
                            arrow.setImageResource(R.drawable.icon_grey_up);
                            child.setVisibility(View.VISIBLE);
                        } else {
                            arrow.setImageResource(R.drawable.icon_grey_down);
                            child.setVisibility(View.GONE);
                        }
                    }
                }
            });
            ll.addView(v);
        }
    }

    //创建三级目录
    private void addThirdLevelJobs(LinearLayout ll, final int firstPosition, final int SecondPosition) {
        // Uses the same build-once, toggle-afterwards scheme as the second level, one level deeper
        // and in 12sp. The BeanChild also stores k so the fourth-level builder can find its list.
        for (int k = 0; k < dataList.get(firstPosition).getJobList().get(SecondPosition).getJobList().size(); k++) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_group, null, false);
            final TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
            final ImageView ivArrow = (ImageView) v.findViewById(R.id.iv_arrow);
            ivArrow.setVisibility(View.VISIBLE);
            tv_name.setTextSize(12);
            tv_name.setText(dataList.get(firstPosition).getJobList().get(SecondPosition).getJobList().get(k).getJobName());

            LinearLayout ll_child = (LinearLayout) v.findViewById(R.id.ll_child);
            BeanChild beanChild = new BeanChild();
            beanChild.setFirstClick(false);
            beanChild.setClick(false);
            beanChild.setFirstPosition(firstPosition);
            beanChild.setSecondPosition(SecondPosition);
            beanChild.setThirdPosition(k);
            beanChild.setLinearLayout(ll_child);

            v.setTag(beanChild);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BeanChild beanChild = (BeanChild) v.getTag();
                    beanChild.setClick(!beanChild.isClick());

                    if (!beanChild.isFirstClick()) {
                        addFourthLevelJobs(beanChild.getLinearLayout(), beanChild.getFirstPosition(), beanChild.getSecondPosition(), beanChild.getThirdPosition());
                        beanChild.setFirstClick(true);
                        ivArrow.setImageResource(R.drawable.icon_grey_up);
                    } else {
                        LinearLayout child = beanChild.getLinearLayout();
                        if (beanChild.isClick()) {
                            child.setVisibility(View.VISIBLE);
                            ivArrow.setImageResource(R.drawable.icon_grey_up);
                        } else {
                            child.setVisibility(View.GONE);
                            ivArrow.setImageResource(R.drawable.icon_grey_down);
                        }
                    }
                }
            });
            ll.addView(v);
        }
    }

    //创建四级目录
    private void addFourthLevelJobs(LinearLayout ll, final int firstPosition, final int secondPosition, final int thirdPosition) {
        // Leaves get a grey background, 11sp text and a hidden arrow. They carry no BeanChild
        // because they never expand.
        for (int l = 0; l < dataList.get(firstPosition).getJobList().get(secondPosition).getJobList().get(thirdPosition).getJobList().size(); l++) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_group, null, false);
            TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_name.setBackgroundColor(Color.parseColor("#f4f4f4"));
            tv_name.setTextSize(11);

            ImageView image = (ImageView) v.findViewById(R.id.iv_arrow);
            image.setVisibility(View.GONE);

            // Captured as final so each listener reports its own item's name and code.
            final ModuleYangGuangJobSelect.DataBean.JobListBean1.JobListBean2.JobListBean3 jobItem = dataList.get(firstPosition).getJobList().get(secondPosition).getJobList().get(thirdPosition).getJobList().get(l);

            tv_name.setText(jobItem.getJobName());
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When yangGuangMode is true the tap does nothing and the screen stays open.
                    // Otherwise the result keys match those ActivityJobSelect uses, so a caller
                    // reads both screens the same way.
                    if (!yangGuangMode) {
                        //将事件通过bundle的方式存放
                        Bundle bundle = new Bundle();
                        bundle.putString("jobTypeDetailName", jobItem.getJobName());
                        bundle.putString("jobTypeDetailCode", jobItem.getJobCode());
                        Intent i = new Intent();
                        i.putExtras(bundle);
                        //将事件传递到上一级Activity
                        ActivityYGjob.this.setResult(Activity.RESULT_OK, i);
                        //finish当前Activity
                        ActivityYGjob.this.finish();
                    }
                }
            });
            ll.addView(v);
        }

    }



}
