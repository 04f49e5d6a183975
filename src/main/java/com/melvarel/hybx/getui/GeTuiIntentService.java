/*
 * Receives push SDK callbacks and turns pass-through payloads into local notifications that open a
 * screen chosen by the payload. onReceiveMessageData decodes the payload bytes to a string.
 * showPushNotification reads the title and content from it with org.json, then
 * createIntentForPayload parses the same string again with Gson into BeanPush and routes on its
 * type to createMessageIntent or createArticleIntent. A null intent means no notification is
 * shown. When the client id arrives, tags are set through PushHelper, and the results of tag and
 * alias commands are routed by action code to the handlers below.
 */
package com.melvarel.hybx.getui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.bean.pushmessage.BeanPush;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.hybx_lib.util.DeviceUtils;
import com.melvarel.hybx.mvp.detail.answer.ActivityAnswerDetail;
import com.melvarel.hybx.mvp.detail.group.ActivityDetailGroup;
import com.melvarel.hybx.mvp.detail.info.ActivityDetailInfo;
import com.melvarel.hybx.mvp.mainactivity.fragment.h5goods.ActivityH5Goods;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.mall.discount.show.activity.ActivityDiscount;
import com.melvarel.hybx.mvp.mall.order.detail.ActivityMallOrderDetail;
import com.melvarel.hybx.mvp.message.ActivityMessage;
import com.melvarel.hybx.mvp.photo.ActivityPhotosView;
import com.melvarel.hybx.mvp.topic.ActivityInfoTopic;
import com.melvarel.hybx.mvp.webwiew.ActivityX5WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息</br>
 * onReceiveMessageData 处理透传消息</br>
 * onReceiveClientId 接收 cid </br>
 * onReceiveOnlineState cid 离线上线通知 </br>
 * onReceiveCommandResult 各种事件处理回执 </br>
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

	@Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    	byte[] payload = msg.getPayload();
		if(payload!=null){
			// The bytes are decoded with the platform default charset; a missing title or content
			// key makes showPushNotification throw JSONException, which is only printed here, so
			// no notification appears.
			String resultMsg = new String(payload);
			try {
				showPushNotification(context, resultMsg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
    }

	/* (non-Javadoc)
	 * 接收 cid
	 */
	@Override
    public void onReceiveClientId(Context context, String clientid) {
		//设置标签
		PushHelper.setTags(context);
	}

	@Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

	@Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        // Each known action code is cast to its matching command subtype, so a message of another
        // subtype under that code would throw ClassCastException; any other code is ignored.
        int action = cmdMessage.getAction();
		if (action == 10009) {
			handleSetTagResult((SetTagCmdMessage) cmdMessage);
		}
		else if (action == 10010) {
			handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
		} else if (action == 10011) {
			handleUnBindAliasResult((UnBindAliasCmdMessage) cmdMessage);
		}

    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    /**
     * 通知点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }



	/*** 处理标签绑定结果 ***/
	private void handleSetTagResult(SetTagCmdMessage cmdMessage) {
		String sn = cmdMessage.getSn();
		String code = cmdMessage.getCode();

		// The code string must parse as an integer, or Integer.valueOf throws
		// NumberFormatException; codes 0 and 20001 share one branch.
		switch (Integer.valueOf(code)) {
			case 0:
			case 20001:
				break;
			default:
				break;
		}

	}

	/*** 处理别名绑定结果 ***/
	private void handleBindAliasResult(BindAliasCmdMessage cmdMessage) {
		String sn = cmdMessage.getSn();
		String code = cmdMessage.getCode();

		// Same integer-parsing precondition on the code as in handleSetTagResult.
		switch (Integer.valueOf(code)) {
			case 0:
				break;
			case 20002:
				break;
			case 30002:
				break;
			case 20008:
				break;
			default:
				break;
		}
	}

	/*** 处理别名解绑结果 ***/
	private void handleUnBindAliasResult(UnBindAliasCmdMessage cmdMessage) {
		String sn = cmdMessage.getSn();
		String code = cmdMessage.getCode();

		// Same integer-parsing precondition on the code as in handleSetTagResult.
		switch (Integer.valueOf(code)) {
			case 0:
				break;
			case 20003:
				break;
			case 30002:
				break;
			default:
				break;
		}

	}

	/**
	 * Title and content are read before any intent is built, so a payload lacking either key never
	 * reaches routing; getString throws instead of returning null.
	 */
	private void showPushNotification(Context context, String msg) throws JSONException {
		JSONObject jsonObject = new JSONObject(msg);

		String notificationText = jsonObject.getString("content");
		String notificationTitle = jsonObject.getString("title");

		// The raw string is passed rather than the JSONObject, so the payload is parsed a second
		// time with Gson.
		Intent intent = createIntentForPayload(context, msg);
		if (null != intent) {
			// Event 119 is posted on RxBus before the notification is shown, and the notify flag
			// in AppState is set only after it; for a type 4 payload none of these three steps
			// run.
			RxBus.getInstance().post(new EventMessage(119));
			DeviceUtils.showNotification(context, R.mipmap.ic_launcher, notificationTitle, notificationText, intent);
			AppState.getInstance().setNotifyEnabled(true);
		}
	}

	/**
	 * Returns null when Gson yields no object or when type is 4, which posts event 117 on RxBus
	 * instead. For example, type 1 goes to createArticleIntent, while type 7 falls to the default
	 * and opens ActivityMessage with no extras.
	 */
	public Intent createIntentForPayload(Context context, String msg) {
		Intent intent = null;

		Gson gson = new Gson();
		BeanPush beanPush = gson.fromJson(msg, new TypeToken<BeanPush>() {
		}.getType());
		if (null == beanPush) {
			return null;
		}
		switch (beanPush.getType()){
			case 0://个人消息push
				intent = createMessageIntent(context,beanPush);
				break;
			case 1://文章push
				intent = createArticleIntent(context, beanPush);
				break;
			case 4:
				RxBus.getInstance().post(new EventMessage(117));
				break;
			default:
				intent = new Intent(context, ActivityMessage.class);
				break;
		}

		return intent;
	}

	/**
	 * ActivityMessage is set first, but every branch of the switch replaces it, so the final class
	 * always comes from the article type. The articleId is copied before the switch, and the
	 * params object goes into the bundle under a key named after the target activity. A null
	 * articleType would throw NullPointerException in the String switch.
	 */
	private Intent createArticleIntent(Context context, BeanPush beanPush) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		GoodsDetailParams goodsDetailParams = new GoodsDetailParams();
		intent.setClass(context, ActivityMessage.class);
		goodsDetailParams.articleId = beanPush.getArticleId();
		switch (beanPush.getArticleType()){
			case "10002":/*圈子*/
				bundle.putSerializable("toActivityDetailGroup", goodsDetailParams);
				intent.setClass(context, ActivityDetailGroup.class);
				break;
			case "10003":/*问答*/
				bundle.putSerializable("toActivityAnswerDetail", goodsDetailParams);
				intent.setClass(context, ActivityAnswerDetail.class);
				break;
			case "10011":
				bundle.putSerializable("toActivityPhotosView", goodsDetailParams);
				intent.setClass(context, ActivityPhotosView.class);
				break;
			case "10013":/*话题*/
				bundle.putSerializable("toActivityInfoTopic", goodsDetailParams);
				intent.setClass(context, ActivityInfoTopic.class);
				break;
			default://资讯
				intent.setClass(context, ActivityDetailInfo.class);
				bundle.putSerializable("toActivityDetailInfo", goodsDetailParams);
				break;
		}
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Routes on messageType; case 1 repeats the article-type routing of createArticleIntent with
	 * the same bundle keys.
	 */
	private Intent createMessageIntent(Context context, BeanPush beanPush) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		GoodsDetailParams goodsDetailParams = new GoodsDetailParams();
		switch (beanPush.getMessageType()){
			case 1://消息文章push
				intent.setClass(context, ActivityMessage.class);
				goodsDetailParams.articleId = beanPush.getArticleId();
				switch (beanPush.getArticleType()){
					case "10002"://圈子
						bundle.putSerializable("toActivityDetailGroup", goodsDetailParams);
						intent.setClass(context, ActivityDetailGroup.class);
						break;
					case "10003"://问答
						bundle.putSerializable("toActivityAnswerDetail", goodsDetailParams);
						intent.setClass(context, ActivityAnswerDetail.class);
						break;
					case "10011":
						intent.setClass(context, ActivityPhotosView.class);
						bundle.putSerializable("toActivityPhotosView", goodsDetailParams);
						break;
					case "10013"://话题
						intent.setClass(context, ActivityInfoTopic.class);
						bundle.putSerializable("toActivityInfoTopic", goodsDetailParams);
						break;
					default://资讯
						intent.setClass(context, ActivityDetailInfo.class);
						bundle.putSerializable("toActivityDetailInfo", goodsDetailParams);
						break;
				}
				intent.putExtras(bundle);
				break;
			case 2://产品
				String detailH5 = beanPush.getDetailH5();
				// A non-empty detailH5 is sent as a plain extra to the H5 page; null or empty
				// falls back to the native product page with productId in the bundle.
				if (detailH5 != null && !TextUtils.isEmpty(detailH5)){//h5
					intent.setClass(context, ActivityH5Goods.class);
					intent.putExtra("detailH5",detailH5);
				}else {
					intent.setClass(context, ActivityInsuranceDetailV2.class);
					goodsDetailParams.productId = beanPush.getProductId();
					bundle.putSerializable("toActivityGoodsDetail", goodsDetailParams);
					intent.putExtras(bundle);
				}
				break;
			case 3:
				// No extras are attached for message type 3.
				intent.setClass(context, ActivityDiscount.class);
				break;
			case 4://订单
				intent.setClass(context, ActivityMallOrderDetail.class);
				// Order number and renewal value go as plain intent extras, not inside the bundle.
				intent.putExtra("orderNumber", beanPush.getOrderNumber());
				intent.putExtra("renewel", beanPush.getRenewal());
				break;
			case 5://活动
				intent.setClass(context, ActivityX5WebView.class);
				goodsDetailParams.activityUrl = beanPush.getActivityUrl();
				bundle.putSerializable("", goodsDetailParams);
				intent.putExtras(bundle);
				break;
			default:
				// Unknown message types open ActivityDetailInfo with a params object none of whose
				// fields are set in this method.
				intent.setClass(context, ActivityDetailInfo.class);
				bundle.putSerializable("toActivityDetailInfo", goodsDetailParams);
				intent.putExtras(bundle);
				break;
		}
		return intent;
	}
}
