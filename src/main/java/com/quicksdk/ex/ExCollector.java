package com.quicksdk.ex;

import android.util.Log;

/**
 * Collects the errors the channel adapters catch, writing each to the log with its step.
 */
public class ExCollector {
    private static final String TAG = "quicksdk ExCollector";

    public static void reportError(Throwable e, ExNode node) {
        // The node's enum name makes the message, e.g. "error at EXIT", which SdkAdapterTest
        // matches exactly.
        Log.e(TAG, "error at " + node, e);
    }
}
