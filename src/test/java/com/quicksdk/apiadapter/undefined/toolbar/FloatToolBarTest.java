/*
 * Tests the floating toolbar through MainActivity's lifecycle under Robolectric. The toolbar is
 * found among the window manager's views as a LinearLayout whose first child is the button.
 * Touches are dispatched straight to that button, and the main looper is drained after each one.
 * The tests cover adding and removing the window with resume and pause, the window type chosen
 * below API 26, dragging, and both answers of the exit confirmation.
 */
package com.quicksdk.apiadapter.undefined.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quick.hxxy.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The floating toolbar as MainActivity drives it. */
@RunWith(RobolectricTestRunner.class)
public class FloatToolBarTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startGame() {
        // setup() resumes the activity, so onResume has already shown the toolbar before each test
        // begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopGame() {
        controller.pause().stop().destroy();
    }

    /** The toolbar's windows, leaving out the activity's own. */
    private List<View> windows() {
        // Reads the application's window manager, where the toolbar's window is expected to be
        // added.
        WindowManager windowManager = (WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> toolbars = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) shadowOf(windowManager)).getViews()) {
            // Only LinearLayout views count as toolbar windows, which keeps the activity's own
            // window out of the list.
            if (view instanceof LinearLayout) {
                toolbars.add(view);
            }
        }
        return toolbars;
    }

    private View button() {
        return ((ViewGroup) windows().get(0)).getChildAt(0);
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        // Idling runs whatever the touch posted to the main looper, such as showing the
        // confirmation dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog tapForConfirm() {
        // A down and an up at the same point, with no move between them, count as a tap that
        // should open the confirmation.
        touch(button(), MotionEvent.ACTION_DOWN, 5, 5);
        touch(button(), MotionEvent.ACTION_UP, 5, 5);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void addedOnceWhileResumedAndRemovedOnPause() {
        // setup's resume has already shown the toolbar, so showing it again must still leave
        // exactly one window, not two.
        FloatToolBar.show();
        assertEquals(1, windows().size());
        assertTrue(button() instanceof FloatButton);
        // After both pause and hide, no toolbar window may remain; resume then puts the activity
        // back, so stopGame's pause starts from the resumed state.
        controller.pause();
        FloatToolBar.hide();
        assertTrue(windows().isEmpty());
        controller.resume();
    }

    @Test
    public void beforeApi26TheWindowIsATouchablePhoneWindow() {
        // The existing toolbar is paused and destroyed first, so the one created under the lowered
        // SDK level is the only window.
        controller.pause();
        FloatToolBar.destroy();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to API 25 only for the create call and restored in finally, so later code
        // and tests see the real level. The test expects create to fix the window type.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            FloatToolBar.create(activity);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        controller.resume();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) windows().get(0).getLayoutParams();
        // Below API 26 the window must use TYPE_PHONE.
        assertEquals(WindowManager.LayoutParams.TYPE_PHONE, params.type);
    }

    @Test
    public void dragMovesTheWindow() {
        View window = windows().get(0);
        // A move to (120, 80) must place the window there, with no down before it: the layout
        // params' x and y follow the touch point.
        touch(button(), MotionEvent.ACTION_MOVE, 120, 80);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        assertEquals(120, params.x);
        assertEquals(80, params.y);
    }

    @Test
    public void confirmPositiveFinishesTheGame() {
        AlertDialog dialog = tapForConfirm();
        // Positive confirms leaving, so the activity must be finishing; the negative test below
        // expects the game to keep running.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmNegativeKeepsTheGame() {
        AlertDialog dialog = tapForConfirm();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
