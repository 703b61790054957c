/*
 * Sends the game's exit request through the GuoPan SDK exit dialog and maps the dialog's result
 * code onto the game's exit callback.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.IGPExitObsv;
import com.torberio.game.proxy.guopan.Util;

public class XMExiterImpl implements XMExiter {

	@Override
	public void exit(final Activity activity, final XMExitCallback callback) {
		GPApiFactory.getGPApi().exit(new IGPExitObsv() {
			@Override
			public void onExitFinish(GPExitResult exitResult) {

				switch (exitResult.mResultCode) {
				case 1:
					Util.log("Exit : click exit game, call onExit method");
					// On a confirmed exit the game is told first, then the home screen is brought
					// forward and the process ends, so nothing after System.exit runs.
					callback.onExit();
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
					System.exit(0);
					break;
				case 6:
					Util.log("Exit : error to open exit dialog, call onNo3rdExiterProvider method");
					callback.onNo3rdExiterProvide();
					break;
				case 7:
					Util.log("Exit : close exit dialog, do nothing");
					break;
				// Code 6 and any unknown code both fall back to onNo3rdExiterProvide; only code 7,
				// a closed dialog, does nothing.
				default:
					Util.log("Exit : other error, call onNo3rdExiterProvider method");
					callback.onNo3rdExiterProvide();
					break;

				}
			}

		});
	}
}
