/* Stand-in for the game center SDK, which cannot be had here: not the real SDK. */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    /** The action of the game center's leisure page, which the game center app would open. */
    public static final String ACTION_LEISURE = "com.nearme.game.sdk.action.LEISURE_SUBJECT";
    private static GameCenterSDK instance;
    private final Context context;

    private GameCenterSDK(Context context) {
        this.context = context;
    }

    public static void init(String appSecret, Context context) {
        instance = new GameCenterSDK(context);
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void jumpLeisureSubject() {
        context.startActivity(new Intent(ACTION_LEISURE));
    }

    /** No exit dialog of its own: the game exits at once. */
    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }
}
