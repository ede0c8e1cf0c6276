/*
 * Hosts the game screen and connects it to the login and payment SDK. onCreate keeps the screen
 * on, hides the soft keyboard and starts SDK init, and only the init-success callback runs
 * initGame, which sets up the native bridge, message routing, notch query and version check before
 * entering the game. Messages from the game script reach handleMsg, which turns role data into SDK
 * role uploads or, for "1007", a recharge order. The shared APPData username starts as "ceshi", is
 * replaced by the SDK uid on login and is reset on logout. Lifecycle, intent, result, permission
 * and focus events go to the SDK manager after the superclass call.
 */
package com.sh.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.bstsdk.usrcck.BstSDKManager;
import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.bstsdk.usrcck.units.GCallback;
import com.sh.activity.MainVersionActivity;
import com.sh.common.JSONConfig;
import com.sh.data.APPData;
import com.sh.msg.MessageManager;
import com.sh.utils.GameTool;

public class MainActivity extends MainVersionActivity {

    private final static String TAG = "MainActivity";

    private String extra_param;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	//防止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
        super.onCreate(savedInstanceState);
		//输入法默认隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        activity = MainActivity.this;
        // Startup stops here until the SDK reports back: initGame runs only from sdk_init_success,
        // so a failed init leaves the game unstarted.
        sdkInit();
    }

    private void initGame() {
        // Runs before MessageManager.init, which at once calls getNativeAndroid() on this activity
        // to register every message callback.
        initNativeAndroid();
        MessageManager.getInstance().init(this);
        getCutoutInfor();//刘海屏适配请求
        // The reply arrives through msgHandler: what=1 after the server data is stored, what=0
        // once the retries give up.
        GameTool.getInstance().requestBaseVersion(msgHandler);//检查版本更新

        // Placeholder so the game has a username before login; sdk_login_success overwrites it
        // with the uid and sdk_logout restores this value.
        APPData.getInstance().setUsername("ceshi");
        enterGame();
    }

    /**
     * SDK初始化
     */
    private void sdkInit() {
        BstSDKManager.getInstance().init(this, new GCallback() {
            @Override
            public void sdk_init_success() {
                Log.i("GCallback", "初始化成功");
                initGame();
            }

            @Override
            public void sdk_init_fail() {
                // Only logs, so initGame never runs and the game does not start.
                Log.i("GCallback", "初始化失败");
            }

            @Override
            public void sdk_login_success(String uid) {
                Log.e(TAG,"登录成功："+uid);
                APPData.getInstance().setUsername(uid);
            }

            @Override
            public void sdk_login_fail(int code, String msg) {

            }

            @Override
            public void sdk_logout() {
                // Restores the placeholder, then sends "ResReLoadGame" to the game script through
                // MessageManager, which drops the message if its init has not run yet.
                APPData.getInstance().setUsername("ceshi");
                MessageManager.getInstance().sendMsg("ResReLoadGame");
            }

            @Override
            public void sdk_recharge_success(String orderid) {

            }

            @Override
            public void sdk_recharge_fail(int code, String msg) {

            }

            @Override
            public void exit_app() {
                // Ends the process at once with status 0, so onPause, onStop and onDestroy below
                // are not run.
                System.exit(0);
            }

            @Override
            public void relogin() {
                BstSDKManager.getInstance().SdkChangeAccount();//调此方法，切换账号
            }

            @Override
            public void show_sdk_webview() {
				//SDK展示WebView
            }

            @Override
            public void js_create_order_success_callback(String data) {
				//js 创建订单成功回调
            }

            @Override
            public void hide_sdk_loginwindow() {
                // 隐藏sdk_loginwindow
            }

            @Override
            public void close_sdk_rechargewindow() {
				//关闭充值界面
            }

            @Override
            public void show_float_view(String data) {
            }

            @Override
            public void show_sdk_webview_width(int width) {

            }
        });
    }

    @Override
    protected void onGetUserName() {
        // Returns no name itself: it opens the SDK login, and the uid arrives later through
        // sdk_login_success.
        doLogin();
    }

    /**
     * 显示登陆界面
     */
    private void doLogin(){
        BstSDKManager.getInstance().SdkShowLogin();
    }

    @Override
    public void handleMsg(String name, String data) {
        // Superclass handling runs first for every message; the branches below add SDK work only
        // for the names they test.
        super.handleMsg(name, data);
        // Built before the name is checked, so every message's data is parsed as role JSON; null
        // or empty data gives null.
        GameRoleData roleData = getRoleData(data);
        if ("1007".equalsIgnoreCase(name)){
            JSONConfig rechargeData = JSONConfig.parse(data);
            roleData.setEventName("10");
            OrderInfo orderInfo = new OrderInfo();
            // With limit 3 the id splits into at most three parts, so "a_b_c_d" gives a, b and
            // c_d: part 2 goes to setCpOrderID, and parts 1 and 0 go to SdkShowRecharge. An id
            // with fewer than two underscores makes ss[2] throw.
            String[] ss = rechargeData.getString("orderId").split("_", 3);
            orderInfo.setCpOrderID(ss[2]);
            JSONConfig cfg = rechargeData.getJSONObject("rechargeCfg");
            // Amount takes rmb as it is and count takes it times 100, so rmb 6 gives amount 6 and
            // count 600.
            int rmb = cfg.getInt("rmb");
            orderInfo.setAmount(rmb);
            orderInfo.setCount(rmb * 100);
            orderInfo.setGoodsID("" + cfg.getInt("id"));
            orderInfo.setGoodsName(cfg.getString("name"));
            orderInfo.setGoodsDesc(cfg.getString("desc"));
            orderInfo.setExtrasParams("[]");
            BstSDKManager.getInstance().SdkShowRecharge(roleData,orderInfo,ss[1],ss[0]);
        }else if ("1004".equalsIgnoreCase(name)){
            // The "1004", "1001", "1005" and "ReqExitGame" branches differ only in the event name
            // set before the same role upload.
            roleData.setEventName("3");
            BstSDKManager.getInstance().SdkUploadGameRoleInfo(roleData);
        }else if ("1001".equalsIgnoreCase(name)) {
            roleData.setEventName("2");
            BstSDKManager.getInstance().SdkUploadGameRoleInfo(roleData);
        }else if ("1005".equalsIgnoreCase(name)) {
            roleData.setEventName("4");
            BstSDKManager.getInstance().SdkUploadGameRoleInfo(roleData);
        }else if ("ReqExitGame".equalsIgnoreCase(name)) {
            Log.e(TAG,"退出游戏");
            roleData.setEventName("99");
            BstSDKManager.getInstance().SdkUploadGameRoleInfo(roleData);
        }else if(name.equalsIgnoreCase("Req_apiCancelAccount")) {
            // Only logs; nothing is sent to the SDK for this message.
            Log.e(TAG,"注销账号");
        }
    }

    /**
     * Maps the game's role JSON onto the SDK role model. Server id, money, union id, vip and
     * career id are read as ints and turned into strings, level and atkMax fall back to "0" when
     * null, and the friend list is always an empty JSON array.
     */
    private GameRoleData getRoleData(String roleStr) {
        if(null == roleStr || roleStr.equalsIgnoreCase("")) return null;
        JSONConfig roleData = JSONConfig.parse(roleStr);
        GameRoleData data = new GameRoleData();
        data.setServerId(String.valueOf(roleData.getInt("sid")));
        data.setServerName(roleData.getString("serverName"));
        data.setRoleName(roleData.getString("roleName"));
        data.setRoleId(roleData.getString("roleId"));
        String roleLevel = roleData.getString("level");
        data.setRoleLevel(roleLevel == null ? "0" : roleLevel);
        data.setRoleBalance(String.valueOf(roleData.getInt("nowMoney")));
        data.setPartyRoleId(String.valueOf(roleData.getInt("unionId")));
        String rolePower = roleData.getString("atkMax");
        data.setRolePower(rolePower == null ? "0" : rolePower);
        data.setVipLevel(String.valueOf(roleData.getInt("vip")));
        data.setRoleGender(roleData.getString("sex"));
        data.setPartyName(roleData.getString("unionName"));
        data.setProfessionId(String.valueOf(roleData.getInt("careerId")));
        data.setProfession(roleData.getString("career"));
        data.setFriendList("[]");
        return data;
    }

    @Override
    protected void onStart() {
        super.onStart();
        BstSDKManager.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BstSDKManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BstSDKManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        BstSDKManager.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        BstSDKManager.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BstSDKManager.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BstSDKManager.getInstance().onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BstSDKManager.getInstance().onActivityConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BstSDKManager.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BstSDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // No super call, so the default back handling is replaced by whatever the SDK does.
        BstSDKManager.getInstance().onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key down goes to the SDK and returns without super; other keys and back key up
        // take the normal path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                //返回键交给SDK处理
                BstSDKManager.getInstance().onBackPressed();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BstSDKManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
