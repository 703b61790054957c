package com.torberio.game.proxy;

import android.app.Activity;

/**
 * Takes the game's extra data string, such as role info JSON.
 */
public interface XMExtDataListener {
	void setExtData(Activity context, String extData);
}
