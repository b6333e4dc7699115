/*
 * A dialog that uses the platform's full-screen theme with no title bar.
 */
package demo;

import android.app.Dialog;
import android.content.Context;

/**
 * 类说明: 全屏闪屏对话框
 */
public class SplashDialog extends Dialog {
    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
    }
}
