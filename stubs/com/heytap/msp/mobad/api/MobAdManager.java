/* Stand-in for the ad SDK, which cannot be had here: not the real SDK. */
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInitListener;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    /** There is no ad server to register with: the init always succeeds. */
    public void init(Context context, String appId, InitParams params, IInitListener listener) {
        Log.d("MobAdManager", "init " + appId + " debug=" + params.debug);
        listener.onSuccess();
    }
}
