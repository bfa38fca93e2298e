/*
 * Keeps one process-wide holder of the game's four notifiers. The game sets them through chained
 * setters, and the channel adapters read them back when they report. Any notifier stays null until
 * it is set, so callers check for null before using it, as logout and ActivityAdapter do.
 */
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

/**
 * Holds the game's notifiers, which the channel adapters report to.
 */
public class QuickSDK {
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static final QuickSDK INSTANCE = new QuickSDK();

    /**
     * Each setter replaces the previous notifier, and passing null removes it.
     */
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private ExitNotifier exitNotifier;

    public static QuickSDK getInstance() {
        return INSTANCE;
    }

    public QuickSDK setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public QuickSDK setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public QuickSDK setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public QuickSDK setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }

    /** Ends the player's session and tells the game. */
    public void logout() {
        // With no logout notifier set, logout does nothing.
        if (logoutNotifier != null) {
            logoutNotifier.onSuccess();
        }
    }
}
