/*
 * Declares the callbacks ActivityUserPosting implements: setting up ask or group mode and the
 * photo grid, then reporting photo upload and post outcomes.
 */
package com.melvarel.hybx.mvp.post;

import com.melvarel.hybx.data.article.GoodsDetailParams;

import java.util.ArrayList;

public class PostingContract {
    interface PostingView {

        void initAskPostingView();

        void initGroupPostingView(GoodsDetailParams goodsDetailParams);

        void initRecyclerView();

        void onPostPicFailed();

        void picUploadCompleted(ArrayList<String> strings);

        void postFailed(String errorMsg);

        void postSuccess();
    }
}
