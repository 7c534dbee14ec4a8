package com.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * String helpers for the ad flow: UTF-8 Base64 encoding and an emptiness check.
 */
public class TextUtil {

    public static String getBase64(String text) {
        try {
            // NO_WRAP keeps the output on one line, with no line breaks.
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static boolean isEmptyString(String text) {
        // Text made only of whitespace also counts as empty.
        return text == null || text.trim().isEmpty();
    }
}
