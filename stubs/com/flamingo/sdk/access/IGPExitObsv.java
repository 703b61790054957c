// Stand-in for the GuoPan SDK's exit observer.
package com.flamingo.sdk.access;

public interface IGPExitObsv {
	void onExitFinish(GPExitResult result);
}
