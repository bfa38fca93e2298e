/*
 * Exercises the channel adapter with MainActivity's notifiers in place, reading results from
 * MainActivity's log tag. Each test starts a fresh MainActivity, whose creation already inits and
 * logs in, and then clears the log, so only what the test itself causes is checked. BDGameSDK's
 * hooks steer the channel: account switches, session expiry and the answer to the next exit.
 */
package com.quicksdk.apiadapter.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.ResultMsg;
import com.quick.hxxy.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The channel adapter's jobs, with MainActivity's notifiers registered on QuickSDK. */
@RunWith(RobolectricTestRunner.class)
public class SdkAdapterTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Clears the init and login lines left by setup, so gameLog starts empty in every test.
        ShadowLog.clear();
    }

    @After
    public void stopGame() {
        controller.pause().stop().destroy();
    }

    private static List<String> gameLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("hxxy MainActivity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void accountSwitchAndSessionExpiryLogOutThenLogInAgain() {
        // A confirmed account switch and an expired session must each log the player out and then
        // back in, in that order. The log is cleared between them, so the second check sees only
        // its own two lines.
        BDGameSDK.changeAccount(BDGameSDKSetting.Suspend.EXIT_SUCCESS);
        assertEquals(Arrays.asList("logged out", "logged in"), gameLog());
        ShadowLog.clear();
        BDGameSDK.invalidateSession();
        assertEquals(Arrays.asList("logged out", "logged in"), gameLog());
    }

    @Test
    public void cancelledAccountSwitchChangesNothing() {
        // EXIT_FAIL from the account switch means the player cancelled, so neither the logout nor
        // the login notifier may fire.
        BDGameSDK.changeAccount(BDGameSDKSetting.Suspend.EXIT_FAIL);
        assertTrue(gameLog().isEmpty());
    }

    @Test
    public void failedExitsReachOnFailedAndKeepTheGame() {
        // Three failing exits: the channel's fail code, the unknown code 99 and a null result.
        // Each must reach onFailed with its message, or an empty one for null, and none may finish
        // the activity.
        BDGameSDK.answerNextWith(new ResultMsg(BDGameSDKSetting.Result.EXIT_FAIL, "cancelled"));
        SdkAdapter.getInstance().exit(activity);
        BDGameSDK.answerNextWith(new ResultMsg(99, "unknown"));
        SdkAdapter.getInstance().exit(activity);
        BDGameSDK.answerNextWith(null);
        SdkAdapter.getInstance().exit(activity);
        assertEquals(Arrays.asList("exit failed: cancelled", "exit failed: unknown", "exit failed: "), gameLog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitThatThrowsIsCollectedAndReachesOnFailed() {
        // A null activity makes the exit throw. The error is logged with the EXIT step and still
        // arrives as exactly one failed exit.
        SdkAdapter.getInstance().exit(null);
        assertEquals("error at EXIT", ShadowLog.getLogsForTag("quicksdk ExCollector").get(0).msg);
        assertEquals(1, gameLog().size());
        assertTrue(gameLog().get(0).startsWith("exit failed: "));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void channelFacts() {
        SdkAdapter adapter = SdkAdapter.getInstance();
        // checkUpdate is called only to show that it returns; nothing about it is checked
        // afterwards.
        adapter.checkUpdate(activity);
        assertEquals("4.2.1", adapter.getChannelSdkVersion());
        assertEquals("54", adapter.getSdkSubVersion());
        assertTrue(adapter.isShowExitDialog());
    }
}
