/*
 * Stand-in for the channel's SDK (com.baidu.gamesdk), which no registry serves: just the members
 * the channel adapter calls.
 */
package com.baidu.gamesdk;

import android.app.Activity;

/**
 * Keeps the listeners it is handed and answers login and exit on the activity's UI thread, as the
 * channel's dialogs would. Every answer is a success unless a test sets the next one.
 */
public class BDGameSDK {
    private static BDGameSDKSetting.Status changeAccountListener;
    private static SessionInvalidListener sessionInvalidListener;
    private static boolean nextAnswerSet;
    private static ResultMsg nextAnswer;

    public static void setSuspendWindowChangeAccountListener(Activity act, BDGameSDKSetting.Status listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(SessionInvalidListener listener) {
        sessionInvalidListener = listener;
    }

    public static void login(Activity act, IResponse<Void> response) {
        answer(act, response, new ResultMsg(BDGameSDKSetting.Result.LOGIN_SUCCESS, "login success"));
    }

    public static void gameExit(Activity act, IResponse<Void> response) {
        answer(act, response, new ResultMsg(BDGameSDKSetting.Result.EXIT_SUCCESS, "exit success"));
    }

    /** Sets the result, possibly null, of the next login or exit, in place of success. */
    public static void answerNextWith(ResultMsg result) {
        nextAnswer = result;
        nextAnswerSet = true;
    }

    /** The player chose to switch accounts in the floating window, or cancelled (a Suspend code). */
    public static void changeAccount(int suspendCode) {
        if (changeAccountListener != null) {
            changeAccountListener.resultStatus(suspendCode);
        }
    }

    /** The player's session has expired. */
    public static void invalidateSession() {
        if (sessionInvalidListener != null) {
            sessionInvalidListener.onSessionInvalid();
        }
    }

    private static void answer(Activity act, final IResponse<Void> response, ResultMsg success) {
        final ResultMsg result = nextAnswerSet ? nextAnswer : success;
        nextAnswerSet = false;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                response.onResponse(null, result == null ? null : result.getResultMsg(), result);
            }
        });
    }
}
