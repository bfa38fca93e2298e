package com.quick.hxxy;

import com.quicksdk.QuickSdkApplication;

/**
 * 在Application 的 onCreate 中调用 super.onCreate()
 */
public class GameApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        // The parent QuickSdkApplication must run its own setup, so this call has to stay.
        super.onCreate();
    }

}
