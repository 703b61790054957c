/*
 * Every lifecycle method ignores its arguments and only logs "stat <event> #<n>" under tag XM. n
 * is how many times this instance has seen that event.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The channel's activity stub: it keeps count of the activity events it is handed.
 */
public class XMStatActivityStub {
	/**
	 * Keyed by event name; counts live as long as this object and grow across activities.
	 */
	private final Map<String, Integer> counts = new HashMap<String, Integer>();

	private void count(String event) {
		// merge stores 1 for a new event, or adds 1 to the old count, and returns the new value.
		// So a second onResume logs "stat onResume #2".
		Log.i("XM", "stat " + event + " #" + counts.merge(event, 1, Integer::sum));
	}

	public void applicationInit(Activity activity) {
		count("applicationInit");
	}

	public void onCreate(Activity activity) {
		count("onCreate");
	}

	public void onStop(Activity activity) {
		count("onStop");
	}

	public void onResume(Activity activity) {
		count("onResume");
	}

	public void onPause(Activity activity) {
		count("onPause");
	}

	public void onRestart(Activity activity) {
		count("onRestart");
	}

	public void onDestroy(Activity activity) {
		count("onDestroy");
	}

	public void applicationDestroy(Activity activity) {
		count("applicationDestroy");
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		count("onActivityResult");
	}
}
