/*
 * Declares the calls the main presenter makes on its screen. These are three setup steps that
 * MainPresenter.attachView runs in order, the optional and forced update dialogs chosen from a
 * version check, and the display of activity windows and award data.
 */
package com.melvarel.hybx.mvp.mainactivity.activity;

import com.melvarel.hybx.data.bean.activity.BeanActivityWindows;
import com.melvarel.hybx.data.module.ModuleAwardFresh;
import com.melvarel.hybx.data.module.ModuleCheckVersion;

public class MainContract {


    /**
     * MainPresenter calls the dialog and display methods from Rx callbacks, passing a payload
     * whose response code it has already checked.
     */
    public interface MainView{

        /**
         * 初始化配置
         */
        void initConfig();

        /**
         * 配置底部导航栏
         */
        void configBotNavigateBar();

        /**
         * 设置Fragment
         */
        void setFragment();

        /**
         * 推荐更新
         */
        void showUpdateDialog(ModuleCheckVersion versionCheck);

        /**
         * 强制更新
         */
        void forceUpdateDialog(ModuleCheckVersion versionCheck);

        //----------------------------------活动窗口--------------------------------------------------

        /**
         * 显示活动窗口
         */
        void showActivityWindows(BeanActivityWindows beanActivityWindows);

        /**
         * 显示奖励
         */
        void showAwardFresh(ModuleAwardFresh moduleAwardFresh);

    }




}
