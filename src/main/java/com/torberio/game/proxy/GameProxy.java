/*
 * Singleton facade that the game calls. Lifecycle events go to an XMActivityStubImpl, and login
 * and logout go to XMUserManagerImpl with the listener kept by setUserListener. Exit goes to
 * XMExiterImpl, and extra data goes to the XMExtDataListenerImpl singleton. pay parks its request
 * in chargeParams and opens XinMeiPayActivity; the pay screen reads that field back from this same
 * instance.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;

/**
 * The channel proxy that the game calls; it hands each call to the GuoPan channel's classes.
 */
public class GameProxy {
	/**
	 * These are config keys looked up with XMUtils.getXMConfig, not the values; XMOrderCreator
	 * sends the appid value to the order server.
	 */
	public static final String APPID = "appid";
	public static final String APPKEY = "appkey";

	private static GameProxy instance = null;
	private final XMActivityStubImpl activityStub = new XMActivityStubImpl();
	private final XMUserManagerImpl userManager = new XMUserManagerImpl();
	private final XMExiter exiter = new XMExiterImpl();
	private XMUserListener userListener;
	// The pay request that the pay screen shows.
	XMChargeParams chargeParams;

	/**
	 * Lazily creates the single instance; synchronized so two threads cannot each build one.
	 */
	public static synchronized GameProxy getInstance() {
		if (null == instance) {
			instance = new GameProxy();
		}
		return instance;
	}

	public void applicationInit(Activity activity) {
		activityStub.applicationInit(activity);
	}

	public void onCreate(Activity activity) {
		activityStub.onCreate(activity);
	}

	public void onStop(Activity activity) {
		activityStub.onStop(activity);
	}

	public void onResume(Activity activity) {
		activityStub.onResume(activity);
	}

	public void onPause(Activity activity) {
		activityStub.onPause(activity);
	}

	public void onRestart(Activity activity) {
		activityStub.onRestart(activity);
	}

	public void onDestroy(Activity activity) {
		activityStub.onDestroy(activity);
	}

	public void applicationDestroy(Activity activity) {
		activityStub.applicationDestroy(activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		activityStub.onActivityResult(activity, requestCode, resultCode, data);
	}

	/**
	 * The activity is not used. The listener replaces any earlier one and is what login and logout
	 * pass on, so set it before calling either.
	 */
	public void setUserListener(Activity activity, XMUserListener listener) {
		userListener = listener;
	}

	public void login(Activity activity, Object customObject) {
		userManager.login(activity, customObject, userListener);
	}

	public void logout(Activity activity, Object customObject) {
		userManager.logout(customObject, userListener);
	}

	/**
	 * Opens the pay screen for count items at price fen each.
	 */
	public void pay(Activity activity, int price, String itemName, int count, String callBackInfo,
			String callbackUrl, PayCallBack payCallBack) {
		// Replaces any pending request, so only the latest pay is held. It is assigned before
		// startActivity because the screen reads it when created.
		chargeParams = new XMChargeParams(price, itemName, count, callBackInfo, callbackUrl, payCallBack);
		activity.startActivity(new Intent(activity, XinMeiPayActivity.class));
	}

	public void exit(Activity activity, XMExitCallback callback) {
		exiter.exit(activity, callback);
	}

	public void setExtData(Activity activity, String extData) {
		XMExtDataListenerImpl.getInstance().setExtData(activity, extData);
	}
}
