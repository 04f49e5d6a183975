/*
 * Lists the callbacks ServePresenter calls on its view to deliver news pages, tool-query results,
 * loading state and failures; FragmentServe implements it.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabserve;

import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.data.module.ModuleUseTools;

public class ServeContract {

    /**
     * Package-private, so only types in this package can implement or call it.
     */
    interface ServeView {
        void showMessage(String message);//显示信息

        void showLoading();//加载中

        void hideLoading();//隐藏加载

        void onNewsLoaded(ModuleHeadlinesNews moduleHeadlinesNews);//新闻返回

        void onNewsDisplayed();//新闻显示

        void onNewsFailed(String message);//新闻返回失败

        void stopRefreshing();//停止加载

        void onLoadFailed();//加载失败

        void onUseToolsLoaded(ModuleUseTools moduleUseTools);//工具查询返回

        void onCityNotOpen();//城市未开通
    }
}
