/*
 * Connects BDGameSDK to QuickSDK's adapter interface as a lazily created singleton. init registers
 * listeners for a floating-window account switch and for an expired session, each logging out
 * through QuickSDK and restarting login via ActivityAdapter, then reports success. exit maps the
 * BDGameSDK exit result onto the exit notifier. Notifier calls are skipped when QuickSDK has none
 * set.
 */
package com.quicksdk.apiadapter.baidu;

import android.app.Activity;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.ResultMsg;
import com.baidu.gamesdk.SessionInvalidListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {
	private static String TAG = ActivityAdapter.TAG;
	private boolean showExitDialog = true;

	/**
	 * The holder class is initialised only when getInstance first reads it, and JVM class
	 * initialisation creates the instance once, even across threads.
	 */
	private static class AdapterHolder {
		private static final SdkAdapter INSTANCE = new SdkAdapter();
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}

	/**
	 * Writes the whole stack trace as one error entry between begin and end markers, so it can be
	 * found in the log.
	 */
	public static void printThrowableInfo(Throwable e) {
		Log.e(TAG, "====printThrowableInfo begin====");
		StringWriter writer = new StringWriter();
		e.printStackTrace(new PrintWriter(writer));
		String trace = writer.toString();
		Log.e(TAG, trace);
		Log.e(TAG, "====printThrowableInfo end====");
	}

	@Override
	public void checkUpdate(Activity act) {
	}

	@Override
	public void exit(Activity act) {
		Log.d(TAG, "exit");
		try {
			BDGameSDK.gameExit(act, new IResponse<Void>() {

				@Override
				public void onResponse(Void data, String desc, ResultMsg result) {
					// A null result has no code to inspect, so it counts as a failure with an
					// empty message.
					if (result == null) {
						exitFailed("");
						return;
					}
					switch (result.getResultCode()) {
					case BDGameSDKSetting.Result.EXIT_SUCCESS:
						exitSuccessed();
						break;
					case BDGameSDKSetting.Result.EXIT_FAIL:
						exitFailed(result.getResultMsg());
						break;
					// Any code other than EXIT_SUCCESS, including unknown ones, is reported as a
					// failure carrying the SDK's message.
					default:
						exitFailed(result.getResultMsg());
						break;
					}
				}
			});
		} catch (Exception e) {
			// Only exceptions thrown while starting the exit call land here; errors inside the
			// callback are not caught by this block.
			ExCollector.reportError(e, ExNode.EXIT);
			this.exitFailed(e);
		}
	}

	public void exitFailed(String msg) {
		Log.e(TAG, "exit failed :" + msg);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			// A null message becomes an empty string before it reaches the notifier.
			if (msg == null) {
				msg = "";
			}
			QuickSDK.getInstance().getExitNotifier().onFailed(msg, "");
		}
	}

	public void exitFailed(Throwable e) {
		Log.e(TAG, "exit failed");
		printThrowableInfo(e);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(e.getMessage(), "");
		}
	}

	public void exitSuccessed() {
		Log.d(TAG, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	@Override
	public String getChannelSdkVersion() {
		return "4.2.1";
	}

	@Override
	public String getSdkSubVersion() {
		return "54";
	}

	@Override
	public void init(Activity act) {
		Log.d(TAG, "init");
		try {
			// The listener keeps the act passed to init and reuses it later to restart login.
			BDGameSDK.setSuspendWindowChangeAccountListener(act, new BDGameSDKSetting.Status() {
				@Override
				public void resultStatus(int resultCode) {
					switch(resultCode) {
						case BDGameSDKSetting.Suspend.EXIT_SUCCESS: {
							// Logging out before starting login lets the game see the old session
							// end before the new account signs in.
							QuickSDK.getInstance().logout();
							ActivityAdapter.getInstance().login(act);
							break;
						}
						case BDGameSDKSetting.Suspend.EXIT_FAIL: {
							// 用户取消切换帐号，不做任何操作
							break;
						}
					}
				}
			});

			// An expired session triggers the same logout-then-login sequence as an account
			// switch.
			BDGameSDK.setSessionInvalidListener(new SessionInvalidListener() {
				@Override
				public void onSessionInvalid() {
					QuickSDK.getInstance().logout();
					ActivityAdapter.getInstance().login(act);
				}
			});

			// Success is reported as soon as both listeners are registered, since nothing here
			// waits on an SDK result.
			initSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}

	public void initFailed(String msg) {
		Log.e(TAG, "init failed:" + msg);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			if (msg == null) {
				msg = "";
			}
			QuickSDK.getInstance().getInitNotifier().onFailed(msg, "");
		}
	}

	public void initFailed(Throwable e) {
		Log.e(TAG, "init failed");
		printThrowableInfo(e);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onFailed(e.getMessage(), "");
		}
	}

	public void initSuccessed() {
		Log.d(TAG, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	@Override
	public boolean isShowExitDialog() {
		// Never changed, so always true.
		return showExitDialog;
	}
}
