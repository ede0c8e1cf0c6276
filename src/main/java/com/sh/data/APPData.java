/*
 * Keeps the user name and the version answer in one process-wide instance that outlives any single
 * activity; both are null until they are set.
 */
package com.sh.data;

import com.sh.common.JSONConfig;

/**
 * The user name and the login server's answer.
 */
public class APPData {

    private final static APPData instance = new APPData();
    private String username;
    private JSONConfig versionData;

    public static APPData getInstance() {
        return instance;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void initData(JSONConfig versionData) {
        this.versionData = versionData;
    }

    public JSONConfig getVersionData() {
        return versionData;
    }
}
