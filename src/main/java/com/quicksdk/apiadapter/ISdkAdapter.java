package com.quicksdk.apiadapter;

import android.app.Activity;

/**
 * What every channel's SDK adapter offers the game.
 */
public interface ISdkAdapter {
    void checkUpdate(Activity act);

    void exit(Activity act);

    String getChannelSdkVersion();

    String getSdkSubVersion();

    /**
     * MainActivity calls init after setting its notifiers on QuickSDK.
     */
    void init(Activity act);

    boolean isShowExitDialog();
}
