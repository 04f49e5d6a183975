/*
 * Shows two switches for personal and system push messages and saves them back to UserPrefs.
 * initListeners sets each switch from its stored value: it is on only when the value equals its
 * exact token ("gr_on" or "xt_on"). The save button in the title bar writes each switch as its
 * token or as an empty string. It then calls PushHelper.setTags, shows a toast and closes the
 * screen. Toggling a switch does nothing until save is pressed.
 */
package com.melvarel.hybx.mvp.user.modify;

import android.view.View;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.getui.PushHelper;
import com.melvarel.hybx.hybx_lib.widget.button.SwitchButton;
import com.melvarel.hybx.utils.UserPrefs;

public class ActivityMsgSetting extends BaseActivity {

    @BindView(R.id.sb_personal_msg_setting)
    SwitchButton sbPersonal;

    @BindView(R.id.sb_sys_msg_setting)
    SwitchButton sbSys;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_msg_setting);
    }

    @Override
    protected void initData() {

        new TitleElement(titleBarCenterTxt()).setText("推送消息设置").setTextSize(18);

        new TitleElement(titleBarLeftIcon()).setBackgroundResource(R.drawable.icon_back)
                .setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
        new TitleElement(titleBarRight1Txt()).setText("保存").setTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The switches are read only when save is pressed, so leaving with the back icon
                // discards any changes.
                boolean sysSetOpen = sbSys.isChecked();
                boolean personalSetOpen = sbPersonal.isChecked();

                // Off is stored as an empty string rather than a separate token. initListeners
                // treats any value other than "gr_on" as off.
                if (personalSetOpen) {
                    UserPrefs.setPushPersonalMsg(ActivityMsgSetting.this, "gr_on");
                } else {
                    UserPrefs.setPushPersonalMsg(ActivityMsgSetting.this, "");
                }

                // Same scheme for system messages: "xt_on" when on, empty string when off.
                if (sysSetOpen) {
                    UserPrefs.setPushSystemMsg(ActivityMsgSetting.this, "xt_on");
                } else {
                    UserPrefs.setPushSystemMsg(ActivityMsgSetting.this, "");
                }

                // Runs after both preferences are written. It receives only the context, not the
                // switch values.
                PushHelper.setTags(ActivityMsgSetting.this);
                showToast("已保存");
                closeActivity();
            }
        });
    }

    @Override
    protected void initListeners() {
        // Loads the stored values to set the initial switch states. Both results are compared with
        // equals, so they must not be null.
        String systemMsg = UserPrefs.getPushSystemMsg(this);
        String personalMsg = UserPrefs.getPushPersonalMsg(this);

        if(systemMsg.equals("xt_on")){
            sbSys.setChecked(true);
        }else{
            sbSys.setChecked(false);
        }

        if(personalMsg.equals("gr_on")){
            sbPersonal.setChecked(true);

        }else{
            sbPersonal.setChecked(false);

        }

    }
}
