// Stand-in for the GuoPan SDK's sign-in result: 0 signed in, 1 cancelled, 2 no account name.
package com.flamingo.sdk.access;

public class GPUserResult {
	public int mErrCode;
}
