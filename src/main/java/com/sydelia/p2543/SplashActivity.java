/*
 * Splash screen on a white background that starts the game activity and closes itself once the
 * splash stops.
 */
package com.sydelia.p2543;

import android.content.Intent;
import android.graphics.Color;

import com.torberio.game.proxy.XMSplashActivity;

import org.cocos2dx.lua.AppActivity;

public class SplashActivity extends XMSplashActivity {
	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public void onSplashStop() {
		Intent intent = new Intent(this, AppActivity.class);
		startActivity(intent);
		finish();
	}
}
