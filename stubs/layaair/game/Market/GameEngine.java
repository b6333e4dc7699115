/* Stand-in for the game engine, which cannot be had here: not the real engine. */
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

/** Renders nothing: its game view is a placeholder that shows the gameUrl option. */
public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";
    private final Context context;
    private final Map<String, String> options = new HashMap<>();
    private IPluginRuntimeProxy proxy;
    private TextView view;

    public GameEngine(Context context) {
        this.context = context;
    }

    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    public void game_plugin_init(int threadMode) {
        view = new TextView(context);
        view.setText(options.get("gameUrl"));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        Log.d(TAG, "init " + threadMode + " with " + proxy);
    }

    public View game_plugin_get_view() {
        return view;
    }

    public String game_plugin_get_value(String key) {
        return options.get(key);
    }

    public void game_plugin_onPause() {
        Log.d(TAG, "pause");
    }

    public void game_plugin_onResume() {
        Log.d(TAG, "resume");
    }

    public void game_plugin_onDestory() {
        Log.d(TAG, "destroy");
    }
}
