/*
 * Shows a full-screen image whose address arrives in the "activeImage" intent extra, and offers
 * two ways out: tapping the surrounding layout just closes the screen, while the button opens
 * login and then closes this one. onCreate sets the layout before readActiveImage and initViews,
 * because initViews looks up views and then loads activeImageUrl into one of them.
 */
package com.melvarel.hybx.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

public class ActivityAwardFresh extends Activity {
    private String activeImageUrl;
    private CompositeSubscription popup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_fresh);
        readActiveImage();
        initViews();
    }

    /**
     * When the extra is missing, activeImageUrl stays null and is handed to the image loader as it
     * is.
     */
    private void readActiveImage() {
        Intent intent = getIntent();
        activeImageUrl = intent.getStringExtra("activeImage") ;
    }

    private void initViews() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_award_fresh);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_awardFresh);
        Button button = (Button) findViewById(R.id.bt_award_toLogin);
        popup=new CompositeSubscription();

        ImageLoader2.loadImage(this,activeImageUrl, 0, imageView);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                finish();

            }
        });

        // finish runs right after login is opened, so going back from login does not return to
        // this screen.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openLogin(ActivityAwardFresh.this);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(popup.hasSubscriptions()){
            popup.unsubscribe();
        }

    }

}
