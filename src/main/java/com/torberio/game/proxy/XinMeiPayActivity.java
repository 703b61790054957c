/*
 * Payment screen that first creates an order through XMOrderCreator, then passes the order id,
 * item name and price to the channel charger. A failed order is reported to the game's pay
 * callback.
 */
package com.torberio.game.proxy;

import android.os.Bundle;

import com.torberio.game.proxy.guopan.Util;

public class XinMeiPayActivity extends BasePayActivity {

	@Override
	void doOnCreate(Bundle savedInstanceState) {

	}

	@Override
	void onPay(final XMChargeParams params, int count, final XMMoney total) {
		Util.log("We will create lj order");
		XMOrderCreator creator = new XMOrderCreator(this);
		XMOrderCreateParmas fetchParam = new XMOrderCreateParmas(params, 1);
		DoAfter<XMOrderCreator.XMOrder> doAfter = new DoAfter<XMOrderCreator.XMOrder>() {
			@Override
			public void afterSuccess(XMOrderCreator.XMOrder data) {
				Util.log("Create lj order success");
				String orderId = data.getXMOrderId();
				String title = params.getItemName();
				// The price is cut to whole yuan before it becomes a float, so 6.5 yuan is charged
				// as 6.0.
				float payPrice = total.valueOfRMBYuan().intValue();
				XMChargerImpl.getInstance().pay(XinMeiPayActivity.this,
						orderId, title, payPrice, params.getPayCallBack());
			}

			@Override
			public void afterFailed(String msg,Exception e) {
				Util.log("Create lj order failure");
				params.getPayCallBack().onFail(msg);
			}
		};
		creator.fetchDataAndDo(fetchParam, doAfter);
	}

}
