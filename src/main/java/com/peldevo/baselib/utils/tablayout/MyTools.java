package com.peldevo.baselib.utils.tablayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Small helpers for request bodies, clicks and lists.
 */
public class MyTools {

    /**
     * Puts value under key; a null value is left out, so the key is absent from the body.
     */
    public static void putJsonValue(JSONObject jsonObject, String key, Object value) {
        if (value == null) {
            return;
        }
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A JSON request body.
     */
    public static RequestBody getBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * The view's clicks, at most one a second, so a double tap acts once.
     */
    public static Observable<Object> click(View view) {
        return RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS);
    }

    /**
     * Gives recyclerView a linear layout of the given orientation (RecyclerView.VERTICAL = 1).
     */
    public static void initRecycleView(Context context, RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
    }
}
