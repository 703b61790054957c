/*
 * Login and logout outcomes; customObject comes back unchanged from the call.
 */
package com.torberio.game.proxy;

public interface XMUserListener {
	void onLogout(Object customObject);

	void onLoginSuccess(XMUser user, Object customObject);

	void onLoginFailed(String reason, Object customObject);
}
