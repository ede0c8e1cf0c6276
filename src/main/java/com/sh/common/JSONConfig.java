/*
 * Wraps an org.json JSONObject so callers never handle JSONException: parse falls back to an empty
 * object, reads use the opt methods, and add logs a failure instead of throwing.
 */
package com.sh.common;

import com.sh.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object read by key. Absent keys give null, or 0 for getInt.
 */
public class JSONConfig {

    private final JSONObject json;

    private JSONConfig(JSONObject json) {
        this.json = json;
    }

    /**
     * Never throws: text that is not a JSON object gives an empty config.
     */
    public static JSONConfig parse(String text) {
        try {
            return new JSONConfig(new JSONObject(text));
        } catch (Exception e) {
            LogUtil.e("JSONConfig.parse:" + text + ":" + e.getMessage());
            return new JSONConfig(new JSONObject());
        }
    }

    public String getString(String key) {
        // isNull is true for a missing key and for JSON null alike, so both give null; any other
        // value comes back as text, so 3 gives "3".
        return json.isNull(key) ? null : json.optString(key);
    }

    public int getInt(String key) {
        // optInt also converts numeric strings, so "12" gives 12, while non-numeric text or a
        // missing key gives 0.
        return json.optInt(key);
    }

    public JSONConfig getJSONObject(String key) {
        JSONObject value = json.optJSONObject(key);
        // A key holding anything other than an object gives null, the same as a missing key.
        return null == value ? null : new JSONConfig(value);
    }

    public void add(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtil.e("JSONConfig.add:" + key + ":" + e.getMessage());
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
