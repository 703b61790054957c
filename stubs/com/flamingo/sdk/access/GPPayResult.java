// Stand-in for the GuoPan SDK's charge (0 paid) result.
package com.flamingo.sdk.access;

public class GPPayResult {
	public int mErrCode;
}
