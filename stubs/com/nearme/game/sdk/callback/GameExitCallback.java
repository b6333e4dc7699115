/* Stand-in for the game center SDK, which cannot be had here: not the real SDK. */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
