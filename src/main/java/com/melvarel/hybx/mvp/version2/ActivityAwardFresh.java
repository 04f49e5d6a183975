/*
 * Shows a one-time promotional page: the "get" image opens the login screen and the cancel image
 * just closes the page. While binding the buttons it clears the first-launch flag that
 * MainActivityV3 checks before opening this page.
 */
package com.melvarel.hybx.mvp.version2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.UserPrefs;

/**
 * 有礼新意
 */
public class ActivityAwardFresh extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_fresh);
        bindClickListeners();
    }


    private void bindClickListeners() {
        ImageView ivGet = (ImageView) findViewById(R.id.iv_get);
        ImageView ivCancel = (ImageView) findViewById(R.id.iv_cancel_fresh);

        // The flag is cleared as soon as the page is set up, not on a button press, so leaving
        // with Back also counts as seen.
        UserPrefs.setFirstLaunch(this, false);

        ivGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openLogin(ActivityAwardFresh.this);
                // Finishing after opening the login page means Back returns to the main screen,
                // not to this page.
                finish();
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
