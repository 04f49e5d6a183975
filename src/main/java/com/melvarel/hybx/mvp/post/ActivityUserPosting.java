/*
 * Collects a title, body, photos and tags and sends them as a post through PostPresenter, in one
 * of two modes fixed by the intent: ask mode with separate product and person tag rows, or group
 * mode with one row built from the attention groups held in AppState. Drawer taps only update the
 * selected* fields. clickFilterOK copies the choice into the llTags chip row, and clickPost reads
 * the same fields when building the request. Posts with photos are uploaded first and finished in
 * picUploadCompleted, while text-only posts are submitted at once. Results come back through the
 * PostingContract.PostingView callbacks postSuccess, postFailed and onPostPicFailed.
 */
package com.melvarel.hybx.mvp.post;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observable;
import rx.functions.Func1;
import rx.Observer;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.ImageGridAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleChatGroupList;
import com.melvarel.hybx.helper.FlowTagHelper;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.log.LogHelper;
import com.melvarel.hybx.hybx_lib.photo.PhotoPicker;
import com.melvarel.hybx.hybx_lib.photo.PhotoPreview;
import com.melvarel.hybx.hybx_lib.util.KeyboardUtils;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagAdapter;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for writing a post, or a question when type is "10003", with up to 9 photos and tags
 * picked from a right-hand drawer.
 */
public class ActivityUserPosting extends BaseBarActivity implements PostingContract.PostingView {
    @BindView(R.id.tv_choose_user_posting)
    TextView tvChoose;
    @BindView(R.id.tv_post_user_posting)
    TextView tvPosting;
    @BindView(R.id.DrawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.flow_product)
    FlowTagLayout flowProduct;
    @BindView(R.id.flow_person)
    FlowTagLayout flowPerson;
    @BindView(R.id.tv_split_filter_kind)
    TextView tvSplit;
    @BindView(R.id.tv_kindtxt_filter_kind)
    TextView tvTxt;
    @BindView(R.id.tv_to_filter_kind)
    TextView tvTo;
    @BindView(R.id.tv_sorttxt_user_posting)
    TextView tvSort;
    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_plus_user_posting)
    ImageView ivPlus;
    @BindView(R.id.tv_sort_user_posting)
    TextView tvPrompt;
    @BindView(R.id.et_title_user_posting)
    EditText etTitle;
    @BindView(R.id.et_content_user_posting)
    EditText etContent;
    @BindView(R.id.ll_tags_user_posting)
    LinearLayout llTags;

    private PostPresenter presenter;
    private GoodsDetailParams postingInfo;
    /**
     * Either "10003" for ask mode or "10002" for any other incoming type; clearOptions and
     * clickFilterOK branch on it.
     */
    private String postType;
    /**
     * Tag id sent with the post. Group mode starts it at the incoming typeId and replaces it when
     * a group is confirmed; ask mode ties it to the person tag selection and clears it with that.
     */
    private String selectedTagId;
    //圈子label
    private List<String> tagNames;
    /**
     * Kept in the same order as tagNames and the group-mode tag row, so a selected row index is
     * also an index into this list.
     */
    List<ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean> attentionTags;
    /**
     * Tag currently highlighted in flowProduct, or null; in group mode it is built from an
     * attention group rather than taken from a list.
     */
    private ModuleAskFilterTags.TagBean.TagsBean selectedProductTag;
    private ModuleAskFilterTags.TagBean.TagsBean selectedPersonTag;
    /**
     * Photo entries shown in the grid; with fewer than 9 photos it ends in the "abc" plus-cell
     * entry, which is removed from the copies handed to the picker or uploader.
     */
    private ArrayList<String> selectedPics = new ArrayList<>();
    private ImageGridAdapter picAdapter;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_user_posting);
    }

    @Override
    protected void initViews() {
        // Reads postingInfo, which initData sets, so initData must already have run.
        if ("10003".equals(postingInfo.type)) {
            titleTextCenter.setText("提问");
        } else {
            titleTextCenter.setText("发表帖子");
        }
    }

    @Override
    protected void initData() {
        presenter = new PostPresenter();
        presenter.init(this, subscriptions);
        postingInfo = presenter.handleIntent(getIntent());
        if ("10003".equals(postingInfo.type)) {
            postType = "10003";
        } else {
            postType = "10002";
        }
    }

    @Override
    public void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        picAdapter = new ImageGridAdapter(this, selectedPics);
        recyclerView.setAdapter(picAdapter);
        // With no photos yet this hides the grid and shows the large plus icon.
        updatePicGridVisibility();
    }

    @Override
    public void initGroupPostingView(GoodsDetailParams info) {
        tvSort.setText("发布到  ");
        tvTo.setText("圈子分类");
        tvPrompt.setVisibility(View.GONE);
        // The group the screen was opened for becomes the first chip and the default tag id;
        // addTag ignores an empty typeName.
        addTag(info.typeName);
        selectedTagId = info.typeId;
        // Group mode uses only flowProduct, so the second row and its captions are hidden.
        flowPerson.setVisibility(View.GONE);
        tvSplit.setVisibility(View.GONE);
        tvTxt.setVisibility(View.GONE);

        final FlowTagAdapter adapter = new FlowTagAdapter(this);
        flowProduct.setAdapter(adapter);
        flowProduct.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowProduct.setOnTagSelectListener(new FlowTagSelectListener() {
            @Override
            public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList) {
                // Single-check mode gives at most one index, e.g. index 2 picks
                // attentionTags.get(2).
                int tagNumbers = selectedList.size();
                if (tagNumbers > 0) {
                    ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean attentionTag = attentionTags.get(selectedList.get(0));
                    // Converts the group into the TagsBean form used by ask mode, carrying
                    // attentionTypeId as the tag id, so clickFilterOK can treat both modes alike.
                    ModuleAskFilterTags.TagBean.TagsBean filterTag = new ModuleAskFilterTags.TagBean.TagsBean();
                    filterTag.setTagName(attentionTag.getTagName());
                    filterTag.setTagId(attentionTag.getAttentionTypeId());
                    selectedProductTag = filterTag;
                    selectedProductTag.getTagId();
                } else if (tagNumbers == 0) {
                    selectedProductTag = null;
                }
            }
        });

        tagNames = new ArrayList<>();
        attentionTags = AppState.getInstance().getAttentionGroups();
        if (attentionTags != null) {
            // Observable.from with no scheduler emits synchronously, so names are collected in
            // list order and reach the adapter in onCompleted before this method returns; with no
            // groups in AppState the row stays empty.
            Observable.from(attentionTags)
                    .map(new Func1<ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean, String>() {
                        @Override
                        public String call(ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean bean) {
                            return bean.getTagName();
                        }
                    })
                    .subscribe(new Observer() {
                        @Override
                        public void onCompleted() {
                            adapter.setTags(tagNames);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Object tagName) {
                            tagNames.add((String) tagName);
                        }
                    });
        }
    }

    @Override
    public void initAskPostingView() {
        // Expects at least two tag groups: the one with id "31000" fills flowProduct and the other
        // fills flowPerson. For example, ids ("31000", "x") put the first list in the product row,
        // and reversing the ids swaps the rows. If both carry "31000", the second binding replaces
        // the first.
        ModuleAskFilterTags tags = AppState.getInstance().getAskFilterTags();
        if (tags != null) {
            List<ModuleAskFilterTags.TagBean> filterTags = tags.tags;

            ModuleAskFilterTags.TagBean firstBean = filterTags.get(0);
            ModuleAskFilterTags.TagBean secondBean = filterTags.get(1);
            final List<ModuleAskFilterTags.TagBean.TagsBean> firstList = firstBean.getTags();
            final List<ModuleAskFilterTags.TagBean.TagsBean> secondList = secondBean.getTags();

            String id = firstBean.getTagId();
            if (id.equals("31000")) {
                bindProductTags(firstList);
            } else {
                bindPersonTags(firstList);
            }

            id = secondBean.getTagId();
            if (id.equals("31000")) {
                bindProductTags(secondList);
            } else {
                bindPersonTags(secondList);
            }
        }
    }


    /**
     * Binds one tag list to flowProduct with single selection; the listener looks up beans by row
     * position, so the rows must follow the order of beans.
     */
    private void bindProductTags(final List<ModuleAskFilterTags.TagBean.TagsBean> beans) {
        FlowTagAdapter adapter = new FlowTagAdapter(this);
        flowProduct.setAdapter(adapter);
        flowProduct.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowProduct.setOnTagSelectListener(new FlowTagSelectListener() {
            @Override
            public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList) {
                int tagNumbers = selectedList.size();
                if (tagNumbers > 0) {
                    selectedProductTag = beans.get(selectedList.get(0));
                } else if (tagNumbers == 0) {
                    selectedProductTag = null;
                }
            }
        });
        FlowTagHelper.fillTagNames(beans, adapter);
    }

    /**
     * Like bindProductTags but for flowPerson; the picked person tag's id also becomes
     * selectedTagId, the id sent with a question.
     */
    private void bindPersonTags(final List<ModuleAskFilterTags.TagBean.TagsBean> beans) {
        FlowTagAdapter adapter = new FlowTagAdapter(this);
        flowPerson.setAdapter(adapter);
        flowPerson.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowPerson.setOnTagSelectListener(new FlowTagSelectListener() {
            @Override
            public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList) {
                int tagNumbers = selectedList.size();
                if (tagNumbers > 0) {
                    selectedPersonTag = beans.get(selectedList.get(0));
                    selectedTagId = selectedPersonTag.getTagId();
                } else if (tagNumbers == 0) {
                    selectedPersonTag = null;
                    selectedTagId = null;
                }
            }
        });
        FlowTagHelper.fillTagNames(beans, adapter);
    }


    @OnClick(R.id.tv_sliding_filter_clear)
    public void clearOptions() {
        // Ask mode resets both rows and all three selections. Group mode clears only the highlight
        // and selectedProductTag, keeping selectedTagId from the incoming or last confirmed group.
        // The chips in llTags change only when clickFilterOK runs.
        if (postType.equals("10003")) {
            flowPerson.clearSelection();
            flowProduct.clearSelection();
            selectedTagId = null;
            selectedProductTag = null;
            selectedPersonTag = null;
        } else {
            flowProduct.clearSelection();
            selectedProductTag = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and preview results both carry the full new selection under "SELECTED_PHOTOS", so
        // the list is replaced, not merged.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            if (data != null) {
                List<String> images = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (images.size() > 0) {
                    selectedPics.clear();
                    selectedPics.addAll(images);
                    // Trace: 3 photos give [p1, p2, p3, "abc"], while 9 photos give nine entries
                    // and no plus cell, matching the picker limit of 9.
                    if (selectedPics.size() < 9) {
                        selectedPics.add(images.size(), "abc");       //添加一个加号
                    }
                    updatePicGridVisibility();
                    picAdapter.notifyDataSetChanged();
                } else {
                    // An empty pick leaves only the plus cell at index 0 and skips
                    // updatePicGridVisibility, so whichever of the grid and the big icon was
                    // showing stays as it was.
                    selectedPics.clear();
                    selectedPics.add(images.size(), "abc");
                    picAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The big icon replaces the grid only while the list has no entries at all; a list holding
     * just "abc" still shows the grid.
     */
    private void updatePicGridVisibility() {
        if (selectedPics.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            ivPlus.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            ivPlus.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_pic_user_posting)
    public void picPicker() {
        // Works on a copy so stripping "abc" does not remove the plus cell from the grid's list;
        // remove drops only the first "abc".
        ArrayList<String> pics = (ArrayList<String>) selectedPics.clone();
        pics.remove("abc");
        PhotoPicker
                .builder()
                .setPhotoCount(9)
                .setShowCamera(true)
                .setSelected(pics)
                .start(ActivityUserPosting.this);
    }

    @OnClick(R.id.tv_post_user_posting)
    public void clickPost() {
        HashMap<String, String> hashMap;
        // Any entry, even a lone "abc", takes the upload path; the copy without "abc" is what gets
        // uploaded.
        if (selectedPics.size() > 0) {
            ArrayList<String> pics = (ArrayList<String>) selectedPics.clone();
            pics.remove("abc");
            // Photo posts are checked here, before anything is uploaded; text-only posts are
            // checked inside buildPostParams.
            if (presenter.validateAskInput(this, selectedProductTag, selectedTagId, etTitle)) {
                // Every path that ends the request (postSuccess, postFailed, onPostPicFailed)
                // calls hideTransparentLoading to undo this.
                super.showTransparentLoading();
                presenter.uploadPics(pics, 0, new ArrayList<String>());
            }
        } else {
            // Without photos the picture argument is an empty string and the user id comes from
            // getUserIdOrRedirect.
            hashMap = presenter.buildPostParams(this, selectedProductTag, selectedTagId, "", etTitle, etContent, UserManager
                    .getInstance()
                    .getUserIdOrRedirect(this), postType);
            // A null map means buildPostParams rejected the input, so nothing is sent and no
            // loading is shown.
            if (hashMap != null) {
                super.showTransparentLoading();
                presenter.submitPost(hashMap);
            }
        }
    }

    @Override
    public void picUploadCompleted(ArrayList<String> uploadedPics) {
        // Joins the results with a trailing comma, e.g. ["u1", "u2"] becomes "u1,u2,"; an empty
        // list gives "".
        StringBuilder sb = new StringBuilder();
        for (String pic : uploadedPics) {
            LogHelper.log(pic);
            sb.append(pic).append(",");
        }
        // The tag fields are read now, after the upload, so drawer changes made while uploading
        // take effect.
        HashMap<String, String> hashMap = presenter.buildPostParams(this, selectedProductTag, selectedTagId, sb.toString(), etTitle, etContent, UserManager
                .getInstance()
                .getToken(), postType);
        if (hashMap != null) {
            presenter.submitPost(hashMap);
        }
    }

    @Override
    public void onPostPicFailed() {
        showToast("上传图片失败，请重新发表");
        super.hideTransparentLoading();
    }


    @Override
    public void postSuccess() {
        showToast("发表成功");
        super.hideTransparentLoading();
        postEvent(new EventMessage(109, ""));
        ActivityUserPosting.this.finish();

    }

    @Override
    public void postFailed(String msg) {
        super.showToast(msg);
        super.hideTransparentLoading();
    }

    @OnClick(R.id.iv_plus_user_posting)
    public void clickPlus() {
        PhotoPicker
                .builder()
                .setPhotoCount(9)
                .setShowCamera(true)
                .setSelected(selectedPics)
                .start(ActivityUserPosting.this);
    }

    @OnClick(R.id.tv_choose_user_posting)
    public void openDrawer() {
        KeyboardUtils.hideSoftInput(this);
        drawerLayout.openDrawer(Gravity.RIGHT);
    }


    @OnClick(R.id.tv_sliding_filter_ok)
    public void clickFilterOK() {
        // An empty name tells add2Tag that a row has no selection.
        String productName = "";
        String personName = "";
        // Ask mode rebuilds the chips from both selections. Group mode shows the chosen group and
        // makes its id the one sent; with nothing chosen it removes the chips but leaves
        // selectedTagId as it was.
        if (postType.equals("10003")) {
            if (selectedProductTag != null) {
                productName = selectedProductTag.getTagName();
            }
            if (selectedPersonTag != null) {
                personName = selectedPersonTag.getTagName();
            }
            add2Tag(productName, personName);
        } else {
            if (selectedProductTag != null) {
                addTag(selectedProductTag.getTagName());
                selectedTagId = selectedProductTag.getTagId();
            } else {
                llTags.removeAllViews();
            }
        }

        // The prompt text shows only when no chip remains.
        if (llTags.getChildCount() > 0) {
            tvPrompt.setVisibility(View.GONE);
        } else {
            tvPrompt.setVisibility(View.VISIBLE);
        }
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Replaces all chips with one; an empty name changes nothing, so the existing chips stay.
     */
    public void addTag(String firstName) {
        if (!TextUtils.isEmpty(firstName)) {
            llTags.removeAllViews();
            add(firstName);
        }
    }

    /**
     * Cases: both names give two chips, product first; only one name gives that single chip;
     * neither clears the row.
     */
    public void add2Tag(String firstName, String secondName) {
        if (!TextUtils.isEmpty(firstName)) {
            llTags.removeAllViews();
            add(firstName);
            if (!TextUtils.isEmpty(secondName)) {
                add(secondName);
            } else {
                View secondView = llTags.getChildAt(1);
                if (secondView != null) {
                    llTags.removeView(secondView);
                }
            }
        } else {
            if (!TextUtils.isEmpty(secondName)) {
                addTag(secondName);
            } else {
                llTags.removeAllViews();
            }
        }
    }

    /**
     * setPadding takes pixels, not dp, so the chip's padding does not scale with screen density.
     */
    public void add(String firstName) {
        TextView child = new TextView(this);
        child.setText(firstName);
        child.setTextColor(Color.WHITE);
        child.setGravity(Gravity.CENTER);
        child.setPadding(10, 5, 10, 5);
        child.setBackground(getResources().getDrawable(R.drawable.shape_rec_round_primary_tags));
        llTags.addView(child);
    }

}
