/*
 * Lists one status's mall orders page by page and deletes orders after confirmation. Loads go
 * through OrderPresenter, which calls back showOrderList with each page and onLoadComplete at the
 * end. pageNum and pageTotal come from the response, not from what was requested. A delete stores
 * the confirmed row under a fresh key in pendingDeletes, and onDeleteSuccess uses that key to
 * remove the row.
 */
package com.melvarel.hybx.mvp.mall.order;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.MallOrderAdapter;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.ModuleMallOrderList;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.PagerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallOrderFragment extends PagerFragment implements OrderContract.OrderView {

    private MallOrderAdapter adapter;
    private OrderPresenter presenter;

    /**
     * userId is read when the fragment is built and token in bindViews. Both are reused for every
     * request.
     */
    private String userId = UserManager.getInstance().getSid();
    private String token;
    private List<ModuleMallOrderList.DataBean.OrderListBean> orderList = new ArrayList<>();
    /**
     * Rows awaiting a delete reply, keyed by the number handed to the presenter.
     */
    private final Map<Integer, ModuleMallOrderList.DataBean.OrderListBean> pendingDeletes = new HashMap<>();
    /**
     * Counter for those keys. It is pre-incremented, so the first key is 1.
     */
    private int deleteKey;
    private String status;
    private int pageNum;
    private int pageTotal;

    @Override
    protected void bindViews() {
        presenter = new OrderPresenter();
        presenter.attachView(this, subscriptions);
        // status must be set before initRecyclerView, which passes it to the adapter.
        status = getArguments().getString("status");

        token = UserManager.getInstance().getToken();
        initRecyclerView();
    }

    public void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shares orderList, so changes made here show after notifyDataSetChanged.
        adapter = new MallOrderAdapter(getActivity(), R.layout.item_fragment_my_order, orderList, status, this, presenter);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.refresh();
    }

    @Override
    protected void loadFirstPage() {
        pageNum = 1;
        presenter.loadOrders(userId, "" + pageNum, token, status);
    }

    @Override
    protected void loadNextPage() {
        // pageNum is not advanced here. It changes only when showOrderList reads the page number
        // from the reply.
        presenter.loadOrders(userId, "" + (pageNum + 1), token, status);
    }

    @Override
    public void showOrderList(ModuleMallOrderList orderListBean) {
        // An empty page marks the end of paging, whatever pageTotal says.
        if (orderListBean.getData().getOrderList().size() == 0) {
            mRecyclerView.setNoMore(true);
        }

        pageNum = orderListBean.getData().getPageNumber();
        pageTotal = orderListBean.getData().getPageTotal();
        // Page 1 replaces the list and later pages are appended. Example: a reply for page 1 with
        // 10 rows clears the old rows and leaves 10, and a reply for page 2 with 5 rows leaves 15.
        if (pageNum == 1) {
            orderList.clear();
        }

        orderList.addAll(orderListBean.getData().getOrderList());

        if (orderList.size() == 0) {
            ivEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            ivEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadComplete() {
        mRecyclerView.loadComplete();

        // Example: pageNum 3 with pageTotal 3 marks no more, while pageNum 2 with pageTotal 3
        // keeps load-more on.
        if (pageNum == pageTotal || pageNum > pageTotal) {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * 创建提醒弹框
     *
     * @param userId
     * @param orderNo
     */
    public void confirmDelete(final String userId, final String orderNo, final int position) {
        // Deletes only on confirm, using the row captured when the dialog opened.
        final ModuleMallOrderList.DataBean.OrderListBean order = orderList.get(position);
        showDialog("删除订单", "点击确定删除此订单", "确定", "取消", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Each confirm gets its own key, which the presenter hands back unchanged.
                int key = ++deleteKey;
                // The row is stored before the request so the reply always finds it.
                pendingDeletes.put(key, order);
                presenter.deleteOrder(userId, orderNo, key);
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDeleteSuccess(int key) {
        showMessage("删除成功");
        // The row captured at confirm is removed, wherever it now is in the list.
        ModuleMallOrderList.DataBean.OrderListBean order = pendingDeletes.remove(key);
        if (order != null) {
            // List.remove(Object) drops the first element equal to the captured row. If a page-1
            // reload has replaced the list in the meantime, nothing may match and the list stays
            // as it is.
            orderList.remove(order);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onEvent(EventMessage mm) {
        if (mm.type == 144) {
            // The payload must be a String. It replaces status for all later loads of this page.
            status = (String) mm.payload;
            mRecyclerView.refresh();
        }
    }

    @Override
    public void showMessage(String message) {
        super.showShortToast(message);
    }

    @Override
    public void showPayPage(ModulePostOrderV2 ordersBean) {
        // Passes the reply's pay URL to Navigator.openX5WebView.
        Navigator.openX5WebView(ordersBean.getData().getPayUrl(), "");
    }

    @Override
    public void showConfirmDialog(String message) {
        showMessageDialog(message, "取消", "", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }, null);
    }
}
