/*
 * Each override calls super first, then the matching static Platform method with this activity. So
 * Platform sees each event after the Cocos2dx activity has handled it. onCreate starts the
 * platform through initPlatform, and onActivityResult passes its codes and intent on unchanged.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import com.game.platform.Platform;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it starts the platform and hands each lifecycle event to it.
 */
public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Platform.initPlatform(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Platform.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Platform.onDestroy(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Platform.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Platform.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Platform.onRestart(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Platform.onActivityResult(this, requestCode, resultCode, data);
	}
}
