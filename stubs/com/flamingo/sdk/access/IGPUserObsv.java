// Stand-in for the GuoPan SDK's sign-in observer.
package com.flamingo.sdk.access;

public interface IGPUserObsv {
	void onFinish(GPUserResult result);
}
