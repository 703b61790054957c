// Stand-in for the GuoPan SDK: no channel server is reached. Init checks that appid and appkey are
// given, sign-in asks for an account name, exit shows its own dialog, and a charge is logged and,
// as a billing stand-in, answered unpaid.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import java.util.UUID;

public class GPApi {
	private static final String TAG = "GPApi";
	// Set only by tests.
	private static boolean paid = false;
	private boolean logOpen;
	private Activity activity;
	private String uin;
	private String token;
	private String accountName;

	public void setLogOpen(boolean open) {
		logOpen = open;
	}

	private void log(String msg) {
		if (logOpen) {
			Log.i(TAG, msg);
		}
	}

	public void initSdk(Activity activity, String appid, String appkey, IGPSDKInitObsv obsv) {
		this.activity = activity;
		GPSDKInitResult result = new GPSDKInitResult();
		result.mInitErrCode = TextUtils.isEmpty(appid) || TextUtils.isEmpty(appkey) ? 2 : 0;
		obsv.onInitFinish(result);
	}

	public void login(Activity activity, final IGPUserObsv obsv) {
		final EditText name = new EditText(activity);
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String account = name.getText().toString().trim();
				GPUserResult result = new GPUserResult();
				if (which != DialogInterface.BUTTON_POSITIVE) {
					result.mErrCode = 1;
				} else if (account.isEmpty()) {
					result.mErrCode = 2;
				} else {
					accountName = account;
					uin = String.valueOf(account.hashCode() & 0x7fffffff);
					token = UUID.randomUUID().toString();
					log("login " + accountName + " uin=" + uin);
				}
				obsv.onFinish(result);
			}
		};
		new AlertDialog.Builder(activity).setTitle("GuoPan account").setView(name)
				.setPositiveButton("OK", answer).setNegativeButton("Cancel", answer)
				.setCancelable(false).show();
	}

	public String getLoginUin() {
		return uin;
	}

	public String getLoginToken() {
		return token;
	}

	public String getAccountName() {
		return accountName;
	}

	public void logout() {
		log("logout " + accountName);
		uin = token = accountName = null;
	}

	public void buy(String orderId, String title, float price, IGPPayObsv obsv) {
		log("charge order " + orderId + " " + title + " price " + price);
		GPPayResult result = new GPPayResult();
		result.mErrCode = paid ? 0 : 1;
		obsv.onPayFinish(result);
	}

	public void exit(final IGPExitObsv obsv) {
		final GPExitResult result = new GPExitResult();
		if (activity == null || activity.isFinishing()) {
			result.mResultCode = 6;
			obsv.onExitFinish(result);
			return;
		}
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				result.mResultCode = which == DialogInterface.BUTTON_POSITIVE ? 1 : 7;
				obsv.onExitFinish(result);
			}
		};
		new AlertDialog.Builder(activity).setMessage("GuoPan: exit the game?")
				.setPositiveButton("Exit", answer).setNegativeButton("Close", answer)
				.setCancelable(false).show();
	}
}
