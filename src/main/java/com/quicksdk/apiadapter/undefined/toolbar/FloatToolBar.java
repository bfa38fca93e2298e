/*
 * Keeps a single draggable floating button in an overlay window above the given activity; a tap
 * opens a confirm dialog whose positive choice finishes that activity. create builds the instance
 * and its window parameters once, and show and hide then add or remove that same layout through
 * the WindowManager, with the shown flag stopping either step from repeating. destroy hides the
 * view before dropping the instance, so a later create starts fresh with a new activity, while
 * show and hide do nothing before create or after destroy.
 */
package com.quicksdk.apiadapter.undefined.toolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

public final class FloatToolBar {
    private final String tag = "quicksdk ToolBar";
    Activity activity;
    WindowManager windowManager;
    LinearLayout layout;
    WindowManager.LayoutParams layoutParams;
    float touchX;
    float touchY;
    ConfirmDialog dialog;
    private boolean shown = false;

    private static FloatToolBar instance = null;

    /**
     * FloatToolBar构造函数
     *
     * @param activity
     */
    private FloatToolBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * 创建单例FloatToolBar
     *
     * @param act
     */
    public static void create(Activity act) {
        // While an instance exists, a call with another activity is ignored; only destroy clears
        // it.
        if (FloatToolBar.instance == null) {
            FloatToolBar.instance = new FloatToolBar(act);
            FloatToolBar.instance.setupWindow();
        }
    }

    /**
     * 隐藏FloatToolBar实例
     */
    public static void hide() {
        if (FloatToolBar.instance != null)
            FloatToolBar.instance.removeFloatView();
    }

    /**
     * 显示FloatToolBar实例
     */
    public static void show() {
        if (FloatToolBar.instance != null)
            FloatToolBar.instance.addFloatView();
    }

    /**
     * 销毁FloatToolBar实例
     */
    public static void destroy() {
        // The view must come off first: once instance is null, hide can no longer reach the window
        // to remove the layout.
        FloatToolBar.hide();
        FloatToolBar.instance = null;
    }

    /**
     * 设置FloatToolBar实例属性
     */
    private void setupWindow() {

		/* 定义浮动窗口布局 */
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE);

		/* 设置window type: the application overlay exists from Android O; before it, the phone type takes touches where the system overlay would not */
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;

		/* 设置图片格式，效果为背景透明 */
        layoutParams.format = PixelFormat.RGBA_8888;

		/* 设置Window flag */
        layoutParams.flags = 	WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		/* 设置悬浮窗口长宽数据 */
        layoutParams.gravity 	= Gravity.LEFT|Gravity.TOP;
        // With LEFT|TOP gravity, x and y are pixel offsets from the top-left corner of the screen,
        // so the bar starts in that corner.
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        layout = new LinearLayout(activity);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        Button mFloatView = new FloatButton(activity);

        layout.addView(mFloatView);

        mFloatView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Puts the window's corner at the finger's screen position, for example a
                        // finger at (300, 500) moves the bar's top-left corner to (300, 500).
                        layoutParams.x = (int) event.getRawX();
                        layoutParams.y = (int) event.getRawY();
                        // Touches reach the button only while the layout is attached, so this
                        // update always runs on a view that has been added.
                        windowManager.updateViewLayout(layout, layoutParams);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        touchX = event.getX();
                        touchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }

                // Only a drag is consumed; a tap goes on to the click listener below.
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        mFloatView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    private void showExitDialog() {
        // The dialog and its listener are built on the first tap and reused on later ones.
        if (dialog == null) {
				/*
				 * 创建游戏的确认退出对话框，传入当前Activity实例
				 */
            dialog = new ConfirmDialog(activity);
            dialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {

                @Override
                public void onClick(boolean isPositive) {
                    // A negative choice does nothing here.
                    if (isPositive) {
                        activity.finish();
                    }
                }
            });

            dialog.show();
        }
        // A later tap reopens the existing dialog only when it is not already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 移除ToolBar
     */
    private void removeFloatView() {
        // WindowManager rejects removing a view that is not attached, so the flag keeps repeated
        // hides harmless.
        if (shown) {
            windowManager.removeView(layout);
            shown = false;
        }
    }

    /**
     * 添加ToolBar
     */
    private void addFloatView() {
        // Adding an already attached view fails as well, so repeated shows are skipped.
        if (!shown) {
            windowManager.addView(layout, layoutParams);
            shown = true;
        }
    }

    private void showMessage(String message) {
        // Posting to the UI thread lets this be called from any thread, since a Toast must be
        // shown from the main thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
}
