/*
 * Immutable account record given to XMUserListener.onLoginSuccess. XMUserManagerImpl fills both
 * userID and channelUserId with the GuoPan login uin.
 */
package com.torberio.game.proxy;

public class XMUser {
	private final String userID;
	private final String token;
	private final String channelID;
	private final String username;
	private final String productCode;
	private final String channelUserId;
	private final String channelLabel;

	/**
	 * Seven strings in a fixed order with no checks; any may be null, such as a config value that
	 * is not set.
	 */
	public XMUser(String userID, String token, String channelID, String username, String productCode,
			String channelUserId, String channelLabel) {
		this.userID = userID;
		this.token = token;
		this.channelID = channelID;
		this.username = username;
		this.productCode = productCode;
		this.channelUserId = channelUserId;
		this.channelLabel = channelLabel;
	}

	public String getUserID() {
		return userID;
	}

	public String getToken() {
		return token;
	}

	public String getChannelID() {
		return channelID;
	}

	public String getUsername() {
		return username;
	}

	public String getProdcutCode() {
		return productCode;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getChannelLabel() {
		return channelLabel;
	}
}
