package com.quicksdk;

import android.app.Application;

/**
 * The Application a game built on QuickSDK extends; its subclasses call super.onCreate().
 */
public class QuickSdkApplication extends Application {
}
