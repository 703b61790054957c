/*
 * Robolectric tests of Platform, the bridge between Lua and the GuoPan channel, run against the
 * GPApi class used in tests; each test starts a fresh AppActivity. Lua calls are observed as
 * Cocos2dxLuaJavaBridge log lines ("call <fn> <arg>", "release <fn>"). Channel stats appear as XM
 * lines and SDK messages as XM_GuoPan lines. The static helpers drive the main looper and dialogs
 * and are shared with PayTest.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.flamingo.sdk.access.GPApiFactory;
import com.torberio.game.proxy.GameProxy;
import com.torberio.game.proxy.XMExtDataListenerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
	private ActivityController<AppActivity> game;
	private AppActivity activity;

	/**
	 * Strips the trailing " #n" counter, so XMStatActivityStub lines compare as plain "stat
	 * onCreate".
	 */
	static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg.replaceAll(" #\\d+$", ""));
		}
		return msgs;
	}

	static List<String> bridge() {
		return logs("Cocos2dxLuaJavaBridge");
	}

	/**
	 * Runs everything queued on the main looper, such as posted callbacks and dialog work.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Idles first so a dialog shown by posted work exists before the latest one is fetched.
	 */
	static AlertDialog dialog() {
		idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idles after the click so the listener's follow-up work has run before assertions.
	 */
	static void answer(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	/**
	 * The sign-in dialog's view is the name field; setting it and pressing a button completes one
	 * login attempt.
	 */
	static void signIn(String name, int button) {
		AlertDialog dialog = dialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		answer(dialog, button);
	}

	/**
	 * Last Lua bridge line; throws if there is none.
	 */
	static String lastLua() {
		List<String> calls = bridge();
		return calls.get(calls.size() - 1);
	}

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(AppActivity.class).setup();
		activity = game.get();
	}

	@Test
	public void gameStartInitsTheSdk() {
		assertTrue(logs("XM_GuoPan").contains("Init success"));
		// setup runs create, start and resume; applicationInit is counted before onCreate, and
		// start has no stat.
		assertEquals(Arrays.asList("stat applicationInit", "stat onCreate", "stat onResume"), logs("XM"));
	}

	@Test
	public void lifecycleReachesTheChannelStub() {
		// The result for request 9 must be counted before the later lifecycle events.
		Intent request = new Intent("pick");
		activity.startActivityForResult(request, 9);
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
		// Each forwarded event is counted once in call order; start again has no stat.
		game.pause().stop().restart().resume().pause().stop().destroy();
		assertEquals(Arrays.asList("stat applicationInit", "stat onCreate", "stat onResume",
				"stat onActivityResult", "stat onPause", "stat onStop", "stat onRestart", "stat onResume",
				"stat onPause", "stat onStop", "stat onDestroy"), logs("XM"));
	}

	@Test
	public void recallLuaCallsTheFunctionThenReleasesIt() {
		Platform.setLuaFunc(7);
		Platform.recallLua("x");
		// The function is called with the value and then released.
		assertEquals(Arrays.asList("call 7 x", "release 7"), bridge());
	}

	@Test
	public void signInGivesLuaTheAccount() {
		Platform.login(1);
		signIn("alice", DialogInterface.BUTTON_POSITIVE);
		// The line is "call onLoginCallback " followed by pipe-separated fields. fields[1] is the
		// uin, repeated at index 6; between them come the token, channel id, account name, product
		// code and channel label, then the ydlogin tag.
		String[] fields = lastLua().substring("call onLoginCallback ".length()).split("\\|");
		assertEquals(Arrays.asList("success", fields[1], GPApiFactory.getGPApi().getLoginToken(), "guopan",
				"alice", "p2543", fields[1], "guopan", "ydlogin"), Arrays.asList(fields));
		// Checked non-empty rather than fixed, so the test does not depend on how the uin is
		// derived.
		assertFalse(fields[1].isEmpty());
	}

	@Test
	public void failedSignInGivesLuaTheReason() {
		Platform.login(1);
		// A blank name is trimmed to empty and fails (code 2), while the negative button cancels
		// (code 1); each maps to its own reason.
		signIn(" ", DialogInterface.BUTTON_POSITIVE);
		assertEquals("call onLoginCallback fail|loginFailed|ydlogin|login failed", lastLua());
		Platform.login(1);
		signIn("bob", DialogInterface.BUTTON_NEGATIVE);
		assertEquals("call onLoginCallback fail|loginFailed|ydlogin|login cancelled", lastLua());
	}

	@Test
	public void logoutTellsLua() {
		Platform.logout(2);
		assertEquals(Arrays.asList("call onLoginCallback fail|logout|ydlogout"), bridge());
	}

	@Test
	public void switchAccountLogsOutThenSignsInAgain() {
		// switchAccount logs out first, then the sign-in dialog follows; on success the line ends
		// in ydswitchAccount instead of ydlogin.
		Platform.switchAccount(3);
		assertEquals("call onLoginCallback fail|logout|ydlogout", lastLua());
		signIn("carol", DialogInterface.BUTTON_POSITIVE);
		assertTrue(lastLua().matches("call onLoginCallback success\\|.*\\|carol\\|.*\\|ydswitchAccount"));

		// The tip's positive button calls Lua switchAccount with an empty argument, hence the
		// trailing space.
		Platform.changeAccountTip();
		answer(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("call switchAccount ", lastLua());
	}

	@Test
	public void tipDialogCallsTheLuaFunction() {
		Platform.TipAndCallLuaFunc("msg", "fn", "v");
		AlertDialog tip = dialog();
		assertEquals("msg", shadowOf(tip).getMessage());
		answer(tip, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("call fn v"), bridge());
	}

	@Test
	public void roleInfoIsKeptAndMalformedJsonKeepsIt() {
		// Numbers are kept as strings, and malformed JSON passed to setExtData leaves the stored
		// fields as they were.
		Platform.submitUserLoginInfo("enterServer", 42, "hero", 17, "s3", "Server 3", 500, 2, "club");
		XMExtDataListenerImpl data = XMExtDataListenerImpl.getInstance();
		GameProxy.getInstance().setExtData(activity, "{not json");
		assertEquals(Arrays.asList("enterServer", "42", "hero", "17", "s3", "Server 3", "500", "2", "club"),
				Arrays.asList(data.id, data.roleId, data.roleName, data.roleLevel, data.zoneId, data.zoneName,
						data.balance, data.vip, data.partyName));
	}

	@Test
	public void closingTheSdkExitDialogKeepsTheGame() {
		// Close in the GuoPan dialog gives result 7. No newer dialog appears, the game keeps
		// running, and the SDK message is logged.
		Platform.exitGame(4);
		AlertDialog exit = dialog();
		answer(exit, DialogInterface.BUTTON_NEGATIVE);
		assertSame(exit, dialog());
		assertFalse(activity.isFinishing());
		assertTrue(logs("XM_GuoPan").contains("Exit : close exit dialog, do nothing"));
	}

	@Test
	public void withoutTheSdkDialogTheGameAsksItself() {
		// Finishing the first activity makes the GPApi used here report result 6 without a dialog.
		// Platform then shows its own confirmation on the activity set by setCurrentActivity.
		activity.finish();
		Activity next = Robolectric.buildActivity(Activity.class).setup().get();
		Platform.setCurrentActivity(next);
		Platform.exitGame(4);
		AlertDialog exit = dialog();
		assertEquals("确定要退出游戏吗?", shadowOf(exit).getMessage());
		answer(exit, DialogInterface.BUTTON_POSITIVE);
		// Confirming closes the dialog but does not finish this activity.
		assertFalse(exit.isShowing());
		assertFalse(next.isFinishing());
	}
}
