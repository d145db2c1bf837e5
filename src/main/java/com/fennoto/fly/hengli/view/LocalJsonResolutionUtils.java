/*
 * Reads a text file from the app's assets as one string and separately parses JSON text into an
 * object with Gson; callers chain the two calls.
 */
package com.fennoto.fly.hengli.view;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 下的 json 文件并解析。
 */
public class LocalJsonResolutionUtils {

    /**
     * 返回 assets 中文件的全部文本；读不到时返回已读到的部分（可能为空串）。
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            // readLine drops line breaks, so lines are joined directly; JSON still parses the same
            // unless a string value spans lines.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    public static <T> T JsonToObject(String json, Class<T> type) {
        // Builds a new Gson on each call; malformed JSON makes fromJson throw JsonSyntaxException.
        return new Gson().fromJson(json, type);
    }
}
