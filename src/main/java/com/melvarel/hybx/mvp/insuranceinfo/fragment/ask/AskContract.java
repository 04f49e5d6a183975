/*
 * Declares the callbacks the ask presenter makes on its view: header and list setup, banner and
 * answer display, load and delete outcomes, tag readiness and network errors.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.ask;

import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;

public class AskContract {
    interface View2 {

        void showLoading();

        void initHeader();

        void initList();

        void showBanner(ModuleBanner data);

        void showAnswers(ModuleBarWatchAnswer answer);

        void onLoadFail();

        void finishRefresh();

        void onDeleteSuccess(int position);

        void onDeleteFail();

        void loadTags();

        void onError();
    }
}
