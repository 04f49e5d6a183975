/*
 * Displays an article's large images in a ViewPager with a title, per-image description, page
 * counter, like count and comment count, and offers like, collect, share and comment actions.
 * initViews attaches a PhotosPresenter and hands it the launching Intent; the presenter reads the
 * article parameters and fetches the photos, then calls onPhotosDataArrived, which fills the
 * adapter and the text views. Like and collect clicks ask the presenter to build request
 * parameters from the current state and send them. The matching success callbacks flip the stored
 * "1"/"0" state strings and the icon, colour or menu title. Event type 114 toggles the slide-out
 * of the description area.
 */
package com.melvarel.hybx.mvp.photo;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.PhotosPagerAdapter;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModulePhotos;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.comment.ActivityCommentsList;
import com.melvarel.hybx.mvp.share.ActivityShare;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片浏览页
 *
 */
public class ActivityPhotosView extends ToolBarActivity implements ViewPager.OnPageChangeListener, PhotosContract.PhotosView {
    private PhotosPresenter presenter;

    @BindView(R.id.viewpager_photos)
    ViewPager viewpagerPhotos;
    @BindView(R.id.tv_pages_photos)
    TextView tvPageNumPhotos;
    @BindView(R.id.tv_title_photos)
    TextView tvTitlePhotos;
    @BindView(R.id.tv_des_photos)
    TextView tvDesPhotos;
    @BindView(R.id.fl_des_photos)
    RelativeLayout rlDesRoot;
    @BindView(R.id.tv_like_num_photos)
    TextView tvLike;//点赞数
    @BindView(R.id.iv_like_num_photos)
    ImageView ivLike;//点赞icon
    @BindView(R.id.tv_comment_num_photos)
    TextView tvCommentNum;//评论数

    private PhotosPagerAdapter adapter;//photos适配器
    /**
     * Null until onPhotosDataArrived replaces it with the server list; the adapter is created
     * before that, with the null value.
     */
    private ArrayList<ModulePhotos.WatchBarBigImageDtoBean.BigImageContentBean> bigImageList;//大图列表

    /**
     * Collection flag from the server, "1" when collected and "0" otherwise; it is also the value
     * sent with the next collect request.
     */
    private String collectState;//收藏状态
    /**
     * Like flag, "1" when liked; read by likeThePhotos and flipped by onLikeSuccess.
     */
    private String thumbUpState;//点赞状态
    private MenuItem collectMenuItem;
    /**
     * Flipped by each hideBottomArea call; true means the description area is slid out of view.
     */
    private boolean bottomAreaHidden = false;//底部展示区域隐藏控制

    private String articleTitle;//帖子标题
    private GoodsDetailParams article;//Intent传递过来的数据


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_photos_view);
    }

    @Override
    protected void initData() {
        //toolbar参数设置
        toolbar.inflateMenu(R.menu.menu_info_detail);//menu
        // The first menu item is used as the collect entry, whose title switches between 收藏 and
        // 取消收藏.
        collectMenuItem = toolbar.getMenu().getItem(0);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.icon_more));//三点
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener());//监听
        //toolbar背景，深色
        toolbar.setBackgroundColor(Color.parseColor("#1b1b1b"));
    }

    @Override
    protected void initViews() {
        //viewpager的setup
        viewpagerPhotos.addOnPageChangeListener(this);
        // bigImageList is still null here; onPhotosDataArrived later supplies the data through
        // setData.
        adapter = new PhotosPagerAdapter(this, bigImageList);
        viewpagerPhotos.setAdapter(adapter);

        //presenter
        presenter = new PhotosPresenter();
        presenter.attach(this, subscriptions);
        // The presenter must be attached before this call, because initFromIntent starts
        // loadPhotos, whose results come back through this view.
        article = presenter.initFromIntent(getIntent());//开始数据请求，并获得Activity间的传值信息
    }

    @Override
    public void onPageSelected(int position) {
        // Positions at or beyond the image count have no image entry, so the description area is
        // hidden for them. For example, with 5 images, position 2 shows the third description and
        // "3/5".
        if (position < bigImageList.size()) {
            rlDesRoot.setVisibility(View.VISIBLE);
            ModulePhotos.WatchBarBigImageDtoBean.BigImageContentBean image = bigImageList.get(position);
            tvDesPhotos.setText(image.getContent());
            tvPageNumPhotos.setText((position + 1) + "/" + bigImageList.size());
        } else {
            rlDesRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPhotosDataArrived(ModulePhotos photos) {
        ModulePhotos.WatchBarBigImageDtoBean imageSet = photos.getWatchBarBigImageDto();
        bigImageList = imageSet.getBigImageContent();
        adapter.setData(bigImageList, imageSet.getRecommends());

        articleTitle = imageSet.getTitle();
        // The first image's text fills the description before any page change; this needs the list
        // to hold at least one entry.
        ModulePhotos.WatchBarBigImageDtoBean.BigImageContentBean firstImage = bigImageList.get(0);
        tvTitlePhotos.setText(articleTitle);
        tvDesPhotos.setText(firstImage.getContent());
        //文本内容可滑动
        tvDesPhotos.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvPageNumPhotos.setText("1/" + bigImageList.size());
        tvCommentNum.setText(imageSet.getCommentCount());

        thumbUpState = imageSet.getIsThumbUp();
        // The server flag decides the starting look: "1" gives the red like icon and red count,
        // any other value the grey ones.
        if (thumbUpState.equals("1")) {
            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_red));
            tvLike.setTextColor(getResources().getColor(R.color.red));
        } else {
            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_grey));
            tvLike.setTextColor(getResources().getColor(R.color.grey_88));
        }
        tvLike.setText(imageSet.getSupportCount());

        //菜单的选项内容
        collectState = imageSet.getIsCollection();
        collectMenuItem.setTitle(collectState.equals("1") ? "取消收藏" : "收藏");
    }

    @Override
    public void onCollectSuccess() {
        // collected is the new state. A current "0" means the request just collected the article,
        // so the flag becomes "1" and the menu offers 取消收藏; a current "1" goes back to "0".
        boolean collected = collectState.equals("0");
        collectState = collected ? "1" : "0";
        collectMenuItem.setTitle(collected ? "取消收藏" : "收藏");

        super.showToast("操作成功");
    }

    @OnClick(R.id.ll_comment_photos)
    public void toCommentPage() {
        Bundle bundle = new Bundle();
        bundle.putString("articleId", article.articleId);
        Navigator.startActivityWithExtras(this, ActivityCommentsList.class, bundle);

    }

    @OnClick(R.id.ll_like_photos)
    public void likeThePhotos() {
        // The current like state is sent unchanged; the presenter returns null when no user id is
        // available, and then no request is made.
        HashMap<String, String> params = presenter.buildLikeParams(this, article.articleId, thumbUpState);
        if (params != null) {
            presenter.likePhoto(params);
        }
    }

    @Override
    public void onLikeSuccess(ModuleCommon common) {
        // Inverts the state after a successful request, e.g. "1" becomes "0" with the grey icon.
        // The count comes from the server response rather than being adjusted locally.
        if (thumbUpState.equals("1")) {
            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_grey));
            tvLike.setTextColor(getResources().getColor(R.color.grey_88));
            thumbUpState = "0";
        } else {
            ivLike.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_red));
            tvLike.setTextColor(getResources().getColor(R.color.red));
            thumbUpState = "1";
        }
        tvLike.setText(common.getThumbUpCount());
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    protected void onEvent(EventMessage message) {
        // Only type 114 is handled; other event types are ignored.
        switch (message.type) {
            //切换底部栏的显示
            case 114:
                hideBottomArea();
                break;
        }
    }

    /**
     * 收藏和分享的clickListener
     *
     */
    class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_share:
                    // The share page receives a web link built from the article id, together with
                    // the article title.
                    String url = "http://www.forum.example/view/luntan/tuwen.html?articleId=" + article.articleId;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);//url
                    bundle.putString("title", articleTitle);//title
                    Navigator.startActivityWithExtras(ActivityPhotosView.this, ActivityShare.class, bundle);
                    overridePendingTransition(R.anim.alpha_in, 0);
                    break;
                case R.id.action_settings:
                    // Sends the current collection flag; null parameters mean the login check
                    // failed, so no request goes out.
                    HashMap<String, String> params = presenter.buildCollectParams(ActivityPhotosView.this, article.articleId, collectState);
                    if (params != null) {
                        presenter.collectPhoto(params);
                    }
                    break;
            }
            // Returning false reports the menu click as not consumed.
            return false;
        }
    }

    /**
     * touch on ViewGroup从而隐藏底部栏
     */
    public void hideBottomArea() {
        // Each call toggles, so the first call hides the area and the next shows it again.
        bottomAreaHidden = !bottomAreaHidden;
        if (bottomAreaHidden) {
            animateDesRoot(true, 1f, 0);//隐藏
        } else {
            animateDesRoot(false, 0.1f, 1f);//显示
        }
    }

    /**
     * The offset depends only on the animated fraction and the current height of rlDesRoot, so the
     * from and to values do not change the motion. hideBottomArea passes show as true when hiding,
     * which moves the area from 0 down to its full height over 500 ms; with false it moves from
     * full height back to 0.
     */
    private void animateDesRoot(final boolean show, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float offset;
                if (show) {
                    offset = animation.getAnimatedFraction() * rlDesRoot.getHeight();
                } else {
                    offset = (1 - animation.getAnimatedFraction()) * rlDesRoot.getHeight();
                }

                rlDesRoot.setTranslationY(offset);
            }
        });
        animator.start();
    }

    /**
     * Having a click handler makes the description area take taps instead of passing them to the
     * views behind it; the handler itself does nothing.
     */
    @OnClick(R.id.fl_des_photos)
    public void flDes() {
    }

    @OnClick(R.id.rl_comment_photos)
    public void commentPost() {
        // Hands the article id to the presenter, which starts the comment editor for a result.
        presenter.startPostComment(this, article.articleId);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
