/*
 * Hosts the Egret player for a game activity and answers the game's shared requests. onCreate sets
 * up LogUtil and reads assets/config.json. A subclass must call initNativeAndroid before
 * enterGame, which opens the configured gameUrl and shows the player's root layout. Requests from
 * the game arrive at handleMsg and are answered through MessageManager with values held in
 * APPData. msgHandler runs on the main looper, so a posted what of 1 or 0 sends the stored version
 * from the main thread.
 */
package com.sh.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

import com.sh.common.JSONConfig;
import com.sh.config.APPConfig;
import com.sh.data.APPData;
import com.sh.log.LogUtil;
import com.sh.msg.IMessageHandler;
import com.sh.msg.MessageManager;

import org.egret.egretnativeandroid.EgretNativeAndroid;

/**
 * Holds the Egret player and answers the messages that every game needs: user name, user data,
 * version and reload.
 */
public abstract class MainVersionActivity extends Activity implements IMessageHandler {

    /**
     * Null until initNativeAndroid runs; enterGame throws and getNativeAndroid returns null if
     * called before that.
     */
    private EgretNativeAndroid nativeAndroid;

    /**
     * what=1: the login server answered; what=0: the request gave up. Either way the game gets
     * what APPData holds as ResGetVersion.
     */
    protected Handler msgHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Nothing is read from msg itself, so the answer must already be stored with
            // APPData.initData before the message is posted; any other what value is ignored.
            if (msg.what == 1 || msg.what == 0) {
                sendVersion();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.ins.init(this);
        // If config.json cannot be read, getBaseConfig stays null and a later enterGame throws
        // when it reads gameUrl.
        APPConfig.getInstance().init(this);
    }

    protected void initNativeAndroid() {
        nativeAndroid = new EgretNativeAndroid(this);
    }

    //进入游戏
    protected void enterGame() {
        nativeAndroid.initialize(APPConfig.getInstance().getBaseConfig().getString(APPConfig.APPConfigKey.gameUrl.Value()));
        setContentView(nativeAndroid.getRootFrameLayout());
    }

    //刘海屏适配
    protected void getCutoutInfor() {
        // layoutInDisplayCutoutMode exists only from API 28 (P), so older devices keep their
        // default window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    protected abstract void onGetUserName();

    private void sendVersion() {
        JSONConfig versionData = APPData.getInstance().getVersionData();
        // Sends null as the data while no answer has been stored.
        MessageManager.getInstance().sendMsg("ResGetVersion", null == versionData ? null : versionData.toString());
    }

    @Override
    public void handleMsg(String name, String data) {
        // Names not listed here do nothing in this method; a null name would make the switch throw
        // NullPointerException.
        switch (name) {
            case "ReqGetUserName2":
                onGetUserName();
                break;
            case "ReqGetUserData":
                // The stored user name, which is null until setUsername is called.
                MessageManager.getInstance().sendMsg("ResGetUserData", APPData.getInstance().getUsername());
                break;
            case "ReqGetVersion":
                sendVersion();
                break;
            case "ReqFixGame":
                // Reloads through the existing player and the same gameUrl; no new
                // EgretNativeAndroid is made.
                enterGame();
                break;
        }
    }

    @Override
    public EgretNativeAndroid getNativeAndroid() {
        return nativeAndroid;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with LogUtil.ins.init in onCreate.
        LogUtil.ins.dispose();
    }
}
