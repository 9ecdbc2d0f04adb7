/*
 * Converts text to and from Base64 with Android's Base64 class, first turning the string into
 * bytes with UTF-8 or a given charset; each method trims its result and returns null when the
 * charset name is not supported.
 */
package com.selvidex.app.face;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 编码：{@link #encodeBase64(String)} Base64 解码：{@link #decodeBase64(String)}
 */
public class Base64Utils {
    
    private final static String CHAR_SET = "UTF-8";

    /**
     * Base64 解码
     */
    public static String decodeBase64(String str) {
        String clearText = null;

        try {
            byte[] bt = str.getBytes(CHAR_SET);
            // Base64.decode throws IllegalArgumentException on malformed input, which is not
            // caught here; the decoded bytes become text with the platform default charset.
            bt = Base64.decode(bt, Base64.DEFAULT);
            clearText = new String(bt);
            clearText = clearText.trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return clearText;
    }

    /**
     * Base64 编码
     */
    public static String encodeBase64(String str) {
        String clearText = null;

        try {
            byte[] bt = str.getBytes(CHAR_SET);
            // DEFAULT inserts a line break every 76 output characters and ends with a newline;
            // trim drops only that final newline, so short inputs give one line, e.g. "ab" becomes
            // "YWI=".
            clearText = Base64.encodeToString(bt, Base64.DEFAULT).trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return clearText;
    }

    /**
     * Base64 解码
     */
    public static String decodeBase64(String str, String charSet) {
        String clearText = null;

        try {
            byte[] bt = str.getBytes(charSet);
            bt = Base64.decode(bt, Base64.DEFAULT);
            clearText = new String(bt);
            clearText = clearText.trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return clearText;
    }

    /**
     * Base64 编码
     */
    public static String encodeBase64(String str, String charSet) {
        String clearText = null;

        try {
            byte[] bt = str.getBytes(charSet);
            clearText = Base64.encodeToString(bt, Base64.DEFAULT).trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return clearText;
    }
}
