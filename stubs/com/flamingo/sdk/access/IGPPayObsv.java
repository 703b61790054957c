// Stand-in for the GuoPan SDK's charge observer.
package com.flamingo.sdk.access;

public interface IGPPayObsv {
	void onPayFinish(GPPayResult result);
}
