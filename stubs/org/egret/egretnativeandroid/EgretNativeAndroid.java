// Stand-in for the Egret native player: it runs no script. It logs what the game would be given,
// and callFromScript plays the script's side.
package org.egret.egretnativeandroid;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

public class EgretNativeAndroid {

    public static final String TAG = "EgretNative";

    private final FrameLayout rootFrameLayout;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();

    public EgretNativeAndroid(Context context) {
        rootFrameLayout = new FrameLayout(context);
        rootFrameLayout.setBackgroundColor(Color.rgb(24, 48, 96));
    }

    /**
     * The Egret player returns false when it cannot initialize; this stub always returns true and
     * loads nothing from url.
     */
    public boolean initialize(String url) {
        Log.i(TAG, "initialize:" + url);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    /**
     * What the game's script receives.
     */
    public void callExternalInterface(String name, String data) {
        Log.i(TAG, "toGame:" + name + ":" + data);
    }

    /**
     * The game's script calls a name; names that were never set reach nobody.
     */
    public void callFromScript(String name, String message) {
        INativePlayer.INativeInterface nativeInterface = interfaces.get(name);
        if (nativeInterface != null) {
            nativeInterface.callback(message);
        }
    }
}
