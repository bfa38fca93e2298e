/*
 * Builds a dialog with a message and two buttons that share one click handler. The handler turns
 * the button pressed into true for positive and false for negative, then hands it to the
 * registered listener.
 */
package com.quicksdk.apiadapter.undefined.toolbar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks whether to leave the game, and tells its listener which button was pressed.
 */
public class ConfirmDialog extends AlertDialog {
    public interface OnDialogClickListener {
        void onClick(boolean isPositive);
    }

    /**
     * Stays null until set; a click with no listener is ignored.
     */
    private OnDialogClickListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        setMessage("确定退出游戏吗？");
        // One handler serves both buttons, and its which argument tells them apart.
        DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(which == BUTTON_POSITIVE);
                }
            }
        };
        setButton(BUTTON_POSITIVE, "确定", buttons);
        setButton(BUTTON_NEGATIVE, "取消", buttons);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
