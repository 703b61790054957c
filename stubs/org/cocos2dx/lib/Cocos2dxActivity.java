// Stand-in for the Cocos2d-x engine's activity: no engine runs; it only sets up the GL view that
// Cocos2dxGLSurfaceView.getInstance() returns.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new Cocos2dxGLSurfaceView(this));
	}
}
