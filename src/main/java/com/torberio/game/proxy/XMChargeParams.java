/*
 * Holds one pay request. Every field is final except payCallBack, which is package-visible so the
 * pay screen can swap in a wrapper that forwards to the game's callback and then closes itself.
 */
package com.torberio.game.proxy;

/**
 * A pay request: count items at price fen each.
 */
public class XMChargeParams {
	/**
	 * Fen per item. The screen multiplies by count as a long, so 325 fen x 2 gives 650 fen, shown
	 * as ¥6.50.
	 */
	private final int price;
	private final String itemName;
	private final int count;
	private final String callBackInfo;
	private final String callbackUrl;
	PayCallBack payCallBack;

	public XMChargeParams(int price, String itemName, int count, String callBackInfo, String callbackUrl,
			PayCallBack payCallBack) {
		this.price = price;
		this.itemName = itemName;
		this.count = count;
		this.callBackInfo = callBackInfo;
		this.callbackUrl = callbackUrl;
		this.payCallBack = payCallBack;
	}

	public int getPrice() {
		return price;
	}

	public String getItemName() {
		return itemName;
	}

	public int getCount() {
		return count;
	}

	public String getCallBackInfo() {
		return callBackInfo;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public PayCallBack getPayCallBack() {
		return payCallBack;
	}
}
