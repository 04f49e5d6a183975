/*
 * Shows the signed-in user's saved contacts as a paged list and lets them open, add, delete or
 * pick one. initData sets up the list and asks LinkManPresenter for page 1. Results come back
 * through loadLinkManSuccess, which takes pageNumber and pageTotal from the server so that
 * onLoadMore and onRefresh know which page to request next. A delete goes through a confirmation
 * dialog and, once the presenter reports success, the list reloads from page 1. When the screen is
 * started with a true postToLinkMan extra, a tap returns the chosen contact's id to the caller
 * instead of opening its details.
 */
package com.melvarel.hybx.mvp.linkman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.LinkManAdapter;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.module.ModelLinkMan;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.listener.OnItemLongClickListener;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.linkman.add.ActivityAddLinkMan;
import com.melvarel.hybx.mvp.linkman.detail.ActivityLinkManDetail;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用联系人
 */
public class ActivityLinkMan extends BaseBarActivity implements OnItemClickListener, OnItemLongClickListener, PRecyclerView.LoadingListener, LinkManContract.View2 {
    private Context context = this;
    @BindView(R.id.ll_iv_add_link_man)
    ImageView llIvAddLinkMan;
    @BindView(R.id.recyclerView)
    PRecyclerView recyclerView;
    @BindView(R.id.ll_addLinkMan)
    LinearLayout llAddLinkMan;


    private LinkManPresenter presenter;
    /**
     * Passed to the adapter in configRecyclerView. This class changes it only in place, by
     * clearing and appending, and then calls notifyDataSetChanged.
     */
    private List<ModelLinkMan.DataBean.ContactsListBean> contacts = new ArrayList<>();
    private LinkManAdapter adapter;
    /**
     * The page last requested, or the page the last response reported. It starts at 1 and each
     * successful response overwrites it.
     */
    private int pageNumber = 1;
    private int pageTotal = 1;
    /**
     * Lets onResume skip the first resume, because initData has already started the first load.
     */
    private boolean firstResume = true;
    private boolean dataLoaded;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_link_man);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("常用联系人");
        titleTextLeft4.setText("新增");
        titleTextLeft4.setTextColor(Color.parseColor("#F2BF84"));
        titleTextLeft4.setVisibility(View.VISIBLE);

        titleTextLeft4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startActivity(ActivityLinkMan.this, ActivityAddLinkMan.class);
            }
        });

    }

    @Override
    protected void initData() {
        // Must run before the first load, since loadLinkManSuccess uses the adapter that this
        // method creates.
        configRecyclerView();
        presenter = new LinkManPresenter();
        presenter.attachView(this, subscriptions);
        presenter.loadLinkMen(UserManager.getInstance().getSid(), pageNumber, UserManager.getInstance().getToken());
        showTransparentLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            // Later resumes, such as returning from the add or detail screen, reload page 1 so
            // that new or deleted contacts show.
            onRefresh();
        }
    }

    @OnClick({R.id.ll_iv_add_link_man})
    public void toAddLinkMan() {
        Navigator.startActivity(this, ActivityAddLinkMan.class);
    }

    @Override
    public void loadLinkManSuccess(ModelLinkMan linkMan) {
        dataLoaded = true;
        if (dataLoaded) {
            hideTransparentLoading();
        }
        // Page 1 means a first load or a refresh, so the old rows are dropped before the new page
        // is appended; later pages only append.
        if (pageNumber == 1) {
            contacts.clear();
        }
        recyclerView.completeLoading();
        ModelLinkMan.DataBean data = linkMan.getData();
        // The server's paging replaces the local values. For example, a response with pageNumber 2
        // and pageTotal 3 lets one more onLoadMore fetch page 3.
        pageNumber = data.getPageNumber();
        pageTotal = data.getPageTotal();
        contacts.addAll(data.getContactsList());
        adapter.notifyDataSetChanged();
        // An empty list shows the llAddLinkMan prompt in place of rows.
        if (contacts.size() > 0) {
            llAddLinkMan.setVisibility(View.GONE);
        } else {
            llAddLinkMan.setVisibility(View.VISIBLE);
        }

    }

    public void configRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        adapter = new LinkManAdapter(this, R.layout.item_activity_link_man, contacts);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
    }

    @Override
    public void deleteLinkManSuccess(String contactId) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes loadLinkManSuccess clear the rows rather than append duplicates.
        pageNumber = 1;
        presenter.loadLinkMen(UserManager.getInstance().getSid(), pageNumber, UserManager.getInstance().getToken());
    }

    @Override
    public void onLoadMore() {
        // Example: with pageNumber 2 and pageTotal 3, page 3 is requested. The next call, with 3
        // and 3, ends the loading state and marks the list as having no more pages.
        if (pageNumber < pageTotal) {
            pageNumber++;
            presenter.loadLinkMen(UserManager.getInstance().getSid(), pageNumber, UserManager.getInstance().getToken());
        } else if (pageNumber == pageTotal || pageNumber > pageTotal) {
            recyclerView.completeLoading();
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Extras decide the mode: picker mode needs postToLinkMan set to true, and every other
        // case opens the contact's details.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean postToLinkMan = extras.getBoolean("postToLinkMan", false);
            if (postToLinkMan) {
                String cardType = extras.getString("cardType", "1");
                // List positions run one ahead of contacts indices, so position p shows
                // contacts.get(p - 1). The required card type defaults to "1" when the caller gave
                // none, and only a contact with a matching cardType can be picked.
                if (contacts.get(position - 1).getCardType().equals(cardType)) {
                    Bundle bundle = new Bundle();
                    // The result carries the contact id under "constractId" and echoes the
                    // caller's contactPosition, so the caller can tell which slot the pick fills.
                    bundle.putString("constractId", String.valueOf(contacts.get(position - 1).getContactsId()));
                    Intent intent = new Intent();
                    intent.putExtra("contactPosition", extras.getInt("contactPosition"));
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(context, "选择常用联系人的证件不符", Toast.LENGTH_SHORT).show();

                }
            } else {
                // In detail mode, isSelf is added only for a contact whose oneselfMark is "1".
                Bundle bundle = new Bundle();
                bundle.putString("toLinkManDetail", String.valueOf(contacts.get(position - 1).getContactsId()));
                if ("1".equals(contacts.get(position - 1).getOneselfMark())) {
                    bundle.putBoolean("isSelf", true);
                }
                Navigator.startActivityWithExtras(this, ActivityLinkManDetail.class, bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("toLinkManDetail", String.valueOf(contacts.get(position - 1).getContactsId()));
            if ("1".equals(contacts.get(position - 1).getOneselfMark())) {
                bundle.putBoolean("isSelf", true);
            }
            Navigator.startActivityWithExtras(this, ActivityLinkManDetail.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(View view, final int position) {
        // A contact with oneselfMark "1" cannot be deleted. The long press is consumed by
        // returning true, and no dialog appears.
        if ("1".equals(contacts.get(position - 1).getOneselfMark())) {
            return true;
        }

        showAlertDialog("\u662f\u5426\u786e\u8ba4\u5220\u9664\u8054\u7cfb\u4eba\uff1f", "\u786e\u5b9a", "\u53d6\u6d88",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The index is read at confirm time from the current list. On success,
                        // deleteLinkManSuccess reloads from page 1.
                        String contactsId = String.valueOf(contacts.get(position - 1).getContactsId());
                        presenter.deleteLinkMan(UserManager.getInstance().getSid(), contactsId);
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
        return false;
    }

    @OnClick(R.id.ll_addLinkMan)
    public void onViewClicked() {
    }
}
