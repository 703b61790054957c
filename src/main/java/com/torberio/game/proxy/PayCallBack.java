/*
 * Pay outcome; XMChargerImpl passes the order id to onSuccess.
 */
package com.torberio.game.proxy;

public interface PayCallBack {
	void onSuccess(String paramString);

	void onFail(String paramString);
}
