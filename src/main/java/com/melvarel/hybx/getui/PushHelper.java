/*
 * Links the push SDK to the current user and the user's push preferences. bindAlias hashes the
 * user id into an alias, binds it and saves it in AppState as the device code. unbindAlias later
 * reads that saved code, so it has effect only after a successful bind. setTags builds SDK tags
 * from two preference strings through buildTags.
 */
package com.melvarel.hybx.getui;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.hybx_lib.log2.Logger;
import com.melvarel.hybx.utils.UserPrefs;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class PushHelper {

	/**
	 * 绑定多推别名
	 */
	public static void bindAlias(Context context){
		EntityUser user = UserManager.getInstance().getUser();
		if (user != null){
			// The user id becomes a string, is hex-digested by md5Hex and upper-cased, so the same
			// user yields the same alias on every call.
			String aliasMulti = user.getUserId()+"";
			String md5 = md5Hex(aliasMulti + "").toUpperCase();
			boolean success = PushManager.getInstance().bindAlias(context, md5);
			Log.i("TAG", "bindGetuiAlias: ===>"+success);
			// A failed bind clears the device code, which makes a later unbindAlias do nothing.
			if (success){
				AppState.getInstance().setDeviceCode(md5);
			}else {
				AppState.getInstance().setDeviceCode(null);

			}
		}
	}


	/*解绑推送服务件*/
	public static void unbindAlias(Context mContext) {
		String deviceCode = AppState.getInstance().getDeviceCode();
		if(deviceCode != null) {
			if(PushManager.getInstance().unBindAlias(mContext,deviceCode,false)) {
				Logger.print("");
			}else {
				Logger.print("");
			}
		}
	}


	/**
	 * 设置标签
	 * @param context
	 */
	public static void setTags(Context context) {
		String pushPersonalMsg = UserPrefs.getPushPersonalMsg(context);//个人消息
		String pushSystemMsg = UserPrefs.getPushSystemMsg(context);//系统消息
		ArrayList<String> tags = new ArrayList<>();
		tags.add(pushPersonalMsg);
		tags.add(pushSystemMsg);
		// The current time in milliseconds is passed as the sequence string for this tag request.
		PushManager.getInstance().setTag(context, buildTags(tags), System.currentTimeMillis()+"");
	}


	public static Tag[] buildTags(ArrayList<String> tagStrings) {
		Tag[] tags = null;
		// A null or empty list gives null rather than an empty array; setTags always passes two
		// entries.
		if (tagStrings != null && tagStrings.size() > 0) {
			tags = new Tag[tagStrings.size()];
			for (int i = 0; i < tagStrings.size(); i++) {
				Tag t = new Tag();
				t.setName(tagStrings.get(i));
				tags[i] = t;

			}
		}
		return tags;
	}

	public static String md5Hex(String origin) {
		String resultString = "";
		try {
			MessageDigest md = java.security.MessageDigest.getInstance("");
			md.update(origin.getBytes("UTF-8"));
			byte[] digest = md.digest();
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				// Each byte is masked to 0..255 and padded to two hex digits, e.g. 0x0A becomes 0a
				// and 0xFF becomes ff; on either caught exception the method returns the initial
				// result unchanged.
				if ((digest[i] & 0x000000FF) < 0x10) {
					buf.append("0").append(Integer.toHexString(digest[i] & 0x000000FF));
				} else {
					buf.append(Integer.toHexString(digest[i] & 0x000000FF));
				}
			}
			resultString = buf.toString();
		} catch (NoSuchAlgorithmException e) {

		} catch (UnsupportedEncodingException e) {

		}
		return resultString;
	}
}
