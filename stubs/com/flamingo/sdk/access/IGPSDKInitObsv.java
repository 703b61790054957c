// Stand-in for the GuoPan SDK's SDK init observer.
package com.flamingo.sdk.access;

public interface IGPSDKInitObsv {
	void onInitFinish(GPSDKInitResult result);
}
