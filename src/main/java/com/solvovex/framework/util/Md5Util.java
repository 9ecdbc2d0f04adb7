/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex digits; any failure,
 * including a null input, is rethrown wrapped in AppException.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;

import java.security.MessageDigest;

public class Md5Util {
    public Md5Util() {
    }

    public static String hex_md5(String text) throws AppException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // No charset is given, so the platform default encoding decides which bytes are
            // hashed.
            digest.update(text.getBytes());
            byte[] bytes = digest.digest();
            StringBuffer buffer = new StringBuffer("");

            for(int i = 0; i < bytes.length; ++i) {
                int value = bytes[i];
                // Java bytes are signed, so byte -1 becomes 255 and prints as ff; byte 10 prints
                // as a, so a 0 is put before it to give 0a.
                if (value < 0) {
                    value += 256;
                }

                if (value < 16) {
                    buffer.append("0");
                }

                buffer.append(Integer.toHexString(value));
            }

            return buffer.toString();
        } catch (Exception e) {
            throw new AppException(e);
        }
    }
}
