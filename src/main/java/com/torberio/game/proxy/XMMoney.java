/*
 * Amount in fen. valueOfRMBYuan shifts two decimal places: 650 becomes 6.50.
 */
package com.torberio.game.proxy;

import java.math.BigDecimal;

public class XMMoney {
	private final long fen;

	public XMMoney(long fen) {
		this.fen = fen;
	}

	public BigDecimal valueOfRMBYuan() {
		return BigDecimal.valueOf(fen, 2);
	}
}
