/*
 * Connects a Cocos2d-x Lua game to the GameProxy SDK. Lua calls static entry points here; each one
 * hops onto the activity's UI thread and forwards the request to GameProxy. The SDK answers
 * through three listener objects, which queue Lua calls onto the GL thread, either to a global
 * function by name or to a stored function handle. initPlatform must run first, because it stores
 * the shared activity that most methods dereference and it registers the login listener.
 */
package com.game.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.torberio.game.proxy.GameProxy;
import com.torberio.game.proxy.PayCallBack;
import com.torberio.game.proxy.XMExitCallback;
import com.torberio.game.proxy.XMUser;
import com.torberio.game.proxy.XMUserListener;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class Platform {
	private static final String TAG = "JNI_GameSdk";
	/**
	 * Activity shared by every SDK call and dialog here. It is null until initPlatform or
	 * setCurrentActivity assigns it.
	 */
	private static Activity _gameActivity = null;
	/**
	 * Lua function handle for account requests. Each login, switchAccount and logout replaces it,
	 * and recallLua reads it when it queues the call.
	 */
	private static int _luaFunc = 0;
	/**
	 * Lua function handle that receives the pay result. Each pay call replaces it, and
	 * recallLuaPay reads whichever value is current when the SDK reports back.
	 */
	private static int _luaFuncPay = 0;
	/**
	 * Reports login state to the global Lua function onLoginCallback as pipe-separated text whose
	 * first field is success or fail. customObject.toString() throws NullPointerException if the
	 * SDK passes null.
	 */
	private static XMUserListener mUserListener = new XMUserListener() {

		@Override
		public void onLogout(Object customObject) {
			String callMsg="fail|logout|"+customObject.toString();
			javaCallLuaFunc("onLoginCallback", callMsg);
			Log.e(TAG, callMsg);
		}

		@Override
		public void onLoginSuccess(XMUser user, Object customObject) {
			//UserInfo
			//userID 用户在游戏开发商的唯一表示
			//username 用户在游戏开发商的昵称
			//token 用户唯一标识
			//channelID 用户所登录的渠道ID
			
			String uid=user.getUserID();
			String token=user.getToken();
			// Fields in order are: success, uid, token, channel ID, username, product code,
			// channel user id, channel label, custom object. Lua must split on '|' in this same
			// order, so a value containing '|' shifts every later field.
			String callMsg="success|"+uid + "|" + token+"|"+user.getChannelID()+"|"+user.getUsername()+"|"+user.getProdcutCode()+"|"+user.getChannelUserId()+"|"+user.getChannelLabel()+"|"+customObject.toString();
			javaCallLuaFunc("onLoginCallback", callMsg);
			Log.e(TAG, "onLoginSuccess uid=" + uid);
			
		}

		@Override
		public void onLoginFailed(String reason, Object customObject) {
			// Unlike the other messages, the reason comes last, after the custom object.
			String callMsg="fail|loginFailed|"+customObject.toString()+"|"+reason;
			javaCallLuaFunc("onLoginCallback", callMsg);
			Log.e(TAG, callMsg);
		}
	};
	
	/**
	 * Reduces the SDK outcome to just "success" or "fail" for Lua; paramString is not forwarded.
	 */
	private static PayCallBack mPayCallBack=new PayCallBack(){

		@Override
		public void onSuccess(String paramString) {
			recallLuaPay("success");
		}

		@Override
		public void onFail(String paramString) {
			recallLuaPay("fail");
		}
	
	};
	
	private static XMExitCallback mExitCallback = new XMExitCallback() {
		@Override
		public void onNo3rdExiterProvide() {
			// Shown only when the SDK supplies no exit UI of its own. The positive button (cancel)
			// just dismisses the dialog; the negative button (exit) tears the game down.
			AlertDialog.Builder exit = new AlertDialog.Builder(_gameActivity);//退出对话框
			exit.setPositiveButton ("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).setNegativeButton("退出", new DialogInterface.OnClickListener() {
				// 设置退出
				@Override
				public void onClick(DialogInterface dialog, int i) {
					dialog.dismiss();
					// applicationDestroy runs before destroyGame, because destroyGame ends the
					// process.
					GameProxy.getInstance().applicationDestroy(_gameActivity);
					destroyGame();
				}
			}).setMessage("确定要退出游戏吗?").create().show();
		}
		@Override
		public void onExit() {
			GameProxy.getInstance().applicationDestroy(_gameActivity);
			destroyGame();
		}
	};
	
	public static void setLuaFunc(int luaFunc){
		Log.e(TAG, "setLuaFunc calling...luaFunc=" + luaFunc);
		_luaFunc = luaFunc;
	}
	
	/**
	 * Snapshots _luaFunc into LuaRunnable so a later setLuaFunc cannot change which handle runs.
	 * The call is queued to the GL thread, where Cocos2d-x runs Lua. The handle is released after
	 * one call, so each handle serves a single callback.
	 */
	public static void recallLua(String data){
		class LuaRunnable implements Runnable{
			public int luaFunc;
			public String data;
			public LuaRunnable(int luaFunc,String data){
				this.luaFunc = luaFunc;
				this.data = data;
			}
			
			public void run() {
				try{
					Log.e(TAG, "recallLua calling...luaFunc=" + this.luaFunc+";data="+this.data);
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(this.luaFunc, this.data);
					Cocos2dxLuaJavaBridge.releaseLuaFunction(this.luaFunc);
				}catch(Exception e){
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		}
		
		LuaRunnable r = new LuaRunnable(_luaFunc,data);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(r);
	}
	
	public static void setLuaFuncPay(int luaFunc){
		Log.e(TAG, "setLuaFuncPay calling...luaFunc=" + luaFunc);
		_luaFuncPay = luaFunc;
	}
	
	public static void recallLuaPay(final String data){
		// Captured before queueing, so the runnable uses the handle current at report time.
		// Exceptions inside the runnable are not caught here.
		final int luaFunc = _luaFuncPay;
		Log.e(TAG, "recallLuaPay calling...luaFunc=" + luaFunc+";data="+data);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, data);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
			}
		});
	}
	
	/**
	 * Calls a Lua global by name, so no handle is involved and nothing is released. Errors are
	 * logged and swallowed on the GL thread.
	 */
	public static void javaCallLuaFunc(final String luaFunctionName,final String value){
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
			@Override
			public void run() {
				try{
					Log.e(TAG, "javaCallLuaFunc calling...;luaFunctionName="+luaFunctionName);
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(luaFunctionName, value);
				}catch(Exception e){
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
			
		});

	}
	
	/**
	 * Non-cancelable dialog, so the player must press OK. OK then calls the Lua global
	 * switchAccount with an empty string.
	 */
	public static void changeAccountTip(){
		AlertDialog.Builder ab = new AlertDialog.Builder(_gameActivity);
		ab.setMessage("请重新登录游戏！");
		ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int which) {
				 javaCallLuaFunc("switchAccount","");
			 }
		});
		ab.setCancelable(false);
		ab.show();
	}
	
	/**
	 * Same non-cancelable prompt, with the message text and the Lua global chosen by the caller.
	 */
	public static void TipAndCallLuaFunc(String msg,final String luaFunctionName,final String value){
		Log.e(TAG, "TipAndCallLuaFunc calling...");
		AlertDialog.Builder ab = new AlertDialog.Builder(_gameActivity);
		ab.setMessage(msg);
		ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int which) {
				 javaCallLuaFunc(luaFunctionName,value);
			 }
		});
		ab.setCancelable(false);
		ab.show();
	}
	
	public static Activity getGameActivity(){
		return _gameActivity;
	}
	
	/**
	 * Order matters: applicationInit, then onCreate, then setUserListener. If any step throws, the
	 * error is only logged, and _gameActivity stays set even though the listener may never be
	 * registered.
	 */
	public static void initPlatform(Activity gameActivity){
		_gameActivity = gameActivity;
		try{
			GameProxy.getInstance().applicationInit(_gameActivity);
			GameProxy.getInstance().onCreate(_gameActivity);
			GameProxy.getInstance().setUserListener(_gameActivity, mUserListener);
		}catch(Exception e){
			e.printStackTrace();
			Log.e(TAG, e.getMessage(), e);
		}
	}	
	
	/**
	 * Replaces the activity used for later calls without repeating SDK initialisation.
	 */
	public static void setCurrentActivity(Activity gameActivity){
		Log.e(TAG, "setCurrentActivity calling...");
		_gameActivity = gameActivity;
	}
	
	/**
	 * SDK login shows UI, so it runs on the UI thread. The result arrives through mUserListener
	 * rather than the luaFunc handle.
	 */
	public static void login(final int luaFunc){
		Log.e(TAG, "login calling...");
		_gameActivity.runOnUiThread(new Runnable(){
			public void run() {
				try{
					Log.e(TAG, "login run calling...");
					setLuaFunc(luaFunc);
					GameProxy.getInstance().login(_gameActivity,"ydlogin");
				}catch(Exception e){
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}
	
	public static void switchAccount(final int luaFunc){
		Log.e(TAG, "switchAccount calling...");
		_gameActivity.runOnUiThread(new Runnable(){
			public void run() {
				try{
					Log.e(TAG, "switchAccount run calling...");
					setLuaFunc(luaFunc);
					// Logout is issued before login, back to back, on the same UI-thread pass.
					GameProxy.getInstance().logout(_gameActivity,"ydlogout");
					GameProxy.getInstance().login(_gameActivity,"ydswitchAccount");
				}catch(Exception e){
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void logout(final int luaFunc){
		Log.e(TAG, "logout calling...luaFunc="+luaFunc);
		_gameActivity.runOnUiThread(new Runnable(){
			public void run() {
				try{
					Log.e(TAG, "logout run calling...");
					setLuaFunc(luaFunc);
					GameProxy.getInstance().logout(_gameActivity,"ydlogout");
				}catch(Exception e){
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}
	
	/**
	 * orderId is logged but never passed to the SDK. money is multiplied by 100 in int arithmetic:
	 * 6 becomes 600, and any value above 21474836 overflows.
	 */
	public static void pay(final int luaFunc,String orderId,final int money,final int productCount,final String productName,final String callBackInfo,final String payurl){
		Log.e(TAG, "pay calling...");
		Log.e(TAG, "luaFunc="+luaFunc);
		Log.e(TAG, "orderId="+orderId+";money="+money+";productCount="+productCount+";productName="+productName+";callBackInfo="+callBackInfo+";payurl="+payurl);
		_gameActivity.runOnUiThread(new Runnable(){
			public void run() {
				try{
					Log.e(TAG, "pay run calling...");
					setLuaFuncPay(luaFunc);
					GameProxy.getInstance().pay(_gameActivity, money*100, productName, productCount, callBackInfo, payurl, mPayCallBack);
				}catch(Exception e){
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}
	
	/**
	 * luaFunc is only logged. The exit outcome is handled entirely by mExitCallback.
	 */
	public static void exitGame(final int luaFunc){
		Log.e(TAG, "exitGame calling...");
		Log.e(TAG, "luaFunc="+luaFunc);
		_gameActivity.runOnUiThread(new Runnable(){
			public void run() {
				try{
					Log.e(TAG, "exitGame run calling...");
					GameProxy.getInstance().exit(_gameActivity, mExitCallback);
				}catch(Exception e){
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}
	
	/**
	 * Packs the role data into string-valued JSON keys for setExtData; for example, uid 1001
	 * becomes "roleId":"1001". Any exception is logged and the submission is dropped.
	 */
	public static void submitUserLoginInfo(String _action,int uid,String uname,int ulv,String serverIndex,String serverName,int ug,int vip,String clubName){
		Log.e(TAG, "submitUserLoginInfo calling...");
		Log.e(TAG, "uid=" + uid+"uname=" + uname+"ulv=" + ulv +"serverIndex=" + serverIndex+"serverName=" + serverName);
		JSONObject obj;
		try{
			Map<String,String> datas = new HashMap<String,String>();
			datas.put("_id", _action);
			datas.put("roleId", String.valueOf(uid));
			datas.put("roleName", uname);
			datas.put("roleLevel", String.valueOf(ulv));
			datas.put("zoneId", serverIndex);
			datas.put("zoneName", serverName);
			datas.put("balance", String.valueOf(ug));
			datas.put("vip", String.valueOf(vip));
			datas.put("partyName", clubName);		
			obj = new JSONObject(datas);
			Log.d(TAG, "obj=" + obj);
			GameProxy.getInstance().setExtData(_gameActivity, obj.toString());
		}catch(Exception e){
			e.printStackTrace();
			Log.e(TAG, e.getMessage(), e);
		}

	}

	/**
	 * This method and the ones below forward Activity lifecycle events to the SDK unchanged, and
	 * the host activity must call them from its matching callbacks.
	 */
	public static void onStop(Activity activity) {
		GameProxy.getInstance().onStop(activity);
	}
	
	public static void onDestroy(Activity activity){
		GameProxy.getInstance().onDestroy(activity);
	}

	public static void onResume(Activity activity){
        GameProxy.getInstance().onResume(activity);
    }

	public static void onPause(Activity activity) {
        GameProxy.getInstance().onPause(activity);
    }
	
	public static void onRestart(Activity activity) {
        GameProxy.getInstance().onRestart(activity);
    }
    
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        GameProxy.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }
		
	/**
	 * Runs SDK onDestroy, then finishes the activity, then System.exit(0) kills the process, so
	 * nothing after it runs.
	 */
	public static void destroyGame(){
		GameProxy.getInstance().onDestroy(_gameActivity);
		_gameActivity.finish();
		System.exit(0);
	}
}
