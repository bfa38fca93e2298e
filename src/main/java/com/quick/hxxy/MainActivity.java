/*
 * Registers the game's init, login, logout and exit notifiers on the shared QuickSDK holder, then
 * starts the channel adapter's init, so a successful init leads straight into the login. The
 * floating toolbar follows the activity's life: it is created with the activity, shown on resume,
 * hidden on pause and destroyed with the activity. Back is handed to the adapter's exit, and only
 * that exit's success notifier finishes the activity.
 */
package com.quick.hxxy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.baidu.ActivityAdapter;
import com.quicksdk.apiadapter.baidu.SdkAdapter;
import com.quicksdk.apiadapter.undefined.toolbar.FloatToolBar;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

/**
 * The game's activity, opened by the splash: joins the game's notifiers to the channel SDK and
 * floats the toolbar while it is in front.
 */
public class MainActivity extends Activity {
    private static final String TAG = "hxxy MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // Set before the init below, so a result reported through QuickSDK's getters finds these
        // notifiers already in place; each setter returns the holder, which lets the calls chain.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // Login starts only after init succeeds; its outcome comes back to the login
                // notifier registered next.
                ActivityAdapter.getInstance().login(MainActivity.this);
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "init failed: " + message);
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "logged in");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "login failed: " + message);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "logged out");
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "exited, finishing");
                // Only a successful exit closes the activity; a failed one just logs and the game
                // keeps running.
                finish();
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "exit failed: " + message);
            }
        });
        SdkAdapter.getInstance().init(this);
        // Created once per activity here, while onResume and onPause only show and hide it, and
        // onDestroy releases it.
        FloatToolBar.create(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FloatToolBar.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FloatToolBar.hide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        FloatToolBar.destroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so Back never closes the activity by itself; it
        // closes only if the adapter reports a successful exit to the exit notifier.
        SdkAdapter.getInstance().exit(this);
    }
}
