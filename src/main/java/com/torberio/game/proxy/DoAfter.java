/*
 * Callback for an asynchronous result: afterSuccess gets the value, afterFailed a message and the
 * exception.
 */
package com.torberio.game.proxy;

public interface DoAfter<T> {
	void afterSuccess(T data);

	void afterFailed(String msg, Exception e);
}
