package com.quicksdk.notifier;

/**
 * Told by the channel adapter how the login ended.
 */
public interface LoginNotifier {
    void onSuccess();

    /**
     * ActivityAdapter passes an empty message for a null one, and always an empty trace.
     */
    void onFailed(String message, String trace);
}
