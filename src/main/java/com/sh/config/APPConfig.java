/*
 * Reads assets/config.json into one JSONConfig held by a single process-wide instance. Keys are
 * looked up with APPConfigKey.Value(), which returns the constant's own name, so each constant
 * must match its key in the file letter for letter.
 */
package com.sh.config;

import android.content.Context;

import com.sh.common.JSONConfig;
import com.sh.log.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's settings, read from assets/config.json. GameTool may overwrite clientServer in memory.
 */
public class APPConfig {

    public enum APPConfigKey {
        clientServer, clientServer2, platform, baseVersion, appVersion, qudao, channel, gameUrl;

        public String Value() {
            return name();
        }
    }

    private final static APPConfig instance = new APPConfig();
    private JSONConfig baseConfig;

    public static APPConfig getInstance() {
        return instance;
    }

    public void init(Context context) {
        // A missing file leaves baseConfig as it was, null on first use; a file that is not a JSON
        // object gives an empty config.
        try (InputStream in = context.getAssets().open("config.json")) {
            baseConfig = JSONConfig.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.e("config.json:" + e.getMessage());
        }
    }

    public JSONConfig getBaseConfig() {
        return baseConfig;
    }
}
