/*
 * Reads a raw resource found by name and type, decodes it as UTF-8 text, parses it with SimpleJson
 * and answers typed lookups with defaults supplied by the caller. Until a load succeeds, every
 * getter returns its defVal, and load returns this so a lookup can be chained onto it.
 */
package com.midalor.hxxy.config;

import android.content.Context;

import java.io.InputStream;

public class RawConfig {
    private static RawConfig _config;


    private SimpleJson _simpleJson = null;

    public RawConfig load(Context context, String name, String type) {
        // getIdentifier gives 0 when no resource of that name and type exists, which selects the
        // else branch.
        int res = context.getResources().getIdentifier(name, type, context.getPackageName());
        if (res > 0) {
            return loadImp(context, res);
        }else {
            // Leaves _simpleJson untouched, so a config parsed by an earlier successful load stays
            // in use.
            return this;
        }
    }

    private RawConfig loadImp(Context context, int id) {
        // 读取raw资源
        try {
            InputStream inputStream = context.getResources().openRawResource(id);
            if (null == inputStream)
                return this;
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            String strConfig = new String(b, "utf-8");
            inputStream.close();

            _simpleJson = new SimpleJson();
            _simpleJson.load(strConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public String getString(String name, String defVal) {
        if (null == _simpleJson)
            return defVal;
        return _simpleJson.getString(name, defVal);
    }

    public int getInt(String name, int defVal) {
        if (null == _simpleJson)
            return defVal;
        return _simpleJson.getInt(name, defVal);
    }

    public boolean getBool(String name, boolean defVal) {
        if (null == _simpleJson)
            return defVal;
        return _simpleJson.getBool(name, defVal);
    }
}
