package com.quicksdk.apiadapter.undefined.toolbar;

import android.content.Context;
import android.widget.Button;

/**
 * The button FloatToolBar floats above the game.
 */
public class FloatButton extends Button {
    public FloatButton(Context context) {
        super(context);
        // FloatToolBarTest finds this button by its type, not by its label.
        setText("退出");
    }
}
