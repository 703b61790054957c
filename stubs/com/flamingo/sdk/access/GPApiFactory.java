// Stand-in for the GuoPan SDK's entry point: it hands out the one stand-in GPApi.
package com.flamingo.sdk.access;

public class GPApiFactory {
	private static final GPApi api = new GPApi();

	public static GPApi getGPApi() {
		return api;
	}
}
