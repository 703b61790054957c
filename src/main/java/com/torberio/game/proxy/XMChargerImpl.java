/*
 * Singleton that passes a charge to the GuoPan API's buy. It maps the asynchronous result onto a
 * PayCallBack: success carries the order id, failure a message with the error code.
 */
package com.torberio.game.proxy;

import android.app.Activity;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.IGPPayObsv;
import com.torberio.game.proxy.guopan.Util;

public class XMChargerImpl {

	private static XMChargerImpl instance = null;

	public static synchronized XMChargerImpl getInstance() {
		if (null == instance) {
			instance = new XMChargerImpl();
		}
		return instance;
	}

	private XMChargerImpl() {

	}

	/**
	 * price goes to buy unchanged, in the caller's unit. callback must not be null because the
	 * observer calls it directly; orderId is final so the observer can report it.
	 */
	public void pay(Activity activity, final String orderId, String title, float price,
			final PayCallBack callback) {
		Util.log("Pay order:" + orderId + " price:" + price);
		GPApiFactory.getGPApi().buy(orderId, title, price, new IGPPayObsv() {
			@Override
			public void onPayFinish(GPPayResult result) {
				// Code 0 is a paid order; any other code is a failed charge.
				if (result.mErrCode == 0) {
					Util.log("Pay success");
					callback.onSuccess(orderId);
				} else {
					Util.log("Pay failure, code " + result.mErrCode);
					callback.onFail("pay failed, code " + result.mErrCode);
				}
			}
		});
	}
}
