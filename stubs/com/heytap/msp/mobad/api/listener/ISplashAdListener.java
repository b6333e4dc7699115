/* Stand-in for the ad SDK, which cannot be had here: not the real SDK. */
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();

    void onAdShow(String s);

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdFailed(int code, String msg);

    void onAdClick();
}
