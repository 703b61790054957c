/*
 * Robolectric tests of the pay path end to end. A pay request opens XinMeiPayActivity, and its buy
 * button asks a local OrderServer for an order id. The GPApi used here logs the charge under tag
 * GPApi and answers, and the outcome reaches Lua, seen as Cocos2dxLuaJavaBridge log lines. GPApi
 * answers unpaid unless its static paid flag is set by reflection.
 */
package com.game.platform;

import static com.game.platform.PlatformTest.bridge;
import static com.game.platform.PlatformTest.idle;
import static com.game.platform.PlatformTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.flamingo.sdk.access.GPApi;
import com.sun.net.httpserver.HttpServer;
import com.torberio.R;
import com.torberio.game.proxy.GameProxy;
import com.torberio.game.proxy.PayCallBack;
import com.torberio.game.proxy.XMUtils;
import com.torberio.game.proxy.XinMeiPayActivity;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.List;

import orderserver.OrderServer;
import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private HttpServer orderServer;
	private AppActivity activity;

	@Before
	public void startGameAndOrderServer() throws Exception {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// The server listens on the port of the config's order_url so the code under test reaches
		// it; a URL without a port gives -1.
		orderServer = OrderServer.start(URI.create(XMUtils.getXMConfig(activity, "order_url")).getPort());
	}

	@After
	public void stopOrderServer() {
		orderServer.stop(0);
	}

	/**
	 * Robolectric records started activities but does not launch them, so the screen is built from
	 * the intent AppActivity started. Calling idle first runs any pending main-looper work.
	 */
	private XinMeiPayActivity payScreen() {
		idle();
		return Robolectric.buildActivity(XinMeiPayActivity.class, shadowOf(activity).getNextStartedActivity())
				.setup().get();
	}

	/**
	 * Polls for up to 10 s, idling the main looper each round so results posted from the order
	 * thread are delivered. It returns the first line under tag that starts with prefix. fail
	 * throws, so the final return is never reached.
	 */
	private static String await(String tag, String prefix) throws InterruptedException {
		for (long deadline = System.currentTimeMillis() + 10000; System.currentTimeMillis() < deadline;) {
			idle();
			for (String msg : logs(tag)) {
				if (msg.startsWith(prefix)) {
					return msg;
				}
			}
			Thread.sleep(10);
		}
		fail("no " + prefix);
		return null;
	}

	@Test
	public void buyingOrdersAndChargesAndTellsLuaTheUnpaidResult() throws Exception {
		Platform.pay(5, "o1", 6, 1, "60 gems", "info", "http://localhost/notify");
		XinMeiPayActivity screen = payScreen();
		// The label shows ¥6.00 with count 1, so the request reaching the screen totals 600 fen.
		assertEquals("60 gems x1  ¥6.00", ((TextView) screen.findViewById(R.id.xm_id_goodsname)).getText().toString());
		// Logging out while the screen is open does not stop the purchase that follows.
		Platform.logout(9);
		idle();
		screen.findViewById(R.id.xm_id_buy).performClick();
		assertEquals("call 5 fail", await("Cocos2dxLuaJavaBridge", "call 5"));
		// The order id from OrderServer has the form digits-digits. The GPApi here answers unpaid,
		// which is why Lua function 5 got fail.
		assertTrue(await("GPApi", "charge order ").matches("charge order \\d+-\\d+ 60 gems price 6.0"));
		// Function 5 is released after its call.
		assertTrue(bridge().contains("release 5"));
		// The pay screen closes itself once the result has been passed on.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void paidChargeSucceedsAtTheTotalInWholeYuan() throws Exception {
		// paid is a private static of the GPApi used in tests, and setting it makes buy answer
		// code 0. The finally block resets it so the static state does not leak into later tests.
		Field paid = GPApi.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.set(null, true);
		try {
			// 325 fen x 2 = 650 fen, or ¥6.50; the charge is expected at price 6.0, the whole-yuan
			// part.
			GameProxy.getInstance().pay(activity, 325, "gems", 2, "info", "http://localhost/notify", new PayCallBack() {
				@Override
				public void onSuccess(String orderId) {
					Platform.recallLuaPay("success " + orderId);
				}

				@Override
				public void onFail(String reason) {
					Platform.recallLuaPay("fail");
				}
			});
			// Function 6 is the one recallLuaPay must reach, as the last assertion checks.
			Platform.setLuaFuncPay(6);
			payScreen().findViewById(R.id.xm_id_buy).performClick();
			String charge = await("GPApi", "charge order ");
			assertTrue(charge.endsWith(" gems price 6.0"));
			// Token 2 of "charge order <id> gems price 6.0" is the order id, which must be the id
			// that reached Lua.
			assertEquals("call 6 success " + charge.split(" ")[2], await("Cocos2dxLuaJavaBridge", "call 6"));
		} finally {
			paid.set(null, false);
		}
	}

	@Test
	public void failedOrderTellsLuaFail() throws Exception {
		// With the server down the order request fails, so no charge is attempted: nothing is
		// logged under GPApi, Lua gets fail, and the screen still closes.
		orderServer.stop(0);
		Platform.pay(5, "o2", 6, 1, "60 gems", "info", "http://localhost/notify");
		XinMeiPayActivity screen = payScreen();
		screen.findViewById(R.id.xm_id_buy).performClick();
		assertEquals("call 5 fail", await("Cocos2dxLuaJavaBridge", "call 5"));
		List<String> charges = logs("GPApi");
		assertTrue(charges.toString(), charges.isEmpty());
		assertTrue(screen.isFinishing());
	}
}
