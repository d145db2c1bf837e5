/*
 * Shares one lazily created Gson instance for parsing and serializing JSON. Parse failures are
 * caught and returned as null rather than thrown.
 */
package com.peldevo.baselib.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;

/**
 * Gson 解析工具类
 */
public class GsonUtil {
    static Gson mGson;

    protected static Gson creat() {
        if (mGson == null) {
            // Fields that are final, transient or static are skipped in both directions, and
            // serializeNulls writes null fields as explicit JSON nulls.
            mGson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create();
        }
        return mGson;
    }

    /**
     * 解析json,并获得泛型
     */
    public static <T> T parseJson(String json, TypeToken<T> type) {
        T t = null;
        try {
            // Any exception, including malformed JSON, falls through to a null result.
            t = creat().fromJson(json, type.getType());
        } catch (Exception e) {
            return t;
        }
        return t;
    }

    /**
     * @return 单个javabean
     */
    public static <T> T parseJson(String json, Class<T> type) {
        T t = null;
        try {
            // A null json returns null without calling Gson.
            if (json != null)
                t = creat().fromJson(json, type);
        } catch (Exception e) {
            return t;
        }
        return t;
    }

    /**
     * bean to json
     */
    public static <T> String toJsonStr(T dataBean) {
        return creat().toJson(dataBean);
    }

}
