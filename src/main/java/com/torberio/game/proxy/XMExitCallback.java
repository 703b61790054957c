/*
 * Exit outcome: onExit, or onNo3rdExiterProvide as named.
 */
package com.torberio.game.proxy;

public interface XMExitCallback {
	void onNo3rdExiterProvide();

	void onExit();
}
