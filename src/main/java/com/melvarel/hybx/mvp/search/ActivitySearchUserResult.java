/*
 * Shows the full, paged list of users that match a keyword taken from the launching intent.
 * initPagerData creates the presenter and reads the keyword. configRecyclerView attaches the
 * adapter and starts the first load. Both refresh and load-more go through loadUsers with the
 * current page. Each arriving page is appended to the list, or replaces it when currentPage is 0,
 * and the page counters are then taken from the response.
 */
package com.melvarel.hybx.mvp.search;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.UserSearchAdapter;
import com.melvarel.hybx.data.module.ModuleSearchUser;
import com.melvarel.hybx.base.PagerBarActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivitySearchUserResult extends PagerBarActivity implements SearchContract.UserResultView {

    //搜索出的用户列表
    private ArrayList<ModuleSearchUser.DataBean> userList = new ArrayList<>();
    private UserSearchAdapter userAdapter;

    private SearchUserPresenter presenter;
    private String keyword;

    @Override
    protected void initViews() {
        toolbar.setTitle("相关用户");
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * 创建presenter并读取搜索关键字
     */
    @Override protected void initPagerData() {
        presenter = new SearchUserPresenter();
        // The keyword is read before the presenter is attached, so it is already set for any load
        // the attached view starts.
        keyword = presenter.getSearchArg(getIntent());
        presenter.attachUserListView(this, subscriptions);
    }


    /**
     * 配置recyclerView
     */
    @Override
    public void configRecyclerView() {
        userAdapter = new UserSearchAdapter(this, R.layout.item_user_fans, userList);
        mRecyclerView.setAdapter(userAdapter);
        mRecyclerView.addItemDecoration( mRecyclerView.new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common)));
        mRecyclerView.refresh();
    }

    @Override protected void refreshData() {
        loadUsers();
    }
    @Override protected void loadMoreData() {
        loadUsers();
    }

    /**
     * 配置参数与显示相关用户
     */
    private void loadUsers() {
        HashMap<String, String> params = presenter.buildPageParams(currentPage, keyword);
        presenter.fetchUserList(params);
    }

    /**
     * 有用户信息回来时更新用户显示列表
     * @param userPage
     */
    @Override
    public void onUserListArrived(ModuleSearchUser userPage) {
        if (currentPage == 0) {
            userList.clear();
        }
        userList.addAll(userPage.getData());
        userAdapter.notifyDataSetChanged();
        // currentPage and totalPages are inherited paging state. Setting them from the response
        // gives the next loadMoreData the server's page position.
        currentPage = userPage.getCurrentPage();
        totalPages = userPage.getTotalPage();
    }

    /**
     * 刷新完成
     */
    @Override
    public void refreshCompleted() {
        super.finishLoading();
    }

    @Override
    protected void onShareRequested() {
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }
}
