package com.sydelia.p2543;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game with Robolectric as its host: the launcher SplashActivity, then the AppActivity
 * it opens, with the log on stdout. Run: mvn test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		System.out.println("Splash shown");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("Splash finished: " + splash.isFinishing() + ", opens " + next.getComponent());
		Robolectric.buildActivity(AppActivity.class, next).setup();
		System.out.println("Game started");
	}
}
