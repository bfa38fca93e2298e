package com.midalor.hxxy.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A flat JSON object whose getters give the default for a key that is missing or of another kind.
 */
public class SimpleJson {
    private JSONObject _json = null;

    public void load(String text) throws JSONException {
        // If parsing throws, the object loaded before, or none, is kept.
        _json = new JSONObject(text);
    }

    private Object get(String name) {
        return null == _json ? null : _json.opt(name);
    }

    public String getString(String name, String defVal) {
        Object val = get(name);
        return val instanceof String ? (String) val : defVal;
    }

    public int getInt(String name, int defVal) {
        Object val = get(name);
        // A number not held as an Integer, such as 3000000000 or 1.5, gives the default.
        return val instanceof Integer ? (Integer) val : defVal;
    }

    public boolean getBool(String name, boolean defVal) {
        Object val = get(name);
        return val instanceof Boolean ? (Boolean) val : defVal;
    }
}
