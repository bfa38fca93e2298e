package com.quicksdk.notifier;

/**
 * Told by the channel adapter how the init ended.
 */
public interface InitNotifier {
    void onSuccess();

    /**
     * MainActivity starts login only from onSuccess, so login waits for init.
     */
    void onFailed(String message, String trace);
}
