/*
 * Static entry points that the game's JavaScript calls through the Conch bridge, plus one call the
 * other way. Most methods post work to the Android main thread through the shared main-looper
 * Handler, so that work runs on the UI thread rather than on the caller's thread. Ad-related
 * methods return the fixed string "LayaBox" to the JS caller. send2js runs a JS function with a
 * JSON-wrapped payload.
 */
package demo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import layaair.game.browser.ConchJNI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明: 桥接JS文件
 */
public class JSBridge {
    /**
     * Bound to the main looper, so each Runnable posted here runs on the UI thread, in the order
     * it was posted.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity = null;

    // 隐藏splash
    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    // 设置字体颜色
    public static void setFontColor(final String colorName) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    // 加载激励广告
    public static String rewardVideo(final String adId) {
        Log.d("JSBridge", "加载广告: " + adId);
         return "LayaBox";
    }

    // 加载原生广告
    public static String nativeAd(final String data) {
        if (data.equals("nativeAd")) {
            m_Handler.post(new Runnable() {
                @Override
                public void run() {


                }
            });
        }
        // Logs whatever data was given, whether or not it matched "nativeAd".
        Log.d("JSBridge", "加载广告: " + data);
        return "LayaBox";
    }

    public static String jumpGame(final String data) {
        // Runs directly on the caller's thread, not through the Handler; data is ignored.
        MainActivity.jumpGame();
        return "LayaBox";
    }
    /*游戏结束/通关界面展示*/
    public static String gameEndFun(final String data) {

        // Closing the native ad is queued on the main thread, and the method returns before it
        // runs.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.closeNativeAd();

            }
        });
        return "LayaBox";
    }

    // 加载插页广告
    public static String interstitialAd(final String data) {
        // Unlike gameEndFun, this makes the interstitial call on the caller's thread.
        MainActivity.showInterstitialAd();
        Log.d("JSBridge", "加载广告: " + data);
        return "LayaBox";
    }

    public static void send2js(String data){
        String strFram = "window.endVideoComplted(";
        // Wrapping data in a JSONObject escapes quotes and backslashes, so the call is valid JS;
        // for example, "ok" becomes window.endVideoComplted({"data":"ok"}).
        JSONObject obj = new JSONObject();
        try {
            obj.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        strFram = strFram + obj.toString() + ')';
        ConchJNI.RunJS(strFram);
    }

    public static void setTips(final JSONArray tips) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The array is sized from tips.length(); a JSONException from getString is
                    // only printed, which ends the copy early.
                    String[] arr = new String[tips.length()];
                    for (int i = 0; i < tips.length(); ++i) {
                        arr[i] = tips.getString(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public static void bgColor(final String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }


    public static void loading(double loaded) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {


            }
        });
    }

    public static void showTextInfo(boolean show) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

}
