package com.quicksdk.notifier;

/**
 * Told by the channel adapter how the exit ended.
 */
public interface ExitNotifier {
    void onSuccess();

    /**
     * MainActivity finishes only on onSuccess; after onFailed the game keeps running.
     */
    void onFailed(String message, String trace);
}
