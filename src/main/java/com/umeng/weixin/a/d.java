package com.umeng.weixin.a;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat event handler: onReq for requests from WeChat, onResp for the answers to the app's own requests.
 */
public interface d {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);

}
