// Stand-in for the GuoPan SDK's exit result.
package com.flamingo.sdk.access;

public class GPExitResult {
	public int mResultCode;
}
