package com.torberio.game.proxy;

/**
 * The order request for a pay request.
 */
public class XMOrderCreateParmas {
	final XMChargeParams chargeParams;
	final int payType;

	public XMOrderCreateParmas(XMChargeParams chargeParams, int payType) {
		this.chargeParams = chargeParams;
		this.payType = payType;
	}
}
