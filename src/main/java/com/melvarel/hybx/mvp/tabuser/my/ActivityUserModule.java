package com.melvarel.hybx.mvp.tabuser.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;

/**
 * Hosts one user record fragment, chosen by the title in the "arguments" extra.
 */
public class ActivityUserModule extends BaseBarActivity {

    private GoodsDetailParams moduleArgs;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_user_module);
    }

    @Override
    protected void initTitle() {
        titleTextCenter.setText(moduleArgs.title);
    }

    @Override
    protected void initData() {
        // initTitle reads moduleArgs, so it depends on this assignment having run first.
        moduleArgs = (GoodsDetailParams) getIntent().getSerializableExtra("arguments");
        String title = moduleArgs.title;
        Fragment moduleFragment = null;
        // The fragment gets a new params object that carries only the current user's token, not
        // the incoming arguments.
        GoodsDetailParams detailParams = new GoodsDetailParams();
        detailParams.token = UserManager.getInstance().getToken();
        Bundle args = new Bundle();
        args.putSerializable("arguments", detailParams);
        // The title must match one of these labels exactly to pick a fragment.
        switch (title) {
            case "回答":
                moduleFragment = new com.melvarel.hybx.mvp.user.record.answer.UserAnswerFragment();
                moduleFragment.setArguments(args);
                break;
            case "评论":
                moduleFragment = new com.melvarel.hybx.mvp.user.record.comment.UserCommentFragment();
                moduleFragment.setArguments(args);
                break;
            case "提问":
                moduleFragment = new com.melvarel.hybx.mvp.user.record.question.UserQuestionFragment();
                moduleFragment.setArguments(args);
                break;
            case "话题":
                moduleFragment = new com.melvarel.hybx.mvp.user.record.topic.UserTopicFragment();
                moduleFragment.setArguments(args);
                break;
            case "收藏":
                moduleFragment = new com.melvarel.hybx.mvp.user.record.collect.UserCollectFragment();
                moduleFragment.setArguments(args);
                break;
        }
        getSupportFragmentManager().beginTransaction().b(R.id.container, moduleFragment).b();
    }
}
