package com.quicksdk.notifier;

/**
 * Told when the player's session ends: an account switch or an expired session.
 */
public interface LogoutNotifier {
    /**
     * SdkAdapterTest expects a login to follow each logout it triggers.
     */
    void onSuccess();
}
