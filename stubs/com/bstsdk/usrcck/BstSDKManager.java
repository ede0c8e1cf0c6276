// Stand-in for the channel SDK (sign-in and billing are not rebuilt here). Init succeeds, login
// gives a guest uid, recharge is never paid, and everything else is logged under TAG.
package com.bstsdk.usrcck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.bstsdk.usrcck.units.GCallback;

import java.util.Arrays;
import java.util.UUID;

public class BstSDKManager {

    public static final String TAG = "BstSDK";

    private final static BstSDKManager instance = new BstSDKManager();
    private Activity activity;
    private GCallback callback;

    public static BstSDKManager getInstance() {
        return instance;
    }

    /**
     * The callback given to init, to play the SDK's own events (relogin, sdk_logout).
     */
    public GCallback getCallback() {
        return callback;
    }

    public void init(Activity activity, GCallback callback) {
        this.activity = activity;
        this.callback = callback;
        callback.sdk_init_success();
    }

    public void SdkShowLogin() {
        callback.sdk_login_success("guest_" + UUID.randomUUID().toString().substring(0, 8));
    }

    public void SdkChangeAccount() {
        callback.sdk_logout();
        SdkShowLogin();
    }

    public void SdkShowRecharge(GameRoleData roleData, OrderInfo orderInfo, String orderPart2, String orderPart1) {
        Log.i(TAG, "SdkShowRecharge:" + roleData + ":" + orderInfo + ":" + orderPart2 + ":" + orderPart1);
        callback.sdk_recharge_fail(1, "unpaid");
    }

    public void SdkUploadGameRoleInfo(GameRoleData roleData) {
        Log.i(TAG, "SdkUploadGameRoleInfo:" + roleData);
    }

    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("OK", (dialog, which) -> callback.exit_app())
                .setNegativeButton("Cancel", null)
                .show();
    }

    public void onStart() { Log.i(TAG, "onStart"); }

    public void onResume() { Log.i(TAG, "onResume"); }

    public void onPause() { Log.i(TAG, "onPause"); }

    public void onStop() { Log.i(TAG, "onStop"); }

    public void onRestart() { Log.i(TAG, "onRestart"); }

    public void onDestroy() { Log.i(TAG, "onDestroy"); }

    public void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent:" + intent); }

    public void onActivityConfigurationChanged(Configuration newConfig) { Log.i(TAG, "onActivityConfigurationChanged"); }

    public void onWindowFocusChanged(boolean hasFocus) { Log.i(TAG, "onWindowFocusChanged:" + hasFocus); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult:" + requestCode + ":" + resultCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult:" + requestCode + ":" + Arrays.toString(permissions));
    }
}
