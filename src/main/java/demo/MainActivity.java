/*
 * Hosts a game engine view full screen and connects it to an ad SDK and a game center SDK. On
 * create the activity stores itself and its content frame in static fields, loads config.ini,
 * checks the network and an optional APK update, and builds the engine only when that check
 * reports 1; after that, lifecycle events are forwarded to the engine. Static show and hide
 * methods, handed to JSBridge through this instance, request banner, interstitial, reward video
 * and native ads. Each one posts to the UI thread, creates a fresh ad object and shows it once
 * loaded, attaching or detaching ad views on the shared content frame. A granted video reward is
 * reported back by running a JS call in the engine, and Back is routed to the game center's exit
 * flow.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.hdfmg.net.nearme.gamecenter.R;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

public class MainActivity extends Activity {

    public static final int  AR_CHECK_UPDATE = 1;
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Set in onCreate; the static toast, ad and picture helpers dereference it, so they cannot run
     * before the first onCreate.
     */
    public static MainActivity	activity = null;
    public static LayoutInflater inflater;
    public static View nativeView;
    public static FrameLayout.LayoutParams nativeParams;
    /**
     * The window's content frame. Banner and native views are added to it and removed from it, and
     * setContentView later puts the game view in this same frame, so ad views added after it draw
     * over the game.
     */
    private static FrameLayout mFrameLayout;

    /**
     * The current banner view, kept so hideBanner can detach it from the frame.
     */
    private static View adView;

    public  static Button closeBtn;
    public  static Button adBtn;
    public  static Button titleButton;
    public  static TextView descTextView;
    public  static Button nativeImageButton;
    public  static ImageView nativeImageView;
    /**
     * Screen width and height in pixels, refreshed each time a native ad is shown.
     */
    public static int w;
    public static int h;
    private static final String REWARD_SCENE_LAUNCH_APP_TIPS = "应用安装完成点击打开可以免费获得奖励";
    private static final String REWARD_SCENE_INSTALL_COMPLETE_TIPS = "应用安装完成可以免费获得奖励";
    private static final String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成可以免费获得奖励";
    /**
     * 插屏广告对象
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * 激励视频对象
     */
    private static RewardVideoAd mRewardVideoAd;
    private String mRewardTips;
    /**
     * 原生广告对象
     */
    private static NativeAd mNativeAd;
    private static BannerAd mBannerAd;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private static final String TAG="MainActivity";
    private List<String> mNeedRequestPMSList = new ArrayList<String>();
    /**
     * 原生广告返回的广告数据
     */
    private static INativeAdData mINativeAdData;
    /**
     * Becomes true only at the end of initEngine; the lifecycle methods check it because mPlugin
     * stays null until then.
     */
    boolean isLoad = false;
    boolean isExit = false;
    /**
     * requestFeature must run before any content is set, which Android requires. The statics are
     * filled before checkApkUpdate because engine setup and the ad helpers read them. The game
     * center SDK is initialized right after the update check starts, and that check may finish
     * later through AutoUpdateAPK.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        mFrameLayout = getWindow().getDecorView().findViewById(android.R.id.content);
        inflater =  getLayoutInflater();
        nativeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        JSBridge.mMainActivity = this;

        checkApkUpdate(this);
        initGameSdk();
    }
    /**
     * 显示提示消息
     */
    public static void showToast(String msg) {
        // runOnUiThread runs the body at once on the UI thread and posts it from any other thread,
        // so every static helper built this way can be called from any thread.
        activity.runOnUiThread( ()-> {
            TToast.show(activity, msg);
        });
    }

    public static void showBanner(){
        activity.runOnUiThread( ()-> {
            activity.initBannerData();
        });
    }

    public static void hideBanner(){
        activity.runOnUiThread( ()-> {
            mFrameLayout.removeView(adView);
            if (adView != null)
                adView.setVisibility(View.INVISIBLE);
        });
        // Posted tasks run in order, so the banner view is removed from the frame before the ad is
        // destroyed. Before any banner was shown there is nothing to destroy.
        activity.runOnUiThread( ()-> {
            if (mBannerAd != null)
                mBannerAd.destroyAd();
            mBannerAd = null;
        });
    }

    public static void showNative(String type){
        activity.runOnUiThread( ()-> {
            activity.initNativeData(type);
        });
    }

    public static void closeNativeAd(){
        activity.runOnUiThread( ()-> {
            closeNative();
        });
    }

    public static void showInter(){
        activity.runOnUiThread( ()-> {
            activity.initInterstitialData();
        });
    }

    private void destroyVideo(){
        mRewardVideoAd.destroyAd();
    }

    public static void showVideo(){
        activity.runOnUiThread( ()-> {
            activity.initVideoData();
        });
    }

    /**
     * 通知JS视频奖励已发放
     */
    public static void callBack(){
        // Evaluates this script in the engine's JS context, so the game's Android.videoCom handler
        // learns that the reward was granted.
        ConchJNI.RunJS("Android.videoCom()");
    }

    private void initAdSdk(){
        Log.d(TAG,"初始化SDK");
        // Debug mode is on for the ad SDK. The init outcome is only logged, and none of the ad
        // methods here wait for it.
        InitParams params = new InitParams.Builder().setDebug(true).build();
        MobAdManager.getInstance().init(this,"YOUR_AD_APP_ID", params,new IInitListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG,"SDK初始化成功");
            }

            @Override
            public void onFailed(String s) {
                Log.d(TAG,"SDK初始化失败:"+s.toString());
            }
        });
    }

    private void initGameSdk(){
        String appSecret = "YOUR_APP_SECRET";
        // Registers the app with the game center SDK; jumpGame and the Back handler later reach it
        // through GameCenterSDK.getInstance().
        GameCenterSDK.init(appSecret, this);
    }

    /**
     * 激励视频
     */
    public void initVideoData() {
        Log.d("视频广告","初始化视频广告");
        // Each call destroys the previous ad object and replaces the static one. The ad is shown as
        // soon as it loads, and the reward reaches JS through callBack.
        if (mRewardVideoAd != null)
            destroyVideo();
        mRewardVideoAd = new RewardVideoAd(this, "YOUR_REWARD_VIDEO_POS_ID", new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                // The video is shown as soon as loading succeeds, so a single showVideo call both
                // fetches and plays one ad.
                mRewardVideoAd.showAd();
                Log.d("视频广告","视频广告请求成功");
            }

            @Override
            public void onAdFailed(int i, String s) {
                // Only the failure overload that carries a code tells the player; the other
                // overload stays silent.
                showToast("当前无广告，请稍后再试");
                Log.d("视频广告","视频广告请求失败,错误码："+i+"错误信息："+s);
            }

            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onLandingPageOpen() {
            }

            @Override
            public void onLandingPageClose() {
            }

            @Override
            public void onReward(Object... objects) {
                Log.d("视频广告","发放奖励");
                // This is the only path by which the reward reaches JS; closing or finishing the
                // video reports nothing by itself.
                callBack();
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onVideoPlayComplete() {
            }

            @Override
            public void onVideoPlayError(String s) {

            }

            @Override
            public void onVideoPlayClose(long l) {

            }

            @Override
            public void onAdClick(long l) {

            }
        });

        // The fetch timeout is 3000 in the SDK's unit; loadAd then ends in onAdSuccess or in one
        // of the failure callbacks.
        RewardVideoAdParams videoAdParams = new RewardVideoAdParams.Builder().setFetchTimeout(3000).build();
        mRewardVideoAd.loadAd(videoAdParams);
    }

    /**
     * banner广告
     */
    private void initBannerData() {
        Log.d("Banner广告","初始化banner广告数据");
        // A banner still shown is removed and destroyed before the new one takes its place.
        if (mBannerAd != null)
            hideBanner();
        // initBannerData runs on the UI thread through showBanner, so the runOnUiThread bodies in
        // hideBanner have already run synchronously by this point, and mBannerAd is null before it
        // is reassigned here.
        mBannerAd = new BannerAd(this, "YOUR_BANNER_POS_ID");

        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdReady() {
                Log.d("Banner广告","banner广告就绪");
            }

            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
                Log.d("Banner广告","banner广告关闭");
            }

            @Override
            public void onAdShow() {
                Log.d("Banner广告","banner广告展示");
            }

            @Override
            public void onAdFailed(int i, String s) {
                Log.d("Banner广告","banner广告加载失败，code:"+i+"错误码："+s);
            }
        });

        // The ad view is taken from the SDK and attached to the frame before loadAd is called.
        adView = mBannerAd.getAdView();
        // 获取广告条
        if (adView != null) {
            // Full width and a quarter of the screen height, pinned to the bottom. On a 1080x1920
            // screen that gives a 1080x480 strip.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(this)/4);
            params.gravity = Gravity.BOTTOM;
            adView.setLayoutParams(params);
            mFrameLayout.addView(adView);
        }
        // 加载Banner广告
        mBannerAd.loadAd();
    }

    /**
     * 获取高度
     * @param context this
     */
    public static int getScreenHeight(Context context) {
        // Reads the default display's metrics in pixels; getScreenWidth below does the same and
        // returns widthPixels.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 获取宽度
     * @param context this
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
    /**
     * 插屏广告
     */
    private void initInterstitialData() {
        Log.d("插屏广告","初始化插屏广告");
        // A new interstitial object is created on every call and shown from onAdReady, so
        // showInter loads and displays in one step.
        mInterstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_POS_ID");
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.d("插屏广告","插屏广告准备就绪");
                mInterstitialAd.showAd();
            }
            @Override
            public void onAdFailed(int i, String s) {
                Log.d("插屏广告","插屏广告请求失败,错误码："+i+"错误信息："+s);
            }
            @Override
            public void onAdFailed(String s) {
            }
            @Override
            public void onAdShow() {

            }
            @Override
            public void onAdClick() {
            }
            @Override
            public void onAdClose() {
            }
        });
        mInterstitialAd.loadAd();
    }

    /**
     * 原生广告
     */
    public void initNativeData(String type) {
        Log.d("原生广告","初始化原生广告");
        mNativeAd = new NativeAd(this, "YOUR_NATIVE_POS_ID", new INativeAdListener() {
            @Override
            public void onAdSuccess(List<INativeAdData> list) {
                Log.d("原生广告","原生广告Success");
                // Only the first returned ad is used; a null or empty list shows nothing, and the
                // only log is the success line.
                if (list != null && list.size() > 0) {
                    Log.d("原生广告","原生广告就绪");
                    // Stored in a static field because the click listeners set in showNativeAd
                    // report clicks through this object.
                    mINativeAdData = list.get(0);
                    Log.d("原生广告","原生广告标题："+mINativeAdData.getTitle()+" 描述："+mINativeAdData.getDesc());
                    showNativeAd(type);
                }
            }
            @Override
            public void onAdFailed(NativeAdError nativeAdError) {
                Log.d("原生广告","原生广告获取失败，错误码："+nativeAdError.toString());
            }
            @Override
            public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                Log.d("原生广告","调用原生广告统计方法出错，错误码："+nativeAdError.toString());
            }
        });
        mNativeAd.loadAd();
    }

    /**
     * 轻松一刻
     */
    public static void jumpGame(){
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }

    /**
     * 显示插屏广告
     */
    public static void showInterstitialAd(){
        // Precondition: initInterstitialData must already have created mInterstitialAd. This only
        // shows the existing object and loads nothing.
        mInterstitialAd.showAd();
    }

    public static void showPic(String url,ImageView image){
        // Picasso loads the URL in the background and sets the image into the view when it is
        // ready; showPicLocal does the same from a drawable resource id.
        Picasso.with(activity)
                .load(url)
                .into(image);
    }

    public static void showPicLocal(int resourceId,ImageView image){
        Picasso.with(activity)
                .load(resourceId)
                .into(image);
    }
    public static void showNativeAd(String type) {
        // The previous native view is detached first, so showing natives repeatedly does not stack
        // layouts on the frame.
        closeNative();
        // An invalid ad, or one with no image files, attaches nothing; only the invalid case logs
        // a failure.
        if (mINativeAdData != null && mINativeAdData.isAdValid()) {
            w = getScreenWidth(activity);
            h = getScreenHeight(activity);
            if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
                INativeAdFile file = mINativeAdData.getImgFiles().get(0);
                Log.d("原生广告"," 原生图片："+file.getUrl());
                // type picks one of four layouts (top, bottom, bottomLeft or common). Each is
                // added over the content with the match-parent nativeParams.
                if(type.equals("top")){
                    Log.d("原生广告","展示top原生广告");
                    nativeView = inflater.inflate(R.layout.top_native, null);
                    activity.addContentView(nativeView,nativeParams);
                }else if(type.equals("bottom")){
                    Log.d("原生广告","展示bottom原生广告");
                    nativeView = inflater.inflate(R.layout.bottom_native, null);
                    activity.addContentView(nativeView,nativeParams);
                }else if(type.equals("bottomLeft")){
                    Log.d("原生广告","展示bottomLeft原生广告");
                    nativeView = inflater.inflate(R.layout.bottom_native_1, null);
                    activity.addContentView(nativeView,nativeParams);
                }else if(type.equals("common")){
                    Log.d("原生广告","展示common原生广告");
                    nativeView = inflater.inflate(R.layout.common_native, null);
                    activity.addContentView(nativeView,nativeParams);
                }
                // Reports the impression using the inflated view.
                mINativeAdData.onAdShow(nativeView);
                // These lookups search the whole window, so each of the four layouts must define
                // btnAd, closeAd and imageView.
                adBtn = activity.findViewById(R.id.btnAd);
                // The call-to-action button is drawn at 80% of its size; scaling does not change
                // its layout bounds.
                adBtn.setScaleX(0.8f);
                adBtn.setScaleY(0.8f);
                adBtn.setOnClickListener((view) -> mINativeAdData.onAdClick(view));

                closeBtn = activity.findViewById(R.id.closeAd);
                // Close only detaches the view; the ad objects stay until the next load replaces
                // them.
                closeBtn.setOnClickListener((view) -> {
                    closeNativeAd();
                });

                nativeImageView  = activity.findViewById(R.id.imageView);
                // Only the first image file is displayed.
                showPic(file.getUrl(),nativeImageView);

                nativeImageView.setOnClickListener((view) -> {
                    Log.d("原生广告","点击原生广告图片");
                    mINativeAdData.onAdClick(view);
                });

            }
        } else {
            Log.d("原生广告","原生广告展示失败");
        }
    }

    public void initEngine() {
        // ALL Runtime plugin proxy implement
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);

        mPlugin.game_plugin_set_runtime_proxy(mProxy);

        // You Can Set option like this.
        mPlugin.game_plugin_set_option("localize", "true");

        // You Can Set Url Path like this.
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");

        // Init Projector
        mPlugin.game_plugin_init(3);

        // Get Game View, then add to android view.
        View gameView = mPlugin.game_plugin_get_view();

        mPlugin.game_plugin_get_value("countdown");
        // The engine's view replaces the activity content; setting isLoad afterwards turns on
        // lifecycle forwarding.
        setContentView(gameView);
        isLoad = true;
    }

    public boolean isOpenNetwork(Context context) {
        // When the config turns off the network check, every call reports online without asking
        // ConnectivityManager.
        if(!config.GetInstance().m_bCheckNetwork){
            return  true;
        }
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The device counts as offline when there is no active network, or the active one is
        // unavailable or not connected. getActiveNetworkInfo is queried again for each test.
        if(connManager.getActiveNetworkInfo() == null || !connManager.getActiveNetworkInfo().isAvailable()
                || !connManager.getActiveNetworkInfo().isConnected()) {
            return false;
        }
        return true;
    }

    public void settingNetwork(final Context context, final int requestCode){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Startup waits on this dialog: Yes opens wireless settings for a result, and No closes
        // the activity.
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When the user comes back from settings, onActivityResult receives requestCode
                // and runs the update check again. context must be an Activity for the cast. A
                // failure to open settings is only printed, and no retry follows.
                try {
                    Intent intent = null;
                    // 先判断当前系统版本
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1){  //3.0以上
                        intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    }else{
                        intent = new Intent();
                        ComponentName component = new ComponentName("com.android.settings",
                                "com.android.settings.WirelessSettings");
                        intent.setComponent(component);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity)context).finish();  //退出应用程序
            }
        });
        AlertDialog alert = builder.create();
        // Touching outside does not dismiss the dialog, so the user must press one of the two
        // buttons.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    public static void closeNative(){
            // If nativeView is not a child of the frame, the frame is left unchanged.
            mFrameLayout.removeView(nativeView);
    }

    public void checkApkUpdate(Context context,ValueCallback<Integer> callback) {
        // The callback fires only when the network check passes. Otherwise the settings dialog
        // takes over, and the check restarts from onActivityResult.
        if(isOpenNetwork(context)) {
            // IsHandleUpdateAPK defaults to "0" when absent; that skips AutoUpdateAPK and reports
            // 1 at once. Any other value lets AutoUpdateAPK decide, and its integer is passed
            // through unchanged.
            if (!"0".equals( config.GetInstance().getProperty("IsHandleUpdateAPK","0"))) {
                Log.e("0", "==============Java流程 checkApkUpdate");
                new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer integer) {
                        Log.e("", ">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(integer);
                    }
                });
            } else {
                Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
                callback.onReceiveValue( 1);
            }
        }
        else {
            settingNetwork(context, AR_CHECK_UPDATE);
        }
    }

    public void checkApkUpdate(Context context)
    {
        // The config is loaded before the check because isOpenNetwork and the IsHandleUpdateAPK
        // lookup read it; it is read again on every retry from onActivityResult.
        InputStream in = this.getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(in);

        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer integer) {
                // 1 means continue into the engine; any other value closes the activity.
                if(integer == 1){
                        initEngine();
                }
                else {
                    finish();
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the settings round trip is handled; other request codes are ignored.
        switch(requestCode)
        {
            case AR_CHECK_UPDATE: {
                checkApkUpdate(MainActivity.this);
            }
            break;
        }
    }

    protected void onPause() {
        super.onPause();
        // Engine pause, resume and destroy are forwarded only after initEngine has run.
        if(isLoad)
            mPlugin.game_plugin_onPause();
    }

    protected void onResume() {
        super.onResume();

        if(isLoad)
            mPlugin.game_plugin_onResume();
    }

    protected void onDestroy() {
        super.onDestroy();
        if(isLoad)
            mPlugin.game_plugin_onDestory();
    }

    /**
     * 关闭游戏
     * @param event
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed here; its key-down starts the game center exit flow, which decides,
        // and the process ends only through exitGame.
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK) {
            // Only the key-down action reaches onExit. Other Back actions are still consumed, so
            // the system's default back handling never runs.
            if(event.getAction()!=KeyEvent.ACTION_DOWN)
                return true;
            GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
                @Override
                public void exitGame() {
                    AppUtil.exitGameProcess(MainActivity.this);
                }
            });
            return true;
        }else{
            return super.dispatchKeyEvent(event);
        }
    }
}
