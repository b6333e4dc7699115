/* Stand-in for the ad SDK, which cannot be had here: not the real SDK. */
package com.heytap.msp.mobad.api.listener;

/** What the banner and interstitial listeners share. */
public interface IBaseAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFailed(String s);

    void onAdFailed(int code, String msg);

    void onAdClick();

    void onAdClose();
}
