package com.evdalin.tank.guopan;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
