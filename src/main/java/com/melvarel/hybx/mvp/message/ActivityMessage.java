/*
 * Sets the layout, titles the bar and wires three message rows to a single click handler. The
 * handler switches on the clicked view's id and opens the matching screen through Navigator.
 */
package com.melvarel.hybx.mvp.message;

import android.view.View;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.mvp.message.atMe.ActivityAltMe;
import com.melvarel.hybx.mvp.message.chat.ActivityCustomerChat;
import com.melvarel.hybx.mvp.message.dynamic.ActivityDynamic;
import com.melvarel.hybx.utils.Navigator;

/**
 * Message centre: opens the @me list, the post activity list and the customer-service messages.
 */
public class ActivityMessage extends BaseBarActivity implements View.OnClickListener {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("消息");
    }

    @Override
    protected void initData() {
        // All three rows share this activity as their listener, so onClick must tell them apart by
        // id.
        findViewById(R.id.tv_altme_message).setOnClickListener(this);
        findViewById(R.id.tv_dynamic_message).setOnClickListener(this);
        findViewById(R.id.tv_chat_message).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through, and nothing happens.
        switch (v.getId()) {
            case R.id.tv_altme_message:
                Navigator.startActivity(this, ActivityAltMe.class);
                break;
            case R.id.tv_dynamic_message:
                Navigator.startActivity(this, ActivityDynamic.class);
                break;
            case R.id.tv_chat_message:
                Navigator.startActivity(this, ActivityCustomerChat.class);
                break;
        }
    }
}
