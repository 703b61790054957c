package com.torberio.game.proxy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torberio.R;

/**
 * The pay screen: the goods of GameProxy's pay request and a buy button that calls onPay. The
 * screen closes once the pay result has gone to the game.
 */
public abstract class BasePayActivity extends Activity {

	abstract void doOnCreate(Bundle savedInstanceState);

	abstract void onPay(XMChargeParams params, int count, XMMoney total);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_list_layout);
		final XMChargeParams params = GameProxy.getInstance().chargeParams;
		final XMMoney total = new XMMoney((long) params.getPrice() * params.getCount());
		final PayCallBack game = params.getPayCallBack();
		params.payCallBack = new PayCallBack() {
			@Override
			public void onSuccess(String paramString) {
				game.onSuccess(paramString);
				finish();
			}

			@Override
			public void onFail(String paramString) {
				game.onFail(paramString);
				finish();
			}
		};
		((TextView) findViewById(R.id.xm_id_goodsname)).setText(params.getItemName() + " x"
				+ params.getCount() + "  ¥" + total.valueOfRMBYuan());
		findViewById(R.id.xm_id_buy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPay(params, params.getCount(), total);
			}
		});
		doOnCreate(savedInstanceState);
	}
}
