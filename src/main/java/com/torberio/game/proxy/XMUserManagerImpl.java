/*
 * Maps GuoPan sign-in and sign-out onto an XMUserListener. login waits for the SDK's result and
 * calls exactly one listener method. logout clears the SDK session and reports at once.
 * customObject is passed through untouched, and listener must not be null.
 */
package com.torberio.game.proxy;

import android.app.Activity;

import com.flamingo.sdk.access.GPApi;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPUserObsv;
import com.torberio.game.proxy.guopan.Util;

public class XMUserManagerImpl {
	/**
	 * Used as the channel label of every XMUser built here.
	 */
	private static final String CHANNEL_LABEL = "guopan";

	public void login(final Activity activity, final Object customObject, final XMUserListener listener) {
		GPApiFactory.getGPApi().login(activity, new IGPUserObsv() {
			@Override
			public void onFinish(GPUserResult result) {
				// Code 0 is a signed-in account, 1 a cancelled sign-in, any other a failed one.
				if (result.mErrCode == 0) {
					// The account is read back from the API after the result. The uin serves as
					// both userID and channelUserId, while channel_id and product_code come from
					// the config and are null when unset.
					GPApi api = GPApiFactory.getGPApi();
					Util.log("Login success uin:" + api.getLoginUin());
					XMUser user = new XMUser(api.getLoginUin(), api.getLoginToken(),
							XMUtils.getXMConfig(activity, "channel_id"), api.getAccountName(),
							XMUtils.getXMConfig(activity, "product_code"), api.getLoginUin(), CHANNEL_LABEL);
					listener.onLoginSuccess(user, customObject);
				} else if (result.mErrCode == 1) {
					Util.log("Login cancelled");
					listener.onLoginFailed("login cancelled", customObject);
				} else {
					Util.log("Login failure");
					listener.onLoginFailed("login failed", customObject);
				}
			}
		});
	}

	/**
	 * No result from GuoPan is checked; onLogout runs right after the call, on the same thread.
	 */
	public void logout(Object customObject, XMUserListener listener) {
		Util.log("Logout");
		GPApiFactory.getGPApi().logout();
		listener.onLogout(customObject);
	}
}
