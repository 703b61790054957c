/*
 * Lifecycle stub for the GuoPan channel. On application init it sets up logging, turns SDK logging
 * on only in debug mode, reads the app id and key from the proxy config and starts the channel
 * SDK. The SDK's init result is only logged. Every other lifecycle hook simply defers to the
 * parent class.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.torberio.game.proxy.guopan.Util;

public class XMActivityStubImpl extends XMStatActivityStub {
	

	@Override
	public void applicationInit(Activity activity) {
		super.applicationInit(activity);
		// Runs first so that Util.isDebug on the next line and the log calls below see the
		// configured debug flag and the XM_GuoPan tag.
		Util.init(activity, "GuoPan");
		
		GPApiFactory.getGPApi().setLogOpen(Util.isDebug());
		
		
		String appid = XMUtils.getXMConfig(activity, GameProxy.APPID);
		String appkey = XMUtils.getXMConfig(activity, GameProxy.APPKEY);
		Util.log("Init channel by this params:");
		Util.log("AppId:" + appid);
		// Logs only whether a key is present, never its value; a missing key prints null.
		Util.log("AppKey:" + (appkey == null ? null : "******"));
		GPApiFactory.getGPApi().initSdk(activity, appid, appkey, new InitCallback());
	}

	@Override
	public void onCreate(Activity activity) {
		super.onCreate(activity);
	}

	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
	}

	@Override
	public void onResume(final Activity activity) {
		super.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		super.onRestart(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
	}

	@Override
	public void applicationDestroy(Activity activity) {
		super.applicationDestroy(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(activity, requestCode, resultCode, data);
	}

	private class InitCallback implements IGPSDKInitObsv {

		@Override
		public void onInitFinish(GPSDKInitResult res) {

			// Codes 0, 1 and 2 get their own messages, and any other code is logged as an update
			// failure. Nothing else reacts to the result.
			if (res.mInitErrCode == 0) {
				Util.log("Init success");
			} else if (res.mInitErrCode == 1) {
				Util.log("Init failure by net error");
			} else if (res.mInitErrCode == 2) {
				Util.log("Init failure by error appid and appkey");
			} else {
				Util.log("Init failure by update");
			}
		}
	}
}
