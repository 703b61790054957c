package com.sydelia.p2543;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
