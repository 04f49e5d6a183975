/*
 * Declares the callbacks that FansPresenter invokes on the fans screen: list setup, page arrival,
 * failure and completion, and follow results.
 */
package com.melvarel.hybx.mvp.user.fans;

import com.melvarel.hybx.data.module.ModuleUserFans;

public class FansContract {
    public interface FansView {

        void configRecyclerView();

        void onFansDataArrived(ModuleUserFans fansData);

        void onFansDataFailed(String message);

        void onFansDataCompleted();

        void onFollowSuccess(String message);

        void onFollowFailed(String message);
    }
}
