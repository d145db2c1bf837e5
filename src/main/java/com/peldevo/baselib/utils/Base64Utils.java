package com.peldevo.baselib.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of a text's UTF-8 bytes, standard alphabet without line breaks: the "_data" value of the
 * wrapped request bodies.
 */
public class Base64Utils {

    public static String getBase64(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
