/*
 * Tagged debug logger whose on/off switch and tag are set by init from the proxy config.
 */
package com.torberio.game.proxy.guopan;

import android.content.Context;
import android.util.Log;

import com.torberio.game.proxy.XMUtils;

public class Util {
    private static final String TAG_HEAD = "XM";

    private static String TAG = "";
 
    private static boolean debug = false;
 
    public static void init(Context context, String line) {
        // Any config value other than a case-insensitive "true", including null, leaves logging
        // off.
        debug = Boolean.parseBoolean(XMUtils
                .getXMConfig(context, "debug"));
        
        // A null or empty line gives the bare tag XM, and "GuoPan" gives XM_GuoPan.
        if (line == null || "".equals(line)) {
            TAG = TAG_HEAD;
        }else {
            TAG = TAG_HEAD + "_" + line;
        }
    }
 
    public static boolean isDebug() {
        return debug;
    }
 
    public static void log(String msg) {
        if (debug) {
            Log.e(TAG, msg);
        }
    }
}
