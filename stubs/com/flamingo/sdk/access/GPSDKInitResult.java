// Stand-in for the GuoPan SDK's SDK init result.
package com.flamingo.sdk.access;

public class GPSDKInitResult {
	public int mInitErrCode;
}
