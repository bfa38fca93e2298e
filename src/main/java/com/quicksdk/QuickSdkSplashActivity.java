package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Shows a full-screen view in the game's background colour, then hands over to the game through
 * onSplashStop().
 */
public abstract class QuickSdkSplashActivity extends Activity {
    /** How long the splash stays on screen, in milliseconds. */
    static final long SPLASH_MILLIS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        // Called from onCreate, before a subclass's onCreate code after super, so it must not rely
        // on that code.
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        // onSplashStop runs on the main thread about SPLASH_MILLIS after onCreate; LaunchTest
        // idles two seconds to pass it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("quicksdk splash", "splash stop");
                onSplashStop();
            }
        }, SPLASH_MILLIS);
    }

    public abstract void onSplashStop();

    public abstract int getBackgroundColor();
}
