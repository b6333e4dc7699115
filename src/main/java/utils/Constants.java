/*
 * Final class that holds only static string constants: app credentials and ad position IDs.
 */
package utils;

/**
 * 常量类
 */

public final class Constants {
    public static final String appkey = "YOUR_APP_KEY";     //填入申请的渠道key
    public static final String appsecret = "YOUR_APP_SECRET";  //填入申请的渠道秘钥
    public static final String APP_ID = "YOUR_APP_ID"; //应用ID
    public static final String MainBannerId = "307118";
    public static final String INTERSTITIAL_POS_ID = "307121"; //插屏广告 ID
    /**
     * Shares the value 307123 with NATIVE_INTERSTITIAL_POS_ID, but the two are separate constants,
     * so editing one leaves the other unchanged.
     */
    public static final String NativeADID = "307123";  //信息流广告id
    public static final String SPLASH_POS_ID = "307097"; //开屏广告
    public static final String NATIVE_INTERSTITIAL_POS_ID = "307123"; //原生插屏广告 ID
    public static final String EnergyVideoID = "307125"; //激励视频
    /**
     * Holds the same value as EnergyVideoID, while EndVideoID uses a different one.
     */
    public static final String ShopVideoID = "307125"; //激励视频
    public static final String EndVideoID = "307126";//激励视频
}
