/*
 * Starts MainActivity and finishes itself when the splash ends, so going back from the game does
 * not return to the splash, and paints the splash white.
 */
package com.quick.hxxy;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    /**
     * 启动画面结束回调
     * 在这里 startActivity 你的游戏开始的那个Activity
     */
    @Override
    public void onSplashStop() {
        //通过intent启动闪屏播放完毕之后需要展示的activity
		startActivity(new Intent(this,MainActivity.class));
		finish();
    }

    /**
     * 设置背景色
     */
    @Override
    public int getBackgroundColor() {

        return Color.WHITE;
    }
}
