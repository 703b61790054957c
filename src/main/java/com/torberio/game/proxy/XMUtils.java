package com.torberio.game.proxy;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class XMUtils {
	private static final String CONFIG = "xmconfig.properties";

	/**
	 * A value of the proxy's config (assets/xmconfig.properties), or null when it is not set.
	 */
	public static String getXMConfig(Context context, String key) {
		Properties config = new Properties();
		try (InputStream in = context.getAssets().open(CONFIG)) {
			config.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			Log.e("XM", "Cannot read " + CONFIG, e);
		}
		return config.getProperty(key);
	}
}
