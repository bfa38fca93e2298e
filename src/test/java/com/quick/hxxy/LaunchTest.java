/*
 * Drives the launch path end to end under Robolectric. The splash starts MainActivity and
 * finishes, MainActivity's creation runs the channel's init and login, and a Back press runs the
 * exit, which finishes the game. Success is read from the messages the channel adapters log under
 * ActivityAdapter.TAG.
 */
package com.quick.hxxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.quicksdk.apiadapter.baidu.ActivityAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as its launcher does, then leaves it with Back; prints the app's log. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMainActivityWhichInitsLogsInAndExitsOnBack() {
        // Sends every log line to standard output, so the run prints the app's log.
        ShadowLog.stream = System.out;
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);

        ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = splashController.get();
        // Advances the main looper by two seconds, so the splash's delayed step runs and starts
        // the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        splashController.pause().stop().destroy();

        // Built from the intent the splash sent, the same way the launcher path would open it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // setup() has already run onCreate, so the log should hold both the init and the login
        // success messages.
        assertTrue(adapterLog().contains("init successed"));
        assertTrue(adapterLog().contains("login successed"));

        // Both down and up are sent because Android delivers Back to onBackPressed on key up; the
        // successful exit then finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(adapterLog().contains("exit successed"));
        assertTrue(main.isFinishing());
        controller.pause().stop().destroy();
    }

    /**
     * Collects the message of each line logged under the adapters' shared tag, in the order they
     * were logged.
     */
    private static List<String> adapterLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ActivityAdapter.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
