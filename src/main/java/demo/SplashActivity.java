/*
 * Shows a full-screen splash ad, then opens MainActivity. onCreate sets up the window and an
 * inflated tips overlay and initialises the ad SDK. On API 23 and above it first asks for any
 * missing runtime permissions; the result handler initialises the SDK again, then either fetches
 * the ad or sends the user to the app's settings page. The ad's dismiss and failure callbacks add
 * the overlay and call next(), which works with onResume and onPause through mCanJump so that the
 * jump to MainActivity happens only while the activity is in the foreground. onDestroy releases
 * the ad.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.hdfmg.net.nearme.gamecenter.R;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    private static final String TAG = "SplashActivity";
    /**
     * onResume sets this to true and onPause sets it to false. next() also sets it to true when it
     * cannot jump yet, so the following onResume does the jump.
     */
    private boolean mCanJump = false;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Passed to setFetchTimeout as the limit for fetching the splash ad.
     */
    private static final int FETCH_TIME_OUT = 3000;
    private SplashAd mSplashAd;
    public SplashDialog mSplashDialog;
    /*闪屏广告参数设置*/
    private static final String APP_TITLE = "荒岛伐木工";
    private static final String APP_DESC = "一起砍树建造吧";
    public LayoutInflater inflater;
    /**
     * Static, so it is shared by all instances and replaced on every onCreate.
     */
    public static FrameLayout.LayoutParams tipsParams;
    public View tipsView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

// Android 9 劉海屏判斷
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)//刘海屏
        {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Lets the window draw into the display cutout on the short edges. This runs before
            // super.onCreate, so it is in place before any content is attached.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;   //设置LAYOUT_IN_DISPLAY_CUTOUT
            getWindow().setAttributes(lp);
        }

        inflater = getLayoutInflater();
        tipsParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Inflated with a null parent, so the root's XML layout params are not applied; tipsParams
        // supplies full-screen sizing when the view is added.
        tipsView = inflater.inflate(R.layout.tips, null);
        /*
         * 初始化广告SDK
         */
        super.onCreate(savedInstanceState);
        InitParams initParams = new InitParams.Builder()
                .build();
        // The listener only logs the outcome. Nothing waits for it before the ad is requested.
        MobAdManager.getInstance().init(this, "YOUR_APP_ID", initParams, new IInitListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "IInitListener onSuccess");
            }

            @Override
            public void onFailed(String msg) {
                Log.d(TAG, "IInitListener onFailed");
            }
        });

        /*
         * 全屏沉浸式，隐藏状态栏和导航栏
         */
        View view = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(option);

        /*
         * 在Android 10及以上禁止系统强制暗黑模式
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewGroup parent = getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
            parent.setForceDarkAllowed(false);
        }

        // Greater than LOLLIPOP_MR1 means API 23 or higher, where permissions must be requested at
        // runtime; older versions fetch the ad straight away.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {///判断当前手机系统版本是否大于6.0，大于则调用checkAndRequestPermissions获取动态权限
            checkAndRequestPermissions();
        } else {
            /*
             * 如果android系统版本低于6.0就直接申请闪屏广告
             */
            fetchSplashAd();
            Log.d("闪屏广告", "第一次");
        }
    }

    private void fetchSplashAd() {
        mSplashDialog = new SplashDialog(this);

        try {
            SplashAdParams splashAdParams = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT)
                    .setShowPreLoadPage(false)
                    .setTitle(APP_TITLE)
                    .setDesc(APP_DESC)
                    .build();
            // Constructing the ad starts the request with these params; all later progress arrives
            // through the listener callbacks.
            mSplashAd = new SplashAd(this, "YOUR_SPLASH_POS_ID", new ISplashAdListener() {

                @Override
                public void onAdShow(String s) {
                }

                @Override
                public void onAdShow() {
                    Log.d("闪屏广告", "闪屏广告展示");
                }

                @Override
                public void onAdDismissed() {
                    Log.d("闪屏广告", "闪屏广告消失");
                    // The tips overlay goes on top before next(), so it covers the screen if the
                    // jump has to wait for onResume.
                    addContentView(tipsView, tipsParams);
                    next();
                }

                @Override
                public void onAdFailed(String reason) {
                }

                @Override
                public void onAdFailed(int resultCode, String resultMessage) {
                    Log.d("闪屏广告", "闪屏广告出错，错误码：" + resultCode + " 错误描述：" + resultMessage);
                    // A failed ad takes the same route as a dismissed one, so the user still
                    // reaches MainActivity.
                    addContentView(tipsView, tipsParams);
                    next();
                }

                @Override
                public void onAdClick() {
                    Log.d("闪屏广告", "点击闪屏广告");
                }
            }, splashAdParams);

        } catch (Exception e) {
            // If building the params or the ad throws, the ad is skipped and MainActivity opens
            // directly.
            Log.w(TAG, "", e);
            goMainActivity();
        }

    }

    /**
     * Jumps only when mCanJump is already true. Example: after onResume has set it to true, a
     * dismiss jumps at once. If the user left during the ad, onPause has cleared it, so the
     * dismiss only sets it to true and the next onResume calls next() again, which then jumps.
     */
    private void next() {///从闪屏广告回到首页
        if (mCanJump) {
            goMainActivity();
        } else {
            mCanJump = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true value here can only come from next() running while the activity was paused, so
        // the deferred jump happens now.
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back and Home key events, so Back cannot close the splash while
        // the ad is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检查广告SDK所需权限，缺少的权限进行动态申请，全部具备则直接请求闪屏广告。
     */
    private void checkAndRequestPermissions() {
        // READ_PHONE_STATE is requested only below API 29 (Q), matching the check in
        // hasNecessaryPMSGranted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList
                    .add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // With nothing missing the ad is fetched at once. Otherwise the list is copied into an
        // array for the request, and the flow resumes in onRequestPermissionsResult.
        if (mNeedRequestPMSList.size() == 0) {
            fetchSplashAd();
            Log.d("闪屏广告", "第二次");
        } else {
            String[] temp = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(temp);
            ActivityCompat.requestPermissions(this, temp,
                    REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            InitParams initParams = new InitParams.Builder()
                    .build();
            // The SDK is initialised again after the permission dialog, whether or not anything
            // was granted.
            MobAdManager.getInstance().init(this, "YOUR_APP_ID", initParams, new IInitListener() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "IInitListener onSuccess");
                }

                @Override
                public void onFailed(String msg) {
                    Log.d(TAG, "IInitListener onFailed");
                }
            });
            // Only READ_PHONE_STATE decides here. A denied storage or location permission still
            // leads to fetching the ad.
            if (hasNecessaryPMSGranted()) {
                fetchSplashAd();
                Log.d("闪屏广告", "第三次");
            } else {
                // Without the required permission the app details settings page is opened and this
                // activity finishes, so no ad is fetched and MainActivity is not opened.
                TToast.show(this, "\"应用缺少SDK运行必须的READ_PHONE_STATE权限！请点击\\\"应用权限\\\"，打开所需要的权限。\"");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * 跳转到首页Activity
     */
    public void goMainActivity() {
        Log.d("闪屏广告", "跳转首页");
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash, so Back from MainActivity does not return here.
        finish();
    }

    private boolean hasNecessaryPMSGranted() {
        // On API 29 and above this is always true, because the permission is never requested
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }
}
