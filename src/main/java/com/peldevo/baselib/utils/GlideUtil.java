/*
 * Static helpers that load an image URL into an ImageView with Glide, with the request tied to the
 * given Context. All six methods run the same code: a null or empty URL becomes an empty string,
 * then it is loaded with no extra options, transformation or placeholder.
 */
package com.peldevo.baselib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {
    public static void displayImage(Context context, String url, ImageView imageView) {
        // TextUtils.isEmpty is true for null as well as an empty string, so Glide never receives a
        // null URL here.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // The load runs asynchronously, and into() replaces any earlier request still pending on
        // the same ImageView.
        Glide.with(context).load(url).into(imageView);
    }



    public static void displayImageBanner(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayImageSquare(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayImageSquareFitCenter(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Glide.with(context).load(url).into(imageView);
    }


    public static void displayImageAvatar(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Same steps as displayImage, with no corner rounding applied.
     */
    public static void displayImageRoundCorner(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Glide.with(context).load(url).into(imageView);
    }
}
