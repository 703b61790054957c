/*
 * Fetches an order id over HTTP and returns it asynchronously. fetchDataAndDo runs fetchOrderId on
 * a new thread and posts one of afterSuccess or afterFailed to the main looper. fetchOrderId
 * builds a GET query from the order_url and appid config values and the charge fields. It requires
 * status 200 and reads orderId from a JSON body.
 */
package com.torberio.game.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Gets a new order id from the order server (order_url in the proxy's config).
 */
public class XMOrderCreator {
	private final Context context;

	public XMOrderCreator(Context context) {
		this.context = context;
	}

	/**
	 * Wraps the fetched id. Its constructor is package-private, so only this package creates
	 * orders.
	 */
	public static class XMOrder {
		private final String orderId;

		XMOrder(String orderId) {
			this.orderId = orderId;
		}

		public String getXMOrderId() {
			return orderId;
		}
	}

	/**
	 * Asks the order server off the UI thread; doAfter runs on the UI thread.
	 */
	public void fetchDataAndDo(final XMOrderCreateParmas params, final DoAfter<XMOrder> doAfter) {
		// The handler is bound to the main looper rather than the caller's, so fetchDataAndDo
		// works from any thread and doAfter always runs on the UI thread.
		final Handler ui = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final XMOrder order = new XMOrder(fetchOrderId(params));
					ui.post(new Runnable() {
						@Override
						public void run() {
							doAfter.afterSuccess(order);
						}
					});
				} catch (final Exception e) {
					ui.post(new Runnable() {
						@Override
						public void run() {
							doAfter.afterFailed("Create order failed: " + e, e);
						}
					});
				}
			}
		}).start();
	}

	private String fetchOrderId(XMOrderCreateParmas params) throws Exception {
		XMChargeParams charge = params.chargeParams;
		// Strings are form-encoded as UTF-8, so the item "60 gems" is sent as 60+gems, while price
		// and count go as plain numbers, e.g. price=325&count=2. If order_url is unset, the URL
		// starts with "null" and new URL throws.
		String url = XMUtils.getXMConfig(context, "order_url")
				+ "?appid=" + URLEncoder.encode(XMUtils.getXMConfig(context, GameProxy.APPID), "UTF-8")
				+ "&price=" + charge.getPrice() + "&count=" + charge.getCount()
				+ "&item=" + URLEncoder.encode(charge.getItemName(), "UTF-8")
				+ "&callBackInfo=" + URLEncoder.encode(charge.getCallBackInfo(), "UTF-8")
				+ "&notifyUrl=" + URLEncoder.encode(charge.getCallbackUrl(), "UTF-8")
				+ "&payType=" + params.payType;
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Five-second limits on connect and read; exceeding either throws, which ends in
			// afterFailed.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			// Only 200 passes; any other code, even 201 or 204, becomes an IOException.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("order server answered " + conn.getResponseCode());
			}
			try (InputStream in = conn.getInputStream(); Scanner body = new Scanner(in, "UTF-8")) {
				// The \A delimiter makes the whole body one token. An empty body throws
				// NoSuchElementException, and a body without orderId throws JSONException.
				return new JSONObject(body.useDelimiter("\\A").next()).getString("orderId");
			}
		} finally {
			// Runs on both return and throw, after try-with-resources has closed the body stream.
			conn.disconnect();
		}
	}
}
