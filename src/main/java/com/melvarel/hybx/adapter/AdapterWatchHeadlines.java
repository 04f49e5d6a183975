/*
 * Feeds a RecyclerView of headline news items and gives each item one of four row layouts.
 * getItemViewType reads each DataBean's content type id, type and title image and returns a
 * view-type constant. onCreateViewHolder inflates the matching layout into one of four holder
 * classes. onBindViewHolder then calls that holder's bind to fill the title, counters, tags and
 * pictures, and attaches the optional item click listener. Every holder shares the adapter's
 * context for image loading and the setTagText helper for the two tag labels.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.utils.ImageUtils;

import java.util.Date;
import java.util.List;

public class AdapterWatchHeadlines extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to ImageUtils.loadImage by every holder that shows pictures.
     */
    private final Context context;
    /**
     * The adapter keeps the list reference it was given. Positions index straight into it, and a
     * null list counts as zero items.
     */
    private final List<ModuleHeadlinesNews.DataBean> dataList;
    private final LayoutInflater inflater;
    /**
     * View-type codes produced by getItemViewType and matched in onCreateViewHolder. Any code
     * other than 1, 3 or 4 gets the common layout.
     */
    private final int TYPE_NOPIC = 1;
    private final int TYPE_COMMON = 2;
    private final int TYPE_SPECIAL = 3;
    private final int TYPE_IMAGE = 4;
    /**
     * May stay null. onBindViewHolder then attaches no click handler.
     */
    private OnItemClickListener listener;

    public AdapterWatchHeadlines(Context context, List<ModuleHeadlinesNews.DataBean> dataList) {
        super();
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_COMMON has no branch of its own and reaches the final else along with any unknown
        // code.
        if (viewType == TYPE_NOPIC) {
            View itemView = inflater.inflate(R.layout.item_recommend_nopic, parent, false);
            return new NopicViewHolder(itemView);
        } else if (viewType == TYPE_SPECIAL) {
            View itemView = inflater.inflate(R.layout.item_recommend_special, parent, false);
            return new SpecialViewHolder(itemView);
        } else if (viewType == TYPE_IMAGE) {
            View itemView = inflater.inflate(R.layout.item_recommend_image, parent, false);
            return new ImageViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_recommend_common, parent, false);
            return new CommonViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class rather than the view type. Each holder class comes from
        // exactly one layout in onCreateViewHolder, so both choices agree.
        if (holder instanceof CommonViewHolder) {
            ((CommonViewHolder) holder).bind(dataList.get(position));
        } else if (holder instanceof NopicViewHolder) {
            ((NopicViewHolder) holder).bind(dataList.get(position));
        } else if (holder instanceof SpecialViewHolder) {
            ((SpecialViewHolder) holder).bind(dataList.get(position));
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(dataList.get(position));
        }

        // The listener is read at bind time. Rows bound before setOnItemClickListener get no
        // handler until they are bound again, and each click reports the position received by this
        // bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The decision runs in order: content type id first, then type, then whether a title image
        // exists.
        ModuleHeadlinesNews.DataBean dataBean = dataList.get(position);
        String contentTypeId = dataBean.getContentTypeId();
        // 20002 gives the special row and 20004 the image row. Any other content type id falls
        // through to the checks on type.
        if (contentTypeId.equals("20002")) {//特殊专题
            return TYPE_SPECIAL;
        } else if (contentTypeId.equals("20004")) {
            return TYPE_IMAGE;
        } else {
            String titleImage = dataBean.getTitleImage();
            String type = dataBean.getType();
            // Types 10002, 10003 and 10013 always use the common layout, even when titleImage is
            // empty.
            if (type.equals("10002") || type.equals("10003")) {
                return TYPE_COMMON;
            } else if (type.equals("10013")) {
                return TYPE_COMMON;
            } else {
                // For other types the title image decides the row. A contentTypeId of "1", type
                // "10001" and an empty titleImage returns TYPE_NOPIC, while the same item with a
                // non-empty titleImage returns TYPE_COMMON.
                if (!TextUtils.isEmpty(titleImage)) {
                    return TYPE_COMMON;
                } else {
                    return TYPE_NOPIC;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty RecyclerView instead of failing here.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Only rows bound after this call pick up the listener, because onBindViewHolder attaches it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }

    /**
     * Row with one thumbnail beside the title, counters and tags.
     */
    class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_headlines_title)
        TextView tvTitle;
        @BindView(R.id.iv_item_headlines_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_item_headlines_views)
        TextView tvViewed;
        @BindView(R.id.tv_item_headlines_comments)
        TextView tvComments;
        @BindView(R.id.tv_item_headlines_time)
        TextView tvTime;
        @BindView(R.id.tv_tag_recommend_common)
        TextView tvTag;
        @BindView(R.id.tv_tag1_recommend_common)
        TextView tvTag1;

        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ModuleHeadlinesNews.DataBean bean) {
            tvTitle.setText(bean.getTitle());
            // Counters are shown as a fixed label prefix followed by the number, with no
            // formatting of the count.
            tvViewed.setText("浏览 " + bean.getReadCount());
            tvComments.setText("评论 " + bean.getCommentCount());
            // The friendly time text is set, but the view is hidden on the next line, so this row
            // shows no time.
            tvTime.setText(DateUtils.formatFriendlyDateTime(bean.getCreateDate()));
            tvTime.setVisibility(View.GONE);
            //tag
            String keyTag = bean.getKeyTag();
            setTagText(keyTag, tvTag, tvTag1);
            //pic
            ivIcon.setImageResource(R.drawable.pic_holder_3_2);
            String type = bean.getType();
            // Types 10003 and 10002 take the picture from tagImage, and all others take it from
            // titleImage. A comma-separated value such as "u1,u2" loads only "u1", and an empty
            // value leaves the placeholder.
            if (type.equals("10003") || type.equals("10002")) {
                String tagImage = bean.getTagImage();
                if (!TextUtils.isEmpty(tagImage)) {
                    if (!tagImage.contains(",")) {
                        ImageUtils.loadImage(context, tagImage, R.drawable.pic_holder_3_2, ivIcon);
                    } else {
                        String[] imagesArray = tagImage.split(",");
                        ImageUtils.loadImage(context, imagesArray[0], R.drawable.pic_holder_3_2, ivIcon);
                    }
                }
            } else {
                String titleImages = bean.getTitleImage();
                if (!TextUtils.isEmpty(titleImages)) {
                    if (!titleImages.contains(",")) {
                        ImageUtils.loadImage(context, bean.getTitleImage(), R.drawable.pic_holder_3_2, ivIcon);
                    } else {
                        String[] imagesArray = titleImages.split(",");
                        ImageUtils.loadImage(context, imagesArray[0], R.drawable.pic_holder_3_2, ivIcon);
                    }
                }
            }
        }
    }

    /**
     * Row without any image view, used when getItemViewType finds no title image for an ordinary
     * type.
     */
    class NopicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_headlines_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_headlines_views)
        TextView tvViewed;
        @BindView(R.id.tv_item_headlines_comments)
        TextView tvComments;
        @BindView(R.id.tv_item_headlines_time)
        TextView tvTime;
        @BindView(R.id.tv_tag_recommend_common)
        TextView tvTag;
        @BindView(R.id.tv_tag1_recommend_common)
        TextView tvTag1;

        public NopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ModuleHeadlinesNews.DataBean bean) {
            tvTitle.setText(bean.getTitle());
            tvViewed.setText("浏览 " + bean.getReadCount());
            tvComments.setText("评论 " + bean.getCommentCount());
            // The time view is hidden whatever text the lines below give it.
            tvTime.setVisibility(View.GONE);
            //tag
            String keyTag = bean.getKeyTag();
            setTagText(keyTag, tvTag, tvTag1);
            // createDate is expected in year-month-day hour:minute:second form and is re-rendered
            // as month-day hour:minute. When createDate is empty, the text keeps whatever the
            // recycled view last held.
            if (!TextUtils.isEmpty(bean.getCreateDate())) {
                Date date = DateUtils.parseDate(bean.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
                String shortForm = DateUtils.formatDate(date, "MM-dd HH:mm");
                tvTime.setText(shortForm);
            }
        }
    }

    /**
     * Row with three pictures, chosen only for content type id 20002.
     */
    class SpecialViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_item_headlines_special)
        TextView tvTitle;
        @BindView(R.id.tv_views_item_headlines_special)
        TextView tvViewed;
        @BindView(R.id.tv_comments_item_headlines_special)
        TextView tvComments;
        @BindView(R.id.tv_time_item_headlines_special)
        TextView tvTime;
        @BindView(R.id.iv_image1_item_headlines_special)
        ImageView image1;
        @BindView(R.id.iv_image2_item_headlines_special)
        ImageView image2;
        @BindView(R.id.iv_image3_item_headlines_special)
        ImageView image3;
        @BindView(R.id.tv_tag_recommend_common)
        TextView tvTag;
        @BindView(R.id.tv_tag1_recommend_common)
        TextView tvTag1;

        public SpecialViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ModuleHeadlinesNews.DataBean bean) {
            tvTitle.setText(bean.getTitle());
            tvViewed.setText("浏览 " + bean.getReadCount());
            tvComments.setText("评论 " + bean.getCommentCount());
            // Raw createDate text is set but hidden just after, so this row shows no time.
            tvTime.setText(bean.getCreateDate());
            tvTime.setVisibility(View.GONE);
            //tag
            String keyTag = bean.getKeyTag();
            setTagText(keyTag, tvTag, tvTag1);
            String titleImages = bean.getTitleImage();
            // All three slots are reset to the placeholder first, so a row with too few URLs never
            // shows a previous item's images.
            image1.setImageResource(R.drawable.pic_holder_3_2);
            image2.setImageResource(R.drawable.pic_holder_3_2);
            image3.setImageResource(R.drawable.pic_holder_3_2);
            // Needs a comma and at least three parts. "a,b" keeps all three placeholders,
            // "a,b,c,d" loads a, b and c and ignores d, and a single URL with no comma loads
            // nothing.
            if (!TextUtils.isEmpty(titleImages) && titleImages.contains(",")) {
                String[] imagesArray = titleImages.split(",");
                if (imagesArray.length >= 3) {
                    ImageUtils.loadImage(context, imagesArray[0], R.drawable.pic_holder_3_2, image1);
                    ImageUtils.loadImage(context, imagesArray[1], R.drawable.pic_holder_3_2, image2);
                    ImageUtils.loadImage(context, imagesArray[2], R.drawable.pic_holder_3_2, image3);
                }

            }
        }
    }

    /**
     * Row with one large picture, chosen for content type id 20004.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_image_recommend)
        TextView tvTitle;
        @BindView(R.id.tv_views_image_recommend)
        TextView tvViews;
        @BindView(R.id.tv_comments_image_recommend)
        TextView tvComments;
        @BindView(R.id.tv_time_image_recommend)
        TextView tvTime;
        @BindView(R.id.iv_pic_image_recommend)
        ImageView ivPic;
        @BindView(R.id.tv_tag_recommend_common)
        TextView tvTag;
        @BindView(R.id.tv_tag1_recommend_common)
        TextView tvTag1;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ModuleHeadlinesNews.DataBean bean) {
            tvTitle.setText(bean.getTitle());
            tvViews.setText("浏览 " + bean.getReadCount());
            tvComments.setText("评论 " + bean.getCommentCount());
            tvTime.setText(bean.getCreateDate());
            tvTime.setVisibility(View.GONE);
            //tag
            String keyTag = bean.getKeyTag();
            setTagText(keyTag, tvTag, tvTag1);
            String titleImage = bean.getTitleImage();
            // Empty gives the placeholder directly, "u1,u2" loads only "u1", and a single URL
            // loads as is.
            if (TextUtils.isEmpty(titleImage)) {
                ivPic.setImageResource(R.drawable.pic_holder_3_2);
            } else if (titleImage.contains(",")) {
                String[] imagesArray = titleImage.split(",");
                ImageUtils.loadImage(context, imagesArray[0], R.drawable.pic_holder_3_2, ivPic);
            } else {
                ImageUtils.loadImage(context, titleImage, R.drawable.pic_holder_3_2, ivPic);
            }
        }
    }

    /**
     * Shows up to two tags from keyTag and sets the visibility of both views in every branch, so a
     * recycled row never keeps the previous item's tag state.
     */
    private void setTagText(String keyTag, TextView tvTag, TextView tvTag1) {
        if (!TextUtils.isEmpty(keyTag)) {
            // The full-width comma is checked before the ASCII comma. "a，b,c" therefore splits
            // only on the full-width one, giving "a" and "b,c".
            if (keyTag.contains("，")) {
                String[] tags = keyTag.split("，");
                tvTag.setText(tags[0]);
                // With "x,y,z" the tags are "x" and "y" and "z" is dropped. With "a，" split
                // discards the trailing empty part, so length is 1 and the second view is hidden.
                tvTag1.setText(tags.length > 1 ? tags[1] : "");
                tvTag.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(tags.length > 1 ? View.VISIBLE : View.GONE);
            } else if (keyTag.contains(",")) {
                String[] tags = keyTag.split(",");
                tvTag.setText(tags[0]);
                tvTag1.setText(tags.length > 1 ? tags[1] : "");
                tvTag.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(tags.length > 1 ? View.VISIBLE : View.GONE);
            } else {
                // No separator: the whole string becomes the single tag.
                tvTag.setText(keyTag);
                tvTag.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(View.GONE);
            }
        } else {
            // A null or empty keyTag hides both tag views.
            tvTag.setVisibility(View.GONE);
            tvTag1.setVisibility(View.GONE);
        }
    }

}
