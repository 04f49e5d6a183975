/*
 * Shows one list of the current user's own records, choosing which fragment to show from the title
 * in the intent's "arguments" extra. initData reads that extra, builds a params bundle that holds
 * only the token, matches the title against five fixed strings and puts the matching fragment into
 * R.id.container. initViews writes the same title into the centered bar title.
 */
package com.melvarel.hybx.mvp.tabuser.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;

public class ActivityUserModule extends BaseBarActivity {

    /**
     * Incoming arguments; only their title is read here, for both the bar text and the fragment
     * choice.
     */
    private GoodsDetailParams moduleArgs;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_user_module);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText(moduleArgs.title);
    }

    @Override
    protected void initData() {
        // initViews reads moduleArgs, so it depends on this assignment having run first.
        moduleArgs = (GoodsDetailParams) getIntent().getSerializableExtra("arguments");
        String title = moduleArgs.title;
        Fragment moduleFragment = null;
        // The fragment gets a new params object that carries only the current user's token (also
        // as its userId, which the record fragments page by), not the incoming arguments.
        GoodsDetailParams detailParams = new GoodsDetailParams();
        detailParams.token = UserManager.getInstance().getToken();
        detailParams.userId = detailParams.token;
        Bundle args = new Bundle();
        args.putSerializable("arguments", detailParams);
        // Each case builds a different fragment class but hands it the same args bundle; matching
        // is exact String equality on the title.
        switch (title) {
            case "回答":
                moduleFragment = new com.melvarel.hybx.mvp.user.answer.CommentFragment();
                moduleFragment.setArguments(args);
                break;
            case "评论":
                moduleFragment = new com.melvarel.hybx.mvp.user.comment.CommentFragment();
                moduleFragment.setArguments(args);
                break;
            case "提问":
                moduleFragment = new com.melvarel.hybx.mvp.user.question.QuestionFragment();
                moduleFragment.setArguments(args);
                break;
            case "话题":
                moduleFragment = new com.melvarel.hybx.mvp.user.topic.TopicFragment();
                moduleFragment.setArguments(args);
                break;
            case "收藏":
                moduleFragment = new com.melvarel.hybx.mvp.user.collect.CollectFragment();
                moduleFragment.setArguments(args);
                break;
        }
        // replace drops any fragment already in R.id.container, so the screen always holds the
        // single fragment chosen above.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, moduleFragment).commit();
    }
}
