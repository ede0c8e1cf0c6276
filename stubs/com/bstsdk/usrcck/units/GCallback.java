// Stand-in for the channel SDK's callback interface (the SDK is not rebuilt here): the events that
// MainActivity answers.
package com.bstsdk.usrcck.units;

public interface GCallback {
    void sdk_init_success();

    void sdk_init_fail();

    void sdk_login_success(String uid);

    void sdk_login_fail(int code, String msg);

    void sdk_logout();

    void sdk_recharge_success(String orderid);

    void sdk_recharge_fail(int code, String msg);

    void exit_app();

    void relogin();

    void show_sdk_webview();

    void js_create_order_success_callback(String data);

    void hide_sdk_loginwindow();

    void close_sdk_rechargewindow();

    void show_float_view(String data);

    void show_sdk_webview_width(int width);
}
