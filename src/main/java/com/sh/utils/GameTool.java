/*
 * Singleton that asks the game server for version data on a pool thread. requestBaseVersion builds
 * a GET to login_native.php from the shared base config and reports to the given Handler: what=1
 * after the reply is parsed into APPData, what=0 after repeated failures. The failure count lives
 * in the Runnable, so each call starts its own count, while retries rewrite the clientServer entry
 * in the shared config, which later calls also see.
 */
package com.sh.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sh.common.FixThreadPool;
import com.sh.common.JSONConfig;
import com.sh.config.APPConfig;
import com.sh.data.APPData;
import com.sh.log.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class GameTool {

    private final static GameTool instance = new GameTool();

    public static GameTool getInstance() {
        return instance;
    }

    //请求登录php文件
    public void requestBaseVersion(final Handler msgHandler) {
        // The pool thread only starts the request; the reply comes back later through
        // checkCallBack.
        FixThreadPool.getInstance().execute(new Runnable() {

            int failCount = 0;

            @Override
            public void run() {
                checkDomainName(checkCallBack);
            }

            private StringCallback checkCallBack = new StringCallback() {
                JSONConfig baseConfig = APPConfig.getInstance().getBaseConfig();

                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("SS", "域名验证失败:" + e.getMessage());
                    // The first failure retries the same clientServer. Failures 2 to 10 overwrite
                    // clientServer with clientServer2 and retry. The 11th failure stops. That
                    // makes at most 11 requests, and when it gives up msgHandler receives what=0.
                    ++failCount;
                    if (failCount > 1 && failCount <= 10) {
                        String backupUrl2 = baseConfig.getString(APPConfig.APPConfigKey.clientServer2.Value());
                        // checkDomainName reads the config again on every attempt, so the
                        // clientServer written here is used by the very next request.
                        APPConfig.getInstance().getBaseConfig().add(APPConfig.APPConfigKey.clientServer.Value(), backupUrl2);
                    } else if (failCount > 10) {
                        Message.obtain(msgHandler, 0).sendToTarget();
                        return;
                    }
                    checkDomainName(checkCallBack);
                }
                @Override
                public void onResponse(String response, int id) {
                    LogUtil.i("login_native.php:" + response);
                    // The response is stored before msgHandler is told, so the handler can read
                    // APPData as soon as what=1 arrives.
                    APPData.getInstance().initData(JSONConfig.parse(response));//存数据
                    Message.obtain(msgHandler, 1).sendToTarget();
                }
            };

            private void checkDomainName(StringCallback callback) {
                JSONConfig baseConfig = APPConfig.getInstance().getBaseConfig();
                // The host comes from clientServer and the path segment from platform read as an
                // int, so host H with platform 3 gives H/3/login_native.php.
                String url = baseConfig.getString(APPConfig.APPConfigKey.clientServer.Value()) + "/" + baseConfig.getInt(APPConfig.APPConfigKey.platform.Value()) + "/login_native.php";
                Log.e("php地址", url);
                OkHttpUtils.get().url(url)
                    .addParams(APPConfig.APPConfigKey.baseVersion.Value(), baseConfig.getString(APPConfig.APPConfigKey.baseVersion.Value()))
                    .addParams(APPConfig.APPConfigKey.appVersion.Value(), baseConfig.getString(APPConfig.APPConfigKey.appVersion.Value()))
                    .addParams(APPConfig.APPConfigKey.platform.Value(), baseConfig.getString(APPConfig.APPConfigKey.platform.Value()))
                    .addParams(APPConfig.APPConfigKey.qudao.Value(), baseConfig.getString(APPConfig.APPConfigKey.qudao.Value()))
                    .addParams(APPConfig.APPConfigKey.channel.Value(), baseConfig.getString(APPConfig.APPConfigKey.channel.Value()))
                    .addParams("client", "1")
                    .build().execute(callback);
            }
        });
    }
}
