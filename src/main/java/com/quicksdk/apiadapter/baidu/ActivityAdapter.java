/*
 * Runs the channel's login and turns its answer into a call on the login notifier held by
 * QuickSDK. Both the channel's callback and any exception thrown while starting the login end in
 * loginSuccessed or loginFailed. These log under TAG and then notify the game, if a notifier is
 * set.
 */
package com.quicksdk.apiadapter.baidu;

import android.app.Activity;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.ResultMsg;
import com.quicksdk.QuickSDK;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

public class ActivityAdapter {
	/**
	 * Log tag shared by the channel's adapters.
	 */
	public static String TAG = "quicksdk baidu";

	/**
	 * Holder idiom: the instance is made the first time getInstance touches this nested class.
	 */
	private static class AdapterHolder {
		private static final ActivityAdapter INSTANCE = new ActivityAdapter();
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}

	public void login(Activity act) {
		Log.d(TAG, "login");
		try {
			BDGameSDK.login(act, new IResponse<Void>() {

				@Override
				public void onResponse(Void data, String desc, ResultMsg result) {
					// A null result counts as a failure with an empty message; only LOGIN_SUCCESS
					// counts as success, and any other code fails with the channel's message.
					if (result == null) {
						loginFailed("");
					} else if (result.getResultCode() == BDGameSDKSetting.Result.LOGIN_SUCCESS) {
						loginSuccessed();
					} else {
						loginFailed(result.getResultMsg());
					}
				}
			});
		} catch (Exception e) {
			// The exception is logged with the LOGIN step and then still reported as a failed
			// login, so the game hears back either way.
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e.getMessage());
		}
	}

	public void loginFailed(String msg) {
		Log.e(TAG, "login failed :" + msg);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			// A null message becomes empty so the notifier never receives null; the trace passed
			// on is always empty.
			QuickSDK.getInstance().getLoginNotifier().onFailed(msg == null ? "" : msg, "");
		}
	}

	public void loginSuccessed() {
		Log.d(TAG, "login successed");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onSuccess();
		}
	}
}
